/*
 * Click listener that dismisses the owning SevenPassInfoDialog's dialog; both mode branches do the
 * same thing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final SevenPassInfoDialog owner;

    public DismissClickListener(SevenPassInfoDialog dismissableDialogOwner, int mode) {
        this.mode = mode;
        this.owner = dismissableDialogOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SevenPassInfoDialog dismissableDialogOwner = this.owner;
        // Every mode value reaches a dismiss call, so any instance can be attached to any button
        // of the dialog with the same effect.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(dismissableDialogOwner, "this$0");
                dismissableDialogOwner.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dismissableDialogOwner, "this$0");
                dismissableDialogOwner.dialog.dismiss();
                return;
        }
    }
}
