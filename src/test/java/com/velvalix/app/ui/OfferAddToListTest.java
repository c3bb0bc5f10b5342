/*
 * Follows an offer from its deep link to the shopping-list picker and checks that choosing one
 * list posts the offer to that list alone. MainActivity receives the link while running, and the
 * started intent is built into OfferDetailsPageViewActivity. There, the ScanOfferDialogFragment's
 * action button opens a NotificationReminderSheet, and a tap on a list row triggers the add. The
 * test then polls the backend's recorded posts, checks the returned list and accepts the
 * notification prompt that follows.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import app.ui.NotificationReminderSheet;
import app.ui.ScanOfferDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Offer details (from the offer's link): "add to list" asks which of the user's lists, and the offer goes into the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferAddToListTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":61,\"description\":\"Sourdough loaf\",\"product\":{\"id\":8,\"name\":\"Sourdough\"},\"price\":3.29,"
                        + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                        + "\"advertisers\":[{\"id\":6,\"name\":\"Baker Lane\"}]}"));
        // Each prefix gets the same remaining fields, giving two empty active lists, 21 Pantry and
        // 22 Bakery run, so a post to the wrong list would show up under the other id.
        for (String list : new String[] {"{\"id\":21,\"name\":\"Pantry\"", "{\"id\":22,\"name\":\"Bakery run\""}) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"items\":[]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Thirty main-looper runs with 30 ms real sleeps, about 0.9 s, without advancing the looper
     * clock, so delayed messages stay queued.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /**
     * Searches depth-first, parent before children, and returns the first TextView whose text
     * equals the string exactly. contentEquals accepts any CharSequence, so styled text matches
     * too; the result is null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view on screen that shows the text in one of the dialogs still showing. */
    static View inShownDialog(String text) {
        // Dialogs that were shown but are now dismissed fail the isShowing check, so an old dialog
        // carrying the same text is never picked.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && !UserSteps.withText(window, text).isEmpty()) return UserSteps.find(window, text);
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    @Test
    public void addToListAsksForTheListAndAddsTheOffer() throws Exception {
        // The offer's link, sent to the running app, opens its details.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Pausing before newIntent and resuming after follows the lifecycle a running activity
        // goes through when a new link reaches it.
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("velvalix://offerdetail/61"),
                RuntimeEnvironment.getApplication(), MainActivity.class)).resume();
        settle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OfferDetailsPageViewActivity.class.getName(), intent.getComponent().getClassName());
        OfferDetailsPageViewActivity activity = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Sourdough");
        // If several ScanOfferDialogFragments are attached, the loop keeps the last one.
        ScanOfferDialogFragment details = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScanOfferDialogFragment) details = (ScanOfferDialogFragment) f;
        }
        details.getBinding().actionButton.performClick();
        settle();
        NotificationReminderSheet sheet = null;
        // The sheet is looked up among the details fragment's children, not in the activity's
        // fragment manager.
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (f instanceof NotificationReminderSheet) sheet = (NotificationReminderSheet) f;
        }
        assertNotNull(sheet);
        View row = withText(sheet.getDialog().getWindow().getDecorView(), "Bakery run");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Polls up to 60 settles, at most about 54 s, until the backend has recorded a post to
        // list 22's offers. One more settle then lets the app handle the response.
        for (int i = 0; i < 60 && backend.all("shoppinglist/22/offer").isEmpty(); i++) settle();
        settle();
        // The offer went into the chosen list, not the other one.
        assertEquals(1, backend.all("shoppinglist/22/offer").size());
        // getAsString reads the id as text whether the app sent it as a number or a string.
        assertEquals("61", backend.all("shoppinglist/22/offer").get(0).get("offerId").getAsString());
        assertTrue(backend.all("shoppinglist/21/offer").isEmpty());
        // The list came back with the offer in it, and the app asks to notify about the list's items.
        assertTrue(backend.all("shoppinglist").get(1).getAsJsonArray("items").toString().contains("Sourdough"));
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The list sheet stays while the prompt asks; "Turn on notifications" asks the system.
        UserSteps.tap(prompt.getWindow().getDecorView(), "Turn on notifications");
        // Compared as lists so the permission arrays match element by element.
        assertEquals(java.util.List.of("android.permission.POST_NOTIFICATIONS"),
                java.util.List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }
}
