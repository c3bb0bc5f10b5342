/*
 * Shows a progress dialog and, on failure, an error dialog, using the helper's context. showDialog
 * and showError both call dismissDialog first, and dismissDialog also cancels every callback
 * posted on the handler. Only the progress dialog is tracked in a field. Context and handler must
 * be set before any call, since every method reads them.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.colors.ColorStateLists;
import error.NetworkException;
import app.holder.AppTrackingEvents;

import java.util.concurrent.TimeUnit;

public final class ProgressDialogHelper {
    /**
     * Three seconds converted to milliseconds, 3000, assigned in the static block.
     */
    public static final long TIMEOUT_MILLIS;
    /**
     * How long a message in the progress dialog stays before the dialog closes: the same 3 seconds.
     */
    public static final long MESSAGE_DELAY;
    public Context context;
    public Handler handler;
    public R1.k progressDialog;

    /**
     * The no-argument form leaves context and handler null; they must be assigned before use, or
     * every method throws on the handler or context.
     */
    public ProgressDialogHelper() {
    }

    /**
     * For a fragment: its context, and a handler on the main looper so that posted work runs on
     * the UI thread.
     */
    public ProgressDialogHelper(Fragment fragment) {
        this.context = fragment.requireContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void dismissDialog() {
        this.handler.removeCallbacksAndMessages(null);
        if (this.progressDialog != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.progressDialog);
            // Only a showing dialog is dismissed and released, while a dialog that is not showing
            // stays referenced. Any exception from dismiss is swallowed, so callers continue.
            if (this.progressDialog.isShowing()) {
                try {
                    R1.k dialog = this.progressDialog;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dialog);
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                this.progressDialog = null;
            }
        }
    }

    public final void showError(Throwable throwable) {
        String message;
        dismissDialog();
        // NetworkException selects one message resource and every other throwable another.
        if (throwable instanceof NetworkException) {
            message = this.context.getString(2132018158);
        } else {
            message = this.context.getString(2132017897);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(message);
        R1.g_2 builder = new R1.g_2(this.context);
        builder.b(message);
        builder.h(2132017421);
        builder.j = androidx.core.content.ContextCompat.getColor(this.context, 2131100576);
        builder.Z = true;
        builder.r = ColorStateLists.fromColor(androidx.core.content.ContextCompat.getColor(this.context, 2131100543), this.context);
        builder.a0 = true;
        // The error dialog is not stored in progressDialog, so dismissDialog does not close it.
        R1.k errorDialog = builder.j();
        View rootView = errorDialog.a;
        if (rootView != null) {
            rootView.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, 2131230895));
        }
        Window window = errorDialog.getWindow();
        if (window != null) {
            AppTrackingEvents.applyWindowStyle(0, window);
        }
    }

    public final void showDialog() {
        // A dialog still showing an earlier action's message closes, so the new one replaces it.
        dismissDialog();
        R1.g_2 builder = new R1.g_2(this.context);
        builder.c(2131558543, false);
        builder.A = true;
        builder.B = true;
        R1.k dialog = builder.j();
        // Stored so that a later dismissDialog, showError or showDialog can close it.
        this.progressDialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            AppTrackingEvents.applyWindowStyle(0, window);
        }
    }

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        TIMEOUT_MILLIS = timeUnit.toMillis(3);
        MESSAGE_DELAY = TIMEOUT_MILLIS;
    }
}
