/*
 * Handles the two buttons of ConfirmDialog by running the given Action and then dismissing the
 * dialog. ConfirmDialog passes kind 0 with the confirm action and 1 with the cancel action. Both
 * branches take the same two steps, so the action always runs before the dialog closes.
 */
package app.ui;

import android.view.View;

import callbacks.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Action callback;
    public final ConfirmDialog confirmDialog;

    public ConfirmClickListener(Action action, ConfirmDialog confirmDialog, int i) {
        this.kind = i;
        this.callback = action;
        this.confirmDialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Action action = this.callback;
                ConfirmDialog dialog = this.confirmDialog;
                // The check comes before action.run, so a null dialog holder stops the click
                // before the action has any effect.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                action.run();
                dialog.dialog.dismiss();
                return;
            }
            default: {
                Action action = this.callback;
                ConfirmDialog dialog = this.confirmDialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                action.run();
                dialog.dialog.dismiss();
                return;
            }
        }
    }
}
