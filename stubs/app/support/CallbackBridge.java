// Stands for an R8-merged library helper (release name app.support.CallbackBridge): as a gesture listener it
// holds the channel (producer scope) that gestures are sent to; log writes a tracking error's arguments to the log.
package app.support;

import android.util.Log;

import app.layout.view.GestureListener;

import java.util.Arrays;

public final class CallbackBridge implements GestureListener {
    public final Object channel;

    public CallbackBridge(Object channel) {
        this.channel = channel;
    }

    public static void log(Object[] args) {
        Log.e("CallbackBridge", Arrays.toString(args));
    }
}
