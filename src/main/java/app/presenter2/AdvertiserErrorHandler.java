/*
 * Reports a failure to the search results screen: when the presenter has a view, invoke passes it
 * an error code chosen by variant, the advertiser's name and the Throwable it received. Variant 0
 * sends code 100 and every other value sends 101. A missing advertiser or a null name becomes an
 * empty string, and invoke returns Unit in each case.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import app.ui.SearchResultsFragment2;

public final class AdvertiserErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the error code in invoke: 0 gives 100, and any other value, negatives included,
     * gives 101.
     */
    public final int variant;
    public final FavoriteCampaignsPresenter presenter;
    public final Advertiser advertiser;

    public AdvertiserErrorHandler(FavoriteCampaignsPresenter advertiserPresenter, Advertiser advertiser, int variant) {
        super(1);
        this.variant = variant;
        this.presenter = advertiserPresenter;
        this.advertiser = advertiser;
    }

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        switch (this.variant) {
            case 0:
                // The view is read when the error arrives, so an error that comes while the
                // presenter holds no view is dropped instead of reported.
                SearchResultsFragment2 searchResultsFragment2 = (SearchResultsFragment2) this.presenter.view;
                if (searchResultsFragment2 != null) {
                    Advertiser advertiser = this.advertiser;
                    String name = advertiser != null ? advertiser.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    searchResultsFragment2.reportError(100, name, error);
                }
                return kotlin.Unit.INSTANCE;
            default:
                SearchResultsFragment2 searchResultsFragment22 = (SearchResultsFragment2) this.presenter.view;
                if (searchResultsFragment22 != null) {
                    Advertiser advertiser2 = this.advertiser;
                    String name2 = advertiser2 != null ? advertiser2.getName() : null;
                    if (name2 == null) {
                        name2 = "";
                    }
                    searchResultsFragment22.reportError(101, name2, error);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
