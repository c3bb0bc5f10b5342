// Stand-in for the consent SDK's vendor consent store (Usercentrics, not served).
package app.privacy;

import java.util.List;

public class VendorConsentStore {
    public void resetVendors(List vendorIds) {
    }
}
