/*
 * Runs the classic home's cashback card twice, first in the light mode and then after picking
 * dark, against a local backend seeded once per class with a configuration, a signed-in user and
 * two cashbacks. Each pass builds MainActivity, scrolls the home feed to the card, checks that the
 * page's darkness matches the pass, measures each card text against its backdrop, then taps "Show
 * all" and expects the receipts tab with the second cashback listed. The test method prepares
 * preferences and sign-in before the passes and restores the night mode, colour cache and home
 * switch in a finally block, so later tests do not inherit the dark state.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRecyclerHolder;
import app.leaflet.HomeFeedAdapter;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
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

/** The classic home's "Cashback for you" card: each text reads on what is behind it, light and after "Dark"; "Show all" opens the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class TapCashbackCardTest {
    /**
     * Shared by both passes of the test; started once before the class and stopped after it.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":8341,\"uaid\":\"sp-8341\",\"email\":\"morwenna@example.org\",\"password\":\"pw-8341\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Morwenna\",\"email\":\"morwenna@example.org\",\"balance\":4.5,"
                + "\"customerSupportKey\":\"CSK-8341\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        // Template filled in the order id, type, value, name, advertiser; the value is an integer,
        // so an absolute value of 3 is expected on the card as "€ 3".
        String cashback = "{\"id\":%d,\"type\":\"%s\",\"workflowState\":\"published\",\"cashbackValue\":%d,\"name\":\"%s\",\"advertiserName\":\"%s\","
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}";
        backend.put("cashbacks", JsonParser.parseString(String.format(cashback, 8342, "absolute", 3, "Quince cordial", "Tamar Larder")).getAsJsonObject());
        // The percent cashback is looked for only after "Show all", in the opened list.
        backend.put("cashbacks", JsonParser.parseString(String.format(cashback, 8343, "percent", 15, "Medlar jelly", "Fowey Pantry")).getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Each text of the card reads on what is painted behind it ("Show all" on its button's fill); "Show all" opens the cashback tab's list. */
    private static void cardReadsAndShowsAll(boolean dark) throws Exception {
        // Called at the start of each pass and again in the test's finally block, so both passes
        // and later tests start from the same point.
        DarkColourModeTest.freshColourCache();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // The home is the primary navigation fragment inside the nav host, not the host fragment
        // itself.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;
        // Every position whose view type is 3 is scrolled to the top in turn, so the last such
        // position is the one left in view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (((HomeFeedAdapter) list.getAdapter()).viewTypeAt(i) == 3) ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        }
        UserSteps.settle();
        // Luminance of the page behind the card's title must fall below 0.05 in the dark pass and
        // stay at or above it in the light pass.
        assertEquals("a dark page", dark, ColorUtils.calculateLuminance(DarkColourModeTest.behind(UserSteps.find(list, "Cashback for you"))) < 0.05);
        for (String text : new String[]{"Cashback for you", "Quince cordial", "\u20ac 3", "Show all"}) {
            TextView view = (TextView) UserSteps.assertOnScreen(UserSteps.find(list, text));
            // A MaterialButton paints its own fill, so "Show all" is measured against its tint for
            // the current drawable state (0 if no state matches); other texts use the colour found
            // behind them.
            int back = view instanceof MaterialButton ? ((MaterialButton) view).getBackgroundTintList().getColorForState(view.getDrawableState(), 0)
                    : DarkColourModeTest.behind(view);
            double contrast = ColorUtils.calculateContrast(view.getCurrentTextColor(), back);
            assertTrue(String.format("\"%s\" #%08X on #%08X reads %.2f:1", text, view.getCurrentTextColor(), back, contrast), contrast >= 4.5);
        }
        UserSteps.tap(list, "Show all");
        UserSteps.settle();
        // "Show all" must switch the bottom navigation to the receipts tab.
        assertEquals(R.id.receiptsFragment, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        UserSteps.assertOnScreen(UserSteps.find(main, "Medlar jelly"));
    }

    @Test
    public void theCardsTextsReadLightAndAfterDarkAndShowAllOpensTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Marks onboarding as done, consent as given and the user as not new, so MainActivity
        // opens straight on the home.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        // A successful sign-in leaves the sign-in screen finishing.
        assertTrue(TestSignIn.signIn("morwenna@example.org", "pw-8341").isFinishing());
        // The same call is made again in the finally block, pairing with this one.
        ClassicHomeTest.switchNewHome();
        try {
            cardReadsAndShowsAll(false);
            SuccessMessagesAtNightTest.pickDark();
            cardReadsAndShowsAll(true);
        } finally {
            // Put back the follow-system night mode that pickDark replaced, so classes run after
            // this one start in the light mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            DarkColourModeTest.freshColourCache();
            ClassicHomeTest.switchNewHome();
        }
    }
}
