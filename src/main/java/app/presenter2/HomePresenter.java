/*
 * Drives the home screen fragment: it loads favourites, user consent and deals through streams
 * whose results go to HomeLoadLambda callbacks, and it opens offer pages and records clicks for
 * the tracking repository. Its state is lastRefreshTime: most bus events only reset it to zero,
 * which makes isRefreshDue true so the next bind or fetch reloads instead of reusing the
 * fragment's data. bindView chooses between loading and showing cached content, then sets the
 * account warning banners. start must run before anything else, because it fills the injected
 * fields and registers for events. detachView clears pending handler work and cancels the live
 * load, favourites and consent subscriptions.
 */
package app.presenter2;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.AppEvent;
import app.navigation.ConsentChangedEvent;
import app.navigation.DataChangedEvent;
import app.navigation.LocationChangedEvent;
import app.navigation.Navigator;
import app.navigation.OfferRefreshEvent;
import app.navigation.RefreshConfig;
import app.navigation.RefreshEvent;
import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.ConsentManager;
import app.shopping.FavoritesManager;
import app.shopping.LocationRepository;
import app.shopping.MegaDealRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.PromptScheduler;
import app.shopping.FlightsLoader;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.shopping.TrackingParams;
import app.shopping.TutorialRepositoryHolder;
import app.ui.ScrollToTopEvent;
import app.binding.HomeRecyclerHolder;
import app.holder.MultiRoleHolder;
import app.tasks3.ComponentHolder;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.HomeFragment;
import com.velvalix.app.ui.MainActivity;
import ib.FlyerViewHolder;
import presentation.AdvertiserListView;
import presentation.StatefulView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.format.DateTimeFormatter;

public final class HomePresenter extends TrackedPresenter {

    /**
     * Subscription from loadFavoritesAndLocation; detachView disposes it when it is still live.
     */
    public Ge.b_2 favoriteDisposable;

    /**
     * Subscription from fetchHomeData's deals request; detachView cancels it.
     */
    public Ge.b_2 loadDisposable;

    /**
     * Subscription from loadUserConsent; detachView cancels it.
     */
    public Ge.b_2 consentDisposable;

    /**
     * The injected fields are filled by the inject call in start, so they hold Java's default null
     * until start has run.
     */
    @Inject
    public LocationRepository locationRepository;

    @Inject
    public ShoppingListManager settingsRepository;

    @Inject
    public MegaDealRepository offerRepository;

    @Inject
    public FavoritesManager favoriteAdvRepository;

    @Inject
    public TrackingParams adRepository;

    @Inject
    public TrackingRepository trackingRepository;

    @Inject
    public TutorialRepositoryHolder userProfileRepository;

    @Inject
    public ConsentManager userConsentRepository;

    @Inject
    public SignInPresenter userAccountRepository;

    @Inject
    public NotificationPromptHelper cacheRepository;

    @Inject
    public PromptScheduler inContentPromptRepository;

    /**
     * Bound to the main looper; detachView removes every queued callback and message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Stays true until handleLoadError records the first home page view. While it is true, onInit
     * does not track the view.
     */
    public boolean firstLoad = true;

    public int maxItems = 24;

    public int retryCount = 5;

    /**
     * Elapsed-realtime stamp used by isRefreshDue. Setting it to zero marks the loaded data as
     * stale.
     */
    public long lastRefreshTime;

    /**
     * Last location that was accepted as a real move, used as the reference point for the 100 m
     * check.
     */
    public Location lastLocation;

    public final boolean isHomeScreen;

    /** From the configuration: how often the home feed's block repeats, and how many stacked leaflets lead it. */
    public int homeRepeatedBlockCount;

    public int topStackedLeafletsCount;

    /** Whether the flight offers of the home feed are asked for in detail. */
    public boolean flightsQuery;

    /** The secondary requests that HomeLoadLambda starts once the sections are laid out. */
    public Ge.b_2 prefetchDisposable;

    public Ge.b_2 observeDisposable;

    public Ge.b_2 shoppingListDisposable;

    public HomePresenter() {
        isHomeScreen = true;
    }

    /**
     * Injection comes before registration, so any event delivered after registration finds the
     * repositories already set.
     */
    @Override
    public final void start() {
        VelvalixApp.inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * With a view attached it reloads at once. Without one it only marks the data stale, so the
     * reload happens on the next bind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(RefreshEvent event) {
        if (this.view != null) {
            loadFavoritesAndLocation();
        } else {
            this.lastRefreshTime = 0L;
        }
    }

    @Subscribe
    public final void onEvent(EmptyStub event) {
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment != null) {
            homeFragment.removeLoadingItem();
        }
    }

    /**
     * Scrolls the home list to the top only while the fragment is visible and the list is not
     * already at offset 0.
     */
    @Subscribe
    public final void onEvent(ScrollToTopEvent event) {
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment == null || homeFragment.isHidden()) return;
        FlyerViewHolder eventSink = homeFragment.getBinding();
        Objects.requireNonNull(eventSink);
        int scrollOffset = ((HomeRecyclerHolder) eventSink.third).recycler.computeVerticalScrollOffset();
        if (scrollOffset != 0) {
            FlyerViewHolder eventSink2 = homeFragment.getBinding();
            Objects.requireNonNull(eventSink2);
            int scrollState = ((HomeRecyclerHolder) eventSink2.third).recycler.getScrollState();
            // State 0 is RecyclerView's idle state. An idle list animates to the top, while a list
            // that is already scrolling falls through to the jump below.
            if (scrollState == 0) {
                FlyerViewHolder eventSink3 = homeFragment.getBinding();
                Objects.requireNonNull(eventSink3);
                ((HomeRecyclerHolder) eventSink3.third).recycler.smoothScrollToPosition(0);
                return;
            }
        }
        // Reached at offset 0 or while a scroll is in progress. Only the scrolling case jumps
        // straight to position 0.
        if (scrollOffset == 0) return;
        FlyerViewHolder eventSink4 = homeFragment.getBinding();
        Objects.requireNonNull(eventSink4);
        ((HomeRecyclerHolder) eventSink4.third).recycler.scrollToPosition(0);
    }

    /**
     * The distance is measured against the last accepted fix, not the previous one, so small moves
     * add up. Three 60 m steps in one line are 60 m, then 120 m from the stored point, so the
     * second step resets the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LocationChangedEvent locationChanged) {
        Location location = this.lastLocation;
        Location newLocation = locationChanged.location;
        // Only a move of at least 100 m invalidates the loaded data
        if (location == null || newLocation.distanceTo(location) >= 100.0f) {
            this.lastRefreshTime = 0L;
            this.lastLocation = newLocation;
        }
    }

    /**
     * Hides the location filter and invalidates the options menu so the activity redraws the menu
     * to match.
     */
    public final void hideLocationIndicator() {
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment == null) return;
        homeFragment.setFilterVisible(false);
        Activity activity = homeFragment.getActivity();
        if (activity != null) activity.invalidateOptionsMenu();
    }

    /**
     * Sets the inherited couponId and referrer before asking the fragment to check notification
     * permission, then drops the loading row.
     */
    @Subscribe
    public final void onEvent(Placeholder event) {
        this.couponId = 3;
        this.referrer = "com.velvalix.android.2.reminder.list";
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment != null) ((AdvertiserListView) homeFragment).checkNotificationPermission();
        HomeFragment homeFragment2 = (HomeFragment) this.view;
        if (homeFragment2 == null) return;
        homeFragment2.removeLoadingItem();
    }

    /**
     * AppEvent, OfferRefreshEvent and ConsentChangedEvent only mark the data stale. The reload
     * waits for the next bind or RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(AppEvent event) {
        this.lastRefreshTime = 0L;
    }

    @Subscribe
    public final void onEvent(OfferRefreshEvent event) {
        this.lastRefreshTime = 0L;
    }

    @Subscribe
    public final void onEvent(ConsentChangedEvent event) {
        this.lastRefreshTime = 0L;
    }

    /**
     * Besides marking the data stale, it hides the fragment's containers at once.
     */
    @Subscribe
    public final void onEvent(DataChangedEvent event) {
        this.lastRefreshTime = 0L;
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment != null) {
            homeFragment.hideContainers();
        }
    }

    /**
     * Subscribes to favourites, with HomeLoadLambda cases 1 and 2 as the callbacks, and then sets
     * the location filter's visibility. The filter is shown only when the location repository
     * reports no location. The subscription replaces favoriteDisposable, so detachView cancels the
     * latest one.
     */
    public final void loadFavoritesAndLocation() {
        HomeFragment currentView = (HomeFragment) this.view;
        d2.d_2.c(new Object[0]);
        FavoritesManager favoritesManager = this.favoriteAdvRepository;
        Le.d_2 favoriteAdvIds = favoritesManager.observeFavorites().g(if_.f_2.b);
        xe.r_2 favoritesStream = new Le.d_2(favoriteAdvIds, 2, ze.b_2.a());
        CallbackConsumer consumer = new CallbackConsumer(new HomeLoadLambda(this, 1), 27);
        MultiCallback2 callback = new MultiCallback2(1, new HomeLoadLambda(this, 2));
        this.favoriteDisposable = new Ge.b_2(consumer, 1, callback);
        favoritesStream.e(this.favoriteDisposable);
        LocationRepository locationRepository = this.locationRepository;
        if (!locationRepository.hasNoLocation()) {
            hideLocationIndicator();
            return;
        }
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment != null) {
            homeFragment.setFilterVisible(true);
            Activity activity = homeFragment.getActivity();
            if (activity != null) activity.invalidateOptionsMenu();
        }
    }

    /**
     * Started from loadData; HomeLoadLambda cases 7 and 8 receive the consent result or failure.
     */
    public final void loadUserConsent() {
        ConsentManager consentManager = this.userConsentRepository;
        Le.d_2 consent = consentManager.createConsentObservable().g(if_.f_2.b);
        xe.r_2 consentStream = new Le.d_2(consent, 2, ze.b_2.a());
        MultiCallback2 consumer = new MultiCallback2(3, new HomeLoadLambda(this, 7));
        MultiCallback2 multiCallback = new MultiCallback2(5, new HomeLoadLambda(this, 8));
        this.consentDisposable = new Ge.b_2(consumer, 1, multiCallback);
        consentStream.e(this.consentDisposable);
    }

    /**
     * The fragment keeps its current content only if it already has data and the refresh interval
     * has not passed; otherwise it shows the loading state. The deals request is sent in both
     * cases, so cached content is still refreshed in the background.
     */
    public static final void fetchHomeData(HomePresenter presenter) {
        HomeFragment homeFragment2 = (HomeFragment) presenter.view;
        boolean contentReady = false;
        if (homeFragment2 != null && homeFragment2.hasData) contentReady = true;
        if (contentReady && !presenter.isRefreshDue()) {
            HomeFragment homeFragment3 = (HomeFragment) presenter.view;
            if (homeFragment3 != null) {
                homeFragment3.setStateContent();
            }
        } else {
            HomeFragment homeFragment4 = (HomeFragment) presenter.view;
            if (homeFragment4 != null) {
                homeFragment4.setStateLoading();
            }
        }
        APIClient aPIClient = (APIClient) presenter.apiClient;
        Le.d_2 deals = aPIClient.fetchDeals().g(if_.f_2.b);
        xe.r_2 dealsStream = new Le.d_2(deals, 2, ze.b_2.a());
        // HomeLoadLambda cases 3 and 4 handle the deals result and failure; the subscription is
        // kept in loadDisposable for detachView.
        MultiCallback2 consumer = new MultiCallback2(6, new HomeLoadLambda(presenter, 3));
        MultiCallback2 multiCallback = new MultiCallback2(7, new HomeLoadLambda(presenter, 4));
        presenter.loadDisposable = new Ge.b_2(consumer, 1, multiCallback);
        dealsStream.e(presenter.loadDisposable);
    }

    /**
     * True once the configured interval has passed since lastRefreshTime on the elapsed-realtime
     * clock. With lastRefreshTime at zero it is true as soon as uptime exceeds the interval.
     */
    public final boolean isRefreshDue() {
        return this.lastRefreshTime + RefreshConfig.intervalMillis < SystemClock.elapsedRealtime();
    }

    /**
     * Loads the favourite adverts through FlightsLoader and hands the result to HomeLoadLambda
     * case 9; CallbackAdapter(23) takes the other callback slot.
     */
    public final void loadFavoriteAdverts() {
        FavoritesManager favoritesManager = this.favoriteAdvRepository;
        FlightsLoader call = new FlightsLoader(favoritesManager, 2);
        Le.d_2 favoriteAdverts = new Le.b_2(0, call).g(if_.f_2.b);
        xe.r_2 advertsStream = new Le.d_2(favoriteAdverts, 2, ze.b_2.a());
        CallbackConsumer consumer = new CallbackConsumer(new HomeLoadLambda(this, 9), 29);
        advertsStream.e(new Ge.b_2(consumer, 1, new CallbackAdapter(23)));
    }

    @Override
    public final void detachView() {
        // Passing null as the token removes every pending callback and message from the handler.
        this.handler.removeCallbacksAndMessages(null);
        Ge.b_2 disposable = this.loadDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            Ge.b_2 disposable2 = this.loadDisposable;
            Objects.requireNonNull(disposable2);
            disposable2.dispose();
        }
        Ge.b_2 disposable3 = this.favoriteDisposable;
        if (disposable3 != null && !disposable3.isDisposed()) {
            Ge.b_2 disposable4 = this.favoriteDisposable;
            Objects.requireNonNull(disposable4);
            disposable4.dispose();
        }
        Ge.b_2 disposable5 = this.consentDisposable;
        if (disposable5 == null || disposable5.isDisposed()) return;
        Ge.b_2 disposable6 = this.consentDisposable;
        Objects.requireNonNull(disposable6);
        disposable6.dispose();
    }

    /**
     * Calls the superclass showLoading directly, because this class's own showLoading override
     * calls back into bindView and would loop forever.
     */
    public final void bindView(HomeFragment view) {
        super.showLoading(view);
        // When the fragment already has data, it reloads only if the interval has passed and shows
        // the content either way. When it has no data, it always loads.
        if (view.hasData) {
            if (isRefreshDue()) {
                loadFavoritesAndLocation();
            }
            view.setStateContent();
        } else {
            loadFavoritesAndLocation();
        }
        // The banners are set only for a logged-in user with an attached view and a cached
        // profile. A logged-in user without a cached profile leaves them as they were.
        SignInPresenter signInPresenter = this.userAccountRepository;
        if (signInPresenter.isLoggedIn() && this.view != null) {
            SignInPresenter signInPresenter2 = this.userAccountRepository;
            UserProfile userProfile = signInPresenter2.getCachedProfile();
            if (userProfile != null) {
                Object attached = this.view;
                Objects.requireNonNull(attached);
                HomeFragment homeFragment = (HomeFragment) attached;
                // The three banners follow a priority: account deletion first, then balance
                // removal, then the payout warning. The later checks read the visibility of the
                // earlier banners, so at most one stays visible.
                if (userProfile.getScheduleDeleteDate() != null) {
                    FlyerViewHolder eventSink = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink);
                    ConstraintLayout root = (ConstraintLayout) ((MultiRoleHolder) eventSink.first).getPrimary();
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                    root.setVisibility(0);
                    FlyerViewHolder eventSink2 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink2);
                    ConstraintLayout root2 = (ConstraintLayout) ((MultiRoleHolder) eventSink2.second).getPrimary();
                    root2.setVisibility(8);
                    FlyerViewHolder eventSink3 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink3);
                    TextView textView = (TextView) ((MultiRoleHolder) eventSink3.first).getSecondary();
                    String formatString = homeFragment.getString(2132018392);
                    Object[] objArr = new Object[1];
                    Date scheduleDeleteDate = userProfile.getScheduleDeleteDate();
                    Objects.requireNonNull(scheduleDeleteDate);
                    // The date is shown as two-digit day and month and a four-digit year,
                    // separated by dots, and is placed into the resource's format string.
                    objArr[0] = AppUtilsKt.dateToLocalDate(scheduleDeleteDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                    String format = String.format(formatString, Arrays.copyOf(objArr, 1));
                    textView.setText(format);
                } else {
                    FlyerViewHolder eventSink4 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink4);
                    ConstraintLayout root3 = (ConstraintLayout) ((MultiRoleHolder) eventSink4.first).getPrimary();
                    root3.setVisibility(8);
                }
                if (userProfile.getBalanceRemovalDueDate() != null) {
                    FlyerViewHolder eventSink5 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink5);
                    ConstraintLayout root4 = (ConstraintLayout) ((MultiRoleHolder) eventSink5.first).getPrimary();
                    // The balance-removal banner appears only when the deletion banner is hidden,
                    // and showing it hides the payout-warning component.
                    if (root4.getVisibility() != 0) {
                        FlyerViewHolder eventSink6 = homeFragment.getBinding();
                        Objects.requireNonNull(eventSink6);
                        ConstraintLayout root5 = (ConstraintLayout) ((MultiRoleHolder) eventSink6.second).getPrimary();
                        root5.setVisibility(0);
                        FlyerViewHolder eventSink7 = homeFragment.getBinding();
                        Objects.requireNonNull(eventSink7);
                        ConstraintLayout root6 = (ConstraintLayout) ((ComponentHolder) eventSink7.fifth).value;
                        root6.setVisibility(8);
                        FlyerViewHolder eventSink8 = homeFragment.getBinding();
                        Objects.requireNonNull(eventSink8);
                        TextView textView2 = (TextView) ((MultiRoleHolder) eventSink8.second).getSecondary();
                        String formatString2 = homeFragment.getString(2132018366);
                        Object[] objArr2 = new Object[1];
                        Date balanceRemovalDueDate = userProfile.getBalanceRemovalDueDate();
                        Objects.requireNonNull(balanceRemovalDueDate);
                        objArr2[0] = AppUtilsKt.dateToLocalDate(balanceRemovalDueDate).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                        String format2 = String.format(formatString2, Arrays.copyOf(objArr2, 1));
                        textView2.setText(format2);
                    } else {
                        FlyerViewHolder eventSink9 = homeFragment.getBinding();
                        Objects.requireNonNull(eventSink9);
                        ConstraintLayout root7 = (ConstraintLayout) ((MultiRoleHolder) eventSink9.second).getPrimary();
                        root7.setVisibility(8);
                    }
                } else {
                    FlyerViewHolder eventSink10 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink10);
                    ConstraintLayout root8 = (ConstraintLayout) ((MultiRoleHolder) eventSink10.second).getPrimary();
                    root8.setVisibility(8);
                }
                // The payout warning is shown only when both other banners are hidden. It returns
                // early so the line that hides it below is skipped.
                if (userProfile.isPayoutHardWarningLimitReached()) {
                    FlyerViewHolder eventSink11 = homeFragment.getBinding();
                    Objects.requireNonNull(eventSink11);
                    ConstraintLayout root9 = (ConstraintLayout) ((MultiRoleHolder) eventSink11.first).getPrimary();
                    if (root9.getVisibility() != 0) {
                        FlyerViewHolder eventSink12 = homeFragment.getBinding();
                        Objects.requireNonNull(eventSink12);
                        ConstraintLayout root10 = (ConstraintLayout) ((MultiRoleHolder) eventSink12.second).getPrimary();
                        if (root10.getVisibility() != 0) {
                            FlyerViewHolder eventSink13 = homeFragment.getBinding();
                            Objects.requireNonNull(eventSink13);
                            ConstraintLayout root11 = (ConstraintLayout) ((ComponentHolder) eventSink13.fifth).value;
                            root11.setVisibility(0);
                            FlyerViewHolder eventSink14 = homeFragment.getBinding();
                            Objects.requireNonNull(eventSink14);
                            ConstraintLayout root12 = (ConstraintLayout) ((MultiRoleHolder) eventSink14.second).getPrimary();
                            root12.setVisibility(8);
                            return;
                        }
                    }
                }
                // Reached when no payout warning applies or a higher-priority banner is visible.
                FlyerViewHolder eventSink15 = homeFragment.getBinding();
                Objects.requireNonNull(eventSink15);
                ConstraintLayout root13 = (ConstraintLayout) ((ComponentHolder) eventSink15.fifth).value;
                root13.setVisibility(8);
            }
        } else {
            // Without a login or an attached view, all banner containers are hidden.
            view.hideContainers();
        }
    }

    @Override
    public final void loadData() {
        loadUserConsent();
    }

    @Override
    public final void onInit() {
        if (!this.firstLoad) trackHomePageView();
    }

    /**
     * Static entry for the load callbacks. It records the first page view once, even when loading
     * fails, and then shows the error state.
     */
    public static final void handleLoadError(HomePresenter presenter, Throwable error) {
        if (presenter.firstLoad) {
            presenter.trackHomePageView();
            presenter.firstLoad = false;
        }
        d2.d_2.v(new Object[0]);
        HomeFragment homeFragment = (HomeFragment) presenter.view;
        if (homeFragment != null) {
            homeFragment.setStateError(error);
        }
    }

    /**
     * At most one prompt row is added per call, in this order: notification (2030), rating (2010),
     * content (2020). If no view is attached when a prompt is due, the lower-priority checks are
     * skipped too.
     */
    public final void showInContentPrompt() {
        PromptScheduler promptScheduler = this.inContentPromptRepository;
        if (promptScheduler.isNotificationPromptDue()) {
            HomeFragment homeFragment = (HomeFragment) this.view;
            if (homeFragment == null) return;
            homeFragment.addItem(2030);
            return;
        }
        PromptScheduler promptScheduler2 = this.inContentPromptRepository;
        if (promptScheduler2.isRatingPromptDue()) {
            HomeFragment homeFragment2 = (HomeFragment) this.view;
            if (homeFragment2 == null) return;
            homeFragment2.addItem(2010);
            return;
        }
        PromptScheduler promptScheduler3 = this.inContentPromptRepository;
        if (!promptScheduler3.isContentPromptDue()) return;
        HomeFragment homeFragment3 = (HomeFragment) this.view;
        if (homeFragment3 == null) return;
        homeFragment3.addItem(2020);
    }

    public final void trackHomePageView() {
        HomeFragment homeFragment = (HomeFragment) this.view;
        // Sends event 9300 labelled with the fragment's class name, or null when no view is
        // attached.
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Home page", homeFragment != null ? homeFragment.getClass().getSimpleName() : null));
    }

    public final TrackingRepository getTrackingRepository() {
        return this.trackingRepository;
    }

    /**
     * Builds the tracking source from the grid and the block. A non-zero extendedBlockId is padded
     * to two digits, so block 3 in grid "B" gives "Home page extended advertiser flight area 03B".
     * A grid other than "A" or "B" leaves the source null, and a null grid throws on equals.
     */
    public final void openAdvertiserFlight(AdvertiserFlightCollection advertiserFlight, Integer targetOfferId, String sourceGrid, int extendedBlockId) {
        String sourceName = null;
        if (extendedBlockId != 0) {
            if (sourceGrid.equals("A")) {
                // Locale.US keeps the padded number in ASCII digits whatever the device locale is.
                sourceName = String.format(Locale.US, "Home page extended advertiser flight area %02dA", Arrays.copyOf(new Object[]{Integer.valueOf(extendedBlockId)}, 1));
            } else if (sourceGrid.equals("B")) {
                sourceName = String.format(Locale.US, "Home page extended advertiser flight area %02dB", Arrays.copyOf(new Object[]{Integer.valueOf(extendedBlockId)}, 1));
            }
        } else if (sourceGrid.equals("A")) {
            sourceName = "Home page advertiser flight area A";
        } else if (sourceGrid.equals("B")) {
            sourceName = "Home page advertiser flight area B";
        }
        OffersProvider provider = new OffersProvider(7);
        Advertiser advertiser = advertiserFlight.getFlight().getAdvertiser();
        // The flight must carry an advertiser, because the offer provider is built around it.
        Objects.requireNonNull(advertiser);
        OffersProvider repo = provider.withAdvertiser(advertiser).withInitTargetOfferId(targetOfferId);
        Object view = this.view;
        Navigator.openOfferDetails(view, repo, sourceName);
    }

    /**
     * When displayNumber is non-zero, source is used as a format pattern with that one integer
     * argument; when it is zero, source is passed on unchanged. The click is tracked before
     * navigation, so it is recorded even if the activity or its LaunchPresenter is missing.
     */
    public final void trackAdCollectionClick(int displayNumber, AdCollection target, String source) {
        if (displayNumber != 0) {
            source = String.format(Locale.US, source, Arrays.copyOf(new Object[]{Integer.valueOf(displayNumber)}, 1));
        }
        getTrackingRepository().trackAdCollectionClick(target, source);
        HomeFragment homeFragment = (HomeFragment) this.view;
        if (homeFragment == null) return;
        MainActivity mainActivity = homeFragment.getMainActivity();
        if (mainActivity == null) return;
        LaunchPresenter launchPresenter = (LaunchPresenter) mainActivity.presenterHolder.getPresenter();
        if (launchPresenter == null) return;
        launchPresenter.openAdCollection(target, source);
    }

    /**
     * Names the source the same way as openAdvertiserFlight, with the "offers area" labels. The
     * provider is seeded with the given list and starting index, so the details screen opens at
     * itemIndex.
     */
    public final void openTopOffers(List offerSeedList, int itemIndex, Integer targetOfferId, String sourceGrid, int extendedBlockId) {
        String sourceName = null;
        if (extendedBlockId != 0) {
            if (sourceGrid.equals("A")) {
                sourceName = String.format(Locale.US, "Home page extended offers area %02dA", Arrays.copyOf(new Object[]{Integer.valueOf(extendedBlockId)}, 1));
            } else if (sourceGrid.equals("B")) {
                sourceName = String.format(Locale.US, "Home page extended offers area %02dB", Arrays.copyOf(new Object[]{Integer.valueOf(extendedBlockId)}, 1));
            }
        } else if (sourceGrid.equals("A")) {
            sourceName = "Home page top offers area A";
        } else if (sourceGrid.equals("B")) {
            sourceName = "Home page top offers area B";
        }
        OffersProvider repo = new OffersProvider(2)
                .withSeedData(offerSeedList, itemIndex).withInitTargetOfferId(targetOfferId);
        Object view = this.view;
        Navigator.openOfferDetails(view, repo, sourceName);
    }

    /**
     * attachView and showLoading both go through bindView, so binding and refresh decisions happen
     * in one place.
     */
    @Override
    public final void attachView(Object view) {
        bindView((HomeFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((HomeFragment) view);
    }
}
