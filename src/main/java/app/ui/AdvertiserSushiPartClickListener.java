/*
 * Forwards a click on an advertiser part view to one of two optional listener actions held by that
 * view, chosen by kind: 0 runs the show-all action, and any other value runs the favourite-star
 * action.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.ui.AdvertiserSushiPartView;

import callbacks.Action;
import checks.NullChecks;

public final class AdvertiserSushiPartClickListener implements View.OnClickListener {
    public final int kind;
    public final AdvertiserSushiPartView partView;

    public AdvertiserSushiPartClickListener(AdvertiserSushiPartView advertiserSushiPartView, int i) {
        this.kind = i;
        this.partView = advertiserSushiPartView;
    }

    @Override
    public final void onClick(View view) {
        AdvertiserSushiPartView advertiserSushiPartView = this.partView;
        // The listener field is read at click time, so a listener set after this object was built
        // is still used; when the chosen field is null the click does nothing.
        switch (this.kind) {
            case 0:
                AdvertiserSushiPartCompanion companion = AdvertiserSushiPartView.Companion;
                NullChecks.checkParameter(advertiserSushiPartView, "this$0");
                Action action2 = advertiserSushiPartView.onShowAllClickListener;
                if (action2 != null) {
                    action2.onAction();
                    return;
                }
                return;
            default:
                AdvertiserSushiPartCompanion companion2 = AdvertiserSushiPartView.Companion;
                NullChecks.checkParameter(advertiserSushiPartView, "this$0");
                Action action3 = advertiserSushiPartView.onFavouriteStarChangeListener;
                if (action3 != null) {
                    action3.onAction();
                    return;
                }
                return;
        }
    }
}
