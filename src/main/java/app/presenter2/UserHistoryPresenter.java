/*
 * Drives a user's event history screen, loading it page by page through the API client and
 * reacting to navigation events. onInit calls VelvalixApp.inject and sets up tracking. attachView
 * and showLoading both go through bindView, which records a tracking event, shows existing content
 * or loads the first page, and registers with EventBus. detachView unregisters it. loadPage does
 * nothing while loading is true. When the user state is 0 it shows a sign-in error instead of
 * making a request.
 */
package app.presenter2;

import app.automation.ResultCallback;
import app.integration.ErrorCallback;
import app.navigation.NavigationEvent;
import app.navigation.Navigator;
import app.presenter3.TrackedPresenter;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;
import app.support.ThrowableFormatter;
import app.ui.MenuInvalidatable;
import presentation.StatefulActivity;
import presentation.StatefulView;

import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.UserHistoryActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;

public final class UserHistoryPresenter extends TrackedPresenter {
    /**
     * Zero-based page index. loadPage(true) resets it to 0, and loadPage(false) adds one before
     * the request.
     */
    public int page;
    /**
     * Set when a request starts. While it is true, loadPage returns at once.
     */
    public boolean loading;
    public TrackingRepository trackingRepository;
    public SignInPresenter userAccountRepository;

    @Override
    public final void onInit() {
        VelvalixApp.inject(this);
        setTracking("com.velvalix.android.1.account", "User event history page", 2);
        this.enabled = Boolean.TRUE;
    }

    @Override
    public final void detachView() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void attachView(Object obj) {
        bindView((MenuInvalidatable) obj);
    }

    @Override
    public final void showLoading(StatefulView statefulView) {
        bindView((MenuInvalidatable) statefulView);
    }

    @Override
    public final void loadData() {
        loadPage(true);
    }

    /**
     * With z true loading starts from the first page, and with z false it moves to the next.
     * Throws UninitializedPropertyAccessException if the account repository was never injected.
     */
    public final void loadPage(boolean z) {
        if (!this.loading) {
            SignInPresenter signInPresenter = this.userAccountRepository;
            if (signInPresenter != null) {
                // User state 0 gets an error message, a replaced text and a hidden (GONE) action
                // button. page and loading stay unchanged and no request is made.
                if (signInPresenter.getUserState() == 0) {
                    MenuInvalidatable menuInvalidatable = (MenuInvalidatable) this.view;
                    if (menuInvalidatable != null) {
                        ((StatefulActivity) menuInvalidatable).showError(ThrowableFormatter.stackTraceToString(new Exception("Not signed in.")));
                    }
                    MenuInvalidatable menuInvalidatable2 = (MenuInvalidatable) this.view;
                    if (menuInvalidatable2 != null) {
                        UserHistoryActivity userHistoryActivity = (UserHistoryActivity) menuInvalidatable2;
                        TextView textView = (TextView) userHistoryActivity.findViewById(2131362652);
                        FloatingActionButton floatingActionButton = (FloatingActionButton) userHistoryActivity.findViewById(2131362651);
                        if (textView != null) {
                            textView.setText(userHistoryActivity.getString(2132017398));
                        }
                        if (floatingActionButton != null) {
                            floatingActionButton.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (z) {
                    this.page = 0;
                } else {
                    this.page++;
                }
                this.loading = true;
                APIClient client = (APIClient) this.apiClient;
                // The request carries page times 32, so page 0 sends 0 and page 3 sends 96.
                int i = this.page * 32;
                client.getClass();
                Le.d_2 single = new Le.d_2(client.createObservable(2, false, new ApiCall(client, i, 26)).g(if_.f_2.b), 2, ze.b_2.a());
                // Each callback is wrapped in a SwitchingCallback, with code 9 for the result side
                // and 10 for the error side. The result callback also carries z.
                ResultCallback resultCallback = new ResultCallback(this, z, 15);
                SwitchingCallback switchingCallback = new SwitchingCallback(9, resultCallback);
                ErrorCallback errorCallback = new ErrorCallback(28, this);
                single.d(switchingCallback, new SwitchingCallback(10, errorCallback));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                throw null;
            }
        }
    }

    public final void bindView(MenuInvalidatable menuInvalidatable) {
        Intrinsics.checkNotNullParameter(menuInvalidatable, "view");
        // If the view is still null after super.showLoading, nothing else happens, and that
        // includes EventBus registration.
        super.showLoading(menuInvalidatable);
        if (this.view != null) {
            // The tracking repository must be injected before binding, or this throws
            // UninitializedPropertyAccessException.
            TrackingRepository analyticsTracker = this.trackingRepository;
            if (analyticsTracker != null) {
                analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(9300, "User event history page", menuInvalidatable.getClass().getSimpleName()));
                StatefulActivity statefulActivity = (StatefulActivity) menuInvalidatable;
                // A screen that already has data just shows content. An empty one loads the first
                // page and then refreshes its menu.
                if (statefulActivity.hasData) {
                    statefulActivity.setStateContent();
                } else {
                    loadPage(true);
                    menuInvalidatable.invalidateMenu();
                }
                // EventBus rejects a second registration of the same subscriber, so bindView must
                // not run again until detachView has unregistered it.
                EventBus.getDefault().register(this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
            throw null;
        }
    }

    @Subscribe
    public final void onEvent(NavigationEvent navigationEvent) {
        // Runs for each NavigationEvent posted while the presenter is registered and opens
        // maintenance mode for the current view. getClass() throws NullPointerException when
        // navigator is unset.
        this.navigator.getClass();
        Navigator.openMaintenanceMode(this.view);
    }
}
