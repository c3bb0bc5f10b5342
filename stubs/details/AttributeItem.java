// Stands for Usercentrics' service attribute (not served).
package details;

public class AttributeItem {
    public String label;
    public String value;
    public boolean highlighted;
}
