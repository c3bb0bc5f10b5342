// Stand-in for the consent SDK's ad privacy services (Usercentrics, not served).
package app.privacy;

public class PrivacyServices {
    public final VendorConsentStore vendorStore = new VendorConsentStore();
}
