/*
 * Shows a cancelable progress dialog while a reminder-list operation runs. show must come first,
 * and then showFeedback or showError ends the operation. showFeedback swaps the progress indicator
 * for a result text and closes the dialog on tap or after three seconds. showError closes it and
 * opens a separate OK dialog. All three methods share one Handler and one dialog field, and
 * dismiss clears both.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvalix.android.R;

import java.util.concurrent.TimeUnit;

public class OfferOpReminderListDialog {

    private static final long hideDelayMillis = TimeUnit.SECONDS.toMillis(3);
    /**
     * A Handler built with no arguments uses the Looper of the constructing thread, so this object
     * must be created on a thread that has one, such as the main thread.
     */
    Handler handler = new Handler();
    Context context;
    private MaterialDialog dialog;


    public OfferOpReminderListDialog(Context context) {
        this.context = context;
    }

    public void show() {


        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_offer_operation, false)
                .cancelable(true)
                .show();
    }

    public void showFeedback(int pendingOpType) {

        // Calls made before show, or after dismiss has cleared the dialog, do nothing.
        if (dialog == null) {
            return;
        }

        // 1: added to the reminder list, 2: removed from it
        String message = "";
        if (pendingOpType == 1) {
            message = context.getString(R.string.offer_detail_op_added_to_the_reminder_list);
        }
        if (pendingOpType == 2) {
            message = context.getString(R.string.offer_detail_op_removed_from_the_reminder_list);
        }

        // A type other than 1 or 2 leaves the message empty, but the dialog still switches to the
        // feedback state and schedules its close.
        View dialogView = dialog.getCustomView();
        dialogView.findViewById(R.id.progress).setVisibility(View.GONE);
        ((TextView) dialogView.findViewById(R.id.feedback_text)).setText(message);
        dialogView.findViewById(R.id.feedback_text).setVisibility(View.VISIBLE);

        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Pending callbacks are removed first, so a second feedback restarts the three-second
        // timer instead of adding another close.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, hideDelayMillis);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulling the dialog makes later showFeedback calls return early. If the dialog was
            // cancelled by the user, it is no longer showing, so the field keeps its old value.
            dialog = null;
        }
    }

    public void showError() {
        dismiss();

        // The error dialog is not stored, so dismiss on this object does not close it.
        new MaterialDialog.Builder(context)
                .content(context.getString(R.string.offer_detail_op_error))
                .positiveText(R.string.common_ok)
                .show();
    }
}
