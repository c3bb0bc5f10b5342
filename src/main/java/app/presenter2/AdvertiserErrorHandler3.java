/*
 * Reports a failed load for one advertiser to the AdCollectionsFragment of an OffersPresenter,
 * passing a numeric code, the advertiser's name and the Throwable.
 */
package app.presenter2;

import app.ui.AdCollectionsFragment;
import com.velvalix.app.model.Advertiser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for OffersPresenter, tied to one advertiser. Kind 0 reports code 100 and any
 * other kind reports 101; both pass the Throwable on.
 */
public final class AdvertiserErrorHandler3 extends Lambda implements Function1 {

    public final int kind;

    public final OffersPresenter presenter;

    /**
     * Fixed at construction, so each handler reports errors for exactly one advertiser.
     */
    public final Advertiser advertiser;

    public AdvertiserErrorHandler3(OffersPresenter advertiserPresenter, Advertiser advertiserValue, int i) {
        super(1);
        this.kind = i;
        this.presenter = advertiserPresenter;
        this.advertiser = advertiserValue;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) object;
                // The view is read when the error arrives, not at construction; with no view
                // attached the error is dropped and Unit is still returned.
                AdCollectionsFragment advertiserView = (AdCollectionsFragment) this.presenter.view;
                if (advertiserView != null) {
                    String advertiserName = this.advertiser.getName();
                    // A null advertiser name is sent as an empty string.
                    advertiserView.onAdLoadFailed(100, advertiserName == null ? "" : advertiserName, th);
                }
                return Unit.INSTANCE;

            default:
                Throwable th2 = (Throwable) object;
                AdCollectionsFragment advertiserView2 = (AdCollectionsFragment) this.presenter.view;
                if (advertiserView2 != null) {
                    String advertiserName2 = this.advertiser.getName();
                    advertiserView2.onAdLoadFailed(101, advertiserName2 == null ? "" : advertiserName2, th2);
                }
                return Unit.INSTANCE;
        }
    }
}
