// Stand-in for the Usercentrics consent SDK (TCFVendor; the SDK is not served), under the field names the release build gave it: a consent, d id,
// e legitimate-interest consent, g name, m show the consent toggle, n show the legitimate-interest toggle.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFVendor {
    public final Boolean a;
    public final int d;
    public final Boolean e;
    public final String g;
    public final boolean m;
    public final boolean n;
    /** i legitimate-interest purposes, f purposes: none without the SDK. */
    public final java.util.List<IdAndName> i = new java.util.ArrayList<>();
    public final java.util.List<IdAndName> f = new java.util.ArrayList<>();

    public TCFVendor(Boolean consent, int id, Boolean legitimateInterestConsent, String name, boolean showConsentToggle,
                     boolean showLegitimateInterestToggle) {
        a = consent;
        d = id;
        e = legitimateInterestConsent;
        g = name;
        m = showConsentToggle;
        n = showLegitimateInterestToggle;
    }

    public int getId() {
        return d;
    }

    public String getName() {
        return g;
    }
}
