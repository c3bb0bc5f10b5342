// Stands for Usercentrics' filter and tab labels of the second layer (the consent SDK is not served).
package consent;

public class FilterLabels {
    public final Object[] labels;
    public FilterLabels(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.labels = new Object[] {a, b, c, d, e, f, g, h};
    }
}
