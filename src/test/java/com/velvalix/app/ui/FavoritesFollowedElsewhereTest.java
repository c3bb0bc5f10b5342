/*
 * Checks that a retailer followed with the leaflet viewer's star is listed on the favourites page
 * after returning to the main screen. The backend holds two followed retailers, flights for
 * retailers 21, 22 and 24, two popular leaflet flights and a retailer feed. find and scrollTo look
 * for exact text in the favourites page: scrollTo steps through each row position and, at each
 * one, through the footer's card list. The test opens the favourites through the link and taps
 * Juniper Cycles' popular leaflet card, which builds the viewer from the captured intent. It then
 * taps the star, declines the prompt, restarts the main activity and looks for the new row.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FavoritesFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A retailer followed with the leaflet viewer's star, opened from the favourites' popular leaflets,
 * is listed on the favourites when the user comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesFollowedElsewhereTest {
    /**
     * Shared by the whole class and stopped once all tests have run.
     */
    private static LocalBackend backend;

    /**
     * The cast only holds for JSON objects; text that parses to any other JSON element throws
     * ClassCastException here.
     */
    private static JsonObject json(String text) {
        return (JsonObject) JsonParser.parseString(text);
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", json("{\"id\":\"android\",\"topStackedLeafletsOnHomeScreen\":5}"));
        // Each pair is an id and a name; one id serves as the favourite id, the advertiser number
        // and the data id.
        String[][] held = {{"21", "Harbor Tea House"}, {"22", "Kestrel Books"}};
        for (String[] f : held) {
            backend.put("favourites", json("{\"id\":" + f[0] + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + f[0]
                    + "\",\"data\":{\"id\":" + f[0] + ",\"name\":\"" + f[1] + "\",\"shortName\":null,\"industryId\":null}}"));
        }
        // Retailer 24 is a known advertiser but not a favourite, so at the start its row title
        // must be absent from the list.
        backend.put("advertisers", json("{\"id\":\"retailers/24\",\"name\":\"Juniper Cycles\"}"));
        // Id 23 is skipped, so flights exist for 21, 22 and 24. Flight and leaflet ids are offset
        // by 100 and 200, so retailer 24 gets flight 124 with main leaflet 224.
        for (int id = 21; id <= 24; id++) {
            if (id == 23) continue;
            backend.put("flights", json("{\"id\":" + (id + 100) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 200)
                    + ",\"pageCount\":2,\"validFrom\":\"2026-12-05T00:00:00Z\",\"validTo\":\"2027-01-30T00:00:00Z\","
                    + "\"advertiser\":{\"id\":\"retailers/" + id + "\"}}"));
        }
        // Two popular leaflets; the first one's best leaflet opens in the viewer.
        backend.put("leafletflights", json("{\"id\":31,\"mainLeafletId\":32,\"pageCount\":2,\"validFrom\":\"2026-12-05T00:00:00Z\","
                + "\"validTo\":\"2027-01-30T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/24\",\"name\":\"Juniper Cycles\"},"
                + "\"bestleaflet\":{\"id\":32,\"leafletFlightId\":31,\"name\":\"Spoke week\",\"advertiser\":{\"id\":\"retailers/24\",\"name\":\"Juniper Cycles\"},"
                + "\"validFrom\":\"2026-12-05T00:00:00Z\",\"validTo\":\"2027-01-30T00:00:00Z\",\"pageImages\":{\"count\":2,"
                + "\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},{\"height\":1000,\"aspectRatio\":0.7}]}}}"));
        // This second popular leaflet has no best leaflet, unlike the first one, which is the one
        // opened in the viewer.
        backend.put("leafletflights", json("{\"id\":33,\"mainLeafletId\":34,\"pageCount\":3,\"validFrom\":\"2026-12-05T00:00:00Z\","
                + "\"validTo\":\"2027-01-30T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/25\",\"name\":\"Marlow Yarns\"}}"));
        // The feed belongs to a retailer that appears nowhere else in the seed data.
        backend.put("retailerfeeds", json("{\"id\":35,\"validFrom\":\"2026-12-05T00:00:00Z\",\"validTo\":\"2027-01-30T00:00:00Z\","
                + "\"advertiser\":{\"id\":\"retailers/26\",\"name\":\"Fennel Apothecary\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The shown view whose text is exactly text (a row's title is upper case, a popular leaflet's card not). */
    private static View find(View view, String text) {
        // A hidden view ends the search in its subtree, so text under it never counts as found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters exactly, so "KESTREL BOOKS" only matches the
        // upper-case row title and "Juniper Cycles" only the card's mixed-case text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first search: the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The favourites' row or card that shows text, as the user finds it scrolling down the list and along the footer. */
    private static View scrollTo(View list, String text) throws Exception {
        // The outer loop steps through row positions and stops once the text is found or the rows
        // run out. With no adapter it falls straight through to the final find.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() && find(list, text) == null; i++) {
            rows.scrollToPosition(i);
            UserSteps.settle();
            // The footer is looked up again after every scroll because it may not be in the view
            // tree yet. When it is absent, the card loop is skipped for that row position.
            View footer = list.findViewById(R.id.leaflet_stacked_sushi_part_view);
            RecyclerView cards = footer == null ? null : footer.findViewById(R.id.sushi_part_list);
            for (int p = 0; cards != null && cards.getAdapter() != null && p < cards.getAdapter().getItemCount() && find(list, text) == null; p++) {
                cards.scrollToPosition(p);
                UserSteps.settle();
            }
        }
        return find(list, text);
    }

    @Test
    public void aRetailerFollowedInTheViewerIsListedOnReturn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        // The nav host's primary navigation fragment is the current destination. Its child tagged
        // "f0" is the first pager page, following ViewPager2's FragmentStateAdapter tags, which
        // are "f" plus the item id.
        Fragment overview = main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        FavoritesFragment favorites = (FavoritesFragment) overview.getChildFragmentManager().findFragmentByTag("f0");
        View list = favorites.getView();
        // Kestrel Books is already followed, so its upper-case row is found, while Juniper Cycles
        // has no row yet.
        assertNotNull(scrollTo(list, "KESTREL BOOKS"));
        assertNull(find(list, "JUNIPER CYCLES"));

        // The popular leaflet of a retailer not followed opens in the viewer, whose star follows it.
        UserSteps.tap(scrollTo(list, "Juniper Cycles"));
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), open.getComponent().getClassName());
        // Stopping the main activity matches the state it would be in while the viewer covers it.
        main.pause().stop();
        ActivityController<LeafletPageViewActivity> viewerController = Robolectric.buildActivity(LeafletPageViewActivity.class, open).setup();
        LeafletPageViewActivity viewer = viewerController.get();
        // Settles up to 100 times until the viewer reports its pages through getChewedPages,
        // before the toolbar is used.
        for (int i = 0; i < 100 && viewer.getChewedPages() == null; i++) UserSteps.settle();
        // The notification permission is granted before the star is tapped.
        shadowOf(viewer.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        UserSteps.tap((ImageButton) viewer.getVbBottomToolbar().pageButton);
        UserSteps.settle();
        // Two seeded favourites plus the one just followed make three.
        assertEquals(3, backend.all("favourites").size());
        // Takes the first shown dialog that has a positive button; get() throws if no such dialog
        // was shown.
        android.app.Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.positive_button) != null).findFirst().get();
        UserSteps.tap(prompt.getWindow().getDecorView(), "Not now");

        // Back to the favourites: the retailer followed is listed among the favourites.
        viewerController.pause().stop().destroy();
        // restart and resume bring the stopped activity to the front again, and the earlier list
        // view is searched once more afterwards.
        main.restart().resume();
        UserSteps.settle();
        // Matching the upper-case title shows that Juniper Cycles is now a row, not just a popular
        // leaflet card.
        assertNotNull(scrollTo(list, "JUNIPER CYCLES"));
    }
}
