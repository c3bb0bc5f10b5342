// Stands for Usercentrics' age-restriction button labels (the consent SDK is not served).
package bindings;

public class BindingHolder {
    public final Object first, second, third, fourth;
    public BindingHolder(Object first, Object second, Object third, Object fourth) { this.first = first; this.second = second; this.third = third; this.fourth = fourth; }
}
