/*
 * Drives the new home's deals tab end to end against a local backend seeded once for the class.
 * The backend holds two advertisers with one offer each, a teaser collection whose command names
 * offer 961, and a dialogue collection whose command names leaflet 977 and whose image is a blank
 * 240 by 120 PNG. The test writes the onboarding, consent and usage preferences before
 * MainActivity is built, because the app reads them as it starts. It then selects the second tab
 * and checks the list, the mega deal card and the pay-out dialogue. Finally it follows the
 * teaser's and the card's commands to the activities they start, using clickable to reach the view
 * that holds the teaser's listener.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdCollectionsFragment;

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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/** The new home's deals page (its tab on the home): the teaser, the advertisers with their offers, the pay-out bar, and the mega deal card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HomeDealsPageTest {
    /**
     * Shared by the whole class: started once before the test and stopped after it, so every check
     * sees the same seeded records.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Each put adds one record to the named collection; each offer's advertisers array repeats
        // the id and name of the advertiser stored just before it.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/57\",\"name\":\"Hilltop Dairy\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":961,\"description\":\"Alpine butter\",\"price\":2.79,"
                + "\"validityDates\":[{\"from\":\"2026-12-14T00:00:00Z\",\"to\":\"2026-12-28T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/57\",\"name\":\"Hilltop Dairy\"}],\"product\":{\"id\":66,\"name\":\"Butter\"}}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/58\",\"name\":\"Meadow Bakery\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":962,\"description\":\"Seeded loaf\",\"price\":3.19,"
                + "\"validityDates\":[{\"from\":\"2026-12-14T00:00:00Z\",\"to\":\"2026-12-28T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/58\",\"name\":\"Meadow Bakery\"}],\"product\":{\"id\":67,\"name\":\"Bread\"}}"));
        // The teaser's command names offer 961, the value the test later expects in the
        // target_offer_id extra of the started activity.
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":97,\"type\":\"teaser\","
                + "\"name\":\"Cheese weeks\",\"title\":\"Cheese weeks\",\"images\":{\"count\":1},\"command\":{\"type\":\"offer\",\"offerId\":961}}"));
        // The mega deal: a dialogue collection whose image the assets host (the stand-in) serves.
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":98,\"type\":\"dialogue\","
                + "\"name\":\"Milk deal\",\"title\":\"Milk deal\",\"images\":{\"count\":1},"
                + "\"command\":{\"type\":\"leaflet\",\"leafletId\":977,\"pageIndex\":0}}"));
        // A blank image of a known size; its 240-pixel width is read back later as the card
        // drawable's intrinsic width, which shows that this very image was loaded.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(240, 120, BufferedImage.TYPE_INT_RGB), "png", png);
        // Stored under collection 98's first default image, index 0, which matches its images
        // count of 1.
        backend.putImage("advertisementcollections/98/images/default/0", png.toByteArray());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theDealsPageShowsTheTeaserTheAdvertisersAndTheMegaDeal() throws Exception {
        // Each preference write uses commit, which completes before the activity is built, so the
        // values are in place when the app reads them.
        Context app = RuntimeEnvironment.getApplication();
        // A returning user of some weeks (no longer new: the pages show the teaser).
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // First visit 60 days back (60 × 86,400,000 ms) and nine days of total use, also in
        // milliseconds; together with new_user false they describe a returning user.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false)
                .putLong("first_visit_date", System.currentTimeMillis() - 60L * 86400000L)
                .putLong("total_app_usage_time", 9L * 86400000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work and background loading before the fragment tree is
        // queried.
        OnboardingTest.settle();
        // The home is the nav host's primary navigation fragment, not a direct child of the
        // activity's fragment manager.
        NewHomeScreenFragment home = (NewHomeScreenFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Tab index 1 is the deals page; the settle that follows lets its fragment be created and
        // bound.
        home.binding.tabs.getTabAt(1).select();
        OnboardingTest.settle();
        // The f1 tag matches position 1 of the pager, the tab just selected.
        AdCollectionsFragment deals = (AdCollectionsFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        // The advertiser with its offer, in a list with room below the teaser.
        RecyclerView list = (RecyclerView) deals.binding.sixth;
        // isShown needs every ancestor to be visible, and a positive height shows the list was
        // laid out with room rather than collapsed.
        assertTrue(list.isShown() && list.getHeight() > 0);
        // Two items are expected here, one for each seeded advertiser.
        assertEquals(2, list.getAdapter().getItemCount());
        // The failure message is the loaded collections' text, so a failing run shows what was
        // actually received.
        assertTrue(String.valueOf(deals.adCollections), deals.adCollections.toString().contains("description=Alpine butter"));
        // The mega deal card shows its image, loaded from the assets host (the stand-in).
        MegaDealPartView mega = home.megaDealView;
        assertTrue(mega.isShown());
        // 240 is the seeded PNG's width, so the drawable came from the image stored for collection
        // 98.
        assertEquals(240, ((ImageView) mega.binding.value).getDrawable().getIntrinsicWidth());
        // The deals page's filter button says what it does; the bar below the pages offers the cash-out.
        UserSteps.find(main, "All categories");
        UserSteps.tap(main, "Pay out your cashback");
        // ShadowDialog returns the most recently shown dialogue, which should be the one the
        // pay-out tap opened.
        android.app.Dialog payout = ShadowDialog.getLatestDialog();
        assertTrue(payout.isShowing());
        UserSteps.find(payout.getWindow().getDecorView(), "Pay out your cashback now?");
        payout.dismiss();
        // The teaser shows; its tap opens what its command names (an offer's details).
        View teaser = (View) deals.binding.seventh;
        assertTrue(teaser.isShown() && teaser.getHeight() > 0);
        // The teaser's root may not hold the listener itself, so clickable descends to the first
        // shown view that does; a null result would throw here.
        clickable(teaser).performClick();
        OnboardingTest.settle();
        // getNextStartedActivity removes and returns the earliest activity start still queued on
        // the shadow.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailsPageViewActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching by chance.
        assertEquals(961, next.getIntExtra("target_offer_id", -1));

        // A tap on the mega deal's picture opens the deal (its leaflet); its close label closes it.
        UserSteps.tap(mega.findViewById(R.id.card));
        Intent deal = shadowOf(main).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), deal.getComponent().getClassName());
        assertEquals(977, deal.getIntExtra("target_leaflet_id", -1));
        // Opening the deal leaves the card on the home; only its close label hides it.
        assertTrue(mega.isShown());
        UserSteps.tap(mega, "Close");
        // GONE rather than INVISIBLE, so the card no longer takes up space.
        assertEquals(View.GONE, mega.getVisibility());
    }

    /**
     * Depth-first search in child order: returns the view itself when it has a click listener and
     * is shown, else the first match among its descendants, else null. A hidden view with a
     * listener is skipped, but its children are still searched.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners() && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
