// Stand-in for the Usercentrics consent SDK (TCFPurpose; the SDK is not served), under the field names the release build gave it:
// c id, d name, e consent, g legitimate-interest consent, h show the consent toggle, i show the legitimate-interest toggle.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFPurpose {
    public final int c;
    public final String d;
    public final Boolean e;
    public final Boolean g;
    public final boolean h;
    public final boolean i;

    public TCFPurpose(int id, String name, Boolean consent, Boolean legitimateInterestConsent, boolean showConsentToggle,
                      boolean showLegitimateInterestToggle) {
        c = id;
        d = name;
        e = consent;
        g = legitimateInterestConsent;
        h = showConsentToggle;
        i = showLegitimateInterestToggle;
    }
}
