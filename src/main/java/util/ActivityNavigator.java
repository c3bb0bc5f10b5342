package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an activity from any context; outside an activity the start needs a new task. */
public final class ActivityNavigator {
    private ActivityNavigator() {
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
