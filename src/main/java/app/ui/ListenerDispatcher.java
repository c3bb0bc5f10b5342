/*
 * Routes callbacks from many screens through one small listener object. The constructor stores a
 * kind number and a target, and each callback method switches on the kind, casts the target to the
 * type that branch expects and forwards the call to it. Most branches reach a presenter through
 * the screen's presenterHolder, which then navigates, tracks an event or loads data. The
 * fragment-result handler links two branches: kind 6 relays a sub page's actions upward under
 * "requestKey", and kind 7 reads those results to update the onboarding activity. A kind paired
 * with a target of the wrong type fails with a ClassCastException only when the callback runs.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiRequestTask;
import com.velvalix.app.api.ResultsPostProcessor;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LocationSetMapActivity;
import com.velvalix.app.ui.LocationSetZipActivity;
import com.velvalix.app.ui.LoyaltyCampaignsActivity;
import com.velvalix.app.ui.OnboardingIntroActivity;
import com.velvalix.app.ui.PreferencesActivity;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import com.velvalix.app.ui.SearchActivity;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import com.velvalix.app.ui.StoreMapHmsActivity;
import com.velvalix.app.ui.TapCashbackPartViewNew;
import com.velvalix.app.ui.UserDataOverviewActivity;
import com.velvalix.app.ui.UserPayoutActivity;
import com.velvalix.app.ui.UserSevenPassEmailVerifyActivity;
import com.velvalix.app.ui.WorldsOfListActivity;

import java.util.concurrent.TimeUnit;

import app.callbacks.ValueListener;
import app.leaflet.HomeEventRelay;
import app.leaflet.StoreDetailsPagerAdapter;
import camera.processing.ActivityBinding;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;
import presentation.StatefulActivity;
import tabs.TabConfigurator;
import androidx.core.os.BundleKt;
import app.cache.delegate.DelegatingHolder;
import app.cache.delegate.TaggedWrapper;
import app.ui.list.AlertDialog;
import app.ui.list.DialogButtonListener;
import app.ui.list.DialogWhich;
import functions.ResponseMapper;
import kotlin.jvm.internal.Intrinsics;
import listeners.Action;
import listeners.Consumer;
import app.logging.LoggerHolder;
import app.holder.FlightSelectionBinding;
import mvp.PresenterHolder;
import app.navigation.AppEvent;
import app.navigation.Navigator;
import presentation.BaseFragment2;
import presentation.BaseStateFragment;
import app.presenter2.AllThemeWorldsPresenter;
import app.presenter2.CashbackLoyaltyListHandler;
import app.presenter2.LocationSetPresenter;
import app.presenter2.OnboardingConsentHandler;
import app.presenter2.OnboardingIntroPresenter;
import app.presenter2.OnboardingTimer;
import app.presenter2.PreferencesPageTracker;
import presenters.PresenterConsumer;
import presenters.PresenterPredicate;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.StoreDetailPresenter;
import app.presenter2.StoreLocationPresenter;
import app.presenter2.UserAccountPresenter;
import app.shopping.AnalyticsTracker;
import app.shopping.OnboardingStore;
import app.support.ThemeLanguageUtils;
import kotlin.Pair;
import app.util.EmptyAction;

/**
 * Implements many unrelated callback interfaces so that one class can be built for each
 * registration site. The instances share no state beyond the two final fields, and several methods
 * ignore kind entirely.
 */
public final class ListenerDispatcher implements Consumer, ValueListener, OnSuccessListener<Object>,
        androidx.fragment.app.i0_2, TabConfigurator, HuaweiMap.OnMapClickListener,
        DialogButtonListener, Action, ResponseMapper, io.reactivex.rxjava3.functions.Consumer,
        androidx.activity.result.ActivityResultCallback<Boolean> {

    /**
     * Chooses the branch inside each switching method. A kind with no case falls into that
     * method's default branch, so it never fails the switch itself, but the target is still cast
     * to the default branch's type.
     */
    public final int kind;
    /**
     * The screen, fragment, view or function that receives the forwarded call. It is typed Object
     * because its real type depends on kind and on which method runs, and it is cast at every use.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched pair is only detected when a
     * callback fires.
     */
    public ListenerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 hands the value to the map screen's function, kinds 4, 12, 13 and 17 to a screen's
     * callback, 14 and 15 to the shopping list search handler, and 23 and every unlisted kind to
     * the payout input handler; each is a Function1. The value is passed on unchanged. The consume
     * kinds (0, 5, 11, 16, 19, 21) are handed to consume.
     */
    @Override
    public void accept(Object value) {
        Object target = this.target;
        switch (kind) {
            case 0:
            case 5:
            case 11:
            case 16:
            case 19:
            case 21:
                // These kinds are the ones consume handles by name, so they go there instead of
                // being treated as functions below.
                consume(value);
                return;
            // The value reaches the function unchanged and the function's return value is dropped,
            // so only its side effects matter.
            case 1:
                {
                    int noFlag = LocationSetMapActivity.NO_FLAG;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 4:
                {
                    int defaultValue = LocationSetZipActivity.INITIAL_VALUE;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 12:
                {
                    int defaultValue = PromoCodeRedeemActivity.DEFAULT_VALUE;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 13:
                {
                    int defaultValue = SearchActivity.DEFAULT_VALUE;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 14:
                {
                    // Kinds 14 and 15 take identical steps; whatever separates them lies in the
                    // function supplied as target.
                    int defaultValue = SearchFromShoppingListActivity.emptyTextResId;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 15:
                {
                    int defaultValue = SearchFromShoppingListActivity.emptyTextResId;
                    ((Function1) target).invoke(value);
                    return;
                }
            case 17:
                {
                    ((Function1) target).invoke(value);
                    return;
                }
            case 23:
                {
                    int defaultValue = UserPayoutActivity.defaultValue;
                    ((Function1) target).invoke(value);
                    return;
                }
            // Any kind without its own case, including numbers outside the listed set, ends here
            // and must carry a Function1 target.
            default:
                {
                    int defaultValue = UserPayoutActivity.defaultValue;
                    ((Function1) target).invoke(value);
                    return;
                }
        }
    }

    /**
     * Ignores kind and maps a response through the ResultsPostProcessor held as target. A null
     * argument throws from the Kotlin check before the processor runs, and the result is cast to
     * ResultsContainer, so a processor returning another type fails here rather than further on.
     */
    @Override
    public Object apply(Object value) {
        ResultsPostProcessor processor = (ResultsPostProcessor) this.target;
        Intrinsics.checkNotNullParameter(value, "p0");
        return (ResultsContainer) processor.invoke(value);
    }

    /**
     * Kind 9 serves UcConsentFragment and every other kind serves UsercentricsConsentFragment;
     * both branches behave the same.
     */
    public void onResult(Object value) {
        int kind = this.kind;
        // The cast happens before the switch, so a value that is not an ActivityResult fails for
        // every kind.
        ActivityResult result = (ActivityResult) value;
        switch (kind) {
            case 9:
                {
                    UcConsentFragment fragment = (UcConsentFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "it");
                    // -1 is the value of Activity.RESULT_OK. Any other result, such as a cancel,
                    // leaves onboarding incomplete and the page not done. Onboarding is
                    // completed before the page reports done.
                    if (result.getResultCode() == -1) {
                        ((OnboardingConsentHandler) fragment.presenterHolder.get()).completeOnboarding();
                        fragment.onDismiss();
                    }
                    return;
                }
            default:
                {
                    UsercentricsConsentFragment fragment = (UsercentricsConsentFragment) this.target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(result, "it");
                    if (result.getResultCode() == -1) {
                        ((OnboardingConsentHandler) fragment.presenterHolder.get()).completeOnboarding();
                        fragment.onDismiss();
                    }
                    return;
                }
        }
    }

    /**
     * Ignores kind: names the store map sheet's tabs. If the pager adapter is not set yet, the tab
     * gets null text instead of a title; otherwise position must index an existing entry in
     * tabTitles.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab holder, int position) {
        StoreMapSheetFragment fragment = (StoreMapSheetFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        StoreDetailsPagerAdapter pagerAdapter = fragment.getPagerAdapter();
        holder.setText(pagerAdapter != null ? (String) pagerAdapter.tabTitles.get(position) : null);
    }

    /**
     * Kind 0 serves the home feed's filter card, 5 loyalty campaigns, 11 the language preference,
     * 16 the shopping center sheet, 19 store detail and 21 the cashback part view. Any other kind serves the theme
     * worlds list.
     */
    @Override
    public void consume(Object value) {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Kind 0 makes a debug log call and then forwards the clicked filter item to
                    // the card's listener.
                    FilterItem item = (FilterItem) value;
                    CardLayout fragment = (CardLayout) target;
                    DelegatingHolder logger = LoggerHolder.logger;
                    item.getName();
                    Object[] args = new Object[0];
                    logger.getClass();
                    DelegatingHolder.logDebug(args);
                    HomeEventRelay filterItemListener = fragment.listener;
                    // The listener is optional; when none is set, the click produces nothing
                    // beyond the log call and raises no error.
                    if (filterItemListener != null) {
                        filterItemListener.onEvent(item);
                    }
                    return;
                }
            case 5:
                {
                    Integer campaignId = (Integer) value;
                    int defaultValue = LoyaltyCampaignsActivity.INITIAL_VALUE;
                    StatefulActivity activity = (LoyaltyCampaignsActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    CashbackLoyaltyListHandler handler = (CashbackLoyaltyListHandler) activity.presenterHolder.get();
                    // A null campaign id throws here, before any navigation starts.
                    Intrinsics.checkNotNull(campaignId);
                    Navigator navigator = handler.navigator;
                    Object presenterView = handler.view;
                    navigator.getClass();
                    // Opens cashback details for the campaign, using the presenter's view as the
                    // origin and passing the page name as the source.
                    Navigator.openCashbackDetails(campaignId, presenterView, null, "Cashback loyalty list page");
                    return;
                }
            case 11:
                {
                    String language = (String) value;
                    int defaultValue = PreferencesActivity.DEFAULT_VALUE;
                    PreferencesActivity activity = (PreferencesActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PresenterHolder presenterHolder = activity.presenterHolder;
                    PreferencesPageTracker preferencesPageTracker = (PreferencesPageTracker) presenterHolder.get();
                    Intrinsics.checkNotNull(language);
                    preferencesPageTracker.getClass();
                    // The choice is saved before tracking and the UI update, so
                    // preferences_selected_language already holds the new code when the steps
                    // below run.
                    preferencesPageTracker.getGlobalPrefs().prefs.putString("preferences_selected_language", language);
                    app.shopping.TrackingRepository trackingRepository = preferencesPageTracker.getTrackingRepository();
                    AppTrackingEvent event = new AppTrackingEvent(1183);
                    String languageParam;
                    // Only "en" and "de" are reported as themselves. Any other code, for example
                    // "fr" or an empty string, is reported as "system".
                    switch (language) {
                        case "en":
                            languageParam = "en";
                            break;
                        case "de":
                            languageParam = "de";
                            break;
                        default:
                            languageParam = "system";
                            break;
                    }
                    trackingRepository.dispatchTrackingEvent(event.withParam("Language", languageParam).withSource("Preferences page"));
                    // Posts a new AppEvent on the default EventBus so that subscribers elsewhere
                    // learn about the change.
                    EventBus.getDefault().post(new AppEvent());
                    ActivityBinding vb = activity.binding;
                    // The view binding must already be set when a language is picked; otherwise
                    // the Kotlin uninitialized-property error is thrown and the label and app
                    // language stay unchanged.
                    if (vb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The label is updated first, and only afterwards is the chosen language
                    // applied to the app.
                    String languageName = activity.getLanguageName(language);
                    ((TextView) vb.languageValueText).setText(languageName);
                    ThemeLanguageUtils.setAppLanguage(language);
                    APIClient apiClient = (APIClient) ((PreferencesPageTracker) presenterHolder.get()).apiClient;
                    apiClient.getClass();
                    // Builds a single request from the API client's task 21 and then chains
                    // main-thread delivery, a side callback and error completion.
                    xe.a_2 request = apiClient.newSingleRequest(2, false, new ApiRequestTask(apiClient, 21))
                            .g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    He.f_2 observed = new He.f_2(request, mainThread, 1);
                    PresenterConsumer presenterConsumer = new PresenterConsumer(17);
                    Ce.c_2 emptyCallback = Ee.d_2.c;
                    Ee.a_2 emptyAction = Ee.d_2.b;
                    He.k peeked = new He.k(observed, emptyCallback, presenterConsumer, emptyAction);
                    PresenterPredicate presenterPredicate = new PresenterPredicate(2);
                    // Errors accepted by the predicate end the chain as completion. subscribe
                    // takes no callbacks, so the request runs only for its side effects.
                    peeked.onErrorComplete(presenterPredicate).subscribe();
                    return;
                }
            case 16:
                {
                    Integer storeId = (Integer) value;
                    BaseStateFragment fragment = (ShoppingCenterDialogFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    StoreLocationPresenter storeLocationPresenter = (StoreLocationPresenter) fragment.presenterHolder.get();
                    // A null store id throws here, before the presenter's view is resolved.
                    Intrinsics.checkNotNull(storeId);
                    int id = storeId;
                    Navigator navigator = storeLocationPresenter.navigator;
                    Object presenterView = storeLocationPresenter.view;
                    navigator.getClass();
                    // Navigation needs a Context derived from the presenter's view; when none can
                    // be resolved, the click is ignored.
                    Context context = Navigator.resolveContext(presenterView);
                    if (context != null) {
                        Navigator.openStoreDetailsWithDefaults(navigator, context, id, false, false, null, null, false, "Store map overview page", 112);
                    }
                    return;
                }
            case 19:
                {
                    Store store = (Store) value;
                    StoreDetailFragment fragment = (StoreDetailFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    StoreDetailPresenter storeDetailPresenter = (StoreDetailPresenter) fragment.presenterHolder.get();
                    // A null store throws before the navigator is read.
                    Intrinsics.checkNotNull(store);
                    storeDetailPresenter.getClass();
                    Navigator navigator = ((app.presenter3.InjectablePresenter) storeDetailPresenter).navigator;
                    Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                    // The store id is passed both as the target and as the value of the "store"
                    // parameter. hideAllStoresOption and commonSource are carried over from the current
                    // presenter.
                    Navigator.openStoreDetailsWithDefaults(navigator, storeDetailPresenter.view, store.getId(), storeDetailPresenter.getHideAllStoresOption(), true,
                            "store", store.getId(), false, storeDetailPresenter.getCommonSource(), 192);
                    return;
                }
            case 21:
                {
                    Cashback cashback = (Cashback) value;
                    int defaultValue = TapCashbackPartViewNew.DEFAULT_OFFSET;
                    TapCashbackPartViewNew partView = (TapCashbackPartViewNew) target;
                    Intrinsics.checkNotNullParameter(partView, "this$0");
                    app.ui.teaser.Consumer cashbackClickListener = partView.onCashbackClick;
                    // The part view's cashback listener is optional; with none set, the clicked
                    // cashback is dropped.
                    if (cashbackClickListener != null) {
                        cashbackClickListener.accept(cashback);
                    }
                    return;
                }
            default:
                {
                    // Every kind not listed above reaches this branch, so such a kind must supply
                    // an AdCollection value and a WorldsOfListActivity target.
                    AdCollection collection = (AdCollection) value;
                    int defaultValue = WorldsOfListActivity.initialIndex;
                    StatefulActivity activity = (WorldsOfListActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    AllThemeWorldsPresenter allThemeWorldsPresenter = (AllThemeWorldsPresenter) activity.presenterHolder.get();
                    Intrinsics.checkNotNull(collection);
                    allThemeWorldsPresenter.getClass();
                    app.shopping.TrackingRepository analyticsTracker = allThemeWorldsPresenter.trackingRepository;
                    // The tracking repository must have been injected. Tracking runs before
                    // navigation, so both receive the same collection and the same page name.
                    if (analyticsTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    analyticsTracker.trackAdCollectionClick(collection, "All theme worlds page");
                    Navigator navigator = allThemeWorldsPresenter.navigator;
                    Intrinsics.checkNotNullExpressionValue(navigator, "mNavigationManager");
                    navigator.handleAdCollectionClick(allThemeWorldsPresenter.view, collection, null, "All theme worlds page");
                    return;
                }
        }
    }

    /** The name that the list adapters' click relays use for consume (stores, cashbacks, ad collections). */
    public void dispatch(Object value) {
        consume(value);
    }

    /**
     * Handles fragment results. Kind 6 relays a sub page's actions upward, kind 7 updates the
     * onboarding activity from those relayed results, and any other kind reloads the user account
     * whatever the bundle holds.
     */
    @Override
    public void f(Bundle bundle, String requestKey) {
        Object target = this.target;
        switch (kind) {
            case 6:
                {
                    SubPageFragment fragment = (SubPageFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The done flag takes priority: when it is true, any open, close or pass-data
                    // key in the same bundle is ignored. A missing key reads as false.
                    boolean done = bundle.getBoolean("subPageActionDoneKey");
                    PresenterHolder presenterHolder = fragment.presenterHolder;
                    if (done) {
                        OnboardingTimer onboardingTimer = (OnboardingTimer) presenterHolder.get();
                        app.shopping.TrackingRepository trackingRepository = onboardingTimer.trackingRepo;
                        // The timer's tracking repository must have been injected, or the Kotlin
                        // uninitialized-property error is thrown before anything is reported.
                        if (trackingRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                            throw null;
                        }
                        AppTrackingEvent event = new AppTrackingEvent(1174)
                                .withParam("Scenario", onboardingTimer.getOnboardingRepo().getOnboardingScenario())
                                .withParam("Page complete", "personalization");
                        // Duration is the whole seconds spent on this page plus the total stored
                        // before. It is rounded up, so 65,500 ms elapsed with 12.0 already
                        // stored reports 78.0.
                        double previousDuration = onboardingTimer.getOnboardingRepo().elapsedSeconds;
                        // Seconds spent on this page, added to the duration stored so far
                        trackingRepository.dispatchTrackingEvent(event.withParam("Duration",
                                Double.valueOf(Math.ceil((SystemClock.elapsedRealtime()
                                - onboardingTimer.getOnboardingRepo().startTimeMillis) / (double) TimeUnit.SECONDS.toMillis(1L)) + previousDuration))
                                .withSource("personalization"));
                        // Reports completion to the activity-level listener under "requestKey",
                        // where kind 7 reads pageActionDoneKey. With no activity attached, the
                        // result is not sent.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                Pair[] pairs = new Pair[1];
                                pairs[0] = new Pair("pageActionDoneKey", Boolean.TRUE);
                                supportFragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(pairs));
                            }
                        }
                    } else if (bundle.containsKey("subPageActionOpenKey")) {
                        // Page numbers 1, 2 and 3 map to the three sub page fragments. Any other
                        // number creates no fragment, yet isFirstEvent on the timer is still set
                        // below.
                        int page = bundle.getInt("subPageActionOpenKey");
                        BaseFragment2 subPage = null;
                        TitledPage titledPage = null;
                        if (page == 1) {
                            DefaultLocationFragment defaultLocationFragment = new DefaultLocationFragment();
                            subPage = defaultLocationFragment;
                            titledPage = defaultLocationFragment;
                        } else if (page == 2) {
                            RecommendedAdvertisersFragment recommendedAdvertisersFragment = new RecommendedAdvertisersFragment();
                            subPage = recommendedAdvertisersFragment;
                            titledPage = recommendedAdvertisersFragment;
                        } else if (page == 3) {
                            SubPageFragment2 subPageFragment2 = new SubPageFragment2();
                            subPage = subPageFragment2;
                            titledPage = subPageFragment2;
                        }
                        // The transaction runs only when one of the three page numbers matched.
                        if (subPage != null) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                            transaction.p = true;
                            // Custom animations for the sub page transition
                            transaction.b = 2130772020;
                            transaction.c = 2130772022;
                            transaction.d = 2130772019;
                            transaction.e = 2130772021;
                            TaggedWrapper binding = fragment.binding;
                            // The container binding must be set; checkNotNull throws otherwise and
                            // the sub page is not added.
                            Intrinsics.checkNotNull(binding);
                            transaction.k(((FragmentContainerView) binding.value).getId(), subPage, null);
                            transaction.c(null);
                            transaction.e(false);
                            FragmentActivity activity = fragment.getActivity();
                            if (activity != null) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                if (supportFragmentManager != null) {
                                    // Tells the activity that a sub page opened and which title
                                    // resource to show. titledPage is non-null here because it is
                                    // always assigned together with subPage.
                                    Pair[] pairs = new Pair[2];
                                    pairs[0] = new Pair("pageActionSubPageOpenedKey", Boolean.TRUE);
                                    Integer title = titledPage.getTitle();
                                    pairs[1] = new Pair("pageActionSubPageTitleKey", title);
                                    supportFragmentManager.setFragmentResult("requestKey", BundleKt.bundleOf(pairs));
                                }
                            }
                        }
                        ((OnboardingTimer) presenterHolder.get()).isFirstEvent = true;
                    } else if (bundle.containsKey("subPageActionCloseKey")) {
                        // Closing a sub page is left to the fragment's own back handling.
                        fragment.goBack();
                    } else if (bundle.containsKey("subPageActionPassDataKey")) {
                        // The incoming bundle is reused: the description flag is added and the
                        // whole bundle is sent up, so the title and message the sub page stored in
                        // it reach kind 7 unchanged.
                        bundle.putBoolean("pageActionSubPageDescriptionKey", true);
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                supportFragmentManager.setFragmentResult("requestKey", bundle);
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    int defaultValue = OnboardingIntroActivity.DEFAULT_VALUE;
                    OnboardingIntroActivity activity = (OnboardingIntroActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The flags are tested in a fixed order, and only the first true one is
                    // handled. Missing keys read as false, so an empty bundle changes nothing.
                    if (bundle.getBoolean("pageActionDoneKey")) {
                        PresenterHolder presenterHolder = activity.presenterHolder;
                        OnboardingStore onboardingRepository = ((OnboardingIntroPresenter) presenterHolder.get()).onboardingRepository;
                        if (onboardingRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepository");
                            throw null;
                        }
                        // Clears the stored duration and start time, so the next page's Duration,
                        // reported by kind 6, starts from zero.
                        onboardingRepository.elapsedSeconds = 0.0;
                        onboardingRepository.startTimeMillis = 0L;
                        androidx.fragment.app.Fragment[] pages = activity.pages;
                        if (pages != null) {
                            // With 3 pages and currentIndex 3, the main activity opens; with
                            // currentIndex 2, showNextPage runs instead. When pages is null,
                            // nothing advances, although the timer has already been reset.
                            if (activity.currentIndex == pages.length) {
                                ((OnboardingIntroPresenter) presenterHolder.get()).navigator.getClass();
                                Navigator.openMainActivity(true, activity);
                            } else {
                                activity.showNextPage();
                            }
                        }
                    } else if (bundle.getBoolean("pageActionSubPageOpenedKey")) {
                        // Shows the close button, saves the current title for the closed branch to
                        // restore, shows the sub page title and hides the page counter. Visibility
                        // 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
                        ActivityBinding vb = activity.binding;
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ImageView) vb.closeButton).setVisibility(0);
                        // The title arrives as a string resource id, so the int overload of
                        // setText is used.
                        int titleRes = bundle.getInt("pageActionSubPageTitleKey");
                        ActivityBinding vb2 = activity.binding;
                        if (vb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        // Must be read before setText below overwrites the title; otherwise the
                        // closed branch could not restore it.
                        activity.currentTitle = ((TextView) vb2.titleView).getText().toString();
                        ActivityBinding vb3 = activity.binding;
                        if (vb3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb3.titleView).setText(titleRes);
                        ActivityBinding vb4 = activity.binding;
                        if (vb4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb4.pageCounter).setVisibility(4);
                    } else if (bundle.getBoolean("pageActionSubPageClosedKey")) {
                        // Reverses the opened branch: hides the close button, restores the saved
                        // title, hides the description panel and shows the page counter again.
                        ActivityBinding vb = activity.binding;
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((ImageView) vb.closeButton).setVisibility(8);
                        ActivityBinding vb2 = activity.binding;
                        if (vb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb2.titleView).setText(activity.currentTitle);
                        ActivityBinding vb3 = activity.binding;
                        if (vb3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((LinearLayout) vb3.concentrate).setVisibility(8);
                        ActivityBinding vb4 = activity.binding;
                        if (vb4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb4.pageCounter).setVisibility(0);
                    } else if (bundle.getBoolean("pageActionSubPageDescriptionKey")) {
                        // Reads the title and message that kind 6 relayed in the same bundle; a
                        // missing key yields null text.
                        String title = bundle.getString("subPageDescriptionTitleKey");
                        String message = bundle.getString("subPageDescriptionMessageKey");
                        ActivityBinding vb = activity.binding;
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb.content).setText(title);
                        ActivityBinding vb2 = activity.binding;
                        if (vb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb2.footer).setText(message);
                        ActivityBinding vb3 = activity.binding;
                        if (vb3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((LinearLayout) vb3.concentrate).setVisibility(0);
                    } else if (bundle.getBoolean("pageActionUcReady")) {
                        // The title is also kept in currentTitle, so closing a later sub page
                        // restores this title rather than an older one.
                        String pageTitle = activity.currentTitle = bundle.getString("uc_page_title");
                        ActivityBinding vb = activity.binding;
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        ((TextView) vb.titleView).setText(pageTitle);
                    }
                    return;
                }
            default:
                {
                    // Reloads the account for any kind other than 6 and 7, reading neither the
                    // bundle nor the request key.
                    int defaultValue = UserDataOverviewActivity.defaultFlags;
                    StatefulActivity activity = (UserDataOverviewActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((UserAccountPresenter) activity.presenterHolder.get()).loadUserAccount();
                    return;
                }
        }
    }

    /**
     * Ignores kind. The target must be the email verification activity, whose presenter then logs
     * out and finishes.
     */
    @Override
    public void run() {
        int defaultValue = UserSevenPassEmailVerifyActivity.defaultValue;
        UserSevenPassEmailVerifyActivity activity = (UserSevenPassEmailVerifyActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((SevenPassVerifyPresenter) activity.presenterHolder.get()).logoutAndFinish();
    }

    /**
     * Handles dialog button presses. The pressed button is never read, so every button of a dialog
     * takes the same path.
     */
    @Override
    public void onClick(AlertDialog dialog, DialogWhich which) {
        Object target = this.target;
        switch (kind) {
            case 25:
                {
                    int defaultValue = UserPayoutActivity.defaultValue;
                    // Kind 25 closes the payout screen.
                    Activity activity = (UserPayoutActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                    activity.finish();
                    return;
                }
            // Any other kind runs the target as an Action. This class implements Action itself, so
            // another dispatcher can serve as the target.
            default:
                Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
                ((Action) target).run();
                return;
        }
    }

    // The location permission result (kind 2) is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        onValue(granted);
    }

    @Override
    public void onValue(Object value) {
        Object target = this.target;
        int kind = this.kind;
        // The cast happens before the switch, so both kinds expect a Boolean value.
        Boolean enabled = (Boolean) value;
        switch (kind) {
            case 2:
                {
                    int noFlag = LocationSetMapActivity.NO_FLAG;
                    LocationSetMapActivity activity = (LocationSetMapActivity) target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A null result throws here instead of being read as a denial.
                    Intrinsics.checkNotNull(enabled);
                    // Only a grant attaches the presenter to the activity. A denial leaves the
                    // screen as it is.
                    if (enabled) {
                        LocationSetPresenter locationSetPresenter = (LocationSetPresenter) activity.presenterHolder.get();
                        locationSetPresenter.view = activity;
                        locationSetPresenter.attachView(activity);
                        L1.d_2 mapBinding = activity.googleMap;
                        // The map is handed to the activity only if it is already available;
                        // otherwise nothing further happens here.
                        if (mapBinding != null) {
                            activity.j(mapBinding);
                        }
                    }
                    return;
                }
            default:
                {
                    // The permission result is tracked whether it was granted or denied, and the
                    // load action is posted to the main thread in both cases.
                    RecommendedAdvertisersFragment fragment = (RecommendedAdvertisersFragment) target;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNull(enabled);
                    fragment.trackPermissionResult(enabled);
                    RecommendedAdvertisersFragment.postToMainThread(new AdvertiserLoadAction(fragment, 2));
                    return;
                }
        }
    }

    /**
     * Ignores kind and the tapped position: any tap on the map shows the store marker's info
     * window again. The marker must exist, or checkNotNull throws.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        int initialValue = StoreMapHmsActivity.NONE;
        StoreMapHmsActivity activity = (StoreMapHmsActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Marker storeMarker = activity.storeMarker;
        Intrinsics.checkNotNull(storeMarker);
        storeMarker.showInfoWindow();
    }

    /**
     * Ignores kind and hands the success value to the target function, dropping what it returns.
     */
    @Override
    public void onSuccess(Object value) {
        int noFlag = LocationSetMapActivity.NO_FLAG;
        ((Function1) target).invoke(value);
    }
}
