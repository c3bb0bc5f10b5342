/*
 * Runs the Favourites screen against a local backend that holds one retailer favourite and three
 * recommended retailers, and checks the follow mark on the recommended cards in the light theme
 * and then in dark. marksDiffer opens the screen from the toolbar's first menu item and reads the
 * second card's mark. It then taps the first card and reads that card's mark as well. mark asserts
 * that each mark's fill or ring reaches 3:1 against the card behind it, and returns its shape and
 * fill for comparison. The test method writes preferences before any screen opens, and resets the
 * night mode and colour cache in a finally block.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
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

/** On Favourites' recommended retailer cards the followed and not followed marks differ by shape (or 3:1), each reading 3:1 on its card, light and after "Dark". */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class RecommendedCardMarksTest {
    /**
     * Shared by the whole class: started once before its tests and stopped after them.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // A stored retailer favourite with id 92451; the recommended retailers below take the ids
        // that follow it.
        backend.put("favourites", JsonParser.parseString("{\"id\":92451,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/92451\","
                + "\"data\":{\"id\":92451,\"name\":\"Brantwick Ironmonger\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        // Each recommended retailer is stored both as an advertiser and as a recommendation, with
        // ids 92452, 92453 and 92454, so none collides with the favourite's 92451.
        String[] recommended = {"Coldharbour Dairy", "Ravensoak Cidery", "Skelwith Chandlery"};
        for (int i = 0; i < recommended.length; i++) {
            String card = "{\"id\":\"retailers/" + (92452 + i) + "\",\"name\":\"" + recommended[i] + "\"}";
            backend.put("advertisers", JsonParser.parseString(card).getAsJsonObject());
            backend.put("recommendedfavourites", JsonParser.parseString(card).getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The mark's shape now, checked to read 3:1 on its card by its fill or its ring; {shape, fill}. */
    private static int[] mark(String what, ImageView icon) throws Exception {
        UserSteps.assertOnScreen(icon);
        // getCurrent picks the child drawable for the icon's present state, so the shape read
        // matches followed or not followed; the cast fails if that child is not a
        // GradientDrawable.
        GradientDrawable shape = (GradientDrawable) icon.getDrawable().getCurrent();
        // The fill's default colour is compared with the colour behind the icon, as
        // DarkColourModeTest.behind works it out.
        int fill = shape.getColor().getDefaultColor(), card = DarkColourModeTest.behind(icon);
        Object state = shape.getConstantState();
        // GradientDrawable has no getter for its stroke, so the stroke's width and colour are read
        // by reflection from private fields of its constant state; a renamed field throws
        // NoSuchFieldException.
        java.lang.reflect.Field width = state.getClass().getDeclaredField("mStrokeWidth"), ring = state.getClass().getDeclaredField("mStrokeColors");
        width.setAccessible(true);
        ring.setAccessible(true);
        // The mark passes if its fill or, when the stroke width is above zero, its ring colour
        // reaches 3:1; for example, a fill at 1.2:1 with a ring at 4.1:1 gives best 4.1 and
        // passes.
        double best = ColorUtils.calculateContrast(fill, card);
        if ((int) width.get(state) > 0) best = Math.max(best, ColorUtils.calculateContrast(((ColorStateList) ring.get(state)).getDefaultColor(), card));
        assertTrue(what + String.format(": #%08X on #%08X, %.2f:1", fill, card, best), best >= 3);
        // Returns the GradientDrawable shape constant and the fill, so two states of the mark can
        // be compared.
        return new int[] {shape.getShape(), fill};
    }

    /** Favourites, its "Retailers" page: the second card's mark (not followed) against the first's once tapped (followed). */
    private static void marksDiffer(String mode) throws Exception {
        // Cleared so that colours resolved under the previous theme are not reused in this run.
        DarkColourModeTest.freshColourCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // The first menu item is taken to be Favourites, and its title is checked before the
        // click.
        android.view.MenuItem favourites = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals("Favourites", favourites.getTitle().toString());
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(favourites.getItemId());
        UserSteps.settle();
        UserSteps.tap(main, "Retailers");
        ViewGroup cards = UserSteps.assertOnScreen(main.findViewById(R.id.recommended_list));
        // The second card is read before any tap, so its mark is still in the not followed state.
        int[] not = mark(mode + ", not followed", cards.getChildAt(1).findViewById(R.id.advertiser_grid_adapter_view_2));
        // A tap on the first card marks it followed at once; then the follow is sent and the card leaves the list.
        android.view.View first = UserSteps.assertOnScreen(cards.getChildAt(0));
        // The mark is read right after the click and before settle, while the card shows it
        // followed and is still in the list.
        first.performClick();
        int[] followed = mark(mode + ", followed", first.findViewById(R.id.advertiser_grid_adapter_view_2));
        UserSteps.settle();
        // Passes when the two shapes differ, or when the shapes are the same and the fills are at
        // least 3:1 apart; two ovals whose fills are 2.4:1 apart fail.
        double apart = ColorUtils.calculateContrast(followed[1], not[1]);
        assertTrue(String.format("%s: followed and not followed marks, shapes %d and %d, %.2f:1 apart", mode, followed[0], not[0], apart),
                followed[0] != not[0] || apart >= 3);
    }

    @Test
    public void theCardsMarksTellFollowedFromNotLightAndAfterDark() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Written before any activity is built, so MainActivity starts past onboarding, consent
        // and the favourites notification prompt.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("notification_prompt_shown_for_favorites", true).commit();
        try {
            marksDiffer("light");
            // Between the two runs the user picks Dark, so the second run checks the dark theme.
            SuccessMessagesAtNightTest.pickDark();
            marksDiffer("dark");
        } finally {
            // The default night mode is static and outlives this test, so it is reset even when an
            // assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            DarkColourModeTest.freshColourCache();
        }
    }
}
