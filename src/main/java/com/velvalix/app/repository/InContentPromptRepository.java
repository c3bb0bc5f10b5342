/*
 * Accumulates app usage seconds across sessions, whether the leaflet page view or offer details
 * were used, and a satisfaction state code. It persists all of these to the
 * "in_content_prompt_repository" store, but not the prompt source, the usage baseline or the
 * timespan. Total usage is the stored seconds plus the running session, so loadState needs to run
 * before startSession. Loading again after a saveState in the same session would count that
 * session twice. shouldShowPrompt combines this state with the prompt source, and an EventBus
 * subscription lets API configuration replace the 900-second usage threshold.
 */
package com.velvalix.app.repository;

import android.content.Context;

import com.velvalix.app.GlobalConfig;
import com.velvalix.app.GlobalEvents;
import com.velvalix.app.helper.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class keeps track of the app usage and decides whether to show the feedback prompt
 */
public class InContentPromptRepository {

    private PrefsHelper prefs;
    private Context context;

    private final String prefsName = "in_content_prompt_repository";
    private final String usageSecondsKey = "app_usage_seconds_total";
    private final String leafletViewUsedKey = "leaflet_page_view_used";
    private final String offerDetailsUsedKey = "offer_details_used";
    private final String satisfactionStateKey = "prompt_satisfaction_state";

    private int ratingQuestionTimespanSeconds = 900;
    private long sessionStartTime = 0L;
    private int usageSecondsTotal = 0;

    private int promptSource = -1;

    private boolean leafletViewUsed = false;
    private boolean offerDetailsUsed = false;
    private int satisfactionState = 200;
    private int usageAtLastSatisfactionChange = 0;

    public InContentPromptRepository(Context context) {
        this.context = context;
        prefs = new PrefsHelper.Builder()
                .setContext(this.context)
                .setName(prefsName)
                .build();
        // Registering in the constructor lets onEvent receive configuration posted at any time
        // after creation.
        EventBus.getDefault().register(this);
    }

    // session management
    private int getSessionElapsedSeconds() {
        if (sessionStartTime == 0) {
            return 0;
        }
        // Rounds partial seconds up, so 1500 ms elapsed gives ceil(1.5) = 2. Before startSession
        // the start is 0 and the result is 0.
        return (int) Math.round(Math.ceil((System.currentTimeMillis() - sessionStartTime) / 1000.0));
    }

    public void startSession() {
        sessionStartTime = System.currentTimeMillis();
    }

    // setters
    public void setSatisfactionState(int newState) {
        satisfactionState = newState;
        // Only state 201 moves the baseline used by getUsageSinceLastChange. The baseline is not
        // persisted, so a new instance measures from 0.
        if (newState == 201) {
            usageAtLastSatisfactionChange = getTotalUsageSeconds();
        }
    }

    public void setPromptSource(int source) {
        promptSource = source;
    }

    // getters
    public int getTotalUsageSeconds() {
        return usageSecondsTotal + getSessionElapsedSeconds();
    }

    public int getSatisfactionState() {
        return satisfactionState;
    }

    public int getUsageSinceLastChange() {
        return getTotalUsageSeconds() - usageAtLastSatisfactionChange;
    }

    // state management
    public void loadState() {
        usageSecondsTotal = prefs.getInt(usageSecondsKey, 0);
        satisfactionState = prefs.getInt(satisfactionStateKey, 200);
        leafletViewUsed = prefs.getBoolean(leafletViewUsedKey, false);
        offerDetailsUsed = prefs.getBoolean(offerDetailsUsedKey, false);
    }

    public void saveState() {
        // Writes the stored total plus the current session but leaves the in-memory total and
        // session start unchanged. Repeated saves in one session therefore write the same growing
        // figure instead of adding the session twice.
        prefs.putInt(usageSecondsKey, usageSecondsTotal + getSessionElapsedSeconds());
        prefs.putInt(satisfactionStateKey, satisfactionState);
        prefs.putBoolean(leafletViewUsedKey, leafletViewUsed);
        prefs.putBoolean(offerDetailsUsedKey, offerDetailsUsed);
    }

    public boolean shouldShowPrompt() {
        if (GlobalConfig.debugEnabled) {
            return false;
        }
        if (satisfactionState == 204) {
            return false;
        }
        if (promptSource == -1) {
            return false;
        }
        // The checks run in order: debug builds, state 204 and an unset source (-1, never
        // persisted) always block, and any state other than 200 then shows the prompt.
        if (satisfactionState != 200) {
            return true;
        }
        // In state 200 both conditions must hold. With the default 900 and the leaflet view used,
        // 899 total seconds gives false and 900 gives true.
        return (leafletViewUsed || offerDetailsUsed)
                && getTotalUsageSeconds() >= ratingQuestionTimespanSeconds;
    }

    // used trackers
    public void markLeafletViewUsed() {
        leafletViewUsed = true;
    }

    public void markOfferDetailsUsed() {
        offerDetailsUsed = true;
    }

    /**
     * Catches ApiConfigurationObtained global event to handle settings update from API
     *
     * @param event GlobalEvents.ApiConfigurationObtained
     */
    @Subscribe
    public void onEvent(GlobalEvents.ApiConfigurationObtained event) {
        // A null value keeps the current threshold. The new value lives only in memory, so a new
        // instance starts again at 900.
        if (event.configuration.getRatingQuestionTimespanSeconds() != null) {
            ratingQuestionTimespanSeconds = event.configuration.getRatingQuestionTimespanSeconds();
        }
    }
}
