/*
 * Runs the cashback details screen. Binding to a CashbackDetailsActivity reads the cashback id,
 * promo code and source from the launching intent. It then fetches the cashback through APIClient,
 * requests its status from ShoppingListManager and registers the presenter with Tg.d_2.b().
 * retryCashback repeats the fetch only when a network connection exists, subscribeCashback adds
 * the cashback to a shopping list, and openReceipt opens the receipt screen. Results reach the
 * activity through callback objects picked by an int argument. The latest fetch is kept in
 * cashbackSubscription, which onDestroy disposes along with promoSubscription.
 */
package app.presenter2;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import presentation.StatefulActivity;
import presentation.StatefulView;
import app.automation.ResultCallback;
import databinding.CashbackDetailsBinding;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter.ActionRunnable;
import app.presenter.AppUtilsKt;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;
import app.presenter.ContentPresenter;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.LocationRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.shopping.TutorialRepositoryHolder;
import app.shopping.ViewedStatusStore;
import app.ui.IntentHost2;
import app.util.DelayedRunnable;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ShoppingListRequest;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.CashbackReceiptGeniusActivity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class CashbackDetailsPresenter extends TrackedPresenter {

    /**
     * Bound to the main looper, so the DelayedRunnable posted by retryCashback runs on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String commonSource;
    /**
     * Must be set before fetchCashback or retryCashback, which unbox it through
     * Objects.requireNonNull and throw NullPointerException when it is null.
     */
    public Integer cashbackId;
    public String promoCode;
    @Inject
    public SignInPresenter mUserAccountRepository;
    @Inject
    public TrackingRepository mTrackingRepository;
    @Inject
    public ShoppingListManager shoppingListRepository;
    @Inject
    public NotificationPromptHelper notificationPromptHelper;
    @Inject
    public ViewedStatusStore viewedStatusStore;
    @Inject
    public TutorialRepositoryHolder mInAppTutorialsRepository;
    @Inject
    public LocationRepository locationRepository;

    /**
     * Holds the subscription of the most recent fetchCashback or retryCashback call, and onDestroy
     * disposes whatever it holds at that point.
     */
    public Ge.b_2 cashbackSubscription;
    /**
     * Checked for null in onDestroy before disposal, unlike cashbackSubscription.
     */
    public Ge.c_2 promoSubscription;
    /**
     * Handed to the activity as its contentPresenter in bindView, and set back to null on the
     * activity in onDestroy.
     */
    public final ContentPresenter pageTracker = new ContentPresenter("Cashback details page", false, 30);

    /**
     * Adds the cashback to the given shopping list under the "Cashback details page" source, with
     * the loading state turned on first. CashbackRunnable and CashbackDetailsCallback
     * receive the outcome, and both carry the cashback.
     */
    public static final void subscribeCashback(int shoppingListId, CashbackDetailsPresenter presenter, Cashback cashback) {
        // A presenter with no view skips the loading indicator but still sends the request.
        IntentHost2 view = (IntentHost2) presenter.view;
        if (view != null) {
            ((CashbackDetailsActivity) view).getViewModel().showLoading(true);
        }
        He.f_2 source = presenter.getShoppingListRepository().addCashback(shoppingListId, cashback, "Cashback details page").g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.a_2 completable = new He.f_2(source, mainScheduler, 1);
        ze.d_2 observerScheduler = ze.b_2.a();
        CashbackRunnable onComplete = new CashbackRunnable(0, presenter, cashback);
        CashbackDetailsCallback onError = new CashbackDetailsCallback(0, presenter, cashback);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 12);
        // This subscription is not stored in a field, so onDestroy does not dispose it.
        Ge.b_2 observer = new Ge.b_2(errorConsumer, 0, onComplete);
        // A NullPointerException is rethrown unchanged. Any other Throwable is passed to L1.l_2.k,
        // and whatever that returns is thrown.
        try {
            completable.e(new He.i_2(observer, observerScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw L1.l_2.k(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    public final TrackingRepository getTrackingRepository() {
        return mTrackingRepository;
    }

    public final ShoppingListManager getShoppingListRepository() {
        return shoppingListRepository;
    }

    @Override
    public final void onInit() {
        // Injection must come first, because the repositories read later by bindView and the other
        // methods are null before this call.
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.2.reminder.list", "Cashback details page", 1);
    }

    @Override
    public final void onDestroy() {
        // Expects cashbackSubscription to have been set by a fetch, which bindView always starts
        // once a view is bound, and requireNonNull throws otherwise. DisposableHelper.dispose runs
        // only when d() returns false.
        if (!Objects.requireNonNull(cashbackSubscription).d()) {
            DisposableHelper.dispose(Objects.requireNonNull(cashbackSubscription));
        }
        final IntentHost2 host = (IntentHost2) this.view;
        if (host != null) {
            ((CashbackDetailsActivity) host).contentPresenter = null;
        }
        if (promoSubscription != null && !promoSubscription.d()) {
            DisposableHelper.dispose(Objects.requireNonNull(promoSubscription));
        }
    }

    @Override
    public final void detachView() {
        Tg.d_2.b().m(this);
    }

    @Override
    public final void showLoading(StatefulView viewContract) {
        // showLoading and attachView both route to bindView, so either entry point does the full
        // binding, tracking and fetch.
        bindView((IntentHost2) viewContract);
    }

    public final void retryCashback() {
        final IntentHost2 view = (IntentHost2) this.view;
        // Without a view there is no context for the network check, so the method falls through to
        // the snackbar step, which also does nothing without a view.
        StatefulActivity host = view != null ? (StatefulActivity) view : null;
        if (host != null) {
            final NetworkInfo info = AppUtilsKt.getActiveNetworkInfo(host);
            // Only an active network that reports isConnected lets the retry run. Missing network
            // info or a disconnected network ends in showSnackbar(-1, true).
            if (info != null && info.isConnected()) {
                final IntentHost2 view2 = (IntentHost2) this.view;
                if (view2 != null) {
                    final CashbackDetailsBinding binding = ((CashbackDetailsActivity) view2).viewBinding;
                    // The action button stops taking clicks while the retry runs. The
                    // DelayedRunnable posted next runs 2000 ms later on the main thread.
                    binding.actionButton.setClickable(false);
                }
                mainHandler.postDelayed(new DelayedRunnable(22, this), 2000L);
                int id = Objects.requireNonNull(cashbackId);
                String code = this.promoCode;
                APIClient client = (APIClient) apiClient;
                // Sends the same request as fetchCashback, but the view is not put into the
                // loading state. Results go to CashbackDetailsCallback2 built with 0, and errors
                // to one built with 1.
                Le.d_2 request = client.executeCall(2, false, new ShoppingListRequest(code, client, id)).g(if_.f_2.b);
                ze.d_2 mainScheduler = ze.b_2.a();
                xe.r_2 single = new Le.d_2(request, 2, mainScheduler);
                CashbackDetailsCallback2 onSuccess = new CashbackDetailsCallback2(this, 0);
                CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 10);
                CashbackDetailsCallback2 onError = new CashbackDetailsCallback2(this, 1);
                CallbackConsumer errorConsumer = new CallbackConsumer(onError, 11);
                // Stored in cashbackSubscription so that onDestroy can dispose it.
                Ge.b_2 observer = new Ge.b_2(successConsumer, 1, errorConsumer);
                single.e(observer);
                cashbackSubscription = observer;
                return;
            }
        }
        final IntentHost2 hostView = (IntentHost2) this.view;
        if (hostView != null) {
            ((CashbackDetailsActivity) hostView).showSnackbar(-1, true);
        }
    }

    @Tg.i_2
    public final void onEvent(NavigationEvent event) {
        // Every NavigationEvent delivered here opens maintenance mode, whatever the event holds.
        Navigator.openMaintenanceMode(this.view);
    }

    public final void showInAppTutorial() {
        // openReceipt sets this preference, so once the receipt screen has been opened the
        // tutorial never starts again.
        if (mInAppTutorialsRepository.preferences.getBoolean("cashback_redeem_used", false)) return;
        FeatureFlags flags = FeatureFlags.instance;
        // A missing FeatureFlags instance counts as the flag being off.
        if (flags == null || !flags.isEnabled(FeatureFlag.FF_IN_APP_TUTORIALS)) return;
        IntentHost2 host = (IntentHost2) this.view;
        if (host != null) {
            CashbackDetailsActivity activity = (CashbackDetailsActivity) host;
            if (!activity.tutorialShown) {
                CashbackDetailsBinding binding = activity.viewBinding;
                if (binding.actionButton.getVisibility() == View.VISIBLE) {
                    // Set before the timer starts, so later calls on the same activity return at
                    // the tutorialShown check.
                    activity.tutorialShown = true;
                    // Run the tutorial action once the redeem button has been visible for five seconds
                    He.f_2 timer = He.g_2.a.a(5L, TimeUnit.SECONDS).g(if_.f_2.b);
                    ze.d_2 mainScheduler = ze.b_2.a();
                    // The timer's subscription is kept on the activity as tutorialDisposable, not
                    // in this presenter.
                    activity.tutorialDisposable = new He.f_2(timer, mainScheduler, 1).b(new ActionRunnable(12, activity)).c();
                }
            }
        }
    }

    /**
     * cached is passed through to ResultCallback. loadData always passes true.
     */
    public final void fetchCashback(final boolean cached) {
        IntentHost2 v = (IntentHost2) this.view;
        if (v != null) {
            ((StatefulActivity) v).setStateLoading();
        }
        // Throws NullPointerException when no cashback_id has been read into cashbackId yet.
        int id = Objects.requireNonNull(cashbackId);
        String code = this.promoCode;
        APIClient client = (APIClient) apiClient;
        Le.d_2 request = client.executeCall(2, false, new ShoppingListRequest(code, client, id)).g(if_.f_2.b);
        ze.d_2 mainScheduler = ze.b_2.a();
        xe.r_2 single = new Le.d_2(request, 2, mainScheduler);
        ResultCallback onSuccess = new ResultCallback(this, cached, 7);
        CallbackConsumer successConsumer = new CallbackConsumer(onSuccess, 9);
        CashbackDetailsCallback2 onError = new CashbackDetailsCallback2(this, 4);
        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 14);
        Ge.b_2 observer = new Ge.b_2(successConsumer, 1, errorConsumer);
        single.e(observer);
        // Replaces the earlier reference, so onDestroy disposes this latest request.
        cashbackSubscription = observer;
    }

    @Override
    public final void attachView(Object obj) {
        bindView((IntentHost2) obj);
    }

    @Override
    public final void loadData() {
        fetchCashback(true);
    }

    public final void bindView(IntentHost2 view) {
        // If this.view is still null after super.showLoading, the method returns before any
        // tracking, extras reading or fetching.
        super.showLoading(view);
        if (this.view == null) {
            return;
        }
        // The event carries the simple class name of the view that was passed in.
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(9300, "Cashback details page", view.getClass().getSimpleName()));
        final BaseBundle extras = ((IntentHost2) Objects.requireNonNull(this.view)).getIntent().getExtras();
        // A key missing from the extras keeps that field's earlier value. Null extras leave all
        // three fields unchanged.
        if (extras != null) {
            if (extras.containsKey("common_source")) {
                commonSource = extras.getString("common_source", null);
            }
            if (extras.containsKey("cashback_id")) {
                // getInt reads an int extra, and the result is boxed into cashbackId.
                cashbackId = extras.getInt("cashback_id");
            }
            if (extras.containsKey("cashback_promo_code")) {
                promoCode = extras.getString("cashback_promo_code");
            }
        }
        ((CashbackDetailsActivity) view).contentPresenter = pageTracker;
        // A view with hasData false gives fetchCashback(true), the same as loadData. A view that
        // already shows data gives fetchCashback(false).
        fetchCashback(!((StatefulActivity) Objects.requireNonNull(this.view)).hasData);

        if (cashbackId != null) {
            // The status request's subscription is not stored, and its error path goes to
            // Ee.d_2.d.
            Le.d_2 status = getShoppingListRepository().getCashbackStatus(Objects.requireNonNull(cashbackId)).g(if_.f_2.b);
            ze.d_2 mainScheduler = ze.b_2.a();
            xe.r_2 single = new Le.d_2(status, 2, mainScheduler);
            CashbackDetailsCallback2 onResult = new CashbackDetailsCallback2(this, 3);
            CallbackConsumer resultConsumer = new CallbackConsumer(onResult, 15);
            single.e(new Ge.b_2(resultConsumer, 1, Ee.d_2.d));
        }

        // detachView passes this same presenter to Tg.d_2.b().m when the screen goes.
        Tg.d_2.b().j(this);
    }

    public final void openReceipt() {
        // Recorded before navigation, so showInAppTutorial stops offering the tutorial even when
        // no context is resolved below.
        mInAppTutorialsRepository.preferences.putBoolean("cashback_redeem_used", true);
        final Object vb = this.view;
        final Integer ci = cashbackId;
        final String source = commonSource;
        Context context = Navigator.resolveContext(vb);
        // When no context can be resolved from the view, no activity starts.
        if (context != null) {
            Intent intent = new Intent(context, CashbackReceiptGeniusActivity.class);
            intent.putExtra("common_source", source);
            // Passes on the same source and id that bindView read from this screen's own extras.
            intent.putExtra("cashback_id", ci);
            context.startActivity(intent);
        }
    }

}
