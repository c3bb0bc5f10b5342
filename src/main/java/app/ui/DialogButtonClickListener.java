/*
 * Makes a dialog button run its Action and then dismiss the dialog. Both branches do the same
 * thing, so the outcome does not depend on actionId.
 */
package app.ui;

import android.view.View;

import callbacks.Action;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final Action sheet;
    public final CustomDialog dialog;

    public DialogButtonClickListener(Action action, CustomDialog customDialog, int actionId) {
        this.actionId = actionId;
        this.sheet = action;
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionId = this.actionId;
        CustomDialog customDialog = this.dialog;
        Action action = this.sheet;
        switch (actionId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "this$0");
                // perform runs before dismiss, so if the action throws, dismiss is never reached
                // and the dialog stays showing.
                action.perform();
                customDialog.dialog.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "this$0");
                action.perform();
                customDialog.dialog.dismiss();
                return;
        }
    }
}
