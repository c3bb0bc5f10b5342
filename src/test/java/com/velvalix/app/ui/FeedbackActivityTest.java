package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The feedback form: what the user typed is sent to the API as a support request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void sendsWhatTheUserTyped() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("feedback_type", "general");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) activity.binding.messageField).setText("The app is fine");
        ((EditText) activity.binding.emailField).setText("someone@example.com");
        activity.binding.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_view).performClick();
        for (int i = 0; i < 50 && backend.all("support/ticket").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<JsonObject> tickets = backend.all("support/ticket");
        assertEquals(1, tickets.size());
        assertEquals("someone@example.com", tickets.get(0).get("Email").getAsString());
        assertEquals("[User Feedback]", tickets.get(0).get("Subject").getAsString());
        assertTrue(tickets.get(0).get("Description").getAsString().contains("The app is fine"));
    }
}
