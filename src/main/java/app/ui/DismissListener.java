/*
 * Dialog dismiss listener shared by two owners, with the integer mode choosing how owner is cast:
 * mode 0 treats it as an ErrorDialogHelper and any other mode as a LeafletDialogController. In
 * both branches the optional callback runs first and the owner's dismissDialog() then tears down
 * its own state. Each mode must be paired with the matching owner type, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;

import callbacks.DismissCallback;
import helpers.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final DismissCallback callback;
    public final DialogHelper owner;

    public DismissListener(DismissCallback callback, DialogHelper owner, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (mode) {
            case 0 -> {
                ErrorDialogHelper errorDialogHelper = (ErrorDialogHelper) owner;
                Intrinsics.checkNotNullParameter(errorDialogHelper, "this$0");
                DismissCallback dismissCallback = callback;
                // A null callback is allowed: ErrorDialogHelper registers this listener with null,
                // so only the owner's cleanup runs.
                if (dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
                errorDialogHelper.dismissDialog();
            }
            default -> {
                LeafletDialogController leafletDialogController = (LeafletDialogController) owner;
                Intrinsics.checkNotNullParameter(leafletDialogController, "this$0");
                DismissCallback dismissCallback2 = callback;
                if (dismissCallback2 != null) {
                    dismissCallback2.onDismissed();
                }
                leafletDialogController.dismissDialog();
            }
        }
    }
}
