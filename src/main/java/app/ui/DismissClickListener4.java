/*
 * Click listener that runs an action and then dismisses the dialog in the holder; both id branches
 * do exactly the same thing.
 */
package app.ui;

import android.view.View;

import app.callbacks.Action;
import app.tasks3.ComponentHolder;

public final class DismissClickListener4 implements View.OnClickListener {
    public final int id;
    public final Action action;
    public final ComponentHolder holder;

    public DismissClickListener4(Action action, ComponentHolder holder, int id) {
        this.id = id;
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ComponentHolder holder = this.holder;
        Action action = this.action;
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                // The action runs before dismissal, so it executes while the dialog is still open;
                // holder.value must be an R1.k or the cast fails.
                action.perform();
                ((R1.k) holder.value).dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                action.perform();
                ((R1.k) holder.value).dismiss();
                return;
        }
    }
}
