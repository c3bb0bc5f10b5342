/*
 * Routes answers from NotificationPermissionActivity's dialogs back to the activity, one instance
 * per dialog slot, told apart by requestCode. onDismiss always reports a denial. onPositive
 * records the answer through the presenter's tracker and then calls onPermissionGranted in every
 * branch.
 */
package presentation;

import app.presenter3.TrackedPresenter;

import listeners.Action;
import listeners.DialogCallback;

public final class NotificationPermissionCallback implements Action, DialogCallback {
    public final NotificationPermissionActivity host;
    public final int requestCode;

    public NotificationPermissionCallback(NotificationPermissionActivity activity, int i) {
        this.requestCode = i;
        this.host = activity;
    }

    @Override
    public void onDismiss() {
        host.onPermissionDenied();
    }

    @Override
    public void onPositive() {
        switch (this.requestCode) {
            case 0: {
                // Code 0 asks through the system dialog while the
                // should_show_notification_system_dialog preference is true, which is its default
                // when unset; otherwise it opens the settings screen. Either way the answer is
                // tracked as true.
                if (((TrackedPresenter) this.host.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                    this.host.showSystemSettings();
                } else {
                    this.host.requestNotifications();
                }
                NotificationPermissionActivity activity = this.host;
                TrackedPresenter trackedPresenter = (TrackedPresenter) activity.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                activity.onPermissionGranted();
                return;
            }
            // Code 1 and the default branch only track a false answer. The activity sends codes 2
            // and 4 to the default branch.
            case 1: {
                NotificationPermissionActivity activity = this.host;
                TrackedPresenter trackedPresenter = (TrackedPresenter) activity.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
                activity.onPermissionGranted();
                return;
            }
            case 3: {
                NotificationPermissionActivity activity = this.host;

                // Code 3 repeats the activity's checks. Not granted asks as code 0 does; granted
                // without a rationale opens settings; granted with a rationale asks nothing but is
                // still tracked as true.
                if (!activity.permissionHelper.isGranted()) {
                    if (((TrackedPresenter) activity.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                        activity.showSystemSettings();
                    } else {
                        activity.requestNotifications();
                    }
                } else if (!activity.permissionHelper.shouldShowRationale(((TrackedPresenter) activity.presenterHolder.getPresenter()).referrer)) {
                    activity.requestNotifications();
                }
                TrackedPresenter trackedPresenter = (TrackedPresenter) activity.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                activity.onPermissionGranted();
                return;
            }
            default: {
                NotificationPermissionActivity activity = this.host;
                TrackedPresenter trackedPresenter = (TrackedPresenter) activity.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
                activity.onPermissionGranted();
            }
        }
    }
}
