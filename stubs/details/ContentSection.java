// Stands for Usercentrics' content section (not served): title and body.
package details;

public class ContentSection {
    public String title;
    public Object body;
}
