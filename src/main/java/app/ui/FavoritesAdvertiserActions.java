/*
 * Turns taps on the favorites screen into presenter work: leaflet taps become static Navigator
 * calls, and advertiser taps start add or remove requests on the presenter's favorites repository.
 * Each call fetches the presenter from the fragment's presenter holder at tap time, and uses that
 * presenter's navigator and current view. Leaflet modes pass a source label to the navigator,
 * which is the only thing telling the two tap areas apart apart from how single flights are
 * opened. Repository requests are built as completables and subscribed straight away, with the
 * presenter's callbacks attached for success and failure.
 */
package app.ui;

import app.callbacks.BranchedLambda;
import app.navigation.Navigator;
import app.presenter2.ActionRunnable;
import app.presenter2.ActionRunnable2;
import app.presenter2.FavoritesPresenter;
import app.presenter2.FunctionConsumer3;
import app.shopping.FavoritesManager;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument actions for favorites, picked by mode. 0 and 2 open a tapped leaflet, 1 removes a
 * favorite, and any other value adds one.
 */
public final class FavoritesAdvertiserActions extends Lambda implements Function1 {
    public final int mode;
    /**
     * Supplies the presenter holder in every mode, and the errorLogger used to show loading in
     * mode 1.
     */
    public final FavoritesFragment fragment;

    public FavoritesAdvertiserActions(FavoritesFragment favoritesFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = favoritesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast according to mode, so a wrong type throws ClassCastException, and a
        // null argument fails the non-null parameter check before any work is done.
        switch (this.mode) {
            case 0:
                LeafletRepresentation targetFlight = (LeafletRepresentation) obj;
                Intrinsics.checkNotNullParameter(targetFlight, "targetFlight");
                // A retailer feed opens by its id alone. Any value that is neither a retailer feed
                // nor a flight matches no branch, so nothing happens and Unit is returned.
                boolean z = targetFlight instanceof RetailerFeed;
                FavoritesFragment favoritesFragment = this.fragment;
                if (z) {
                    FavoritesPresenter favoritesPresenter = (FavoritesPresenter) favoritesFragment.presenterHolder.get();
                    int id = targetFlight.getId();
                    Navigator navigator = favoritesPresenter.navigator;
                    Object obj2 = favoritesPresenter.view;
                    navigator.getClass();
                    Navigator.openRetailerFeed(id, null, obj2, "Favorite advertisers area");
                } else if (targetFlight instanceof Flight) {
                    // Comparing with Boolean.TRUE through areEqual makes a null spread flag count
                    // as false.
                    Boolean spreadLeaflet = targetFlight.getSpreadLeaflet();
                    Boolean bool = Boolean.TRUE;
                    if (Intrinsics.areEqual(spreadLeaflet, bool)) {
                        Integer leafletCount = targetFlight.getLeafletCount();
                        // A null leaflet count counts as 0, so only a spread flight with two or
                        // more leaflets opens leaflet selection. For example, a count of 1 or null
                        // falls through to the flight page below.
                        if ((leafletCount != null ? leafletCount.intValue() : 0) > 1) {
                            FavoritesPresenter favoritesPresenter2 = (FavoritesPresenter) favoritesFragment.presenterHolder.get();
                            Flight targetFlight2 = (Flight) targetFlight;
                            favoritesPresenter2.getClass();
                            // Only checks that the navigator is non-null. openLeafletSelection is
                            // called statically, so the navigator object itself is not used.
                            Intrinsics.checkNotNullExpressionValue(favoritesPresenter2.navigator, "mNavigationManager");
                            Navigator.openLeafletSelection(favoritesPresenter2.view, targetFlight2, null, "Favorite advertisers area");
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached for any flight that did not return early above, whether or not it is
                    // spread. The whole Flight object is passed, not just its id.
                    FavoritesPresenter favoritesPresenter5 = (FavoritesPresenter) favoritesFragment.presenterHolder.get();
                    Flight targetFlight4 = (Flight) targetFlight;
                    favoritesPresenter5.getClass();
                    Navigator navigator3 = favoritesPresenter5.navigator;
                    Object obj4 = favoritesPresenter5.view;
                    navigator3.getClass();
                    Navigator.openFlightPage(obj4, targetFlight4, "Favorite advertisers area");
                }
                return Unit.INSTANCE;
            case 1:
                Advertiser advertiser = (Advertiser) obj;
                Intrinsics.checkNotNullParameter(advertiser, "advertiser");
                FavoritesFragment this$0 = this.fragment;
                ((ErrorDialogHelper) this$0.errorLogger.getValue()).showLoading();
                // The loading state is shown before the presenter's view is checked, so it is
                // shown even when no request follows.
                FavoritesPresenter favoritesPresenter6 = (FavoritesPresenter) this$0.presenterHolder.get();
                favoritesPresenter6.getClass();
                // With no view attached, no remove request is made.
                if (favoritesPresenter6.view != null) {
                    FavoritesManager favoritesManager = favoritesPresenter6.favoriteAdvertiserRepository;
                    // The repository is late-initialised, so using it before it is set throws an
                    // uninitialized-property exception naming mFavoriteAdvRepo.
                    if (favoritesManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                        throw null;
                    }
                    // Removes the favorite by advertiser id. On success ActionRunnable runs, and
                    // failures go through FunctionConsumer3.
                    He.f_2 subscribeOn = favoritesManager.removeFavorite(advertiser.getId()).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.a_2 completable = new He.f_2(subscribeOn, mainThread, 1);
                    ActionRunnable updateViewAfterUncheckUpdated = new ActionRunnable(favoritesPresenter6, advertiser, 0);
                    BranchedLambda branchedLambda = new BranchedLambda(favoritesPresenter6, 14, advertiser);
                    FunctionConsumer3 errorConsumer = new FunctionConsumer3(branchedLambda, 5);
                    // Subscribing here starts the request. Ge.b_2 receives the error consumer and
                    // the success action that updates the view for this advertiser.
                    completable.e(new Ge.b_2(errorConsumer, 0, updateViewAfterUncheckUpdated));
                }
                return Unit.INSTANCE;
            // Same routing as mode 0, but every navigation is tagged with the suggestions area
            // label.
            case 2:
                LeafletRepresentation targetFlight5 = (LeafletRepresentation) obj;
                Intrinsics.checkNotNullParameter(targetFlight5, "targetFlight");
                boolean z2 = targetFlight5 instanceof RetailerFeed;
                FavoritesFragment favoritesFragment2 = this.fragment;
                if (z2) {
                    FavoritesPresenter favoritesPresenter7 = (FavoritesPresenter) favoritesFragment2.presenterHolder.get();
                    int id3 = targetFlight5.getId();
                    Navigator navigator4 = favoritesPresenter7.navigator;
                    Object obj5 = favoritesPresenter7.view;
                    navigator4.getClass();
                    Navigator.openRetailerFeed(id3, null, obj5, "Favorite advertisers suggestions area");
                } else if (targetFlight5 instanceof Flight) {
                    // The same rule as mode 0 applies: a flight is spread only if its flag is
                    // exactly TRUE.
                    Boolean spreadLeaflet2 = targetFlight5.getSpreadLeaflet();
                    Boolean bool2 = Boolean.TRUE;
                    if (Intrinsics.areEqual(spreadLeaflet2, bool2)) {
                        Integer leafletCount4 = targetFlight5.getLeafletCount();
                        // As in mode 0, a null count is 0, and only two or more leaflets open
                        // leaflet selection.
                        if ((leafletCount4 != null ? leafletCount4.intValue() : 0) > 1) {
                            FavoritesPresenter favoritesPresenter8 = (FavoritesPresenter) favoritesFragment2.presenterHolder.get();
                            Flight targetFlight6 = (Flight) targetFlight5;
                            favoritesPresenter8.getClass();
                            Intrinsics.checkNotNullExpressionValue(favoritesPresenter8.navigator, "mNavigationManager");
                            Navigator.openLeafletSelection(favoritesPresenter8.view, targetFlight6, null, "Favorite advertisers suggestions area");
                            return Unit.INSTANCE;
                        }
                    }
                    FavoritesPresenter favoritesPresenter11 = (FavoritesPresenter) favoritesFragment2.presenterHolder.get();
                    int id5 = targetFlight5.getId();
                    Navigator navigator6 = favoritesPresenter11.navigator;
                    Object obj7 = favoritesPresenter11.view;
                    navigator6.getClass();
                    // Unlike mode 0, a single flight here opens by id with two nulls, not by
                    // passing the Flight object.
                    Navigator.openFlightLeafletPage(obj7, id5, null, null, "Favorite advertisers suggestions area");
                }
                return Unit.INSTANCE;
            // Adds the advertiser to favorites. Unlike removal in mode 1, no loading state is
            // shown first.
            default:
                Advertiser advertiser2 = (Advertiser) obj;
                Intrinsics.checkNotNullParameter(advertiser2, "advertiser");
                FavoritesPresenter favoritesPresenter12 = (FavoritesPresenter) this.fragment.presenterHolder.get();
                favoritesPresenter12.getClass();
                // The view read here is the one handed to both callbacks. If there is no view,
                // nothing is added.
                FavoritesFragment view = (FavoritesFragment) favoritesPresenter12.view;
                // Without a view, the add request is never made and no callback runs.
                if (view != null) {
                    FavoritesManager favoritesManager2 = favoritesPresenter12.favoriteAdvertiserRepository;
                    if (favoritesManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                        throw null;
                    }
                    // Same pipeline as the remove request, but it calls addFavorite with the
                    // advertiser id.
                    He.f_2 subscribeOn2 = favoritesManager2.addFavorite(advertiser2.getId()).g(if_.f_2.b);
                    ze.d_2 mainThread2 = ze.b_2.a();
                    xe.a_2 completable2 = new He.f_2(subscribeOn2, mainThread2, 1);
                    ActionRunnable2 updateViewAfterFavoriteUpdated = new ActionRunnable2(favoritesPresenter12, advertiser2, view, 0);
                    // The error lambda is built around the view, not the presenter, while the
                    // success action gets both of them.
                    BranchedLambda onError = new BranchedLambda(view, 13, advertiser2);
                    FunctionConsumer3 errorConsumer2 = new FunctionConsumer3(onError, 15);
                    completable2.e(new Ge.b_2(errorConsumer2, 0, updateViewAfterFavoriteUpdated));
                }
                return Unit.INSTANCE;
        }
    }
}
