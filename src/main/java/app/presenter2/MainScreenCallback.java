/*
 * Handles results for LaunchPresenter, and kind chooses which result type invoke expects. The
 * cases choose between the launch flow and onboarding from an experiment value and the user
 * status, build a cache of category paths, update a bottom navigation badge, schedule an
 * interstitial message and react to location updates. Case 6 is the only case that builds a new
 * chain, and it subscribes kind 0 and kind 1 instances of this class to it. Results are written to
 * owner fields such as isExistingUser, isLoaded, interstitialMessage and lastLocation, and to
 * AppUtilsKt.categoryCache.
 */
package app.presenter2;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.InterstitialMessage;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.repository.model.UCStatus;
import com.velvalix.app.ui.MainActivity;
import app.navigation.RefreshConfig;
import app.dispatch.DispatchingCallback;
import app.shopping.TrackingRepository;
import app.shopping.ConfigKey;
import app.shopping.ConfigKeys;
import app.shopping.ExperimentValue;
import app.shopping.OnboardingStore;
import app.shopping.RemoteConfigManager;
import screens.MainActivityView;
import camera.processing.ActivityBinding;
import app.presenter.AppUtilsKt;
import presentation.StatefulActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class MainScreenCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction. Each instance handles only the input type of its own case.
     */
    public final int kind;
    public final LaunchPresenter owner;

    public MainScreenCallback(LaunchPresenter owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // capacity is shared by the cases below, which is why it is reset before use.
        int capacity = 16;
        // Read only by case 8.
        boolean hasItems = true;
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        LaunchPresenter owner = this.owner;
        switch (this.kind) {
            // experimentValue is compared by equals with the Doubles 0.0, 2.0 and 1.0. Only a
            // Double with one of those values matches; an Integer 1 or a null falls through to the
            // final loadFavoritesOrOnboard.
            case 0:
                ExperimentValue experiment = (ExperimentValue) obj;
                d2.d_2 logger = ch.a_2.a;
                Objects.toString(experiment.experimentValue);
                Object[] logArgs = new Object[0];
                logger.getClass();
                d2.d_2.c(logArgs);
                owner.getClass();
                Double zero = Double.valueOf(0.0);
                Object value = experiment.experimentValue;
                if (kotlin.jvm.internal.Intrinsics.areEqual(value, zero)) {
                    owner.loadFavoritesOrOnboard();
                    return unitValue;
                }
                // For 2.0, an existing user goes to the launch flow and anyone else opens
                // onboarding with state 5.
                Double two = 2.0;
                if (kotlin.jvm.internal.Intrinsics.areEqual(value, two)) {
                    if (owner.isExistingUser) {
                        owner.startLaunchFlow();
                        return unitValue;
                    }

                    owner.openOnboarding(5);
                    return unitValue;
                }
                // For 1.0, a new user who is already onboarded gets state 7, a new user who is not
                // onboarded gets state 6, and an existing user goes to the launch flow.
                Double one = 1.0;
                if (kotlin.jvm.internal.Intrinsics.areEqual(value, one)) {
                    if (!owner.isExistingUser) {
                        OnboardingStore store = owner.onboardingRepository;
                        if (store == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepository");
                            throw null;
                        }
                        else if (store.prefs.getBoolean("is_onboarded", false)) {
                            owner.openOnboarding(7);
                            return unitValue;
                        }
                    }

                    if (owner.isExistingUser) {
                        owner.startLaunchFlow();
                        return unitValue;
                    }

                    owner.openOnboarding(6);
                    return unitValue;
                }

                // Any value not matched above gets the same handling as 0.0.
                owner.loadFavoritesOrOnboard();
                return unitValue;
            // If the experiment lookup fails, the app still continues with the launch flow.
            case 1:
                Throwable error = (Throwable) obj;
                d2.d_2 errorLogger = ch.a_2.a;
                Object[] errorLogArgs = new Object[0];
                errorLogger.getClass();
                d2.d_2.v(errorLogArgs);
                owner.startLaunchFlow();
                return unitValue;
            case 2:
                // The status value is not read. Only the trackers are initialized.
                UCStatus status = (UCStatus) obj;
                TrackingRepository.initTrackers(owner.getTrackingRepository());
                return unitValue;
            case 3: {
                ResultsContainer container = (ResultsContainer) obj;
                // isLoaded is set before the results are processed, even when the list is empty.
                owner.isLoaded = true;
                List results = container.getResults();
                Iterable iterable = (Iterable) (results == null ? mf.r_2.a : results);
                // Both maps use the value that mf.w_2.c computes from the list size when it is at
                // least 16, and 16 otherwise. collectionSizeOrDefault gives 10 for an iterable
                // that is not a Collection.
                int expectedSize = mf.w_2.c(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int byIdCapacity = 16;
                if (expectedSize >= 16) {
                    byIdCapacity = expectedSize;
                }
                LinkedHashMap categoriesById = new LinkedHashMap(byIdCapacity);
                java.util.Iterator iter = iterable.iterator();
                while (true) {
                    if (!iter.hasNext()) {
                        break;
                    }

                    Object next = iter.next();
                    // If two categories share an id, the later one replaces the earlier one in the
                    // lookup map.
                    categoriesById.put(((Category) next).getId(), next);
                }

                int pathsSize = mf.w_2.c(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                if (pathsSize >= 16) {
                    capacity = pathsSize;
                }
                LinkedHashMap categoryPaths = new LinkedHashMap(capacity);
                java.util.Iterator iter2 = iterable.iterator();
                while (true) {
                    if (!iter2.hasNext()) {
                        break;
                    }

                    Object nextElement = iter2.next();
                    Category categoryItem = (Category) nextElement;
                    Integer groupId = categoryItem.getId();

                    // Path from the root category down to this category
                    ArrayList groupedItems = new ArrayList();
                    Number parentId = categoryItem.getParentId();
                    Category parent = null;
                    if (parentId != null) {
                        int parentKey = parentId.intValue();
                        parent = (Category) categoriesById.get(parentKey);
                    }

                    // Builds the path from the root down by adding each ancestor at the front. For
                    // example, C with parent B, and B with parent A, gives [A, B, C]. A root
                    // category gives [C]. A parent id missing from the map ends the walk at that
                    // point.
                    groupedItems.add(0, categoryItem);
                    while (parent != null) {
                        List collection = groupedItems;
                        collection.add(0, parent);
                        Category grandParent = null;
                        Number grandParentId = parent.getParentId();
                        if (grandParentId != null) {
                            int grandParentKey = grandParentId.intValue();
                            grandParent = (Category) categoriesById.get(grandParentKey);
                        }
                        parent = grandParent;
                    }

                    categoryPaths.put(groupId, groupedItems);
                }
                // The whole cache is replaced with the new map.
                AppUtilsKt.categoryCache = categoryPaths;
                return unitValue;
            }
            // isLoaded is cleared, and any earlier categoryCache is kept.
            case 4:
                Throwable categoriesError = (Throwable) obj;
                owner.isLoaded = false;
                d2.d_2 categoriesLogger = ch.a_2.a;
                categoriesError.getMessage();
                Object[] categoriesLogArgs = new Object[0];
                categoriesLogger.getClass();
                d2.d_2.c(categoriesLogArgs);
                return unitValue;
            // A positive count shows the badge with that number, and zero or less removes it. A
            // null count fails at checkNotNull. The host must be a MainActivity, because it is
            // cast to one.
            case 5: {
                Integer count = (Integer) obj;
                MainActivityView host = (MainActivityView) owner.view;
                if (host != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(count);
                    int intValue = count;
                    MainActivity mainActivity = (MainActivity) host;
                    if (intValue > 0) {
                        ActivityBinding binding = mainActivity.vb;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }

                        // The badge is created once per item id, stored, and reused by later
                        // counts; it is updated only when the number differs from the current one.
                        BadgeDrawable badge = ((BottomNavigationView) binding.bottomNav).getOrCreateBadge(2131362374);
                        int number = Math.max(0, intValue);
                        if (badge.getNumber() != number) {
                            badge.setNumber(number);
                        }
                    } else {
                        ActivityBinding binding = mainActivity.vb;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }

                        // The badge is detached from its item and the stored entry dropped, so a
                        // later positive count builds a new badge.
                        ((BottomNavigationView) binding.bottomNav).removeBadge(2131362374);
                    }
                    return unitValue;
                }

                return unitValue;
            }
            case 6:
                UCStatus ucStatus = (UCStatus) obj;

                // Any status other than UCChanged marks the user as existing.
                owner.isExistingUser = !(ucStatus instanceof UCStatus.UCChanged);

                OnboardingStore onboardingStore = owner.onboardingRepository;

                // The launch flow starts straight away only for an existing user who is already
                // onboarded. In every other case the EXP_ONBOARDING_STEPS value is fetched, and
                // cases 0 and 1 of this class handle the result.
                boolean runLaunchFlow = false;
                if (onboardingStore == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mOnboardingRepository");
                    throw null;
                }
                else {
                    if (onboardingStore.prefs.getBoolean("is_onboarded", false) && owner.isExistingUser) {
                        runLaunchFlow = true;
                    }
                }

                if (runLaunchFlow) {
                    owner.startLaunchFlow();
                }
                else {
                    RemoteConfigManager configRepo = owner.remoteConfigRepository;
                    if (configRepo != null) {
                        ConfigKey configKey = ConfigKeys.EXP_ONBOARDING_STEPS;
                        DispatchingCallback configCallable = new DispatchingCallback(configRepo, 16, configKey);

                        Le.d_2 task = new Le.b_2(0, configCallable).g(if_.f_2.b);
                        ze.d_2 main = ze.b_2.a();

                        xe.r_2 single = new Le.d_2(task, 2, main);

                        MainScreenCallback callback = new MainScreenCallback(owner, 0);
                        CallbackConsumer onNext = new CallbackConsumer(callback, 22);

                        MainScreenCallback errorCallback = new MainScreenCallback(owner, 1);
                        CallbackConsumer onError = new CallbackConsumer(errorCallback, 23);

                        Ge.b_2 obs = new Ge.b_2(onNext, 1, onError);

                        single.e(obs);
                    } else {
                        // Reached only when the remote config repository field is null.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRemoteConfigRepository");
                        throw null;
                    }
                }
                return unitValue;
            case 7:
                // If onboarding fails, the launch flow still runs.
                Throwable onboardingError = (Throwable) obj;
                owner.startLaunchFlow();
                return unitValue;
            // hasItems becomes false only when both collections of the pair are empty. For
            // example, ([], [x]) keeps it true.
            case 8: {
                lf.h_2 pair = (lf.h_2) obj;
                Object first = pair.a;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, "<get-first>(...)");
                Collection firstItems = (Collection) first;
                if (firstItems.isEmpty()) {
                    Object second = pair.b;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(second, "<get-second>(...)");
                    Collection secondItems = (Collection) second;
                    if (secondItems.isEmpty()) {
                        hasItems = false;
                    }
                }

                owner.openOnboarding(owner.getOnboardingState(Boolean.valueOf(hasItems)));
                return unitValue;
            }
            case 9:
                // An error is treated as if items were present.
                Throwable checkError = (Throwable) obj;
                owner.openOnboarding(owner.getOnboardingState(Boolean.TRUE));
                return unitValue;
            case 10: {
                InterstitialMessage message = (InterstitialMessage) obj;
                // The message is stored and eventCallback is posted only while a view is attached.
                // The delay is in milliseconds.
                if (owner.view != null) {
                    owner.interstitialMessage = message;
                    Handler delayedHandler = owner.delayedHandler;
                    Runnable eventCallback = owner.eventCallback;
                    long delay = RefreshConfig.interstitialDelay;
                    delayedHandler.postDelayed(eventCallback, delay);
                }
                return unitValue;
            }
            // Handles a location update. loadFavoriteAdvertisers runs every time. Event 1301 is
            // sent once, while location init is not yet marked done and a location is present, and
            // marking it done stops it from being sent again.
            default: {
                LocationData locationData = (LocationData) obj;
                d2.d_2 locationLogger = ch.a_2.a;
                Object[] locationLogArgs = new Object[2];
                locationLogArgs[0] = locationData.getLocation().toString();
                locationLogArgs[1] = locationData.getZipCode();
                locationLogger.getClass();
                d2.d_2.c(locationLogArgs);
                owner.loadFavoriteAdvertisers();
                if (!owner.getGlobalPrefs().isLocationInitDone() && !owner.getLocationRepository().hasNoLocation()) {
                    String provider = locationData.getLocation().getProvider();
                    // A provider equal to "manual_override", ignoring case, gives "manually". Any
                    // other value, null included, gives "automatically".
                    boolean manual = kotlin.text.StringsKt.equals(provider, "manual_override", true);
                    String type;
                    if (manual) {
                        type = "manually";
                    } else {
                        type = "automatically";
                    }

                    AppTrackingEvent event = new AppTrackingEvent(1301).withParam("Duration", owner.getInContentPromptRepository().getSecondsSinceSession()).withParam("Type", type).withParam("Source", "Home");
                    owner.getTrackingRepository().dispatchTrackingEvent(event);
                    owner.getGlobalPrefs().markLocationInitDone();
                }

                // Read again after the tracking step to choose between waiting for a location and
                // refreshing the home screen.
                boolean awaitingLocation = owner.getLocationRepository().hasNoLocation();
                Handler retryHandler = owner.retryHandler;

                MainActivityView host = (MainActivityView) owner.view;
                StatefulActivity activity = null;
                // While there is no location and no activity, the method returns early and
                // lastLocation keeps its old value.
                if (awaitingLocation) {
                    if (host != null) {
                        activity = (StatefulActivity) host;
                    }

                    if (activity == null) {
                        return unitValue;
                    }

                    if (AppUtilsKt.hasLocationPermission(activity)) {
                        owner.getLocationRepository().observeLocation(activity).c(new Ge.c_2(Ee.d_2.c, Ee.d_2.d));
                        // Outside the grace period, every pending retry on this handler is
                        // cancelled before InterstitialRunnable is posted, so that only one retry
                        // stays queued.
                        if (!owner.isWithinGracePeriod()) {
                            retryHandler.removeCallbacksAndMessages((Object) null);
                            InterstitialRunnable retryRunnable = new InterstitialRunnable(owner, 0);
                            long retryDelay = RefreshConfig.retryDelay;
                            retryHandler.postDelayed(retryRunnable, retryDelay);
                        }
                    } else {
                        boolean newHome = owner.newHomeScreenEnabled;
                        if (newHome) {
                            owner.onNewHomeResumed();
                        } else {
                            owner.onHomeResumed();
                        }
                    }
                } else {
                    // Once a location exists, pending retries are cancelled and the matching home
                    // tab is refreshed.
                    retryHandler.removeCallbacksAndMessages((Object) null);
                    boolean newHome = owner.newHomeScreenEnabled;
                    if (newHome) {
                        owner.refreshNewHomeTab();
                    } else {
                        owner.refreshHomeTab();
                    }
                }

                // Stored last, and only on paths that did not return early.
                owner.lastLocation = locationData;
                return unitValue;
            }
        }
    }
}
