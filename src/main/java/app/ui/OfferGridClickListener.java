/*
 * Turns clicks on an offer grid into the grid's own callbacks: kinds 0 and 1 run the show-all
 * action, and every other kind runs the favorite-star action. The callback is read from the part
 * view at click time, so one set after this listener was attached is still used.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.OfferGridPartView;

import kotlin.jvm.internal.Intrinsics;
import callbacks.Action;

public final class OfferGridClickListener implements View.OnClickListener {

    public final int kind;
    public final OfferGridPartView partView;

    /**
     * The part view comes first here, unlike the field order.
     */
    public OfferGridClickListener(OfferGridPartView offerGridPartView, int kind) {
        this.kind = kind;
        this.partView = offerGridPartView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfferGridPartView partView = this.partView;
        switch (this.kind) {
            case 0:
                int defaultValue = OfferGridPartView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Action action = partView.onShowAllClickListener;
                // A null callback makes the click do nothing.
                if (action != null) {
                    action.run();
                    break;
                }
                break;
            case 1:
                int defaultValue1 = OfferGridPartView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Action action2 = partView.onShowAllClickListener;
                if (action2 != null) {
                    action2.run();
                    break;
                }
                break;
            case 2:
                int defaultValue2 = OfferGridPartView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Action action3 = partView.onFavoriteStarChangeListener;
                if (action3 != null) {
                    action3.run();
                    break;
                }
                break;
            // Kind 2 and any unlisted kind share this favorite-star path.
            default:
                int defaultValue3 = OfferGridPartView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(partView, "this$0");
                Action action4 = partView.onFavoriteStarChangeListener;
                if (action4 != null) {
                    action4.run();
                    break;
                }
                break;
        }
    }
}
