// Stands for Usercentrics' second-layer link (not served): its kind, shown text and id.
package consent;

public class ConsentLink {
    public int kind;
    public String text;
    public String id;
}
