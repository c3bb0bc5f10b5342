/*
 * Dispatcher that keeps a context and a main-looper Handler, so work posted through that handler
 * runs on the UI thread.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.support.Dispatcher;

public final class MainThreadDispatcher extends Dispatcher {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadDispatcher(Context context) {
        this.context = context;
    }
}
