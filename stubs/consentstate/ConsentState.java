// Stands for the consent SDK's process-wide consent state (merged by the release build into consentstate.ConsentState); the SDK is not served: the state stays as created.
package consentstate;

import status.ConsentStatus;

public final class ConsentState {
    public final ConsentStatus status;

    public ConsentState(ConsentStatus status) {
        this.status = status;
    }
}
