// Stands for Usercentrics' service section titles (not served).
package details;

public class SectionTitles {
    public Object primary, secondary, attributes, additional, processingCompany, description;
}
