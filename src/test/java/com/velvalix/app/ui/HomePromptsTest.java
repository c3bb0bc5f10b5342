/*
 * Covers the prompt rows of the new home's leaflets feed for a returning user with notifications
 * off: the notifications prompt (row type 2030) and, once that is dismissed, the rating prompt
 * (type 2010). Each test writes usage preferences before building MainActivity and settles the
 * looper. It then finds the leaflets tab inside the nav host, scrolls the wanted row into view
 * with showRow, finds the row's view anywhere in the window and taps its labels by text. A
 * dismissal or answer is kept in shared preferences and the app's prompt repository, which outlive
 * the activity, so a second activity built in the same test sees it. The backend holds five
 * flights, and the permission test counts them at the end.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home feed's prompts for a returning user: the notifications prompt (notifications off) and,
 * once it is answered, the rate-the-app prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HomePromptsTest {
    /**
     * Shared by the class: started before the first test and stopped after the last.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // Five flights, ids 41 to 45, all built from the same template; each gets its own
        // advertiser id (101–105) and name.
        for (int id = 41; id <= 45; id++) {
            JsonObject flight = JsonParser.parseString("{\"mainLeafletId\":3,\"mainLeafletPageIndex\":0,\"pageCount\":2,"
                    + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-30T00:00:00Z\"}").getAsJsonObject();
            flight.addProperty("id", id);
            JsonObject owner = new JsonObject();
            owner.addProperty("id", 60 + id);
            owner.addProperty("name", "Harbour Foods " + id);
            flight.add("advertiser", owner);
            backend.put("leafletflights", flight);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Twenty rounds of draining the main looper with 100 ms of real sleep between them, about two
     * seconds in all, so work on other threads can post its results back; the final idle runs what
     * was posted last.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first: returns the view itself if it has the type, else the first match in child
     * order, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Looks through each fragment of the nav host for a child that is a leaflets tab and returns
     * the first one, or null, which types later rejects with assertNotNull.
     */
    private static app.ui.HomeLeafletsTabFragment leafletsTab(MainActivity activity) {
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof app.ui.HomeLeafletsTabFragment) return (app.ui.HomeLeafletsTabFragment) f;
            }
        }
        return null;
    }

    /** Scrolls the leaflets tab to its first row of that type, as a user scrolls down to it. */
    private static void showRow(app.ui.HomeLeafletsTabFragment tab, int type) {
        // A linear search for the first item of the type; when there is none, at ends equal to the
        // size and the assertion reports the missing type.
        int at = 0;
        while (at < tab.items.size() && tab.items.get(at).type != type) at++;
        assertTrue("no row " + type, at < tab.items.size());
        androidx.recyclerview.widget.RecyclerView list = find(tab.getView(), androidx.recyclerview.widget.RecyclerView.class);
        // Scrolling only requests a layout; measuring and laying out again at the same size binds
        // the row's view so that find can reach it.
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /**
     * Copies the row types in their current order.
     */
    private static java.util.List<Integer> types(app.ui.HomeLeafletsTabFragment tab) {
        assertNotNull(tab);
        java.util.List<Integer> types = new java.util.ArrayList<>();
        for (section.SectionItem item : tab.items) types.add(item.type);
        return types;
    }

    @Test
    public void aReturningUserGetsTheNotificationsThenTheRatingPrompt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user: first visit 40 days ago, an hour and a half of use, a leaflet viewed.
        app.getSharedPreferences("global_prefs", 0).edit()
                .putLong("first_visit_date", System.currentTimeMillis() - 40L * 24 * 3600 * 1000).commit();
        app.getSharedPreferences("in_content_prompt_repository", 0).edit()
                .putInt("app_usage_seconds_total", 5400).putBoolean("leaflet_page_view_used", true).commit();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        app.ui.HomeLeafletsTabFragment tab = leafletsTab(activity);
        showRow(tab, 2030);
        NotificationsPromptPartView notifications = find(activity.getWindow().getDecorView(), NotificationsPromptPartView.class);
        assertNotNull(notifications);
        // "Not now": the prompt is dismissed for the home feed, and nothing asks for notifications.
        UserSteps.tap(notifications, "Not now");
        // Null: the tap showed no dialogue at all.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        SharedPreferences global = app.getSharedPreferences("global_prefs", 0);
        // The dismissal is saved, so the activity built below reads it and leaves the row out.
        assertTrue(global.getBoolean("notification_prompt_dismissed_in_home", false));
        assertFalse(types(tab).contains(2030));
        // The first activity is finished before the second is built; the preferences and the
        // app-level repository outlive it.
        activity.finish();

        // The next visit: the rate-the-app prompt comes in its place.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tab = leafletsTab(activity);
        // Checked before any scrolling: the row must be absent from the items, not merely off
        // screen.
        assertFalse(types(tab).contains(2030));
        showRow(tab, 2010);
        SatisfactionPromptPartView rating = find(activity.getWindow().getDecorView(), SatisfactionPromptPartView.class);
        assertNotNull(rating);
        // "Do you like the app?" yes, then "Rate the app": the app's store page opens, the prompt is answered for
        // good and leaves the feed.
        UserSteps.tap(rating, "Yes");
        // Yes switches the prompt to its follow-up state, whose layout holds the Rate the app
        // button.
        assertEquals(View.VISIBLE, rating.findViewById(R.id.state_message2a_layout).getVisibility());
        UserSteps.tap(rating, "Rate the app");
        android.content.Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, store.getAction());
        // An ACTION_VIEW intent with a market URI that names the app's package id.
        assertEquals("market://details?id=com.velvalix.android", store.getDataString());
        // The repository keeps the last response code; 204 is the HTTP No Content reply to the
        // answer being reported.
        assertEquals(204, ((VelvalixApp) app).mInContentPromptRepository.lastResponseCode);
        // tab belongs to the second activity, so the check runs against the live feed.
        assertFalse(types(tab).contains(2010));
    }

    @Test
    public void turningNotificationsOnFromThePromptAsksForThePermissionAndTheRowLeaves() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("global_prefs", 0).edit()
                .putLong("first_visit_date", System.currentTimeMillis() - 50L * 24 * 3600 * 1000).commit();
        app.getSharedPreferences("in_content_prompt_repository", 0).edit()
                .putInt("app_usage_seconds_total", 7200).putBoolean("leaflet_page_view_used", true).commit();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        app.ui.HomeLeafletsTabFragment tab = leafletsTab(activity);
        showRow(tab, 2030);
        NotificationsPromptPartView notifications = find(activity.getWindow().getDecorView(), NotificationsPromptPartView.class);
        // "Turn on": the app's own permission prompt opens and the prompt row leaves the feed.
        UserSteps.tap(notifications, "Turn on");
        assertFalse(types(tab).contains(2030));
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        UserSteps.tap(prompt.getWindow().getDecorView(), "Turn on");
        // getLastRequestedPermission holds the array passed to the request; comparing it as a list
        // checks that exactly one permission was asked for.
        assertEquals(java.util.List.of("android.permission.POST_NOTIFICATIONS"),
                java.util.List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // showRow also asserts that at least one type 1 row exists.
        showRow(tab, 1);
        // Five flights were seeded, so five rows of type 1 or 14 are expected once the prompt row
        // has gone.
        assertEquals(5, tab.items.stream().filter(item -> item.type == 1 || item.type == 14).count());
    }
}
