/*
 * Consumer for leaflet representations on the offers list, chosen by id. Id 0 opens content. A
 * RetailerFeed opens its retailer feed. A Flight opens a leaflet selection when it is a spread
 * leaflet with more than one leaflet, and its flight leaflet page otherwise. Any other type is
 * ignored. Any other id shows loading through the fragment's error helper, then passes the item to
 * the presenter's toggleFavorite. All navigation passes the presenter's view and targetSource.
 */
package app.ui;

import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;

import app.callbacks.Consumer;
import app.navigation.Navigator;
import app.presenter2.AdvertiserFavoritesPresenter;
import presentation.BaseFragment;

public final class RepresentationListener implements Consumer {
    public final int id;
    public final OffersListFragment fragment;

    public RepresentationListener(OffersListFragment offersListFragment, int id) {
        this.id = id;
        this.fragment = offersListFragment;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        // The cast happens before the switch, so both ids need a LeafletRepresentation.
        LeafletRepresentation leafletRepresentation = (LeafletRepresentation) obj;
        switch (id) {
            case 0:
                OffersListFragment baseFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                if (leafletRepresentation instanceof RetailerFeed) {
                    AdvertiserFavoritesPresenter advertiserFavoritesPresenter = (AdvertiserFavoritesPresenter) baseFragment.presenterHolder.i();
                    int representationId = leafletRepresentation.getId();
                    Navigator navigator = advertiserFavoritesPresenter.navigator;
                    Object view = advertiserFavoritesPresenter.view;
                    String targetSource = advertiserFavoritesPresenter.targetSource;
                    navigator.getClass();
                    Navigator.openRetailerFeed(representationId, null, view, targetSource);
                } else if (leafletRepresentation instanceof Flight) {
                    // Selection needs getSpreadLeaflet to equal TRUE and a count above 1, with a
                    // null count treated as 0. A spread flight with a count of 1 or null therefore
                    // falls through to the single page.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(leafletRepresentation.getSpreadLeaflet(), Boolean.TRUE)) {
                        Integer leafletCount = leafletRepresentation.getLeafletCount();
                        if ((leafletCount != null ? leafletCount.intValue() : 0) > 1) {
                            AdvertiserFavoritesPresenter advertiserFavoritesPresenter2 = (AdvertiserFavoritesPresenter) baseFragment.presenterHolder.i();
                            Flight flight = (Flight) leafletRepresentation;
                            advertiserFavoritesPresenter2.getClass();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flight, "flight");
                            Navigator navigator2 = advertiserFavoritesPresenter2.navigator;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigator2, "mNavigationManager");
                            Navigator.openLeafletSelection(advertiserFavoritesPresenter2.view, flight, null, advertiserFavoritesPresenter2.targetSource);
                            return;
                        }
                    }
                    // Reached by every Flight that does not meet both selection conditions.
                    AdvertiserFavoritesPresenter advertiserFavoritesPresenter3 = (AdvertiserFavoritesPresenter) baseFragment.presenterHolder.i();
                    int representationId2 = leafletRepresentation.getId();
                    Navigator navigator3 = advertiserFavoritesPresenter3.navigator;
                    Object view3 = advertiserFavoritesPresenter3.view;
                    String targetSource2 = advertiserFavoritesPresenter3.targetSource;
                    navigator3.getClass();
                    Navigator.openFlightLeafletPage(view3, representationId2, null, null, targetSource2);
                    return;
                }
                return;
            default:
                OffersListFragment offersListFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offersListFragment, "this$0");
                ErrorDialogHelper errorDialogHelper = offersListFragment.errorHelper;
                // Loading shows only when the helper exists; the toggle runs either way.
                if (errorDialogHelper != null) {
                    errorDialogHelper.showLoading();
                }
                ((AdvertiserFavoritesPresenter) offersListFragment.presenterHolder.i()).toggleFavorite(leafletRepresentation);
                return;
        }
    }
}
