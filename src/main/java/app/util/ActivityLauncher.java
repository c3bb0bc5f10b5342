package app.util;

import android.content.Context;
import android.content.Intent;

/** Starts an activity of the app by its class, with no extras. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
