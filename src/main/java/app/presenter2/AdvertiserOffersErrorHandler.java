/*
 * Reports a failed load of an advertiser's offers to the presenter's view as a one-argument
 * function that takes the Throwable. The mode fixed at construction picks the error code: 0 sends
 * 100, and any other value sends 101. Both branches do nothing when the view is absent, use an
 * empty string for a missing advertiser name, and return Unit.
 */
package app.presenter2;

import app.ui.StatefulContract;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;

public final class AdvertiserOffersErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Only 0 is tested, so negative values and values above 1 also take the 101 branch.
     */
    public final int mode;
    public final OffersByAdvertiserPresenter holder;
    public final Advertiser advertiser;

    public AdvertiserOffersErrorHandler(OffersByAdvertiserPresenter presenter, Advertiser advertiser, int i) {
        super(1);
        this.mode = i;
        this.holder = presenter;
        this.advertiser = advertiser;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.mode) {
            case 0: {
                Throwable it = (Throwable) p;
                StatefulContract statefulContract = (StatefulContract) this.holder.view;
                if (statefulContract != null) {
                    String advertiserName = this.advertiser.getName();
                    // onLoadError gets a non-null name even when the advertiser has none.
                    if (advertiserName == null) {
                        advertiserName = "";
                    }
                    ((OfferListByAdvertiserActivity) statefulContract).onLoadError(100, advertiserName, it);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) p;
                StatefulContract statefulContract2 = (StatefulContract) this.holder.view;
                if (statefulContract2 != null) {
                    String advertiserName2 = this.advertiser.getName();
                    if (advertiserName2 == null) {
                        advertiserName2 = "";
                    }
                    ((OfferListByAdvertiserActivity) statefulContract2).onLoadError(101, advertiserName2, error);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
