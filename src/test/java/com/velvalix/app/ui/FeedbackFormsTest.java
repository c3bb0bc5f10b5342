/*
 * Drives the settings screen's feedback button under Robolectric against a local test backend
 * seeded with one configuration and one retailer, then checks what each older feedback form
 * produces. Each test uses choose to click one of the chooser dialog's two action buttons and take
 * the intent it started, builds the form activity from that intent, enters or picks input, and
 * clicks the send menu item. It then reads back the analytics events the app queued and, for the
 * retailer form, the favourites stored on the backend. The backend is started once for the class
 * and shared by both tests, so records one test writes stay visible to the other.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.MixpanelClient;

/** The settings screen's feedback chooser opens the older feedback forms, which send what was typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackFormsTest {
    /**
     * Started once before any test and stopped after all of them, so both tests read and write the
     * same store.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The configuration record gets the id android, the only field given.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The advertiser with id 44 is what the retailer picker lists, and its id string is what
        // the retailer test later expects as the favourite's advertiserId.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/44\",\"data\":{\"id\":44,\"name\":\"Birch Bakery\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the chooser from the settings screen's feedback button and picks one of its two buttons. */
    private static Intent choose(DialogAction button) throws Exception {
        // setup() creates, starts and resumes the settings activity, and settle runs on it before
        // the feedback button is clicked.
        SettingsMainActivity settings = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        ShoppingListFragmentTest.settle(settings);
        settings.findViewById(R.id.feedback_button).performClick();
        // The chooser is taken as the most recently created dialog; if the click opened none,
        // getLatestDialog gives null and the button lookup below throws a NullPointerException.
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        chooser.getActionButton(button).performClick();
        // The result is the next intent the settings activity started, or null if the chosen
        // button started nothing.
        return shadowOf(settings).getNextStartedActivity();
    }

    /** The analytics events of this name that the app handed to its analytics client (a stand-in that keeps them). */
    private static List<JSONObject> queued(String event) {
        // Collects, in the order they were tracked, the payloads of every entry whose key equals
        // event, so callers take the last element as the newest.
        List<JSONObject> found = new ArrayList<>();
        // Reads the tracked entries of the client returned for the test application's context.
        MixpanelClient client = MixpanelClient.getInstance(RuntimeEnvironment.getApplication(), null, null, false);
        // Iterating under the list's own lock keeps entries added from another thread from
        // disturbing the loop.
        synchronized (client.tracked) {
            for (Map.Entry<String, JSONObject> tracked : client.tracked) {
                if (event.equals(tracked.getKey())) found.add(tracked.getValue());
            }
        }
        return found;
    }

    /**
     * Returns the first direct child of list whose gathered texts include text exactly, or null
     * when no row matches, in which case a caller's performClick throws.
     */
    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A fresh list for each row keeps one row's texts from matching a later row.
            List<String> texts = new ArrayList<>();
            ShoppingListFragmentTest.texts(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void generalFeedbackSendsWhatWasTyped() throws Exception {
        // The negative action leads to the general feedback form, as the class-name assertion
        // below checks.
        Intent open = choose(DialogAction.NEGATIVE);
        assertEquals(FeedbackGenericActivity.class.getName(), open.getComponent().getClassName());
        // The form is built from the intent the chooser started, so any extras it carries reach
        // the form.
        FeedbackGenericActivity form = Robolectric.buildActivity(FeedbackGenericActivity.class, open).setup().get();
        ShoppingListFragmentTest.settle(form);
        ((EditText) form.findViewById(R.id.feedback_general_edit)).setText("The map pins overlap at the harbour");
        ((EditText) form.findViewById(R.id.email_edit)).setText("pia@example.org");
        // Sending goes through the options menu item, and settling afterwards gives the send time
        // to finish before the analytics are read.
        shadowOf(form).clickMenuItem(R.id.send_feedback);
        ShoppingListFragmentTest.settle(form);

        List<JSONObject> sent = queued("Feedback sent");
        // Takes the newest Feedback sent event; if none was queued, get(-1) throws
        // IndexOutOfBoundsException.
        JSONObject last = sent.get(sent.size() - 1);
        // Type FNG marks the general form's event, and Source records that the form was reached
        // from the settings page.
        assertEquals("FNG", last.getString("Type"));
        assertEquals("The map pins overlap at the harbour", last.getString("Feedback"));
        assertEquals("pia@example.org", last.getString("Email"));
        assertEquals("Settings page", last.getString("Source"));
    }

    @Test
    public void missingRetailerChosenFromTheListIsSentAndFollowed() throws Exception {
        // The positive action leads to the missing-retailer form.
        Intent open = choose(DialogAction.POSITIVE);
        assertEquals(FeedbackMissingAdvertiserActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept here, unlike in the other test, so this activity can later be
        // paused, stopped and brought back.
        ActivityController<FeedbackMissingAdvertiserActivity> missing = Robolectric.buildActivity(FeedbackMissingAdvertiserActivity.class, open).setup();
        ShoppingListFragmentTest.settle(missing.get());

        missing.get().findViewById(R.id.add_missing_advertiser).performClick();
        Intent add = shadowOf(missing.get()).getNextStartedActivity();
        assertEquals(FeedbackAddAdvertiserActivity.class.getName(), add.getComponent().getClassName());
        // Pausing and stopping the missing form before building the picker takes it through the
        // same lifecycle steps it would have while covered by the picker.
        missing.pause().stop();
        FeedbackAddAdvertiserActivity chooser = Robolectric.buildActivity(FeedbackAddAdvertiserActivity.class, add).setup().get();
        // settle returns the texts on screen, and the assertion prints them so a failure shows
        // what the list held.
        List<String> shown = ShoppingListFragmentTest.settle(chooser);
        assertTrue(shown.toString(), shown.contains("Birch Bakery"));
        // Tapping the seeded retailer's row must pick it and close the picker, which isFinishing
        // confirms.
        rowShowing(chooser.findViewById(R.id.advertiser_list), "Birch Bakery").performClick();
        assertTrue(chooser.isFinishing());

        // restart, start and resume bring the missing form back to the front, where it must now
        // show the picked retailer.
        missing.restart().start().resume();
        shown = ShoppingListFragmentTest.settle(missing.get());
        assertTrue(shown.toString(), shown.contains("Birch Bakery"));
        shadowOf(missing.get()).clickMenuItem(R.id.send_feedback);
        // The favourite may not reach the backend at once, so this settles up to 40 times until
        // the favourites collection is non-empty; if it never fills, get(0) below throws.
        for (int i = 0; i < 40 && backend.all("favourites").isEmpty(); i++) ShoppingListFragmentTest.settle(missing.get());

        // The stored favourite's advertiserId equals the seeded retailer's id string, so the
        // choice was followed on the backend.
        assertEquals("retailers/44", backend.all("favourites").get(0).get("advertiserId").getAsString());
        List<JSONObject> sent = queued("Feedback sent");
        // Type FNR marks the missing-retailer form's event, and Retailers is a JSON array holding
        // only the picked retailer's name.
        assertEquals("FNR", sent.get(sent.size() - 1).getString("Type"));
        assertEquals("[\"Birch Bakery\"]", sent.get(sent.size() - 1).getJSONArray("Retailers").toString());
    }
}
