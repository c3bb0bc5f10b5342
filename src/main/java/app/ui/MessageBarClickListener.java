package app.ui;

import android.view.View;

/**
 * A tap on the message in a helper's progress dialog; kind 1 closes the dialog at once instead of waiting for its delay.
 */
public final class MessageBarClickListener implements View.OnClickListener {
    public final int kind;
    public final ProgressDialogHelper helper;

    public MessageBarClickListener(int kind, ProgressDialogHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        // dismissDialog also drops the pending close, since the dialog is closed here.
        helper.dismissDialog();
    }
}
