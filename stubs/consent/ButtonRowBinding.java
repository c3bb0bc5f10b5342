// Stands for Usercentrics' service section labels (not served).
package consent;

public class ButtonRowBinding {
    public final Object[] labels;
    public ButtonRowBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k) {
        this.labels = new Object[] {a, b, c, d, e, f, g, h, i, j, k};
    }
}
