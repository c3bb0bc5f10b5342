/*
 * Handles a failure passed in as a Throwable for a leaflet page presenter. In mode 0, while a view
 * is attached, it clears the view dispatcher's pending handler work and builds and shows an error
 * dialog on that dispatcher's context. The dialog uses the exception's message or a fallback
 * string resource, and the loading dialog is hidden afterwards. Any other mode only hides the
 * loading dialog. Both paths return kotlin.Unit.INSTANCE.
 */
package app.presenter2;

import android.content.Context;
import android.view.View;
import android.view.Window;

import java.net.UnknownHostException;

import app.ui.LeafletPageFragment;
import app.ui.MainThreadDispatcher;

/**
 * The argument must be a Throwable in every mode; any other type fails at the cast.
 */
public final class ErrorDialogLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final LeafletPagePresenter presenter;

    public ErrorDialogLambda(LeafletPagePresenter presenter, int mode) {
        super(1);
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                // With no attached view, mode 0 does nothing at all, including leaving the loading
                // dialog flag untouched.
                java.lang.Object obj2 = this.presenter.view;
                if (obj2 != null) {

                    LeafletPageFragment fragment =
                            (LeafletPageFragment) obj2;

                    // Offline errors get the generic message instead of the exception text
                    if (th instanceof UnknownHostException) {
                        th = null;
                    }

                    MainThreadDispatcher dispatcher = (MainThreadDispatcher) fragment.getDeferredValue().getValue();
                    // A null token removes every queued callback and message on that handler, not
                    // only those tied to this dialog.
                    dispatcher.handler.removeCallbacksAndMessages(null);
                    Context context = dispatcher.context;
                    R1.g_2 builder = new R1.g_2(context);
                    // Example: an UnknownHostException was nulled above, so the message is null
                    // and the fallback string is used; an exception whose getMessage() returns
                    // null ends the same way.
                    String message = th == null ? null : th.getMessage();
                    if (message == null) {
                        message = context.getString(2132017397);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    builder.b(message);
                    builder.h(2132017421);
                    builder.j = androidx.core.content.ContextCompat.getColor(context, 2131100576);
                    builder.Z = true;

                    builder.r =
                            j4.i5.b(androidx.core.content.ContextCompat.getColor(context, 2131100543), context);
                    builder.a0 = true;
                    R1.k create = builder.j();
                    View dialogView = create.a;
                    if (dialogView != null) {
                        dialogView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, 2131230895));
                    }
                    // The dialog's window may be null, and L1.l_2.q is applied only when one
                    // exists.
                    Window window = create.getWindow();
                    if (window != null) {
                        L1.l_2.q(0, window);
                    }
                    // The view is read again after the dialog is built, so the loading flag is
                    // changed only on a still-attached fragment.
                    LeafletPageFragment fragment2 =
                            (LeafletPageFragment) this.presenter.view;
                    if (fragment2 != null) {
                        fragment2.setLoadingDialogVisible(false);
                    }
                }
                break;
            default:
                // The throwable is ignored here; this mode only stops the loading indicator.
                Throwable th2 = (Throwable) obj;
                LeafletPageFragment fragment4 =
                        (LeafletPageFragment) this.presenter.view;
                if (fragment4 != null) {
                    fragment4.setLoadingDialogVisible(false);
                }
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
