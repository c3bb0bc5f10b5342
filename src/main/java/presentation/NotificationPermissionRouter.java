/*
 * Dialog and launcher callback bound to AdvertiserListView, calling that host's
 * showSystemSettings, requestNotifications and permission hooks. onDismiss reports a denial. Every
 * onPositive branch records the answer and then calls onPermissionGranted. onResult forwards the
 * launcher result to the host's trackPermissionResult.
 */
package presentation;

import app.presenter3.TrackedPresenter;

import listeners.Action;
import listeners.ClickListener;
import listeners.DialogCallback;

public final class NotificationPermissionRouter implements ClickListener, Action, DialogCallback {
    public final AdvertiserListView host;
    public final int requestCode;

    public NotificationPermissionRouter(AdvertiserListView host, int i) {
        this.requestCode = i;
        this.host = host;
    }

    @Override
    public void onDismiss() {
        host.onPermissionDenied();
    }

    @Override
    public void onPositive() {
        switch (this.requestCode) {
            // Code 1 checks the permission first. If it is missing, it asks through
            // showSystemSettings, or through requestNotifications when the preference is false. If
            // granted without a rationale, it opens settings. A yes is tracked either way.
            case 1: {
                AdvertiserListView host = this.host;

                if (!host.permissionHelper.isGranted()) {
                    if (((TrackedPresenter) host.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                        host.showSystemSettings();
                    } else {
                        host.requestNotifications();
                    }
                } else if (!host.permissionHelper.shouldShowRationale(((TrackedPresenter) host.presenterHolder.getPresenter()).referrer)) {
                    host.requestNotifications();
                }
                TrackedPresenter trackedPresenter = (TrackedPresenter) host.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                host.onPermissionGranted();
                return;
            }
            // Code 2 records a no but still calls onPermissionGranted, as the default branch does.
            case 2: {
                TrackedPresenter trackedPresenter = (TrackedPresenter) this.host.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
                this.host.onPermissionGranted();
                return;
            }
            // Code 4 skips the permission check and chooses only by the
            // should_show_notification_system_dialog preference, which defaults to true.
            case 4: {
                if (((TrackedPresenter) this.host.presenterHolder.getPresenter()).tracker.getGlobalPrefs().prefs.getBoolean("should_show_notification_system_dialog", true)) {
                    this.host.showSystemSettings();
                } else {
                    this.host.requestNotifications();
                }
                TrackedPresenter trackedPresenter = (TrackedPresenter) this.host.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, true);
                this.host.onPermissionGranted();
                return;
            }
            default: {
                TrackedPresenter trackedPresenter = (TrackedPresenter) this.host.presenterHolder.getPresenter();
                trackedPresenter.tracker.trackAnswer(trackedPresenter.category, false);
                this.host.onPermissionGranted();
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // The cast assumes the launcher delivers a Boolean.
        this.host.trackPermissionResult((Boolean) obj);
    }
}
