/*
 * Turns search-subscription callbacks from FavoriteKeywordsFragment into navigation through
 * FavoriteKeywordsPresenter. Both methods fetch the presenter from the fragment's holder when
 * called and build an OffersProvider with createOffersProvider. They navigate only when that
 * provider is non-null; otherwise the callback does nothing.
 */
package app.ui;

import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.provider.OffersProvider;
import app.navigation.Navigator;
import app.presenter2.FavoriteKeywordsPresenter;
import callbacks.Consumer;
import callbacks.PairCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens offers for a search subscription. accept opens the offer list, and onItemSelected opens
 * the details of one offer.
 */
public final class SearchSubscriptionHandler implements PairCallback, Consumer {
    public final FavoriteKeywordsFragment owner;

    public SearchSubscriptionHandler(FavoriteKeywordsFragment favoriteKeywordsFragment) {
        this.owner = favoriteKeywordsFragment;
    }

    @Override
    public final void accept(Object result) {
        SearchSubscription subscription = (SearchSubscription) result;
        FavoriteKeywordsFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FavoriteKeywordsPresenter favoriteKeywordsPresenter = (FavoriteKeywordsPresenter) this$0.presenterHolder.getPresenter();
        // A null subscription throws NullPointerException here before the presenter is used.
        Intrinsics.checkNotNull(subscription);
        favoriteKeywordsPresenter.getClass();
        // The null offer argument is what separates this path from onItemSelected, which passes
        // the chosen offer.
        OffersProvider createOffersProvider = favoriteKeywordsPresenter.createOffersProvider(subscription, null);
        if (createOffersProvider != null) {
            // Only verifies that the navigator field is set, throwing NullPointerException if it
            // is not; the static openOfferList is then called with the presenter's view and the
            // fixed flags true and false.
            Intrinsics.checkNotNullExpressionValue(favoriteKeywordsPresenter.navigator, "mNavigationManager");
            Navigator.openOfferList(favoriteKeywordsPresenter.view, createOffersProvider, true, false);
        }
    }

    @Override
    public final void onItemSelected(Object subscription, Object offer) {
        SearchSubscription searchSubscription = (SearchSubscription) subscription;
        Offer offer2 = (Offer) offer;
        FavoriteKeywordsFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FavoriteKeywordsPresenter favoriteKeywordsPresenter = (FavoriteKeywordsPresenter) this$0.presenterHolder.getPresenter();
        Intrinsics.checkNotNull(searchSubscription);
        // A null subscription or offer fails here with NullPointerException before
        // createOffersProvider runs.
        Intrinsics.checkNotNull(offer2);
        favoriteKeywordsPresenter.getClass();
        OffersProvider createOffersProvider = favoriteKeywordsPresenter.createOffersProvider(searchSubscription, offer2);
        if (createOffersProvider != null) {
            Navigator navigationManager = favoriteKeywordsPresenter.navigator;
            Object obj = favoriteKeywordsPresenter.view;
            navigationManager.getClass();
            // The details screen opens with the favorite-keywords source label.
            Navigator.openOfferDetails(obj, createOffersProvider, "Favorite keywords area");
        }
    }
}
