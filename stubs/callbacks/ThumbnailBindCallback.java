// Stand-in for a holder class that the release build merged (the consent SDK's banner wrapper; a request of the pager's detector): kind says which.
// Without the consent SDK the banner wrapper has no store and answers with empty responses.
package callbacks;

import app.consent3.UserChoice;
import com.usercentrics.sdk.ui.PredefinedUIResponse;
import java.util.Collections;

public final class ThumbnailBindCallback {
    public final Object payload;
    public final int kind;
    public Object consentStore = new consent.ConsentStore();
    public Object consentMode = 0;
    public Object controllerId = "";

    public ThumbnailBindCallback(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }

    public PredefinedUIResponse acceptAllResponse() {
        return new PredefinedUIResponse(UserChoice.ACCEPT_ALL, Collections.emptyList(), (String) controllerId);
    }

    public PredefinedUIResponse denyAllResponse() {
        return new PredefinedUIResponse(UserChoice.DENY_ALL, Collections.emptyList(), (String) controllerId);
    }
}
