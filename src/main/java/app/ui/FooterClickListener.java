/*
 * Routes a footer button click to one of the footer view's three listeners, chosen by the kind
 * fixed at construction.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.ExtendedDataFooterPartView;

import kotlin.jvm.internal.Intrinsics;

import listeners.Action;

public final class FooterClickListener implements View.OnClickListener {
    /**
     * 0 selects the all-leaflets listener, 1 the all-offers listener, and any other value the
     * all-cashbacks listener.
     */
    public final int kind;
    public final ExtendedDataFooterPartView footerView;

    public FooterClickListener(ExtendedDataFooterPartView extendedDataFooterPartView, int i) {
        this.kind = i;
        this.footerView = extendedDataFooterPartView;
    }

    @Override
    public final void onClick(View view) {
        ExtendedDataFooterPartView extendedDataFooterPartView = this.footerView;
        // Each branch reads the listener field at click time, so a listener assigned after this
        // object was created is still used. A null listener makes the click do nothing.
        switch (this.kind) {
            case 0:
                int i = ExtendedDataFooterPartView.STABLE;
                // Throws if the footer view reference is null; this happens before the listener
                // lookup.
                Intrinsics.checkNotNullParameter(extendedDataFooterPartView, "this$0");
                Action action = extendedDataFooterPartView.allLeafletsListener;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
            case 1:
                int i2 = ExtendedDataFooterPartView.STABLE;
                Intrinsics.checkNotNullParameter(extendedDataFooterPartView, "this$0");
                Action action2 = extendedDataFooterPartView.allOffersListener;
                if (action2 != null) {
                    action2.run();
                    return;
                }
                return;
            default:
                int i3 = ExtendedDataFooterPartView.STABLE;
                Intrinsics.checkNotNullParameter(extendedDataFooterPartView, "this$0");
                Action action3 = extendedDataFooterPartView.allCashbacksListener;
                if (action3 != null) {
                    action3.run();
                    return;
                }
                return;
        }
    }
}
