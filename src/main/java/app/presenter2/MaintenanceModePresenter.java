/*
 * Fills and closes the maintenance-mode screen from remote configuration. attachView and
 * showLoading both call showMaintenanceMode. That method first leaves the screen when a
 * remote-config value reads exactly 0.0. It then sets the title, message and an optional link
 * button from four remote-config strings, registers with EventBus and sends a tracking event. A
 * MaintenanceCheckEvent leaves the screen the same way without rereading the config, and
 * detachView unregisters. Leaving means finishing the activity when it is not the task root, or
 * opening the main activity when it is.
 */
package app.presenter2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.frequency.storage.FilterBinding;
import app.navigation.MaintenanceCheckEvent;
import app.navigation.Navigator;
import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.shopping.RemoteConfigManager;
import app.ui.ScreenContract;
import app.ui.helpers.ClickHandler;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.MaintenanceModeActivity;
import presentation.StatefulView;
import remoteconfig.RemoteConfigReader;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class MaintenanceModePresenter
        extends LoadingPresenter {

    /**
     * The three fields must be set before showMaintenanceMode runs. A missing config or tracking
     * repository throws UninitializedPropertyAccessException, and a missing navigator throws
     * NullPointerException when the screen is left.
     */
    public Navigator navigator;

    public RemoteConfigManager remoteConfigRepository;
    public TrackingRepository trackingRepository;

    @Override
    public final void attachView(Object obj) {
        ScreenContract maintenanceModeView = (ScreenContract) obj;
        showMaintenanceMode(maintenanceModeView);
    }

    @Override
    public final void showLoading(StatefulView maintenanceModeView) {
        showMaintenanceMode((ScreenContract) maintenanceModeView);
    }

    @Override
    public final void loadData() {
    }

    public final void showMaintenanceMode(ScreenContract screenContract) {
        super.showLoading(screenContract);

        RemoteConfigManager remoteConfigRepository = this.remoteConfigRepository;
        if (remoteConfigRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfigRepository");
            throw null;
        }
        // Only a value of exactly 0.0 closes the screen, and only when a view is attached; any
        // other value keeps the screen open.
        if (RemoteConfigReader.read(remoteConfigRepository.remoteConfig).value() == 0.0d && screenContract != null) {
            MaintenanceModeActivity maintenanceModeActivity = (MaintenanceModeActivity) screenContract;
            // A non-root activity is finished, which uncovers the activity beneath it in the task.
            // A root activity has nothing beneath it, so the main activity is opened instead.
            if (!maintenanceModeActivity.isTaskRoot()) {
                maintenanceModeActivity.finish();
            } else {
                MaintenanceModePresenter presenter = (MaintenanceModePresenter) maintenanceModeActivity.presenterHolder.getPresenter();
                Navigator presenterNavigator = presenter.navigator;
                Object view = presenter.view;
                // getClass() makes a missing navigator throw NullPointerException before
                // navigation; openMainActivity itself is called statically.
                presenterNavigator.getClass();
                Navigator.openMainActivity(true, view);
            }
        }

        l6.c_2 remoteConfig = ((l6.k) t5.f_2.d().b(l6.k.class)).a();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");

        // Without a view nothing is filled, but EventBus registration and tracking below still
        // run.
        if (screenContract != null) {
            String title = remoteConfig.a("mm_title");
            String message = remoteConfig.a("mm_message");
            String buttonTitle = remoteConfig.a("mm_button_title");
            String buttonUrl = remoteConfig.a("mm_button_url");
            MaintenanceModeActivity maintenanceModeActivity = (MaintenanceModeActivity) screenContract;

            FilterBinding filterBinding = maintenanceModeActivity.binding;
            if (filterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) filterBinding.titleView).setText(title);
            FilterBinding filterBinding2 = maintenanceModeActivity.binding;
            if (filterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) filterBinding2.messageView).setText(message);

            // An empty URL hides the button. A non-empty URL shows the button with the configured
            // title and a ClickHandler bound to that URL.
            if (buttonUrl.length() > 0) {
                FilterBinding filterBinding3 = maintenanceModeActivity.binding;
                if (filterBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((AppCompatButton) filterBinding3.button).setVisibility(View.VISIBLE);

                FilterBinding filterBinding4 = maintenanceModeActivity.binding;
                if (filterBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((AppCompatButton) filterBinding4.button).setText(buttonTitle);

                FilterBinding filterBinding5 = maintenanceModeActivity.binding;
                if (filterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ClickHandler clickHandler = new ClickHandler(maintenanceModeActivity, 9, buttonUrl);
                ((AppCompatButton) filterBinding5.button).setOnClickListener(clickHandler);
            } else {
                FilterBinding filterBinding6 = maintenanceModeActivity.binding;
                if (filterBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                ((AppCompatButton) filterBinding6.button).setVisibility(View.GONE);
            }
        }

        // EventBus rejects a second registration of the same subscriber with EventBusException. A
        // second show therefore needs detachView to run in between.
        EventBus.getDefault().register(this);

        TrackingRepository analyticsTracker = this.trackingRepository;
        // Tracking event 5000 is sent after registration. If trackingRepository is missing, the
        // registration has already happened when the exception is thrown.
        if (analyticsTracker != null) {
            analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(5000));
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }

    @Override
    public final void detachView() {
        // Undoes the registration made in showMaintenanceMode, so the screen no longer reacts to
        // MaintenanceCheckEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the default POSTING mode, so it runs on the posting thread. It closes the screen
     * without checking the config value and does nothing when no view is attached.
     */
    @Subscribe
    public final void onEvent(MaintenanceCheckEvent maintenanceCheckEvent) {
        Intrinsics.checkNotNullParameter(maintenanceCheckEvent, "event");
        ScreenContract maintenanceModeView = (ScreenContract) this.view;

        if (maintenanceModeView != null) {
            MaintenanceModeActivity maintenanceModeActivity = (MaintenanceModeActivity) maintenanceModeView;
            if (!maintenanceModeActivity.isTaskRoot()) {
                maintenanceModeActivity.finish();
            } else {
                MaintenanceModePresenter presenter = (MaintenanceModePresenter) maintenanceModeActivity.presenterHolder.getPresenter();
                Navigator presenterNavigator = presenter.navigator;
                Object view = presenter.view;
                presenterNavigator.getClass();
                Navigator.openMainActivity(true, view);
            }
        }
    }
}
