// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

import android.content.Context;
import android.os.Bundle;

public final class EventLogger {
    public final Context context;

    public EventLogger(Context context, Object accessToken) {
        this.context = context;
    }

    public void logEvent(Bundle parameters, String eventName) {
    }

    public void logInternal(Bundle parameters, String eventName) {
    }
}
