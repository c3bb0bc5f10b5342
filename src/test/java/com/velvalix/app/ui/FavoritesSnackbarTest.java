/*
 * Checks that the favourites snackbars appear only when their cause occurs. The class setup seeds
 * two keyword subscriptions and five followed retailers, each with a running flight, which is
 * enough rows to overflow the screen. One test switches the running main activity between the
 * retailers page and the keywords page by delivering deep links as new intents. It counts the
 * snackbars that are actually on screen after a partial scroll, after a stop and restart, and
 * after scrolling to the list's end. The window view and the list found on the first visit are
 * reused later, since the pages stay in the same activity.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The favourites' two snackbars show only for their cause: the retailers page's at the list's end,
 * not at a scroll down and back up; the keywords page's not after a pause (the screen off and on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesSnackbarTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the app at the local backend before any activity starts.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":611,\"searchTerm\":\"Rye flour\"}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":612,\"searchTerm\":\"Oat bran\"}").getAsJsonObject());
        // Five followed retailers, each with a running flight not yet viewed: more rows than the screen holds.
        String[] names = {"Heron Quay Bakery", "Lantern Lane Grocer", "Millbrook Pantry", "Saltmarsh Fishmonger", "Thistle Row Deli"};
        for (int i = 0; i < names.length; i++) {
            // Ids 631 to 635 in the order of the names array, with flights at id + 10 and main
            // leaflets at id + 20.
            int id = 631 + i;
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":4,"
                    + "\"validFrom\":\"2020-02-01T00:00:00Z\",\"validTo\":\"2099-02-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static Intent link(String uri) {
        // An explicit VIEW intent for MainActivity, so that newIntent hands the link to the
        // running activity.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The messages of the snackbars on screen. */
    private static List<String> snackbars(View view, List<String> out) {
        // A snackbar counts only if it is shown and part of it is visible on screen, so a hidden
        // or off-screen one is skipped. The recursion appends messages to out in tree order and
        // returns the same list.
        if (view instanceof SnackbarContentLayout && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) out.add(String.valueOf(((SnackbarContentLayout) view).getMessageView().getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) snackbars(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theFavouritesSnackbarsShowOnlyForTheirCause() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window = controller.get().getWindow().getDecorView();

        controller.pause().newIntent(link("velvalix://favorites")).resume();
        UserSteps.settle();
        // Climbs from the first retailer's name to the list that holds it.
        View rows = UserSteps.assertOnScreen(UserSteps.find(window, "Heron Quay Bakery"));
        while (!(rows instanceof RecyclerView)) rows = (View) rows.getParent();
        // A swipe down the list (not to its end) and back up: no snackbar.
        rows.scrollBy(0, rows.getHeight() / 4);
        UserSteps.settle();
        // Scrolls down a quarter of the list's height, then back up an eighth, so the list ends
        // neither at its end nor at its top.
        rows.scrollBy(0, -rows.getHeight() / 8);
        UserSteps.settle();
        // Comparing with an empty list means a failure shows the text of any snackbar that
        // appeared.
        assertEquals(new ArrayList<String>(), snackbars(window, new ArrayList<>()));

        controller.pause().newIntent(link("velvalix://searchsubscriptions")).resume();
        UserSteps.settle();
        // The subscription terms are shown in capitals, so the search uses capitals.
        UserSteps.assertOnScreen(UserSteps.find(window, "RYE FLOUR"));
        UserSteps.assertOnScreen(UserSteps.find(window, "OAT BRAN"));
        // The screen off and on again: still no snackbar.
        controller.pause().stop();
        // Settles while the activity is stopped, before it comes back.
        UserSteps.settle();
        // Restart, start and resume follow the lifecycle of the screen turning back on.
        controller.restart().start().resume();
        UserSteps.settle();
        UserSteps.find(window, "OAT BRAN");
        assertEquals(new ArrayList<String>(), snackbars(window, new ArrayList<>()));

        // Back on the retailers page and swiped on to the list's end, its snackbar shows.
        controller.pause().newIntent(link("velvalix://favorites")).resume();
        UserSteps.settle();
        // Up to 20 quarter-height swipes, stopping once the list can no longer scroll down, which
        // means it has reached its end.
        for (int swipe = 0; swipe < 20 && rows.canScrollVertically(1); swipe++) rows.scrollBy(0, rows.getHeight() / 4);
        UserSteps.settle();
        // Exactly one snackbar shows at the list's end.
        assertEquals(1, snackbars(window, new ArrayList<>()).size());
    }
}
