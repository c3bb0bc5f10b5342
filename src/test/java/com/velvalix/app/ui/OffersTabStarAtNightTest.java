/*
 * Seeds a local backend with two retailers, each with one offer. It then checks the first
 * retailer's follow star on the Offers tab in two passes: once in the starting mode and once after
 * SuccessMessagesAtNightTest.pickDark. Each pass of starReads builds a new MainActivity and climbs
 * from the retailer's name to its grid row. It reads the star's fill and shape before and after a
 * tap, and checks three things: contrast against what is behind the star, the content description,
 * and the favourites count on the backend. Both passes share one backend, and each pass's second
 * tap removes the favourite its first tap added.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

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
import org.robolectric.annotation.Config;

/** The Offers tab's retailer star reads on its row followed and not, the two tell apart by shape (or 3:1), and says what it does, light and after "Dark". */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class OffersTabStarAtNightTest {
    /**
     * Shared by every test in the class; started once in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // The placeholders fill in this order: offer id, description, retailer id, retailer name,
        // product id, product name. This matches the String.format call in the loop.
        String offer = "{\"id\":%d,\"description\":\"%s\",\"price\":3.49,\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-01-10T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/%d\",\"name\":\"%s\"}],\"product\":{\"id\":%d,\"name\":\"%s\"}}";
        // Each row holds the retailer id as text, the retailer name and the offer description.
        String[][] rows = {{"8611", "Rushcombe Dairy", "Ewe milk yoghurt"}, {"8612", "Tollard Cidery", "Perry cask"}};
        for (String[] r : rows) {
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + r[0] + "\",\"name\":\"" + r[1] + "\"}").getAsJsonObject());
            int id = Integer.parseInt(r[0]);
            // Worked example: row 8611 gives offer id 8631, advertiser "retailers/8611" and
            // product id 8651. The ids are offset so that offers, retailers and products never
            // share a number.
            backend.put("offers", JsonParser.parseString(String.format(offer, id + 20, r[2], id, r[1], id + 40, r[2])).getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The Offers tab, the first retailer's star: not followed, tapped followed, tapped again: each reads 3:1 on the row and says what a tap does; the two differ by shape or 3:1 apart. */
    private static void starReads(String mode) throws Exception {
        DarkColourModeTest.freshColourCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        // The loop below climbs parents until it reaches an OfferGridPartView, so the name must
        // sit inside one.
        View v = UserSteps.find(main, "Rushcombe Dairy");
        while (!(v instanceof OfferGridPartView)) v = (View) v.getParent();
        // The row's binding holds the star in its second slot; assertOnScreen hands the view back
        // after checking it is visible.
        ImageView star = UserSteps.assertOnScreen((ImageView) ((OfferGridPartView) v).viewBinding.second);
        // Index 0 holds the star before any tap (not followed); index 1 holds it after the first
        // tap (followed).
        int[] fill = new int[2];
        int[] shape = new int[2];
        for (int i = 0; i < 2; i++) {
            // Read afresh on each pass because the tap may change the drawable. The cast requires
            // a GradientDrawable.
            fill[i] = ((GradientDrawable) star.getDrawable()).getColor().getDefaultColor();
            shape[i] = ((GradientDrawable) star.getDrawable()).getShape();
            int back = DarkColourModeTest.behind(star);
            // The description names what the next tap does: "Follow" before the first tap,
            // "Unfollow" before the second. The mode string serves as the failure message.
            assertEquals(mode, i == 0 ? "Follow this retailer" : "Unfollow this retailer", star.getContentDescription());
            double contrast = ColorUtils.calculateContrast(fill[i], back);
            // 3:1 is the usual minimum contrast for non-text graphics.
            assertTrue(String.format("%s, tap %d: star #%08X on #%08X reads %.2f:1", mode, i, fill[i], back, contrast), contrast >= 3);
            UserSteps.tap(star);
            // One favourite after the first tap, none after the second. This leaves the backend
            // empty for the dark pass.
            assertEquals(mode, i == 0 ? 1 : 0, backend.all("favourites").size());
        }
        double apart = ColorUtils.calculateContrast(fill[0], fill[1]);
        // Passes if the shapes differ, even when the colours are close. For example, the same
        // shape with fills only 2:1 apart fails.
        assertTrue(String.format("%s: followed and not followed stars, shapes %d and %d, %.2f:1 apart", mode, shape[1], shape[0], apart), shape[0] != shape[1] || apart >= 3);
    }

    @Test
    public void theStarReadsAndSaysWhatItDoesLightAndAfterDark() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the user as onboarded and consent as given, so MainActivity opens the tabs rather
        // than the onboarding.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        try {
            starReads("light");
            SuccessMessagesAtNightTest.pickDark();
            starReads("dark");
        } finally {
            // Night mode and the colour cache are process-wide, so they are reset even when an
            // assertion above fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            DarkColourModeTest.freshColourCache();
        }
    }
}
