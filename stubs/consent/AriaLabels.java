// Stands for Usercentrics' accessibility labels (not served).
package consent;

public class AriaLabels {
    public final Object[] labels;
    public AriaLabels(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i) { this.labels = new Object[] {a, b, c, d, e, f, g, h, i}; }
}
