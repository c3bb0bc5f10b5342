// Stand-in for AppAuth's AuthorizationService (AppAuth is not served; no sign-in here): refreshes tokens and opens the
// sign-in and end-session pages in a browser. No browser flow runs here, so an end-session request is reported as
// cancelled.
package auth;

import android.app.PendingIntent;
import android.content.Context;

public class AuthService {
    public final Context context;

    public AuthService(Context context) {
        this.context = context;
    }

    /** performEndSessionRequest(request, completed, cancelled): no browser here; the cancelled intent is sent. */
    public void launchLogout(Object request, PendingIntent completedIntent, PendingIntent cancelledIntent) {
        try {
            cancelledIntent.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    /** dispose(). */
    public void dispose() {
    }
}
