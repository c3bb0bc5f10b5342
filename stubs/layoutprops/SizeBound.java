// Stands for Airship's layout size bound (not served): percent or points.
package layoutprops;

public class SizeBound {
    public enum Type { PERCENT, POINTS }
    public final Type type;
    private final float value;
    public SizeBound(Type type, float value) { this.type = type; this.value = value; }
    public float points() { return value; }
    public float percent() { return value; }
}
