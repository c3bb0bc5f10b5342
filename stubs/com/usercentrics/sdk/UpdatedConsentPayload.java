// Stand-in for the Usercentrics consent SDK (UpdatedConsentPayload; the SDK is not served): a consents, b controller id, c action, d CCPA string, e language.
package com.usercentrics.sdk;

import java.util.List;

public final class UpdatedConsentPayload {
    public final List<UsercentricsServiceConsent> a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public UpdatedConsentPayload(List<UsercentricsServiceConsent> consents, String controllerId, String action, String ccpaString,
                                 String language) {
        a = consents;
        b = controllerId;
        c = action;
        d = ccpaString;
        e = language;
    }
}
