/*
 * Holds the leaflet selection screen's dialog together with a main-thread handler, and tears both
 * down in dismissDialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.velvalix.app.ui.LeafletSelectionActivity;

import app.ui.list.AlertDialog;
import support.BaseController;

import java.util.concurrent.TimeUnit;

public final class LeafletDialogController extends BaseController {
    public R1.k dialog;
    public final Handler handler;

    public LeafletDialogController(LeafletSelectionActivity activity) {
        this.activity = activity;

        // Bound to the main looper, so anything posted runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void dismissDialog() {
        // Passing null removes every pending callback and message, so no queued work runs after
        // dismissal.
        this.handler.removeCallbacksAndMessages(null);
        Dialog current = this.dialog;
        if (current != null) {
            // A dialog that exists but is not showing stays in the field.
            if (current.isShowing()) {
                R1.k showing = this.dialog;
                showing.dismiss();
                this.dialog = null;
            }
        }
    }

    public final LeafletSelectionActivity activity;
    /**
     * One second, that is 1000 ms.
     */
    public static final long delayMillis = TimeUnit.SECONDS.toMillis(1L);


}
