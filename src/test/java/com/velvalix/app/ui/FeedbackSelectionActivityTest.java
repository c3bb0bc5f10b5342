/*
 * Opens the feedback topic list under Robolectric, clicks its third topic button and checks that
 * the started intent targets FeedbackActivity with the general feedback type. A local backend runs
 * for the class, and its URL is set as the velvalix.api.base_url system property.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback menu: a topic opens the feedback form for that topic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackSelectionActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Sets the velvalix.api.base_url system property to the local backend's URL before any
        // activity is built.
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aTopicOpensTheFeedbackForm() {
        FeedbackSelectionActivity activity = Robolectric.buildActivity(FeedbackSelectionActivity.class).setup().get();
        ((View) activity.binding.thirdOptionButton).performClick();
        // Idling the main looper runs the work the click posted, so the intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("general", next.getStringExtra("feedback_type"));
    }
}
