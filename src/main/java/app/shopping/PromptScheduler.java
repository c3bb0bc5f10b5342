/*
 * Decides when three prompts are due: the notification permission prompt, the rating prompt and
 * the content (invite friends) prompt. Each check compares elapsed seconds with a threshold in
 * seconds. Elapsed time is accumulatedSeconds plus the rounded-up seconds since sessionStart, read
 * from SystemClock.elapsedRealtime. Thresholds start from constructor defaults and are replaced by
 * values in a ConfigurationEvent passed to onEvent. After construction this class writes none of
 * its other public state fields, such as sessionStart and promptStage, and the due checks read
 * their current values on each call. The rating prompt takes priority: whenever it is due, the
 * content prompt is not.
 */
package app.shopping;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.navigation.ConfigurationEvent;
import app.navigation.RefreshConfig;
import app.prefs.PreferenceStore;
import app.presenter.NotificationPermissionChecker;
import app.util.DurationUtils;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Configuration;

import java.util.concurrent.TimeUnit;

public final class PromptScheduler {
    public final Context context;
    public AppPreferences globalPrefs;
    public final PreferenceStore preferences;
    /**
     * Milliseconds from SystemClock.elapsedRealtime at session start. 0 means no session is
     * running, and the session then counts as 0 seconds.
     */
    public long sessionStart;
    /**
     * Added to the running session's seconds to give the total that every threshold is compared
     * with.
     */
    public int accumulatedSeconds;
    public boolean contentViewed;
    public boolean listViewed;
    /**
     * The constructor sets -1, and while it stays -1 the rating prompt is never due.
     */
    public int lastSessionId;
    /**
     * 204 blocks the rating prompt. Any code other than 200 or 204 makes it due, whatever the
     * time, once the earlier checks pass.
     */
    public int lastResponseCode;
    /**
     * 0 means the first content prompt has not come yet. Stages 1 through mgmRepeatTimes repeat
     * it, and any higher stage is never due.
     */
    public int promptStage;
    public int promptStartSeconds;
    /** Total seconds since start when InContentPromptPresenter last showed its prompt. */
    public int promptShownAt;
    public int pushQuestionTimespan;
    public int ratingCount;
    public boolean promptsEnabled;
    public int ratingQuestionTimespan;
    public int mgmRepeatTimespan;
    public int mgmQuestionTimespan;
    public int mgmRepeatTimes;

    public PromptScheduler(Context mContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // Defaults in seconds: rating after 900 (15 minutes), first content prompt after 600,
        // repeats 1800 apart, up to 3 repeats.
        this.ratingQuestionTimespan = 900;
        this.mgmQuestionTimespan = 600;
        this.mgmRepeatTimespan = 1800;
        this.mgmRepeatTimes = 3;
        this.lastSessionId = -1;
        this.lastResponseCode = 200;
        // 20 minutes converts to 1200 seconds.
        this.pushQuestionTimespan = (int)TimeUnit.MINUTES.toSeconds(20L);
        VelvalixApp.inject(this);
        String fileName = "in_content_prompt_repository";
        if (TextUtils.isEmpty("in_content_prompt_repository")) {
            fileName = mContext.getPackageName();
        }
        this.preferences = new PreferenceStore(mContext, fileName, 0, true);
        Tg.d_2.b().j(this);
    }

    public final int getSecondsSinceSession() {
        if (this.sessionStart == 0L) {
            return 0;
        }
        // Partial seconds round up: 1500 ms gives ceil(1.5) = 2, and even 1 ms gives 1.
        // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes.
        return DurationUtils.roundToInt(Math.ceil((SystemClock.elapsedRealtime() - this.sessionStart) / 1000.0));
    }

    public final int getTotalSecondsSinceStart() {
        int secondsSinceSession = this.getSecondsSinceSession();
        int result = this.accumulatedSeconds;
        // Example: 500 accumulated seconds plus a session of 101 seconds gives 601, just past the
        // default 600 for the first content prompt.
        return result = result + secondsSinceSession;
    }

    public final boolean isContentPromptDue() {
        if (RefreshConfig.promptsDisabled) {
            return false;
        }
        // This runs the full rating test and returns false whenever the rating prompt is due.
        if (this.isRatingPromptDue()) {
            return false;
        }
        if (!this.promptsEnabled) {
            return false;
        }
        int promptStage = this.promptStage;
        if (promptStage == 0) {
            if (this.getTotalSecondsSinceStart() >= this.mgmQuestionTimespan) {
                return true;
            }
        }
        else if (promptStage <= this.mgmRepeatTimes) {
            final int promptStartSeconds = this.promptStartSeconds;
            // Example: at stage 1 with promptStartSeconds 700 and the default gap of 1800, it is
            // due from a total of 2500. With 3 repeats, stage 4 and above never fire.
            if (promptStartSeconds + this.mgmRepeatTimespan <= this.getTotalSecondsSinceStart()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The names the leaflets tab uses, by the prompt's row type: 2030 the notification prompt, 2010
     * the rating prompt, 2020 the content (invite friends) prompt.
     */
    public final boolean isPrompt2030Due() {
        return isNotificationPromptDue();
    }

    public final boolean isPrompt2010Due() {
        return isRatingPromptDue();
    }

    public final boolean isPrompt2020Due() {
        return isContentPromptDue();
    }

    /** The name the invite friends prompt uses for getTotalSecondsSinceStart. */
    public final int currentTime() {
        return getTotalSecondsSinceStart();
    }

    public final boolean isNotificationPromptDue() {
        if (RefreshConfig.promptsDisabled) {
            return false;
        }
        // The runtime notification permission exists only from API 33, so older versions never get
        // this prompt.
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (new NotificationPermissionChecker(this.context).areNotificationsEnabled()) {
            return false;
        }
        final AppPreferences globalPrefs = this.globalPrefs;
        if (globalPrefs == null) {
            // Reading globalPrefs while it is unset throws UninitializedPropertyAccessException.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGlobalPrefs");
            throw null;
        }
        // A dismissal on home keeps this prompt from being due for as long as that flag stays set.
        if (globalPrefs.prefs.getBoolean("notification_prompt_dismissed_in_home", false)) {
            return false;
        }
        // With the default 1200 seconds, a total of 1199 is not due and 1200 is.
        return this.getTotalSecondsSinceStart() >= this.pushQuestionTimespan;
    }

    public final boolean isRatingPromptDue() {
        if (RefreshConfig.promptsDisabled) {
            return false;
        }
        // Only rating mode 1 lets the check continue.
        if (RefreshConfig.ratingMode != 1) {
            return false;
        }
        if (this.lastResponseCode == 204) {
            return false;
        }
        if (this.lastSessionId == -1) {
            return false;
        }
        // Example: code 200, a list viewed and a total of 950 against 900 gives true. Code 200
        // with nothing viewed gives false however long the session runs.
        if (this.lastResponseCode != 200 || ((this.contentViewed || this.listViewed) && this.getTotalSecondsSinceStart() >= this.ratingQuestionTimespan)) {
            return true;
        }
        return false;
    }

    @Tg.i_2
    public final void onEvent(ConfigurationEvent configurationEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationEvent, "event");
        Configuration configuration = configurationEvent.configuration;
        // The four other timespans are read only inside this branch, so they take effect only when
        // the rating timespan is present. A null value leaves its field as it was, and each
        // Integer is unboxed into the int field.
        if (configuration.getRatingQuestionTimespanSeconds() != null) {
            final Integer ratingQuestionTimespanSeconds = configuration.getRatingQuestionTimespanSeconds();
            this.ratingQuestionTimespan = ratingQuestionTimespanSeconds;
            if (configuration.getMgmQuestionTimespanSeconds() != null) {
                final Integer mgmQuestionTimespanSeconds = configuration.getMgmQuestionTimespanSeconds();
                this.mgmQuestionTimespan = mgmQuestionTimespanSeconds;
            }
            if (configuration.getMgmQuestionTimespanRepeatSeconds() != null) {
                final Integer mgmQuestionTimespanRepeatSeconds = configuration.getMgmQuestionTimespanRepeatSeconds();
                this.mgmRepeatTimespan = mgmQuestionTimespanRepeatSeconds;
            }
            if (configuration.getMgmQuestionRepeatTimes() != null) {
                final Integer mgmQuestionRepeatTimes = configuration.getMgmQuestionRepeatTimes();
                this.mgmRepeatTimes = mgmQuestionRepeatTimes;
            }
            if (configuration.getPushNotificationQuestionTimespanSeconds() != null) {
                final Integer pushNotificationQuestionTimespanSeconds = configuration.getPushNotificationQuestionTimespanSeconds();
                this.pushQuestionTimespan = pushNotificationQuestionTimespanSeconds;
            }
        }
    }
}
