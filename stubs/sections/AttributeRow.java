// Stands for Usercentrics' attribute row (not served).
package sections;

public class AttributeRow {
    public final String label;
    public final String value;
    public final boolean highlighted;
    public AttributeRow(String label, String value, boolean highlighted) { this.label = label; this.value = value; this.highlighted = highlighted; }
}
