/*
 * Tests the feedback prompt's repository. Saved usage seconds are written to its preferences
 * before an instance loads its state. The test then changes features, prompt source, satisfaction
 * state and the API configuration posted on the default event bus, checking shouldShowPrompt after
 * each step, and unregisters each instance from that bus at the end.
 */
package com.velvalix.app.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.velvalix.app.GlobalEvents;
import com.velvalix.app.helper.PrefsHelper;
import com.velvalix.app.model.Configuration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback prompt: when it is shown, and what the API configuration and saved state change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InContentPromptRepositoryTest {

    /**
     * Writes the usage total before the constructor and loadState run, so the instance starts with
     * that much recorded use.
     */
    private InContentPromptRepository repository(int savedUsageSeconds) {
        new PrefsHelper.Builder().setContext(RuntimeEnvironment.getApplication())
                .setName("in_content_prompt_repository").build().putInt("app_usage_seconds_total", savedUsageSeconds);
        InContentPromptRepository repository = new InContentPromptRepository(RuntimeEnvironment.getApplication());
        repository.loadState();
        return repository;
    }

    @Test
    public void promptNeedsASourceAUsedFeatureAndEnoughUsage() {
        InContentPromptRepository repository = repository(1000);
        repository.markLeafletViewUsed();
        // A used feature alone is not enough while no prompt source is set.
        assertFalse(repository.shouldShowPrompt());
        repository.setPromptSource(1);
        assertTrue(repository.shouldShowPrompt());

        EventBus.getDefault().post(new GlobalEvents.ApiConfigurationObtained(new Gson().fromJson(
                "{\"apiMinorVersion\":1,\"maximumSearchSubscriptionItems\":5,\"publicTracking\":false,"
                        + "\"ratingQuestionTimespanSeconds\":2000}", Configuration.class)));
        // The configuration asks for 2000 seconds of use, more than the 1000 saved, so the prompt
        // goes away.
        assertFalse(repository.shouldShowPrompt());

        // State 201 brings the prompt back despite the 2000-second configuration, and 204 hides it
        // again.
        repository.setSatisfactionState(201);
        assertTrue(repository.shouldShowPrompt());
        repository.setSatisfactionState(204);
        assertFalse(repository.shouldShowPrompt());
        EventBus.getDefault().unregister(repository);
    }

    @Test
    public void savedStateSurvivesANewInstance() {
        InContentPromptRepository first = repository(1000);
        first.markOfferDetailsUsed();
        // The second instance sees only what saveState wrote: the used feature and the usage come
        // back, and it adds just a prompt source.
        first.saveState();
        EventBus.getDefault().unregister(first);

        InContentPromptRepository second = new InContentPromptRepository(RuntimeEnvironment.getApplication());
        second.loadState();
        second.setPromptSource(2);
        assertTrue(second.shouldShowPrompt());
        EventBus.getDefault().unregister(second);
    }
}
