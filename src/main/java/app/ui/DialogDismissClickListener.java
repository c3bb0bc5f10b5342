/*
 * Click listener that runs a supplied Action and then dismisses the Dialog stored in an
 * ActionDelegate's target. The kind value set at construction selects a switch branch. Every
 * branch, including the default, performs the same two steps, so kind does not change the outcome.
 */
package app.ui;

import android.view.View;

import callbacks.Action;
import android.app.Dialog;
import app.map.ActionDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Action callback;
    public final ActionDelegate dialogHolder;

    public DialogDismissClickListener(Action action, ActionDelegate actionDelegate, int i) {
        this.kind = i;
        this.callback = action;
        this.dialogHolder = actionDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Action action = this.callback;
                ActionDelegate actionDelegate = this.dialogHolder;
                Intrinsics.checkNotNullParameter(actionDelegate, "this$0");
                // The action runs before dismissal, so if it throws, the dialog stays open. The
                // delegate's target must hold a Dialog or the cast fails.
                action.execute();
                ((Dialog) actionDelegate.target).dismiss();
                return;
            case 1:
                Action action2 = this.callback;
                ActionDelegate actionDelegate2 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(actionDelegate2, "this$0");
                action2.execute();
                ((Dialog) actionDelegate2.target).dismiss();
                return;
            default:
                Action action3 = this.callback;
                ActionDelegate actionDelegate3 = this.dialogHolder;
                Intrinsics.checkNotNullParameter(actionDelegate3, "this$0");
                action3.execute();
                ((Dialog) actionDelegate3.target).dismiss();
                return;
        }
    }
}
