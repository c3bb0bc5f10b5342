// Stands for Usercentrics' service details (not served): its item lists, attributes, processing company and description.
package details;

public class ProductDetails {
    public Object primaryItems = java.util.Collections.emptyList();
    public Object secondaryItems = java.util.Collections.emptyList();
    public Object additionalItems = java.util.Collections.emptyList();
    public AttributeGroup attributeGroup;
    public Company processingCompany;
    public String description = "";
    public static class AttributeGroup {
        public java.util.Collection<?> items;
    }
    public static class Company {
        public String companyName;
        public String companyAddress;
    }
}
