/*
 * Shows a full-screen backdrop dialog on the offer details screen and later removes it. Kind 0
 * builds the dialog into the activity's loadingDialog, wires its content view to a
 * SwitchingClickListener, and schedules a kind 1 instance on the activity's handler after
 * LONG_DELAY_MS. Kind 1 dismisses that dialog and clears the field. The two kinds share state only
 * through loadingDialog and the handler.
 */
package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.Window;

import app.holder.AppTrackingEvents;
import app.ui.list.AlertDialog;
import app.ui.list.AlertDialogBuilder;
import com.velvalix.app.R;
import com.velvalix.app.ui.OfferDetailsPageViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OfferDetailsDialogRunnable implements Runnable {
    public final int kind;
    public final OfferDetailsPageViewActivity activity;

    public OfferDetailsDialogRunnable(OfferDetailsPageViewActivity offerDetailsPageViewActivity, int i10) {
        this.kind = i10;
        this.activity = offerDetailsPageViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OfferDetailsPageViewActivity offerDetailsPageViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i10 = OfferDetailsPageViewActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(offerDetailsPageViewActivity, "this$0");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(offerDetailsPageViewActivity);
                alertDialogBuilder.setLayout(R.layout.dialog_backdrop_page, false);
                alertDialogBuilder.cancelable = true;
                alertDialogBuilder.canceledOnTouchOutside = true;
                alertDialogBuilder.fullScreen = true;
                // The new dialog replaces any earlier one in loadingDialog; the window is
                // configured only when the created dialog has one.
                Window window = (offerDetailsPageViewActivity.loadingDialog = alertDialogBuilder.create()).getWindow();
                if (window != null) {
                    AppTrackingEvents.configureWindow(0, window);
                }
                AlertDialog loadingDialog = offerDetailsPageViewActivity.loadingDialog;
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.contentView.setOnClickListener(new SwitchingClickListener(0, offerDetailsPageViewActivity));
                Handler handler = offerDetailsPageViewActivity.handler;
                // Clearing every pending callback and message first means repeated kind 0 runs
                // leave only the newest dismissal pending, so an older timer cannot close a newer
                // dialog early. It also cancels anything else posted on this handler.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new OfferDetailsDialogRunnable(offerDetailsPageViewActivity, 1), OfferDetailsPageViewActivity.LONG_DELAY_MS);
                break;
            default:
                int i11 = OfferDetailsPageViewActivity.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(offerDetailsPageViewActivity, "this$0");
                Dialog dialog = offerDetailsPageViewActivity.loadingDialog;
                // A dialog that is missing or no longer showing is left alone, so a dismissal that
                // fires after it was cancelled does nothing; the field is nulled only in the
                // showing case.
                if (dialog != null && dialog.isShowing()) {
                    AlertDialog loadingDialog2 = offerDetailsPageViewActivity.loadingDialog;
                    Intrinsics.checkNotNull(loadingDialog2);
                    loadingDialog2.dismiss();
                    offerDetailsPageViewActivity.loadingDialog = null;
                }
                break;
        }
    }
}
