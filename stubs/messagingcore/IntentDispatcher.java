// Stands for Firebase Messaging's FcmBroadcastProcessor (not served): hands the intent to the app's messaging service.
package messagingcore;

import android.content.Context;
import android.content.Intent;

public final class IntentDispatcher {
    public final Context context;

    public IntentDispatcher(Context context) {
        this.context = context;
    }

    public void dispatch(Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
