package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.open;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The feedback form (the feedback link sent to MainActivity, then a topic): what the user typed is sent to the API as a support request. */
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

    /** Scrolls the page, as a user would, until the view is inside the window. */
    static void scrollTo(View view) {
        UserSteps.layout(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        UserSteps.layout(view.getRootView());
    }

    @Test
    public void sendsWhatTheUserTyped() throws Exception {
        // The feedback link sent to MainActivity opens the topics; "General feedback" opens the form.
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, deepLink("velvalix://feedback"));
        tap(topics, "General feedback");
        FeedbackActivity activity = open(FeedbackActivity.class, shadowOf(topics).getNextStartedActivity());
        assertEquals("general", activity.getIntent().getStringExtra("feedback_type"));
        EditText message = assertOnScreen((EditText) activity.findViewById(R.id.message_field));
        assertEquals("Your message", message.getHint().toString());
        message.setText("The app is fine");
        ((EditText) activity.binding.emailField).setText("someone@example.com");
        scrollTo(find(activity, "Add attachment"));
        assertOnScreen(find(activity, "Add attachment"));
        // A fresh form shows one add button.
        assertTrue(UserSteps.withText(activity.getWindow().getDecorView(), "Add another image").isEmpty());
        scrollTo(find(activity, "Send"));
        tap(activity, "Send");
        // The dialog shows the message to confirm; its Send sends the ticket.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertOnScreen(find(dialog, "The app is fine"));
        tap(dialog, "Send");
        for (int i = 0; i < 300 && backend.all("support/ticket").isEmpty(); i++) {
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
