/*
 * Presenter base that holds a tracking context (coupon id, referrer, category) and a
 * NotificationPromptHelper. Its final helpers delegate to that helper, keyed by couponId or
 * category. tracker must be set before any helper runs, since each one dereferences it.
 */
package app.presenter3;

import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;

import android.os.SystemClock;

import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.concurrent.TimeUnit;

public abstract class TrackedPresenter<V> extends RefreshablePresenter<V> {
    public Integer couponId = null;
    public String referrer = null;
    public int referrerType;
    public String category = null;
    public NotificationPromptHelper tracker;
    public Boolean enabled = false;


    public void prepare() {
    }

    /**
     * Returns the helper's prompt-shown flag for the current couponId, not a favorites lookup.
     */
    public final Boolean isFavorite() {
        return this.tracker.wasNotificationPromptShown(this.couponId);
    }

    /**
     * referrerType is left untouched; only the three given values are stored.
     */
    public final void setTracking(String referrer, String category, Integer couponId) {
        this.couponId = couponId;
        this.referrer = referrer;
        this.category = category;
    }

    /**
     * Marks the prompt as shown for the current couponId.
     */
    public final void removeFavorite() {
        this.tracker.markNotificationPromptShown(this.couponId);
    }

    public final void trackOpen() {
        final NotificationPromptHelper notificationPromptHelper = this.tracker;
        final String source = this.category;
        // Records the open time in whole seconds of elapsedRealtime, so 12,345,678 ms becomes
        // 12,345 s, before the open event is dispatched with category as its source.
        notificationPromptHelper.startTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime());
        final TrackingRepository trackingRepository = notificationPromptHelper.trackingRepository;
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1196).withSource(source));
    }
}
