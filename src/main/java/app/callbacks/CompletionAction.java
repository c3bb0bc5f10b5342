package app.callbacks;

import android.util.Log;

/**
 * The error consumer of a list action whose failure leaves the screen as it is: the error is only
 * logged, under the kind that tells the actions apart.
 */
public final class CompletionAction implements Ce.c_2, Ce.a_2 {
    public final int kind;

    public CompletionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        Log.w("CompletionAction", "action " + kind + " failed", (Throwable) error);
    }

    /** As the completion of an update (ShoppingListItemDialogFragment), nothing is left to do. */
    @Override
    public final void run() {
    }
}
