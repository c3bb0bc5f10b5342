// Stands for Usercentrics' attribute section (not served).
package sections;

public class AttributeSection {
    public final String title;
    public final String secondaryText;
    public final String primaryText;
    public final java.util.List<AttributeRow> rows;
    public AttributeSection(String title, String secondaryText, String primaryText, java.util.List<AttributeRow> rows) {
        this.title = title; this.secondaryText = secondaryText; this.primaryText = primaryText; this.rows = rows;
    }
}
