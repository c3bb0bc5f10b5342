/*
 * Manages one dialog on the main thread and turns an operation's outcome into feedback for the
 * user. showLoading() dismisses any previous dialog and stores a newly built one in the dialog
 * field. showError() then either raises a separate alert for a failure or, on success, rewrites
 * that stored dialog in place with a message and schedules a task one second later.
 * dismissDialog() cancels every pending handler task before closing the stored dialog, and
 * DismissListener mode 0 calls it again when the user dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;

import app.ui.helpers.ClickHandler;
import error.AuthException;
import helpers.DialogHelper;
import app.tasks.TaskDispatcher;
import app.holder.AppTrackingEvents;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ErrorDialogHelper extends DialogHelper {
    /**
     * One second converted to milliseconds, 1000, used as the delay for the task posted after a
     * success message.
     */
    public static final long DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Dialog currently owned by this helper. It is assigned only in showLoading() and reset to
     * null in dismissDialog() when it was showing.
     */
    public R1.k dialog;
    public final Context context;
    /**
     * Bound to the main looper so that posted tasks run on the UI thread, where the dialog's views
     * may be touched.
     */
    public final Handler handler;

    public ErrorDialogHelper(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Clears all pending handler callbacks first, so a delayed task cannot fire after teardown.
     * The reference is nulled only when the dialog was showing; a stored dialog that is not
     * showing is kept.
     */
    public final void dismissDialog() {
        this.handler.removeCallbacksAndMessages(null);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                R1.k dialog1 = this.dialog;
                Intrinsics.checkNotNull(dialog1);
                dialog1.dismiss();
                this.dialog = null;
            }
        }
    }

    /**
     * transition selects the success text, target fills its placeholder, and error decides the
     * path: null means success, while any throwable means failure.
     */
    public final void showError(int transition, String target, Throwable error) {
        Intrinsics.checkNotNullParameter(target, "target");
        // Status code derived from error: null gives 100, an AuthException gives 402, and any
        // other throwable gives 400.
        int code;
        if (error == null) {
            code = 100;
        } else if (error instanceof AuthException) {
            code = 402;
        } else {
            code = 400;
        }

        Context context = this.context;
        // Failure path: the stored dialog is closed first and a new alert is built whose message
        // is chosen by code.
        if (code != 100) {
            this.dismissDialog();
            String message = context.getString(2132017464);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The default string is replaced only for codes 401 and 402, and 401 also formats
            // target into its string. For example an AuthException (402) swaps in the second
            // string, while a plain exception (400) keeps the default.
            if (code != 401) {
                if (code == 402) {
                    message = context.getString(2132017466);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
            } else {
                message = context.getString(2132017465, target);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }

            // The alert is held only in a local variable, so the dialog field does not track it
            // and dismissDialog() does not reach it.
            R1.g_2 alertDialogBuilder = new R1.g_2(context);
            alertDialogBuilder.b(message);
            alertDialogBuilder.h(2132017421);
            R1.k alertDialog = alertDialogBuilder.j();
            View view = alertDialog.a;
            if (view != null) {
                view.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230895));
            }

            Window window = alertDialog.getWindow();
            if (window != null) {
                AppTrackingEvents.applyWindowFlags(0, window);
            }
        } else if (this.dialog == null) {
            this.dismissDialog();
        } else {
            // Success with a stored dialog: text starts empty, and each matching transition code
            // overwrites it with its own string formatted with target in
            // LocalConfig.DEFAULT_LOCALE. For example 201 selects that code's string, while an
            // unlisted value such as 300 leaves the message empty.
            String text;
            if (transition == 100) {
                String string = context.getString(2132017460);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            } else {
                text = "";
            }

            if (transition == 101) {
                String string = context.getString(2132017463);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 102) {
                String string = context.getString(2132017462);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 103) {
                String string = context.getString(2132017461);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 200) {
                String string = context.getString(2132017467);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 201) {
                String string = context.getString(2132017470);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 202) {
                String string = context.getString(2132017469);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            if (transition == 203) {
                String string = context.getString(2132017468);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                text = String.format(LocalConfig.DEFAULT_LOCALE, string, Arrays.copyOf(new Object[]{target}, 1));
            }

            Dialog dialog = this.dialog;
            Intrinsics.checkNotNull(dialog);
            // A user dismissal goes through DismissListener mode 0, which calls dismissDialog()
            // here without an extra callback.
            dialog.setOnDismissListener(new DismissListener(null, this, 0));
            R1.k dialog1 = this.dialog;
            Intrinsics.checkNotNull(dialog1);
            View view = dialog1.a;
            // Hides the loading area (8 is View.GONE) and shows the message (0 is View.VISIBLE)
            // inside the same dialog view.
            view.findViewById(R.id.fl_loading_place).setVisibility(8);
            TextView messageView = (TextView) view.findViewById(R.id.txv_message);
            messageView.setText(text);
            messageView.setVisibility(0);
            view.setOnClickListener(new ClickHandler(null, 5, this));
            Handler handler = this.handler;
            // Old callbacks are removed before posting, so only one delayed TaskDispatcher (mode
            // 23) is ever pending. It runs DELAY_MS, 1000 ms, later on the main thread.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new TaskDispatcher(null, 23, this), DELAY_MS);
        }
    }

    /**
     * Starts from a clean state by dismissing any prior dialog, then builds and stores the new one
     * so that showError() and dismissDialog() can reach it later.
     */
    public final void showLoading() {
        this.dismissDialog();
        Context context = this.context;
        R1.g_2 alertDialogBuilder = new R1.g_2(context);
        alertDialogBuilder.c(2131558544, false);
        alertDialogBuilder.A = true;
        alertDialogBuilder.B = true;
        this.dialog = alertDialogBuilder.j();
        View view = this.dialog.a;
        if (view != null) {
            view.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230895));
        }

        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Window flags are applied only when the dialog has a window.
            Window window = dialog.getWindow();
            if (window != null) {
                AppTrackingEvents.applyWindowFlags(0, window);
            }
        }
    }
}
