package app.ui;

import android.view.View;

/**
 * A tap on a helper's message bar; kind 1 closes the bar at once instead of waiting for its delay.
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
        // Pending hides are dropped, since the bar is closed here.
        helper.handler.removeCallbacksAndMessages(null);
        if (helper.messageBar != null) {
            helper.messageBar.dismiss();
        }
    }
}
