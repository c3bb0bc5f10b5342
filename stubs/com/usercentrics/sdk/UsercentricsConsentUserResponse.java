// Stand-in for the Usercentrics consent SDK (UsercentricsConsentUserResponse; the SDK is not served): what its consent layer
// answers when closed: the user's interaction (the name of the SDK's value, e.g. NO_INTERACTION), the service consents, the
// controller id.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsConsentUserResponse {
    public final String userInteraction;
    public final List<UsercentricsServiceConsent> consents;
    public final String controllerId;

    public UsercentricsConsentUserResponse(String userInteraction, List<UsercentricsServiceConsent> consents, String controllerId) {
        this.userInteraction = userInteraction;
        this.consents = consents;
        this.controllerId = controllerId;
    }
}
