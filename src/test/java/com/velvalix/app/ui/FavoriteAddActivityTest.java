/*
 * Drives the add-a-favourite flow against a local backend that is started once for the class and
 * seeded with a configuration and two advertisers. Its URL is handed over through a system
 * property before any activity is built. The test opens the main screen through the favourites
 * link and clicks the add menu item. It then builds FavoriteAddActivity from the captured intent,
 * narrows the list with the search field, taps the remaining advertiser, and polls the backend's
 * favourites until the saved entry shows. shownAfterLoading and texts gather the visible text of a
 * window by recursing through its view groups.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Adding a favourite advertiser (from the favourites tab link): the page lists the seeded advertisers by name, its search field filters them, and a tap on one saves it as a favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoriteAddActivityTest {
    /**
     * Shared by the whole class: created in startBackend before any test and stopped in
     * stopBackend after all of them.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is created, so code that reads this property at startup sees the
        // local backend's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Advertiser ids take the "retailers/<n>" form; the test later expects the saved favourite
        // to carry "retailers/3".
        backend.put("advertisers", (JsonObject) JsonParser.parseString(
                "{\"id\":\"retailers/3\",\"data\":{\"id\":3,\"name\":\"Corner Market\"}}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString(
                "{\"id\":\"retailers/4\",\"data\":{\"id\":4,\"name\":\"Dunmore Dairy\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Always runs all 50 rounds, about five seconds of sleeping, with no early exit. Each round
     * drains the main looper, waits 100 ms for background work and collects the texts again, so
     * the returned list reflects only the last round.
     */
    static List<String> shownAfterLoading(android.app.Activity activity) throws InterruptedException {
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            // Clearing keeps only the latest round; without it the list would build up 50 copies
            // of every text.
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    static void texts(android.view.View view, List<String> out) {
        // Returning here skips a hidden view together with all of its children.
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        // Text views with empty text are left out of the list.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void tappingAnAdvertiserSavesItAsFavourite() throws Exception {
        // From the favourites tab link: the retailers page's add action opens the advertisers to add.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Both preference flags are committed synchronously before the activity is built, so they
        // are already in place when it starts.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Pausing, delivering the link as a new intent and resuming follows the lifecycle of a
        // running activity that receives a link.
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        shownAfterLoading(main.get());
        // Robolectric records the activity the menu action would start instead of launching it, so
        // the next started intent is read and then built by hand.
        shadowOf(main.get()).clickMenuItem(com.velvalix.app.R.id.add_favorite);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FavoriteAddActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteAddActivity activity = Robolectric.buildActivity(FavoriteAddActivity.class, intent).setup().get();
        shownAfterLoading(activity);
        // Both retailers show on screen; typing part of a name in the search field leaves the one it matches.
        UserSteps.assertOnScreen(UserSteps.find(activity, "Dunmore Dairy"));
        android.widget.EditText search = UserSteps.assertOnScreen(activity.findViewById(com.velvalix.app.R.id.search_edit_text));
        // The upper-case "CORNER" has to match "Corner Market", so the check below passes only if
        // the filter ignores case.
        search.setText("CORNER");
        // Polls up to 50 rounds until no view reads "Dunmore Dairy". Each round lays out the
        // window again so that the filtered list's rows get rebound.
        for (int i = 0; i < 50 && !UserSteps.withText(activity.getWindow().getDecorView(), "Dunmore Dairy").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            UserSteps.layout(activity.getWindow().getDecorView());
        }
        assertEquals(0, UserSteps.withText(activity.getWindow().getDecorView(), "Dunmore Dairy").size());
        // The user taps the retailer left by its name.
        UserSteps.tap(activity, "Corner Market");
        // The save reaches the backend asynchronously, so the test waits up to 300 rounds of 100
        // ms for the first favourite to appear.
        for (int i = 0; i < 300 && backend.all("favourites").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, backend.all("favourites").size());
        // The stored favourite names the tapped advertiser by its "retailers/3" id rather than by
        // its display name.
        assertEquals("retailers/3", backend.all("favourites").get(0).get("advertiserId").getAsString());
    }
}
