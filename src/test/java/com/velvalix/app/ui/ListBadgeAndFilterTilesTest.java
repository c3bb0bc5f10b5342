/*
 * Robolectric tests checking that the short texts on two screens reach a contrast of at least
 * 4.5:1 against the first opaque colour behind them. One screen is the lists page's ending-soon
 * and starting-soon badges; the other is the industry tiles of the offers by retailer screen,
 * reached from the classic home's footer. start sets the preference flags that skip first-run
 * screens and builds MainActivity. badgesRead and tilesRead then navigate there, and each checked
 * text goes through reads, which uses behind to find the colour under it. The local backend is
 * seeded with the industries, advertisers, offers and two shopping lists whose item dates are
 * computed from the current time.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRecyclerHolder;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.R;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The lists page's "ending soon"/"starting soon" badges and the industry tiles of the offers by retailer (the classic home's footer) read in the light and night modes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ListBadgeAndFilterTilesTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the API base URL property at the local backend before any activity is built.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}"));
        String[] industries = {"Ironmongery", "Haberdashery"};
        // Two industries, 8861 and 8862, each get an advertiser at id plus 10 and one offer at id
        // plus 20. For example, Ironmongery 8861 gets advertiser retailers/8871 and offer 8881.
        for (int i = 0; i < industries.length; i++) {
            int id = 8861 + i;
            backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + industries[i] + "\",\"uniqueName\":\"" + industries[i].toLowerCase() + "\"}"));
            String adv = "{\"id\":\"retailers/" + (id + 10) + "\",\"name\":\"" + industries[i] + " Hall\",\"industryId\":" + id + "}";
            backend.put("advertisers", (JsonObject) JsonParser.parseString(adv));
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + (id + 20) + ",\"description\":\"Brass hinge " + i + "\",\"price\":4.19,"
                    + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-02-28T00:00:00Z\"}],\"advertisers\":[" + adv + "],"
                    + "\"industries\":[{\"id\":" + id + "}],\"product\":{\"id\":" + (id + 20) + ",\"name\":\"Brass hinge " + i + "\"}}"));
        }
        // Two lists, each with an offer ending within a day and one starting in a week.
        Instant now = Instant.now();
        // Window 0 began three days ago and ends five hours from now; window 1 starts in seven
        // days and ends in twenty. Item i of each list uses window i.
        String[][] windows = {{now.minus(3, ChronoUnit.DAYS).toString(), now.plus(5, ChronoUnit.HOURS).toString()},
                {now.plus(7, ChronoUnit.DAYS).toString(), now.plus(20, ChronoUnit.DAYS).toString()}};
        String[] lists = {"Bellfounder's errands", "Tinker's round"};
        for (int l = 0; l < lists.length; l++) {
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < windows.length; i++) {
                // Item ids are 8880 + 10 × l + i, so list 0 holds items 8880 and 8881 and list 1
                // holds 8890 and 8891.
                int id = 8880 + l * 10 + i;
                items.append(i == 0 ? "" : ",").append("{\"id\":" + id + ",\"type\":\"offer\",\"sortOrder\":" + (i + 1) + ",\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                        + "\"data\":{\"id\":" + id + ",\"product\":{\"id\":" + id + ",\"name\":\"Pewter cup " + id + "\"},\"price\":2.5,"
                        + "\"validityDates\":[{\"from\":\"" + windows[i][0] + "\",\"to\":\"" + windows[i][1] + "\"}],\"comment\":null,"
                        + "\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}");
            }
            // The lists get ids 8871 and 8872. The day digit is l + 3, which gives each list its
            // own created day and stays a single digit only while fewer than seven lists are
            // seeded.
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + (8871 + l) + ",\"name\":\"" + lists[l] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-11-0" + (l + 3) + "T10:00:00Z\",\"lastModifiedOn\":\"2026-11-0" + (l + 3) + "T10:00:00Z\",\"items\":[" + items + "]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Walks from the view up through its parents and returns the first background colour that is
     * fully opaque, so a translucent badge background is passed over for the colour of whatever
     * holds it.
     */
    private static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            // A ColorDrawable gives its colour and a GradientDrawable its default fill; anything
            // else gives 0, which is transparent and so never ends the walk.
            int c = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
            // A background tint replaces that colour, but only where a background exists to tint.
            if (d != null && v.getBackgroundTintList() != null) c = v.getBackgroundTintList().getDefaultColor();
            if (Color.alpha(c) == 255) return c;
        }
        // The cast in the message assumes a TextView, which is what reads always passes.
        throw new AssertionError("nothing opaque behind " + ((TextView) view).getText());
    }

    /**
     * calculateContrast needs an opaque background, which behind supplies. The text colour is
     * first composited onto it, so any alpha in the text counts, and the ratio must reach 4.5.
     */
    private static void reads(TextView text) {
        int bg = behind(text);
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.getCurrentTextColor(), bg), bg);
        assertTrue("'" + text.getText() + "' " + Integer.toHexString(text.getCurrentTextColor()) + " on " + Integer.toHexString(bg) + ": " + contrast, contrast >= 4.5);
    }

    private static MainActivity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the MainActivity built below already sees is_onboarded
        // and consent_given as true and new_user as false.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        return main;
    }

    private static void badgesRead(MainActivity main) throws Exception {
        // Tapping the savings host opens the lists page.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(main, "Tinker's round"));
        // Each list has one item ending within five hours and one starting in seven days, so every
        // badge of each kind is checked.
        for (TextView badge : UserSteps.withText(main.getWindow().getDecorView(), "1 ending soon")) reads(UserSteps.assertOnScreen(badge));
        for (TextView badge : UserSteps.withText(main.getWindow().getDecorView(), "1 starting soon")) reads(UserSteps.assertOnScreen(badge));
        // Two ending-soon badges are expected, one for each seeded list.
        assertTrue(UserSteps.withText(main.getWindow().getDecorView(), "1 ending soon").size() == 2);
    }

    /**
     * Depth-first search of the view tree that returns the first ExtendedDataFooterPartView in
     * child order, or null when there is none.
     */
    private static ExtendedDataFooterPartView footer(View view) {
        if (view instanceof ExtendedDataFooterPartView) return (ExtendedDataFooterPartView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExtendedDataFooterPartView found = footer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The classic home's footer "all offers": its industry tiles, "All categories" selected and the seeded industry not. */
    private static void tilesRead() throws Exception {
        // The same switch runs again in finally, so it is made a second time whether or not the
        // steps in between throw.
        ClassicHomeTest.switchNewHome();
        Intent next;
        try {
            MainActivity main = start();
            // The home fragment is the primary navigation fragment of the nav host's child
            // fragment manager.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;
            // Scrolling to the last adapter item brings the footer into the view tree, where
            // footer can find it.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            UserSteps.settle();
            // The footer's third view starts the offers by retailer screen.
            UserSteps.tap((View) footer(list).vb.third);
            next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(OfferListByAdvertiserActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            ClassicHomeTest.switchNewHome();
        }
        Activity offers = Robolectric.buildActivity(OfferListByAdvertiserActivity.class, next).setup().get();
        UserSteps.settle();
        // Finding the seeded industry first confirms that the tiles have loaded before the layout
        // pass.
        UserSteps.find(offers, "Ironmongery");
        UserSteps.layout(offers.getWindow().getDecorView());
        // The selected All categories tile and the unselected seeded industry must both read.
        for (String title : new String[]{"All categories", "Ironmongery"}) reads((TextView) UserSteps.assertOnScreen(UserSteps.find(offers, title)));
    }

    @Test
    public void theListsBadgesReadInTheLightMode() throws Exception {
        badgesRead(start());
    }

    @Test
    public void theHomeFootersIndustryTilesReadInTheLightMode() throws Exception {
        tilesRead();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theBadgesAndTilesReadOnANightDevice() throws Exception {
        // Both checks run in one test under the night qualifier, badges first and then tiles, just
        // as the two light-mode tests run them separately.
        badgesRead(start());
        tilesRead();
    }
}
