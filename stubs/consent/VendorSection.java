// Stands for Usercentrics' vendor section (not served): the ordered vendors and the search placeholder.
package consent;

public class VendorSection {
    public final java.util.List<RankedEntry> vendors;
    public final RankedEntry searchPlaceholder;
    public VendorSection(java.util.List<RankedEntry> vendors, RankedEntry searchPlaceholder) { this.vendors = vendors; this.searchPlaceholder = searchPlaceholder; }
}
