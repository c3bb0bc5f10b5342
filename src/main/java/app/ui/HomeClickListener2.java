/*
 * Routes clicks, page changes and favorite toggles from the home screen to the OffersPresenter
 * held by an AdCollectionsFragment. Every callback gets the presenter through
 * owner.presenterHolder, and navigation goes through the presenter's view. Offer and advertiser
 * navigation only runs when that view is an AdCollectionsFragment with loaded adCollections.
 * onPairChanged adds or removes a favorite advertiser through FavoritesManager, with the request
 * on the io scheduler and its results on the main thread. The single accept method serves several
 * roles chosen by kind: 0 tracks and publishes a collection click, 3 reloads offers for a filter,
 * and every other value opens an advertiser's offer list.
 */
package app.ui;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.OffersProvider;

import java.util.List;
import java.util.Objects;

import callbacks.ClickListener;
import callbacks.CollectionViewCallback;
import callbacks.Consumer;
import callbacks.OffersViewCallback;
import callbacks.PairCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Pair;
import mvp.PresenterHolder;
import app.navigation.Navigator;
import app.presenter2.AdvertiserErrorHandler3;
import app.presenter2.AdvertiserFollowAction2;
import app.presenter2.FunctionConsumer;
import app.presenter2.OffersPresenter;
import app.shopping.FavoritesManager;

public final class HomeClickListener2 implements Consumer, fa.Consumer, ClickListener, fa.ClickListener, PairCallback, CollectionViewCallback, OffersViewCallback, app.callback.Consumer, app.callback.TripleCallback {

    /**
     * Selects the branch accept takes; the other callbacks ignore it.
     */
    public final int kind;
    public final AdCollectionsFragment owner;

    public HomeClickListener2(AdCollectionsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Builds an OffersProvider from all loaded collections plus the clicked advertiser and offer,
     * then opens offer details at position. Nothing happens while the view is missing or has no
     * collections yet.
     */
    @Override
    public void onOfferClicked(Object item, Object clickedOffer, Integer position) {
        Advertiser advertiser = (Advertiser) item;
        Offer offer = (Offer) clickedOffer;
        AdCollectionsFragment owner = this.owner;
        OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
        // Both must be non-null; a null value throws NullPointerException here, before any
        // navigation.
        Objects.requireNonNull(advertiser);
        Objects.requireNonNull(offer);
        Object view = presenter.view;
        AdCollectionsFragment fragment = (AdCollectionsFragment) view;
        if (fragment != null) {
            List collections = fragment.adCollections;
            if (collections != null) {
                OffersProvider provider = OffersPresenter.buildOffersProvider(collections, advertiser, offer);
                Navigator.openOfferDetailsWithOptions(view, provider, null, position, "Home page offers area");
            }
        }
    }

    @Override
    public void onPairChanged(Object item, Object state) {
        Advertiser advertiser = (Advertiser) item;
        Boolean favorite = (Boolean) state;
        AdCollectionsFragment owner = this.owner;
        // isLoading works as a busy flag. It is set before the request starts, so further toggles
        // are ignored until onAdLoadFailed (the request's end) clears it.
        if (!owner.isLoading) {
            ErrorDialogHelper adLoader = owner.adLoader;
            adLoader.showLoading();
            owner.isLoading = true;
            boolean booleanValue = favorite;
            PresenterHolder holder = owner.presenterHolder;
            // true adds the advertiser to favorites and false removes it. Each path passes its own
            // mode (0 or 1) and its own FunctionConsumer kind (25 or 26) to the completion and
            // error handlers.
            if (booleanValue) {
                OffersPresenter presenter = (OffersPresenter) holder.getPresenter();
                Objects.requireNonNull(advertiser);
                FavoritesManager repository = presenter.favoriteAdvertiserRepository;
                // subscribeOn runs the request on the io scheduler, and observeOn delivers
                // completion and errors on the main thread, so both handlers run there.
                Completable request = repository.addFavorite(advertiser.getId()).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Completable observed = request.observeOn(mainThread);
                AdvertiserFollowAction2 onComplete = new AdvertiserFollowAction2(presenter, advertiser, 0);
                AdvertiserErrorHandler3 errorHandler = new AdvertiserErrorHandler3(presenter, advertiser, 0);
                FunctionConsumer onError = new FunctionConsumer(errorHandler, 25);
                observed.subscribe(onComplete, onError);
            } else {
                OffersPresenter presenter = (OffersPresenter) holder.getPresenter();
                Objects.requireNonNull(advertiser);
                // Unlike the add path, removal is sent only while the presenter has a view.
                if (presenter.view != null) {
                    FavoritesManager repository = presenter.favoriteAdvertiserRepository;
                    Completable request = repository.removeFavorite(advertiser.getId()).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    Completable observed = request.observeOn(mainThread);
                    AdvertiserFollowAction2 onComplete = new AdvertiserFollowAction2(presenter, advertiser, 1);
                    AdvertiserErrorHandler3 errorHandler = new AdvertiserErrorHandler3(presenter, advertiser, 1);
                    FunctionConsumer onError = new FunctionConsumer(errorHandler, 26);
                    observed.subscribe(onComplete, onError);
                }
            }
        }

    }

    @Override
    public void accept(Object item) {
        // kind 0 expects an AdCollection, kind 3 a FilterItem, and any other kind an Advertiser;
        // an item of another type fails the cast with ClassCastException.
        switch (this.kind) {
            case 0: {
                Pair[] pairs = new Pair[3];
                AdCollection collection = (AdCollection) item;
                AdCollectionsFragment owner = this.owner;
                OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
                Objects.requireNonNull(collection);
                // The click is tracked first and then published as a fragment result.
                presenter.getTrackingRepository().trackAdCollectionClick(collection, "Home page teaser area");
                FragmentManager parentFragmentManager = owner.getParentFragmentManager();
                Boolean clicked = Boolean.TRUE;
                pairs[0] = new Pair("ad_collection_clicked", clicked);
                pairs[1] = new Pair("target_ad_collection", collection);
                pairs[2] = new Pair("source", "Home page teaser area");
                // The bundle goes under "request_key" on the parent FragmentManager and carries
                // three entries: the clicked flag, the collection and the source label. A listener
                // registered for that key on the same manager receives it.
                parentFragmentManager.setFragmentResult("request_key", BundleKt.bundleOf(pairs));
                return;
            }
            case 3: {
                FilterItem filterItem = (FilterItem) item;
                AdCollectionsFragment owner = this.owner;
                OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
                int id = filterItem.getId();
                // The current request is cancelled before targetId changes; loadOffers(true) then
                // starts loading for the selected filter's id.
                presenter.cancelRequest();
                presenter.targetId = id;
                presenter.loadOffers(true);
                return;
            }
            default: {
                Advertiser advertiser = (Advertiser) item;
                AdCollectionsFragment owner = this.owner;
                OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
                Objects.requireNonNull(advertiser);
                Object view = presenter.view;
                AdCollectionsFragment fragment = (AdCollectionsFragment) view;
                if (fragment != null) {
                    List collections = fragment.adCollections;
                    if (collections != null) {
                        // Unlike onOfferClicked, this passes a null offer, and it opens the offer
                        // list rather than offer details.
                        OffersProvider provider = OffersPresenter.buildOffersProvider(collections, advertiser, null);
                        Navigator.openOfferList(view, provider, false, true);
                    }
                }
                return;
            }
        }
    }

    /**
     * Records an impression for a collection only when the owner's binding exists and the
     * presenter has a view.
     */
    @Override
    public void onClick(Object item) {
        AdCollection collection = (AdCollection) item;
        AdCollectionsFragment owner = this.owner;
        // Placeholder collections carry the id -1 and are not tracked
        if (owner.binding != null && (collection == null || collection.getId() != -1)) {
            OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
            Objects.requireNonNull(collection);
            if (presenter.view != null) {
                presenter.getTrackingRepository().trackAdCollectionImpression(collection, "Home page teaser area");
            }
        }

    }

    /** The teaser strip's page change: the collection at that position is handed to onClick. */
    @Override
    public void onPageSelected(int position) {
        List collections = this.owner.adCollections;
        // The bounds check covers a null list and out-of-range positions: with three collections,
        // positions 0 to 2 reach onClick and 3 is ignored.
        if (collections != null && position >= 0 && position < collections.size()) {
            onClick(collections.get(position));
        }
    }

    /**
     * Opens the full offer list through the presenter's view, with the home offers source label.
     */
    @Override
    public void onOffersViewed() {
        AdCollectionsFragment owner = this.owner;
        OffersPresenter presenter = (OffersPresenter) owner.presenterHolder.getPresenter();
        Object view = presenter.view;
        Navigator.openAllOffers(view, "Home page offers area");
    }
}
