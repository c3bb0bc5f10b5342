/*
 * Runs the part view's show-all action when clicked, if one is set. Both switch branches run the
 * same code, so the result does not depend on kind; the listener keeps no state besides the view
 * and the kind.
 */
package app.ui;

import android.view.View;

import app.listener.Action;
import com.velvalix.app.ui.LeafletStackedSushiPartView;

import kotlin.jvm.internal.Intrinsics;

public final class LeafletPartClickListener implements View.OnClickListener {
    public final int kind;
    public final LeafletStackedSushiPartView view;

    public LeafletPartClickListener(LeafletStackedSushiPartView leafletStackedSushiPartView, int i) {
        this.kind = i;
        this.view = leafletStackedSushiPartView;
    }

    @Override
    public final void onClick(View view) {
        LeafletStackedSushiPartView leafletStackedSushiPartView = this.view;
        switch (this.kind) {
            case 0:
                LeafletPartCompanion leafletPartCompanion = LeafletStackedSushiPartView.Companion;
                Intrinsics.checkNotNullParameter(leafletStackedSushiPartView, "this$0");
                // The action is read at click time, so an action set after this listener was
                // attached is still used; a null action makes the click do nothing.
                Action action = leafletStackedSushiPartView.showAllClickListener;
                if (action != null) {
                    action.perform();
                    return;
                }
                return;
            default:
                LeafletPartCompanion leafletPartCompanion2 = LeafletStackedSushiPartView.Companion;
                Intrinsics.checkNotNullParameter(leafletStackedSushiPartView, "this$0");
                Action action2 = leafletStackedSushiPartView.showAllClickListener;
                if (action2 != null) {
                    action2.perform();
                    return;
                }
                return;
        }
    }
}
