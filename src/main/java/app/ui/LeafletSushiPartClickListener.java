/*
 * Click listener that forwards a click on a LeafletSushiPartView to that view's show-all callback.
 * Both modes behave the same. The callback is read from the view at click time, so one assigned
 * after this listener was attached still runs.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.LeafletSushiPartView;

import callbacks.Action;

import kotlin.jvm.internal.Intrinsics;

public final class LeafletSushiPartClickListener implements View.OnClickListener {
    public final int mode;
    public final LeafletSushiPartView view;

    public LeafletSushiPartClickListener(LeafletSushiPartView leafletSushiPartView, int i) {
        this.mode = i;
        this.view = leafletSushiPartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LeafletSushiPartView leafletSushiPartView = this.view;
        switch (this.mode) {
            case 0:
                LeafletSushiPartViewCompanion companion = LeafletSushiPartView.Companion;
                Intrinsics.checkNotNullParameter(leafletSushiPartView, "this$0");
                Action actionCallback = leafletSushiPartView.showAllClickListener;
                // With no callback assigned, the click is ignored instead of failing.
                if (actionCallback != null) {
                    actionCallback.onAction();
                    return;
                }
                return;
            default:
                LeafletSushiPartViewCompanion companion2 = LeafletSushiPartView.Companion;
                Intrinsics.checkNotNullParameter(leafletSushiPartView, "this$0");
                Action actionCallback2 = leafletSushiPartView.showAllClickListener;
                if (actionCallback2 != null) {
                    actionCallback2.onAction();
                    return;
                }
                return;
        }
    }
}
