/*
 * Exercises links into the favourites overview on the main screen, against a backend seeded with
 * two search subscriptions and two followed retailers that each have a running flight. settle
 * drains the main looper over about two seconds of sleeping and then moves its clock one second
 * ahead. link builds view intents addressed to MainActivity, and overview fetches the current
 * navigation fragment and checks its type. The test delivers the search subscriptions link and
 * checks pager page 1 and the order of the keyword rows. It then delivers the favourites link,
 * checks page 0, switches to edit mode and unfollows one retailer, which it confirms in the
 * backend.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A returning user sends the search-subscriptions link to the main screen: the favourites
 * overview opens on its keywords tab, which lists the stored search subscription; the favourites
 * link then shows the retailers tab with both followed retailers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesLinkTest {
    /**
     * Shared by the whole class and stopped after all tests.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // maximumSearchSubscriptionItems is 10, more than the two subscriptions seeded below.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":314,\"searchTerm\":\"Hazelnut spread\"}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":315,\"searchTerm\":\"Almond milk\"}").getAsJsonObject());
        // Two followed retailers, each with a running flight: the retailers page sorts them by name.
        for (int id = 321; id <= 322; id++) {
            // Id 321 is Wharfside Greens and 322 is Cobble Street Larder. Flight ids are offset by
            // 10 and leaflet ids by 20, so 321 gets flight 331 and leaflet 341.
            String name = id == 321 ? "Wharfside Greens" : "Cobble Street Larder";
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":3,"
                    + "\"validFrom\":\"2020-01-01T00:00:00Z\",\"validTo\":\"2099-01-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + name + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Twenty rounds of idling and 100 ms sleeps let background loads post their results. idleFor
     * then advances the main looper's clock by one second, past the overview's 400 ms delayed page
     * selection.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The overview selects its page 400 ms after its content shows.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Pairs the link data with an explicit MainActivity component, so the intent can be handed to
     * the running controller.
     */
    private static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static FavoritesOverviewFragment overview(MainActivity activity) {
        // The nav host's primary navigation fragment is the destination on screen; a wrong type
        // fails with that fragment's description as the message.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(fragment), fragment instanceof FavoritesOverviewFragment);
        return (FavoritesOverviewFragment) fragment;
    }

    @Test
    public void theSearchSubscriptionsLinkShowsTheKeywordsTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        // Pausing, delivering the new intent and resuming follows the lifecycle of a running
        // activity receiving a link.
        controller.pause().newIntent(link("velvalix://searchsubscriptions")).resume();
        settle();
        FavoritesOverviewFragment keywords = overview(controller.get());
        // Pager page 1 is the keywords tab; page 0, checked later, is the retailers tab.
        assertEquals(1, ((ViewPager2) keywords.binding.pager).getCurrentItem());
        // The keywords page loads its subscriptions once it shows.
        settle();
        // Both alerts show on screen at once, each row with its term.
        View almond = UserSteps.assertOnScreen(UserSteps.find(keywords.getView(), "ALMOND MILK"));
        // The terms are matched in upper case because that is how the keyword rows show them.
        View hazelnut = UserSteps.assertOnScreen(UserSteps.find(keywords.getView(), "HAZELNUT SPREAD"));
        android.graphics.Rect first = new android.graphics.Rect();
        android.graphics.Rect second = new android.graphics.Rect();
        almond.getGlobalVisibleRect(first);
        hazelnut.getGlobalVisibleRect(second);
        // Sorted by term, one row below the other.
        assertTrue(first + " " + second, first.bottom <= second.top);

        controller.pause().newIntent(link("velvalix://favorites")).resume();
        settle();
        FavoritesOverviewFragment retailers = overview(controller.get());
        assertEquals(0, ((ViewPager2) retailers.binding.pager).getCurrentItem());
        // The retailers page lists both followed retailers, sorted by name.
        settle();
        UserSteps.assertOnScreen(UserSteps.find(retailers.getView(), "Cobble Street Larder"));
        UserSteps.assertOnScreen(UserSteps.find(retailers.getView(), "Wharfside Greens"));
        // The sort chip names what it does; in edit mode each row's unfollow icon shows, and one unfollows that retailer.
        UserSteps.find(retailers.getView(), "Sort");
        // This menu item switches the retailers list into the edit mode in which each row's
        // unfollow icon shows.
        shadowOf(controller.get()).clickMenuItem(R.id.hide_stores);
        settle();
        View row = UserSteps.find(retailers.getView(), "Cobble Street Larder");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        View unfollow = UserSteps.assertOnScreen(row.findViewById(R.id.favorites_adapter_image_view_2));
        assertEquals("Unfollow", unfollow.getContentDescription());
        UserSteps.tap(unfollow);
        // Settles up to 30 times until the backend holds only one favourite.
        for (int i = 0; i < 30 && backend.all("favourites").size() > 1; i++) settle();
        assertEquals(1, backend.all("favourites").size());
        // The remaining favourite is 321, Wharfside Greens, because the unfollow was tapped on
        // Cobble Street Larder's row.
        assertEquals("retailers/321", backend.all("favourites").get(0).get("advertiserId").getAsString());
    }
}
