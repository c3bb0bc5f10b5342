/*
 * Handles a tap on a retailer feed offer. Both modes ask the adapter's throttle helper with 500L
 * and, when it returns true, pass the offer to the callback from getSpacing, if that callback
 * exists. The modes differ only in the throttle key they use.
 */
package app.leaflet;

import android.view.View;

import app.dispatch.DispatchingCallback;

import com.velvalix.app.model.RetailerFeedOffer;

import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener2 implements View.OnClickListener {

    public final RetailerFeedAdapter presenter;
    public final RetailerFeedOffer offer;

    public final int mode;


    public OfferClickListener2(RetailerFeedAdapter presenter, RetailerFeedOffer offer, int mode) {
        this.mode = mode;

        this.presenter = presenter;
        this.offer = offer;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 uses "key_retailer_feed_offer_click"; 1 or any other value uses
        // "key_retailer_feed_offer_linkout_click", so the two kinds of tap are throttled
        // separately.
        switch (mode) {
            case 0:
                RetailerFeedAdapter presenter = this.presenter;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                RetailerFeedOffer offer = this.offer;
                if (presenter.getThrottleHelper().tryAcquire(500L, "key_retailer_feed_offer_click")) {
                    DispatchingCallback spacing = presenter.getSpacing();
                    // With no callback set, the tap is dropped after the throttle check has
                    // already run.
                    if (spacing != null) {
                        spacing.accept(offer);
                    }
                }
                return;


            default:
                RetailerFeedAdapter presenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(presenter2, "this$0");
                RetailerFeedOffer offer2 = this.offer;
            if (presenter2.getThrottleHelper().tryAcquire(500L, "key_retailer_feed_offer_linkout_click")) {
                DispatchingCallback spacing2 = presenter2.getSpacing();
                if (spacing2 != null) {
                    spacing2.accept(offer2);
                }
            }
            return;
        }


    }
}
