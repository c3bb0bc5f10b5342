// Stand-in for the Usercentrics consent SDK (UsercentricsServiceConsent; the SDK is not served): a template id, b status, c history, d type, e data processor, f version, g essential.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsServiceConsent {
    public final String a;
    public final boolean b;
    public final List<UsercentricsConsentHistoryEntry> c;
    public final Object d;
    public final String e;
    public final String f;
    public final boolean g;

    public UsercentricsServiceConsent(String templateId, boolean status, List<UsercentricsConsentHistoryEntry> history, Object type,
                                      String dataProcessor, String version, boolean isEssential) {
        a = templateId;
        b = status;
        c = history;
        d = type;
        e = dataProcessor;
        f = version;
        g = isEssential;
    }
}
