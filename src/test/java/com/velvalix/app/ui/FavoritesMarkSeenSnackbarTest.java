/*
 * Verifies the snackbar that appears when the favourites list is scrolled to its end. It checks
 * the snackbar's text, that it sits above the bottom navigation, that it is gone on another tab,
 * and that its action records every listed flight as viewed. Five followed retailers with running
 * flights are seeded so that the list is longer than the screen. snackbars walks the window and
 * collects "message / action" for each snackbar that is shown and visible. The test scrolls in
 * quarter-height steps until the list can go no further, then taps the action and reads the viewed
 * flights from shared preferences.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The favourites' list-end snackbar says that its action marks the new leaflets as seen, and it does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesMarkSeenSnackbarTest {
    /**
     * Shared by the whole class and stopped after all tests.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // Five followed retailers, each with a running flight not yet viewed: more rows than the screen holds.
        String[] names = {"Juniper Street Dairy", "Kestrel Hill Butcher", "Larkspur Greens", "Marigold Bakehouse", "Nettlebed Cheeses"};
        for (int i = 0; i < names.length; i++) {
            // The ids run from 8461 to 8465. Flight ids add 10, giving 8471 to 8475, the set the
            // final assertion expects; main leaflet ids add 20.
            int id = 8461 + i;
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":3,"
                    + "\"validFrom\":\"2020-03-01T00:00:00Z\",\"validTo\":\"2099-03-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The message and action label of each snackbar on screen. */
    private static List<String> snackbars(View view, List<String> out) {
        // isShown requires every ancestor to be visible, and getGlobalVisibleRect returns false
        // when no part is on screen. Together they leave out snackbars that are hidden or laid out
        // off screen.
        if (view instanceof SnackbarContentLayout && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            SnackbarContentLayout snackbar = (SnackbarContentLayout) view;
            // Message and action are joined with " / " so that one string comparison checks both.
            out.add(snackbar.getMessageView().getText() + " / " + snackbar.getActionView().getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) snackbars(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void theListEndSnackbarMarksTheNewLeafletsSeen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        View window = controller.get().getWindow().getDecorView();

        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        View rows = UserSteps.assertOnScreen(UserSteps.find(window, "Juniper Street Dairy"));
        while (!(rows instanceof RecyclerView)) rows = (View) rows.getParent();
        // Scrolls a quarter of the list's height per step, at most 20 steps, until
        // canScrollVertically(1) reports that the bottom is reached.
        for (int swipe = 0; swipe < 20 && rows.canScrollVertically(1); swipe++) rows.scrollBy(0, rows.getHeight() / 4);
        UserSteps.settle();
        // Exactly one snackbar may be on screen, with this message and action.
        assertEquals(Arrays.asList("Seen all the new leaflets? / Mark all as seen"), snackbars(window, new ArrayList<>()));
        // Inside the page, above the bottom bar.
        int[] bar = new int[2], snackbar = new int[2];
        window.findViewById(com.velvalix.android.R.id.bottom_navigation).getLocationInWindow(bar);
        View message = UserSteps.find(window, "Mark all as seen");
        while (!(message instanceof SnackbarContentLayout)) message = (View) message.getParent();
        message.getLocationInWindow(snackbar);
        // The snackbar's bottom edge, its top plus its height, must not go past the bar's top
        // edge.
        assertTrue("snackbar ends at " + (snackbar[1] + message.getHeight()) + ", bar starts at " + bar[1], snackbar[1] + message.getHeight() <= bar[1]);
        // Not over another tab.
        UserSteps.tap(window.findViewById(com.velvalix.android.R.id.menu_offers));
        assertFalse(snackbars(window, new ArrayList<>()).contains("Seen all the new leaflets? / Mark all as seen"));
        // Returns to the favourites through the link, with the same pause and resume used the
        // first time.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        rows = UserSteps.assertOnScreen(UserSteps.find(window, "Nettlebed Cheeses"));
        while (!(rows instanceof RecyclerView)) rows = (View) rows.getParent();
        // Scrolling up half a height first means the following steps reach the end of the list
        // again from above.
        rows.scrollBy(0, -rows.getHeight() / 2);
        for (int swipe = 0; swipe < 20 && rows.canScrollVertically(1); swipe++) rows.scrollBy(0, rows.getHeight() / 4);
        UserSteps.settle();

        UserSteps.tap(window, "Mark all as seen");
        UserSteps.settle();
        // Every listed flight is stored as viewed.
        SharedPreferences viewed = app.getSharedPreferences("viewed_status_repository", 0);
        TreeSet<Integer> flights = new TreeSet<>();
        // Viewed flights are read from keys numbered 0 to 4; a missing key reads as 0 and so makes
        // the set differ from the expected one.
        for (int i = 0; i < 5; i++) flights.add(viewed.getInt("leaflet_flight_id_" + i, 0));
        assertEquals(new TreeSet<>(Arrays.asList(8471, 8472, 8473, 8474, 8475)), flights);
    }
}
