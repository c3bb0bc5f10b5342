/*
 * Measures the contrast of the favourites snackbar's action text in day and night modes. Each pass
 * opens the main screen through the favourites link, scrolls the favourites list to its end and
 * finds the action. It then composites the action's text colour over the colour behind it. The
 * test fails if either ratio is under 4.5.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The favourites' list-end snackbar: its action "Mark all as seen" reads on the snackbar in the light and the dark mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class SnackbarActionContrastTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, to the local backend's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        String[] names = {"Ashgrove Pantry", "Bramble Row Fish", "Cobnut Grocers", "Damson Lane Wines", "Elderflower Deli"};
        // Seeds five favourite retailers with ids 9351 to 9355. Each gets one flight whose id is
        // its retailer's id plus 10 and whose main leaflet is its retailer's id plus 20, e.g. 9361
        // and 9371 for the first.
        for (int i = 0; i < names.length; i++) {
            int id = 9351 + i;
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

    /**
     * Runs even when the test fails, so night mode and its cached colours never carry into a later
     * test.
     */
    @After
    public void dayAgain() throws Exception {
        RuntimeEnvironment.setQualifiers("+notnight");
        DarkColourModeTest.freshColourCache();
    }

    /** Opens the favourites, scrolls to the list's end and returns the action's contrast on the snackbar. */
    private static String actionOnSnackbar(Context app) throws Exception {
        View window = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class))
                .setup().get().getWindow().getDecorView();
        UserSteps.settle();
        // The loop below climbs from the row's text up to the list holding it; a row outside any
        // RecyclerView would fail the cast once the parents run out.
        View rows = UserSteps.assertOnScreen(UserSteps.find(window, "Ashgrove Pantry"));
        while (!(rows instanceof RecyclerView)) rows = (View) rows.getParent();
        // At most 20 scrolls, each a quarter of the list's height, stopping as soon as the list
        // cannot scroll further down.
        for (int swipe = 0; swipe < 20 && rows.canScrollVertically(1); swipe++) rows.scrollBy(0, rows.getHeight() / 4);
        UserSteps.settle();
        TextView action = (TextView) UserSteps.assertOnScreen(UserSteps.find(window, "Mark all as seen"));
        int back = DarkColourModeTest.behind(action);
        // Compositing over the background takes any transparency of the text colour into account,
        // so the ratio matches what is seen.
        int shown = ColorUtils.compositeColors(action.getCurrentTextColor(), back);
        double contrast = ColorUtils.calculateContrast(shown, back);
        // Results below 4.5 get a LOW prefix, which the test checks. The colours print as eight
        // hex digits including alpha, e.g. opaque white as ffffffff.
        return (contrast >= 4.5 ? "" : "LOW ") + "#" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ": " + contrast;
    }

    @Test
    public void theActionReadsOnTheSnackbarInBothModes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        String light = actionOnSnackbar(app);
        RuntimeEnvironment.setQualifiers("+night");
        // The colour cache is cleared after switching to night, so the second pass resolves the
        // night colours.
        DarkColourModeTest.freshColourCache();
        String dark = actionOnSnackbar(app);
        assertTrue("light " + light + ", dark " + dark, !light.startsWith("LOW") && !dark.startsWith("LOW"));
    }
}
