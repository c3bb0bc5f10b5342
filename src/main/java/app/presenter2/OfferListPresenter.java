/*
 * Presents a paged list of offers taken from an OffersProvider carried in the activity's intent,
 * for either an advertiser or a search subscription. bindView sends a tracking event and loads the
 * shopping lists. If the activity already holds data, it redraws the existing provider. Otherwise
 * it builds a provider from the intent extras, sometimes first calling catchUpWithOffers to fetch
 * missing offers. renderOffers reads everything it shows from offersProvider and the two display
 * flags, so nothing is drawn until bindView has stored a provider. loadOffers adds a single offer
 * to a shopping list and reports the outcome along with its list position.
 */
package app.presenter2;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import network.ApiClient;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.RecentSearchSource;
import app.shopping.ShoppingListManager;
import app.shopping.ViewedStatusStore;
import app.ui.ErrorDialogHelper2;
import app.ui.IntentSource2;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.OfferListPlainActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.StatefulActivity;
import presentation.StatefulView;

import java.util.List;

public final class OfferListPresenter extends TrackedPresenter {
    /**
     * showNewMarks and showHeader come from the target_offer_new_marks and target_offer_header
     * extras and are forwarded to showOffers. Each keeps its earlier value when its key is absent.
     */
    public boolean showNewMarks;
    public boolean showHeader;
    public ViewedStatusStore offersRepository;
    public ShoppingListManager shoppingListRepository;
    public NotificationPromptHelper userRepository;
    /**
     * Null until bindView finds a provider extra. loadData, bindView and renderOffers depend on it
     * being set, and bindView sets page size 32 on every provider it stores.
     */
    public OffersProvider offersProvider;
    public TrackingRepository trackingRepository;

    // Runs the shopping list action for an offer and reports the outcome on the main thread
    public static final void loadOffers(OfferListPresenter presenter, int position, int listId, Offer offer) {
        // The loading indicator is shown only when a view is attached; the addOffer request is
        // sent either way.
        IntentSource2 offerView = (IntentSource2) presenter.view;
        if (offerView != null) {
            ErrorDialogHelper2 loadingState = ((OfferListPlainActivity) offerView).getPresenterLazy();
            int defaultState = ErrorDialogHelper2.DEFAULT_CODE;
            loadingState.showLoading(true);
        }

        // addOffer receives the page label "All offers of advertiser page", the same label used
        // for tracking. Both the completion callback and the error callback are built with the
        // presenter and position.
        He.f_2 subscribed = presenter.getShoppingListRepository().addOffer(listId, offer, "All offers of advertiser page").g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.a_2 observed = new He.f_2(subscribed, mainThread, 1);
        ze.d_2 observerThread = ze.b_2.a();
        PushNotificationRunnable2 onComplete = new PushNotificationRunnable2(presenter, position, 1);
        OfferListErrorCallback onError = new OfferListErrorCallback(presenter, position, 0);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 5);
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 0, onComplete);

        // A NullPointerException during subscribe is rethrown unchanged. Any other Throwable is
        // passed to L1.l_2.k with the given message, and that result is thrown.
        try {
            observed.e(new He.i_2(observer, observerThread));
            return;
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        this.setTracking("com.velvalix.android.2.reminder.list", "All offers of advertiser page", 1);
    }

    @Override
    public final void detachView() {
        // Only hands this presenter to Tg.d_2.b().m; bindView's final step hands it to
        // Tg.d_2.b().j.
        Tg.d_2.b().m(this);
    }

    @Override
    public final void attachView(Object view) {
        this.bindView((IntentSource2) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        this.bindView((IntentSource2) view);
    }

    @Override
    public final void loadData() {
        // renderOffers requires offersProvider to be set, so nothing is rendered until bindView
        // has stored one.
        if (this.offersProvider != null) {
            this.renderOffers(true);
        }
    }

    /**
     * Returns the repository, or throws an uninitialized-property exception if it is null.
     * loadOffers and bindView use this getter instead of reading the field directly.
     */
    public final ShoppingListManager getShoppingListRepository() {
        ShoppingListManager repository = this.shoppingListRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shoppingListRepository");
            throw null;
        }
        return repository;
    }

    public final void bindView(IntentSource2 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // If no view is attached after the base showLoading, the method stops before any tracking
        // or request.
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        TrackingRepository tracker = this.trackingRepository;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
        // Event 9300 is sent with the page label and the view's simple class name on every bind,
        // including re-binds of an activity that already has data.
        tracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "All offers of advertiser page", view.getClass().getSimpleName()));
        ShoppingListManager shoppingList = getShoppingListRepository();
        // The shopping lists are reloaded on every bind through a RecentSearchSource built with
        // the repository and 1. Results go to ShoppingListCallback built with 0, and failures to
        // CallbackDispatcher built with 7.
        RecentSearchSource loadShoppingList = new RecentSearchSource(shoppingList, 1);
        Le.d_2 subscribed = new Le.b_2(0, loadShoppingList).g(if_.f_2.b);
        ze.d_2 mainThread = ze.b_2.a();
        xe.r_2 observed = new Le.d_2(subscribed, 2, mainThread);
        ShoppingListCallback onLoaded = new ShoppingListCallback(this, 0);
        CallbackConsumer loadedConsumer = new CallbackConsumer(onLoaded, 9);
        CallbackDispatcher onError = new CallbackDispatcher(7);
        observed.e(new Ge.b_2(loadedConsumer, 1, onError));

        Object current = this.view;
        Intrinsics.checkNotNull(current);
        // When the activity already holds data, the extras are not read again. The content state
        // is shown, and an existing provider is redrawn with refresh false. This path returns
        // before the Tg.d_2.b().j call at the end.
        if (((StatefulActivity) (IntentSource2) current).hasData) {
            Object attached = this.view;
            Intrinsics.checkNotNull(attached);
            ((StatefulActivity) (IntentSource2) attached).setStateContent();
            if (this.offersProvider != null) {
                renderOffers(false);
            }
            return;
        }

        Object attached = this.view;
        Intrinsics.checkNotNull(attached);
        Bundle extras = ((IntentSource2) attached).getIntent().getExtras();
        if (extras != null) {
            // The extras are checked in order: target_offer_provider, then
            // target_offer_provider_szip, then target_offer_provider_skeleton. A later key
            // replaces the provider stored from an earlier one.
            if (extras.containsKey("target_offer_new_marks")) {
                this.showNewMarks = extras.getBoolean("target_offer_new_marks");
            }
            if (extras.containsKey("target_offer_header")) {
                this.showHeader = extras.getBoolean("target_offer_header");
            }
            if (extras.containsKey("target_offer_provider")) {
                Parcelable parcelable = extras.getParcelable("target_offer_provider");
                Intrinsics.checkNotNull(parcelable);
                OffersProvider provider = (OffersProvider) parcelable;
                (this.offersProvider = new OffersProvider(provider)).setPageSize(32);
                OffersProvider offers = this.offersProvider;
                if (offers != null) {
                    List<Offer> offerList = offers.getOfferList();
                    // Only a non-null, empty offer list triggers a catch-up; a null or filled list
                    // falls through to the later keys. For example, a provider parcelled with 0
                    // offers calls catchUpWithOffers and returns here. Nothing is rendered on that
                    // path, and OwnerStateRunnable built with 0 runs on completion.
                    if (offerList != null && offerList.size() == 0) {
                        OffersProvider pending = this.offersProvider;
                        if (pending != null) {
                            ApiClient client = this.apiClient;
                            Intrinsics.checkNotNullExpressionValue(client, "mApiClient");
                            xe.a_2 catchUp = pending.catchUpWithOffers(client);
                            // catchUpWithOffers can return null; then no request starts and the
                            // method still returns without rendering.
                            if (catchUp != null) {
                                He.f_2 subscribedCatchUp = catchUp.g(if_.f_2.b);
                                ze.d_2 catchUpThread = ze.b_2.a();
                                xe.a_2 observedCatchUp = new He.f_2(subscribedCatchUp, catchUpThread, 1);
                                OwnerStateRunnable onCaughtUp = new OwnerStateRunnable(this, 0);
                                ShoppingListCallback onCatchUpError = new ShoppingListCallback(this, 1);
                                CallbackConsumer catchUpErrorConsumer = new CallbackConsumer(onCatchUpError, 6);
                                observedCatchUp.e(new Ge.b_2(catchUpErrorConsumer, 0, onCaughtUp));
                            }
                        }
                        return;
                    }
                }
            }
            if (extras.containsKey("target_offer_provider_szip")) {
                OffersProvider.Companion companion = OffersProvider.Companion;
                byte[] byteArray = extras.getByteArray("target_offer_provider_szip");
                Intrinsics.checkNotNull(byteArray);
                // fromSerializedZip can return null, which leaves offersProvider null, so the
                // final renderOffers is skipped unless a skeleton extra follows.
                OffersProvider provider = companion.fromSerializedZip(byteArray);
                this.offersProvider = provider;
                if (provider != null) {
                    provider.setPageSize(32);
                }
            }
            // A skeleton provider always goes through catchUpWithOffers, whatever its offer list
            // holds. It uses the callbacks built with 1 and 2, then returns without rendering.
            if (extras.containsKey("target_offer_provider_skeleton")) {
                Parcelable parcelable = extras.getParcelable("target_offer_provider_skeleton");
                Intrinsics.checkNotNull(parcelable);
                OffersProvider provider = (OffersProvider) parcelable;
                (this.offersProvider = new OffersProvider(provider)).setPageSize(32);
                OffersProvider offers = this.offersProvider;
                if (offers != null) {
                    ApiClient client = this.apiClient;
                    Intrinsics.checkNotNullExpressionValue(client, "mApiClient");
                    xe.a_2 catchUp = offers.catchUpWithOffers(client);
                    if (catchUp != null) {
                        He.f_2 subscribedCatchUp = catchUp.g(if_.f_2.b);
                        ze.d_2 catchUpThread = ze.b_2.a();
                        xe.a_2 observedCatchUp = new He.f_2(subscribedCatchUp, catchUpThread, 1);
                        OwnerStateRunnable onCaughtUp = new OwnerStateRunnable(this, 1);
                        ShoppingListCallback onCatchUpError = new ShoppingListCallback(this, 2);
                        CallbackConsumer catchUpErrorConsumer = new CallbackConsumer(onCatchUpError, 7);
                        observedCatchUp.e(new Ge.b_2(catchUpErrorConsumer, 0, onCaughtUp));
                    }
                }
                return;
            }
        }
        // Reached when there are no extras, or when the provider and szip extras did not lead to a
        // catch-up. It draws with refresh true.
        if (this.offersProvider != null) {
            renderOffers(true);
        }
        // Only this path passes the presenter to Tg.d_2.b().j; every early return above skips it.
        Tg.d_2.b().j(this);
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        // Every NavigationEvent delivered here calls openMaintenanceMode with the current view,
        // even if that view is null.
        Navigator navigator = this.navigator;
        Object current = this.view;
        navigator.getClass();
        Navigator.openMaintenanceMode(current);
    }

    /**
     * Draws only when the original source is 3 or 5. Source 3 passes getAdvertiser and source 5
     * passes getSearchSubscription; any other value draws nothing. The offer list, page size,
     * final-data flag and display flags are passed the same way in both branches. offersProvider
     * and its page size must be non-null, or checkNotNull throws.
     */
    public final void renderOffers(boolean refresh) {
        OffersProvider provider = this.offersProvider;
        Intrinsics.checkNotNull(provider);
        if (provider.getOriginalSource() == 3) {
            IntentSource2 offerView = (IntentSource2) this.view;
            if (offerView != null) {
                ya.x_2 picasso = ((APIClient) this.apiClient).assetsImageLoader;
                OffersProvider advertiserSource = this.offersProvider;
                Intrinsics.checkNotNull(advertiserSource);
                Advertiser advertiser = advertiserSource.getAdvertiser();
                Intrinsics.checkNotNull(advertiser);
                OffersProvider offerSource = this.offersProvider;
                Intrinsics.checkNotNull(offerSource);
                List<Offer> offerList = offerSource.getOfferList();
                OffersProvider pageSource = this.offersProvider;
                Intrinsics.checkNotNull(pageSource);
                Integer pageSize = pageSource.getPageSize();
                Intrinsics.checkNotNull(pageSize);
                int intValue = pageSize;
                OffersProvider finalSource = this.offersProvider;
                Intrinsics.checkNotNull(finalSource);
                boolean dataFinal = finalSource.isDataFinal();
                boolean newMarks = this.showNewMarks;
                boolean header = this.showHeader;
                ((OfferListPlainActivity) offerView).showOffers(picasso, advertiser, offerList, intValue, refresh, dataFinal, newMarks, header);
            }
        }
        OffersProvider sourceProvider = this.offersProvider;
        Intrinsics.checkNotNull(sourceProvider);
        if (sourceProvider.getOriginalSource() == 5) {
            IntentSource2 offerView = (IntentSource2) this.view;
            if (offerView != null) {
                ya.x_2 picasso = ((APIClient) this.apiClient).assetsImageLoader;
                OffersProvider subscriptionSource = this.offersProvider;
                Intrinsics.checkNotNull(subscriptionSource);
                SearchSubscription searchSubscription = subscriptionSource.getSearchSubscription();
                Intrinsics.checkNotNull(searchSubscription);
                OffersProvider offerSource = this.offersProvider;
                Intrinsics.checkNotNull(offerSource);
                List<Offer> offerList = offerSource.getOfferList();
                OffersProvider pageSource = this.offersProvider;
                Intrinsics.checkNotNull(pageSource);
                Integer pageSize = pageSource.getPageSize();
                Intrinsics.checkNotNull(pageSize);
                int intValue = pageSize;
                OffersProvider finalSource = this.offersProvider;
                Intrinsics.checkNotNull(finalSource);
                boolean dataFinal = finalSource.isDataFinal();
                boolean newMarks = this.showNewMarks;
                boolean header = this.showHeader;
                ((OfferListPlainActivity) offerView).showOffers(picasso, searchSubscription, offerList, intValue, refresh, dataFinal, newMarks, header);
            }
        }
    }
}
