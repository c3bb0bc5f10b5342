// Stands for Airship's layout Dimension (not served): auto, a percent or points.
package sizes;

public class Dimension {
    public final String value;
    private Dimension(String value) { this.value = value; }
    public static Dimension parse(String value) { return new Dimension(value); }
    @Override public String toString() { return value; }
}
