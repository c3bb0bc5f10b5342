// Stand-in for the consent SDK's TCF vendor list (the SDK is not served): vendors by decimal id string; filterVendors keeps the listed ids.
package tcfcore;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VendorList {
    public Map vendors;

    public void filterVendors(List vendorIds) {
        if (vendors == null) {
            return;
        }
        Set<String> keep = new HashSet<>();
        for (Object id : vendorIds) {
            keep.add(String.valueOf(id));
        }
        vendors.keySet().retainAll(keep);
    }
}
