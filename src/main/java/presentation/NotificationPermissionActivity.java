/*
 * Activity base that decides how to ask for notification permission, using the Android version,
 * the permission checker and the presenter's favorite and enabled flags.
 * checkNotificationPermission either opens the channel notification settings through Navigator,
 * shows one of two dialogs wired to NotificationPermissionCallback instances, or does nothing, and
 * returns whether it acted. onCreate registers a permission launcher whose result goes to
 * trackPermissionResult, which records the answer in the tracking repository. The presenter is
 * cast to TrackedPresenter throughout, so it must be one.
 */
package presentation;

import app.navigation.Navigator;


import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;
import app.presenter3.TrackedPresenter;

import app.ui.ConfirmDialog;
import app.ui.CustomDialog;

import mvp.PresenterHolder;

import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

import androidx.activity.result.ActivityResultLauncher;

import android.os.Build;
import android.os.Bundle;

import com.velvalix.app.repository.model.AppTrackingState;

public abstract class NotificationPermissionActivity extends StatefulActivity {
    /**
     * Created lazily on the first checkNotificationPermission call. The dialog callbacks read it,
     * so they rely on that call having run before the dialog was shown.
     */
    public NotificationPermissionChecker permissionHelper;
    /**
     * Null until onCreate registers it, so showSystemSettings hands over null if it is called
     * earlier.
     */
    public ActivityResultLauncher<String> launcher = null;

    /**
     * Hooks for subclasses. The dialog callbacks call onPermissionDenied on dismiss and
     * onPermissionGranted after every positive answer, whether that answer was tracked as yes or
     * no.
     */
    public void onPermissionDenied() {
    }

    public void onPermissionGranted() {
    }

    public final Boolean checkNotificationPermission() {
        if (this.permissionHelper == null) {
            this.permissionHelper = new NotificationPermissionChecker(this);
        }
        // Below API 33 there is no runtime notification permission to request, so the settings
        // screen is opened directly and true is returned.
        if (Build.VERSION.SDK_INT < 33) {
            requestNotifications();
            return true;
        }

        PresenterHolder presenterHolder = this.presenterHolder;
        // A favorite with enabled set goes straight to settings. A favorite without it returns
        // false and shows nothing.
        if (((TrackedPresenter) presenterHolder.getPresenter()).isFavorite() && ((TrackedPresenter) presenterHolder.getPresenter()).enabled) {
            requestNotifications();
            return true;
        } else if (((TrackedPresenter) presenterHolder.getPresenter()).isFavorite()) {
            return false;
        } else {
            // When the permission is not granted, the open is tracked, the ConfirmDialog is shown
            // with callback codes 0, 1 and 2, removeFavorite is called, and true is returned.
            if (!this.permissionHelper.isGranted()) {
                ((TrackedPresenter) presenterHolder.getPresenter()).trackOpen();

                new ConfirmDialog(this, new NotificationPermissionCallback(this, 0), new NotificationPermissionCallback(this, 1), new NotificationPermissionCallback(this, 2)).dialog.show();
                ((TrackedPresenter) presenterHolder.getPresenter()).removeFavorite();
                return true;
            } else if (!this.permissionHelper.shouldShowRationale(((TrackedPresenter) presenterHolder.getPresenter()).referrer)) {
                if (this.permissionHelper == null) {
                    this.permissionHelper = new NotificationPermissionChecker(this);
                }
                ((TrackedPresenter) presenterHolder.getPresenter()).trackOpen();

                new CustomDialog(this, new NotificationPermissionCallback(this, 3), new NotificationPermissionCallback(this, 4), new NotificationPermissionCallback(this, 2)).dialog.show();
                ((TrackedPresenter) presenterHolder.getPresenter()).removeFavorite();
                return true;
            } else if (((TrackedPresenter) presenterHolder.getPresenter()).enabled) {
                requestNotifications();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Opens the channel notification settings for the presenter's view and referrer. Both
     * checkNotificationPermission and the dialog callbacks reach it.
     */
    public final void requestNotifications() {
        TrackedPresenter trackedPresenter = (TrackedPresenter) this.presenterHolder.getPresenter();
        Object obj = trackedPresenter.view;
        String str = trackedPresenter.referrer;

        Navigator.openChannelNotificationSettings(obj, str);
    }

    /**
     * Receives the launcher result. It stores a "Push notifications" tracking state holding the
     * granted value. If the tracker's trackingRepository was never set, it throws
     * UninitializedPropertyAccessException before anything is stored.
     */
    public final void trackPermissionResult(Boolean isGranted) {
        PresenterHolder presenterHolder = this.presenterHolder;

        NotificationPromptHelper promptHelper = ((TrackedPresenter) presenterHolder.getPresenter()).tracker;

        TrackingRepository analyticsTracker = promptHelper.trackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }

        analyticsTracker.updateTrackingState(new AppTrackingState("Push notifications").withBooleanValue(isGranted));

        TrackingRepository analyticsTracker2 = promptHelper.trackingRepository;
        if (analyticsTracker2 != null) {
            analyticsTracker2.initAirship();
            // Only a denial for which Android reports no rationale to show resets the tracker's
            // system-dialog-shown flag to false.
            if (!isGranted.booleanValue() && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                ((TrackedPresenter) presenterHolder.getPresenter()).tracker.setSystemDialogShown(false);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
    }

    /**
     * Hands the launcher registered in onCreate to AppUtilsKt.requestNotificationPermission. The
     * callbacks choose this path over the settings screen while the
     * should_show_notification_system_dialog preference is true.
     */
    public void showSystemSettings() {
        AppUtilsKt.requestNotificationPermission(this.launcher);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered after super.onCreate has built the state views; the result is recorded by
        // trackPermissionResult.
        this.launcher = AppUtilsKt.registerActivityPermissionLauncher(this, this::trackPermissionResult);
    }
}
