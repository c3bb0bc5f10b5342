/*
 * Callbacks of the offers-by-advertiser screen, each fetching the OffersByAdvertiserPresenter from
 * the activity's presenterDelegate when it runs. An offer tap opens offer details and an
 * advertiser tap opens an offer list, both built from the activity's offers. The favourite toggle
 * adds or removes the advertiser through the presenter's FavoritesManager, an industry choice
 * reloads offers, and onAction opens feedback. Only accept reads mode: 2 means an Advertiser, any
 * other value an Industry.
 */
package app.ui;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.Offer;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;

import java.util.List;

import base.AdFlightHolder;
import app.callback.Callback;
import app.callback.Consumer;
import app.callback.PairCallback;
import app.callback.TripleCallback;
import app.navigation.Navigator;
import app.presenter2.AdvertiserFollowAction;
import app.presenter2.AdvertiserOffersErrorHandler;
import app.presenter2.CallbackConsumer;
import app.presenter2.OffersByAdvertiserPresenter;
import app.shopping.FavoritesManager;
import mvp.PresenterHolder;
import kotlin.jvm.internal.Intrinsics;

public final class OfferListCallbacks implements PairCallback, TripleCallback, Consumer, Callback {
    public final int mode;
    public final OfferListByAdvertiserActivity activity;

    public OfferListCallbacks(OfferListByAdvertiserActivity offerListByAdvertiserActivity, int i) {
        this.mode = i;
        this.activity = offerListByAdvertiserActivity;
    }

    @Override
    public final void onOfferClicked(Object advertiserArg, Object offerArg, Integer index) {
        Advertiser advertiser = (Advertiser) advertiserArg;
        Offer offer = (Offer) offerArg;
        int i = OfferListByAdvertiserActivity.DEFAULT_VALUE;
        AdFlightHolder host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        OffersByAdvertiserPresenter presenter = (OffersByAdvertiserPresenter) host.presenterDelegate.getPresenter();
        // A null advertiser or offer throws NullPointerException here, before the presenter's
        // state is read.
        Intrinsics.checkNotNull(advertiser);
        Intrinsics.checkNotNull(offer);
        presenter.getClass();
        Navigator navigationManager = presenter.navigator;
        Object view = presenter.view;
        // The presenter's view also supplies the offers: with no view or a null offers list, the
        // tap does nothing.
        StatefulContract statefulContract = (StatefulContract) view;
        if (statefulContract != null) {
            List list = ((OfferListByAdvertiserActivity) statefulContract).offers;
            if (list != null) {
                // buildOffersProvider gets the whole list plus the tapped advertiser and offer;
                // accept below calls it with null in place of the offer.
                OffersProvider buildOffersProvider = OffersByAdvertiserPresenter.buildOffersProvider(list, advertiser, offer);
                navigationManager.getClass();
                Navigator.openOfferDetails(view, buildOffersProvider, "Offers by advertiser page");
            }
        }
    }

    @Override
    public final void invoke(Object advertiserArg, Object favoriteArg) {
        Advertiser advertiser = (Advertiser) advertiserArg;
        Boolean bool = (Boolean) favoriteArg;
        int i = OfferListByAdvertiserActivity.DEFAULT_VALUE;
        OfferListByAdvertiserActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // While isLoading is true, further toggles are ignored entirely; it is set together with
        // showLoading before the request, and this method never clears it.
        if (!activity.isLoading) {
            ErrorDialogHelper errorDialogHelper = activity.presenter;
            // activity.presenter must be non-null, or NullPointerException is thrown before
            // isLoading is set.
            Intrinsics.checkNotNull(errorDialogHelper);
            errorDialogHelper.showLoading();
            activity.isLoading = true;
            Intrinsics.checkNotNull(bool);
            boolean booleanValue = bool.booleanValue();
            PresenterHolder searchStateHolder = activity.presenterDelegate;
            // TRUE adds the advertiser's id as a favourite and FALSE removes it; a null Boolean
            // has already thrown at the checkNotNull above, after showLoading ran.
            if (booleanValue) {
                OffersByAdvertiserPresenter presenter = (OffersByAdvertiserPresenter) searchStateHolder.getPresenter();
                Intrinsics.checkNotNull(advertiser);
                presenter.getClass();
                FavoritesManager favoritesManager = presenter.favoriteAdvertiserRepository;
                if (favoritesManager != null) {
                    He.f_2 source = favoritesManager.addFavorite(advertiser.getId()).g(if_.f_2.b);
                    ze.d_2 scheduler = ze.b_2.a();
                    xe.a_2 completable = new He.f_2(source, scheduler, 1);
                    // The add path builds AdvertiserFollowAction and AdvertiserOffersErrorHandler
                    // with 0 and wraps the handler in a CallbackConsumer with 1; the remove path
                    // uses 1, 1 and 2 and is otherwise built the same way apart from
                    // removeFavorite.
                    AdvertiserFollowAction followAction = new AdvertiserFollowAction(presenter, advertiser, 0);
                    AdvertiserOffersErrorHandler errorHandler = new AdvertiserOffersErrorHandler(presenter, advertiser, 0);
                    CallbackConsumer errorConsumer = new CallbackConsumer(errorHandler, 1);
                    completable.e(new Ge.b_2(errorConsumer, 0, followAction));
                    return;
                }
                // A missing FavoritesManager throws UninitializedPropertyAccessException naming
                // "mFavoriteAdvRepo"; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                throw null;
            }
            OffersByAdvertiserPresenter presenter2 = (OffersByAdvertiserPresenter) searchStateHolder.getPresenter();
            Intrinsics.checkNotNull(advertiser);
            presenter2.getClass();
            // Unlike the add path, removal is only issued while the presenter has a view.
            if (presenter2.view != null) {
                FavoritesManager favoritesManager2 = presenter2.favoriteAdvertiserRepository;
                if (favoritesManager2 != null) {
                    He.f_2 source2 = favoritesManager2.removeFavorite(advertiser.getId()).g(if_.f_2.b);
                    ze.d_2 scheduler2 = ze.b_2.a();
                    xe.a_2 completable2 = new He.f_2(source2, scheduler2, 1);
                    AdvertiserFollowAction followAction2 = new AdvertiserFollowAction(presenter2, advertiser, 1);
                    AdvertiserOffersErrorHandler errorHandler2 = new AdvertiserOffersErrorHandler(presenter2, advertiser, 1);
                    CallbackConsumer errorConsumer2 = new CallbackConsumer(errorHandler2, 2);
                    completable2.e(new Ge.b_2(errorConsumer2, 0, followAction2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                throw null;
            }
        }
    }

    @Override
    public void accept(Object item) {
        AdFlightHolder host = this.activity;
        switch (this.mode) {
            case 2:
                Advertiser advertiser = (Advertiser) item;
                int i = OfferListByAdvertiserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                OffersByAdvertiserPresenter presenter = (OffersByAdvertiserPresenter) host.presenterDelegate.getPresenter();
                Intrinsics.checkNotNull(advertiser);
                presenter.getClass();
                Navigator navigationManager = presenter.navigator;
                Object view = presenter.view;
                StatefulContract statefulContract = (StatefulContract) view;
                if (statefulContract != null) {
                    List list = ((OfferListByAdvertiserActivity) statefulContract).offers;
                    if (list != null) {
                        // Same provider builder as onOfferClicked but with no offer chosen;
                        // openOfferList is then called with false and true.
                        OffersProvider buildOffersProvider = OffersByAdvertiserPresenter.buildOffersProvider(list, advertiser, null);
                        navigationManager.getClass();
                        Navigator.openOfferList(view, buildOffersProvider, false, true);
                        return;
                    }
                    return;
                }
                return;
            default:
                Industry industry = (Industry) item;
                int i2 = OfferListByAdvertiserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(host, "this$0");
                OffersByAdvertiserPresenter presenter2 = (OffersByAdvertiserPresenter) host.presenterDelegate.getPresenter();
                int id = industry.getId();
                // cancelRequest runs before targetOfferId changes, so the current request is
                // cancelled while the presenter still holds the previous target; the industry id
                // then becomes the target and offers reload with true.
                presenter2.cancelRequest();
                presenter2.targetOfferId = id;
                presenter2.loadOffers(true);
                return;
        }
    }

    @Override // app.callback.Callback
    public final void onAction() {
        AdFlightHolder host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        OffersByAdvertiserPresenter presenter = (OffersByAdvertiserPresenter) host.presenterDelegate.getPresenter();
        Navigator navigationManager = presenter.navigator;
        Object view = presenter.view;
        navigationManager.getClass();
        // Passes the presenter's view and the same "Offers by advertiser page" label used for
        // offer details.
        Navigator.openFeedbackSelection(view, "Offers by advertiser page");
    }
}
