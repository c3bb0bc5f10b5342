// Stands for com.google.firebase.messaging.FcmBroadcastProcessor (R8 short name i6.h_2), not served here: there is no messaging service to bind to, so a() hands the intent to no one and completes at once. b holds the requests still running, by key.
package i6;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Tasks;

public class h_2 {
    /** The requests still running, by key (RequestDeduplicator's map). */
    public final V.b_2<Object, Object> b = new V.b_2<>();

    public static z4.n_2<Object> a(Context context, Intent intent, boolean highPriority) {
        return new z4.n_2<>(Tasks.forResult(null));
    }
}
