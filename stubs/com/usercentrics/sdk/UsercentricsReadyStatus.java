// Stand-in for the Usercentrics consent SDK (UsercentricsReadyStatus; the SDK is not served): a should collect consent, b the service consents.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsReadyStatus {
    public final boolean a;
    public final List<UsercentricsServiceConsent> b;

    public UsercentricsReadyStatus(boolean shouldCollectConsent, List<UsercentricsServiceConsent> consents) {
        a = shouldCollectConsent;
        b = consents;
    }

    // The IAB/TCF view of the status that the debug screen prints: no TC strings, no consent, no
    // legitimate interest; whether the user is covered by the GDPR is unknown.
    public boolean getHasConsentIABV2() { return false; }
    public String getIabTCStringV2() { return ""; }
    public boolean getHasConsentIABV1() { return false; }
    public String getIabTCStringV1() { return ""; }
    public boolean getHasConsentVendor() { return false; }
    public boolean getHasConsentPurposes() { return false; }
    public boolean getHasLegitimateInterestVendor() { return false; }
    public List<Integer> getVendorLegitimateInterests() { return java.util.Collections.emptyList(); }
    public boolean isCoveredByGdprOrUnknown() { return true; }
}
