/*
 * Callback object for NotificationPermissionFragment's launcher and dialogs, with requestCode
 * telling the roles apart. onPositive handles dialog buttons by asking, opening settings, or just
 * recording a yes or no through the presenter's tracker. onResult handles the launcher result by
 * writing a Push notifications tracking state. onDismiss does nothing, so closing a dialog records
 * no answer.
 */
package presentation;

import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;

import app.presenter.AppUtilsKt;
import app.presenter3.TrackedPresenter;

import kotlin.jvm.internal.Intrinsics;

import listeners.Action;
import listeners.ClickListener;
import listeners.DialogCallback;

import androidx.core.app.ActivityCompat;

import com.velvalix.app.repository.model.AppTrackingState;

public final class NotificationPermissionListener implements ClickListener, Action, DialogCallback {
    public final NotificationPermissionFragment fragment;
    public final int requestCode;

    public NotificationPermissionListener(NotificationPermissionFragment fragment, int i) {
        this.requestCode = i;
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onPositive() {
        switch (this.requestCode) {
            // Code 1 is passed first to the CustomDialog and re-checks the permission. If it is
            // not granted, it asks through the launcher while the preference is true, its default,
            // and otherwise opens settings. If granted without a rationale, it opens settings.
            // Either way a yes is tracked.
            case 1: {
                NotificationPermissionFragment fragment = this.fragment;
                if (!fragment.permissionHelper.isGranted()) {
                    if (((TrackedPresenter) fragment.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                        AppUtilsKt.requestNotificationPermission(fragment.launcher);
                    } else {
                        fragment.requestNotifications();
                    }
                } else if (!fragment.permissionHelper.shouldShowRationale(((TrackedPresenter) fragment.presenterHolder.getPresenter()).referrer)) {
                    fragment.requestNotifications();
                }

                TrackedPresenter trackedPresenter = (TrackedPresenter) fragment.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                return;
            }
            // Code 4 is passed first to the ConfirmDialog. It asks or opens settings by the same
            // preference, without re-checking the permission, and tracks a yes.
            case 4: {
                NotificationPermissionFragment fragment = this.fragment;
                if (((TrackedPresenter) fragment.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                    AppUtilsKt.requestNotificationPermission(fragment.launcher);
                } else {
                    fragment.requestNotifications();
                }

                TrackedPresenter trackedPresenter = (TrackedPresenter) fragment.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                return;
            }
            // Code 2 and the default branch only record a no. The default branch covers codes 3
            // and 5 from the dialogs, and code 0.
            case 2: {
                TrackedPresenter trackedPresenter = (TrackedPresenter) fragment.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
                return;
            }
            default: {
                TrackedPresenter trackedPresenter = (TrackedPresenter) fragment.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        Boolean isGranted = (Boolean) obj;
        NotificationPermissionFragment fragment = this.fragment;
        NotificationPromptHelper promptHelper = ((TrackedPresenter) fragment.presenterHolder.getPresenter()).tracker;

        TrackingRepository analyticsTracker = promptHelper.trackingRepository;
        // An unset trackingRepository throws UninitializedPropertyAccessException before any state
        // is stored.
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }

        analyticsTracker.updateTrackingState(new AppTrackingState("Push notifications").withBooleanValue(isGranted));

        TrackingRepository analyticsTracker2 = promptHelper.trackingRepository;
        if (analyticsTracker2 != null) {
            analyticsTracker2.initAirship();
            // requireActivity throws if the fragment is detached when the result arrives. A denial
            // with no rationale to show resets the tracker's system-dialog flag.
            if (!isGranted.booleanValue() && !ActivityCompat.shouldShowRequestPermissionRationale(this.fragment.requireActivity(), "android.permission.POST_NOTIFICATIONS")) {
                ((TrackedPresenter) this.fragment.presenterHolder.getPresenter()).tracker.setSystemDialogShown(false);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
        throw null;
    }
}
