// Stands for com.google.firebase.messaging.EnhancedIntentService (R8 short name i6.g_2), not served here: there is
// no push service, so a (finishTask) has no wake lock or service to release.
package i6;

import android.content.Intent;

public class g_2 {
    public void a(Intent intent) {
    }
}
