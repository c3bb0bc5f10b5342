/*
 * Adapts a ClosedCallback to a dialog cancel listener, so cancelling the dialog notifies that
 * callback; ConfirmDialog installs it with kind 0.
 */
package app.ui;

import android.content.DialogInterface;

import callbacks.ClosedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * Picks the onCancel branch, but every value, including the 0 that ConfirmDialog passes, ends
     * in the same onClosed call.
     */
    public final int kind;
    public final ClosedCallback closedListener;

    public CancelListener(ClosedCallback closedCallback, int i) {
        this.kind = i;
        this.closedListener = closedCallback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                ClosedCallback callback = this.closedListener;
                // Fails fast with a null-check error when the listener was built with a null
                // callback, before onClosed is reached.
                Intrinsics.checkNotNullParameter(callback, "$closedListener");
                callback.onClosed();
                return;
            }
            default: {
                ClosedCallback callback = this.closedListener;
                Intrinsics.checkNotNullParameter(callback, "$closedListener");
                callback.onClosed();
                return;
            }
        }
    }
}
