/*
 * Checks that a retailer feed's offer cards, opened by deep link, can be read in three cases: the
 * default light theme, after the user picks Dark in the settings screen, and on a device
 * configured for night. For each named offer, offersRead scrolls the card to the top of the list.
 * It checks that the discount and the from price reach 4.5:1 against what is behind them and that
 * the price reaches 4.5:1 on its badge's fill. It also checks that the price's first text line
 * lies inside the ellipse that fills the badge. The After method resets the static night mode and
 * the colour cache.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A retailer feed's offers (its deep link): the discount, the "from" price and the price on its red badge read in the light mode, after "Dark" and on a night device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class RetailerFeedOfferTextsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Three offers with sale prices (32 to 24, 50 to 40 and 18 to 9), so each card shows a
        // discount, a from price and a sale price.
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":947,\"advertiser\":{\"id\":9471,\"name\":\"Marrowvale Cookware\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"offerCount\":3,"
                + "\"categories\":[{\"category\":\"Pans\",\"counter\":2},{\"category\":\"Knives\",\"counter\":1}],"
                + "\"offers\":{\"totalResults\":3,\"skippedResults\":0,\"results\":["
                + "{\"id\":9472,\"title\":\"Copperleaf frying pan\",\"category\":\"Pans\",\"price\":32.0,\"salePrice\":24.0,\"link\":\"https://example.org/9472\"},"
                + "{\"id\":9473,\"title\":\"Copperleaf saucepan\",\"category\":\"Pans\",\"price\":50.0,\"salePrice\":40.0,\"link\":\"https://example.org/9473\"},"
                + "{\"id\":9474,\"title\":\"Copperleaf paring knife\",\"category\":\"Knives\",\"price\":18.0,\"salePrice\":9.0,\"link\":\"https://example.org/9474\"}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        DarkColourModeTest.freshColourCache();
    }

    private static void reads(TextView text, int back) {
        // The text colour may be partly transparent, so it is blended over the background first
        // and contrast is measured on the result; for example, half-transparent black over white
        // shows as mid grey.
        int shown = ColorUtils.compositeColors(text.getCurrentTextColor(), back);
        double contrast = ColorUtils.calculateContrast(shown, back);
        // 4.5:1 is the WCAG contrast level for normal-sized text.
        assertTrue("\"" + text.getText() + "\" #" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ": " + contrast, contrast >= 4.5);
    }

    /** Each offer's discount and "from" price on what is behind them; its price inside its red oval (every corner of the text's box) and readable on it. */
    private static void offersRead(String... titles) throws Exception {
        RetailerFeedActivity feed = ProfileScreensTest.open(RetailerFeedActivity.class, ProfileScreensTest.deepLink("velvalix://retailerfeed/947"));
        for (String title : titles) {
            // Climbs from the matched text to the RecyclerView's direct child, then scrolls the
            // list by that card's top so the card starts at the top of the list.
            View card = UserSteps.assertOnScreen(UserSteps.find(feed, title));
            while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
            ((RecyclerView) card.getParent()).scrollBy(0, card.getTop());
            // Lays out again so the scroll has taken effect before positions and colours are read.
            UserSteps.layout(card.getRootView());
            // The discount is found by its leading "- " and the from price by "from ".
            for (String words : new String[]{"- ", "from "}) {
                TextView text = (TextView) UserSteps.assertOnScreen(UserSteps.find(card, words));
                reads(text, DarkColourModeTest.behind(text));
            }
            TextView price = UserSteps.assertOnScreen(card.findViewById(R.id.second_text));
            // The price is checked against its badge's fill, not against the view behind the
            // badge.
            reads(price, ((GradientDrawable) price.getBackground()).getColor().getDefaultColor());
            // a and b are the half-width and half-height of the price view, which makes them the
            // semi-axes of its inscribed ellipse, centred at (a, b).
            float a = price.getWidth() / 2f, b = price.getHeight() / 2f;
            // The top and bottom of the first text line in view coordinates: the top padding plus
            // the layout's line positions.
            float top = price.getTotalPaddingTop() + price.getLayout().getLineTop(0), bottom = price.getTotalPaddingTop() + price.getLayout().getLineBottom(0);
            for (float x : new float[]{price.getTotalPaddingLeft() + price.getLayout().getLineLeft(0), price.getTotalPaddingLeft() + price.getLayout().getLineRight(0)}) {
                for (float y : new float[]{top, bottom}) {
                    // A point lies inside the ellipse when this sum is below 1; in a 100x40 view,
                    // a corner at (10, 5) gives 0.64 + 0.5625 = 1.2025 and fails.
                    double inOval = Math.pow((x - a) / a, 2) + Math.pow((y - b) / b, 2);
                    assertTrue("\"" + price.getText() + "\" at (" + x + "," + y + ") in a " + price.getWidth() + "x" + price.getHeight() + " oval: " + inOval, inOval < 1);
                }
            }
        }
    }

    @Test
    public void theOffersReadInTheLightModeAndAfterDark() throws Exception {
        offersRead("Copperleaf frying pan", "Copperleaf saucepan");
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent next;
        // Tapping Settings may start other activities first; they are skipped until the settings
        // screen's intent comes up.
        do next = shadowOf(profile).getNextStartedActivity(); while (!PreferencesActivity.class.getName().equals(next.getComponent().getClassName()));
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, next).setup();
        // AppCompatDelegate keeps its live delegates in a private static collection, and setting
        // the night mode applies to every delegate in it. Removing all but the settings screen's
        // delegate means only that screen reacts when Dark is picked.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != settings.get().getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        // The settings screen is torn down before the feed is opened again.
        settings.pause().stop().destroy();
        // Cleared so the feed resolves its colours under the new theme.
        DarkColourModeTest.freshColourCache();
        offersRead("Copperleaf frying pan", "Copperleaf saucepan");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theOffersReadOnANightDevice() throws Exception {
        offersRead("Copperleaf frying pan", "Copperleaf saucepan");
    }
}
