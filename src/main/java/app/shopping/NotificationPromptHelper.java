package app.shopping;

import android.os.Build;
import android.os.SystemClock;

import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records, per entry point, whether the notification prompt was handled, and tracks the answer.
 * The fields are injected in the constructor, and the getters throw if injection left them null.
 */
public final class NotificationPromptHelper {

    public AppPreferences globalPrefs;
    public AnalyticsTracker trackingRepository;
    public int durationSeconds;
    public double startTimeSeconds;

    public NotificationPromptHelper() {
        VelvalixApp.inject(this);
    }

    public final AppPreferences getGlobalPrefs() {
        AppPreferences appPreferences = this.globalPrefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("globalPrefsRepository");
        throw null;
    }

    /**
     * Returns whether the notification prompt was already shown for the given entry point.
     * Below Android 13 this is always true.
     *
     * @param entryPoint 0 = favorites, 1 = shopping list, 2 = user history, 3 = home (dismissed)
     */
    public final boolean wasNotificationPromptShown(int entryPoint) {
        // Below API level 33 the prompt always counts as already shown.
        if (Build.VERSION.SDK_INT < 33) {
            return true;
        }
        // Entry points outside 0..3 return false on API 33 and above. markNotificationPromptShown
        // ignores them, so they always stay unshown.
        return entryPoint != 0 ? entryPoint != 1 ? entryPoint != 2 ? entryPoint != 3 ? false : getGlobalPrefs().prefs.getBoolean("notification_prompt_dismissed_in_home", false) : getGlobalPrefs().prefs.getBoolean("notification_prompt_shown_for_user_history", false) : getGlobalPrefs().prefs.getBoolean("notification_prompt_shown_for_shopping_list", false) : getGlobalPrefs().prefs.getBoolean("notification_prompt_shown_for_favorites", false);
    }

    /** The name the presenters call wasNotificationPromptShown by. */
    public final boolean isNotificationEnabled(int entryPoint) {
        return wasNotificationPromptShown(entryPoint);
    }

    /**
     * Marks the notification prompt as shown or dismissed for the given entry point.
     *
     * @param entryPoint 0 = favorites, 1 = shopping list, 2 = user history, 3 = home (dismissed)
     */
    public final void markNotificationPromptShown(int entryPoint) {
        // Unknown entry points store nothing.
        if (entryPoint == 0) {
            getGlobalPrefs().prefs.putBoolean("notification_prompt_shown_for_favorites", true);
        } else if (entryPoint == 1) {
            getGlobalPrefs().prefs.putBoolean("notification_prompt_shown_for_shopping_list", true);
        } else if (entryPoint == 2) {
            getGlobalPrefs().prefs.putBoolean("notification_prompt_shown_for_user_history", true);
        } else if (entryPoint == 3) {
            getGlobalPrefs().prefs.putBoolean("notification_prompt_dismissed_in_home", true);
        }
    }

    /** Stores whether the system notification dialog should be shown. */
    public final void setSystemDialogShown(boolean shouldShow) {
        getGlobalPrefs().prefs.putBoolean("should_show_notification_system_dialog", shouldShow);
    }

    /**
     * Tracks the user's answer to the notification prompt together with the time it took to answer.
     *
     * @param source   Tracking source of the prompt
     * @param accepted The user's answer
     */
    public final void trackAnswer(String source, boolean accepted) {
        // Elapsed whole seconds, rounded up. Example: elapsedRealtime 125900 ms gives 125 s; with
        // startTimeSeconds 120.4 the result is ceil(4.6) = 5. startTimeSeconds must come from the
        // same elapsedRealtime clock, which keeps counting during sleep and ignores wall-clock
        // changes.
        this.durationSeconds = (int) Math.ceil(TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime()) - this.startTimeSeconds);
        AnalyticsTracker analyticsTracker = this.trackingRepository;
        if (analyticsTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }
        analyticsTracker.dispatchTrackingEvent(new AppTrackingEvent(1197).withParam("Answer", Boolean.valueOf(accepted)).withParam("Duration", Integer.valueOf(this.durationSeconds)).withSource(source));
    }
}
