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
}
