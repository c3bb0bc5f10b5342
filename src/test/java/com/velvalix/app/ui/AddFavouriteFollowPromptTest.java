/*
 * Runs the favourites flow first in light and then in dark night mode. The main activity opens on
 * the favourites deep link, and its add-favourite menu item starts the add page. There, the marks
 * of a followed and an unfollowed retailer are each checked for contrast against the page and
 * against each other. Only in the light pass is another retailer then followed, which must reach
 * the backend and bring up the notification prompt. Because the night mode and AppCompat's list of
 * active delegates are static, both are reset before each pass and after the test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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

import org.junit.After;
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

/** On "Add favourite" a first follow shows the notification prompt; the follow marks read and differ, light and dark. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class AddFavouriteFollowPromptTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        String[] names = {"Brackwater Chandlery", "Ellisfield Creamery", "Marchbank Greengrocer"};
        for (int i = 0; i < names.length; i++) {
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + (8051 + i) + "\",\"data\":{\"id\":" + (8051 + i) + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
        // The first retailer starts out followed. This gives one followed and one unfollowed mark
        // to compare, and one stored favourite before the light pass adds a second.
        backend.put("favourites", JsonParser.parseString("{\"id\":8051,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/8051\","
                + "\"data\":{\"id\":8051,\"name\":\"Brackwater Chandlery\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        // Runs after each test, so the next one starts without leftover activities and back on the
        // system's mode.
        forgetOpenScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Screens that earlier tests left open take no part in a night mode change. */
    private static void forgetOpenScreens() throws Exception {
        // setDefaultNightMode recreates the activities whose delegates are in this static
        // collection; emptying it leaves out activities from earlier tests or passes.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    /** The retailer's follow mark: on screen, described, its colour read at 3:1 on what is painted behind it. */
    private static int mark(FavoriteAddActivity activity, String retailer) {
        // Walks up from the retailer's name to the first ancestor that holds a mark, which is the
        // retailer's row.
        View row = UserSteps.find(activity, retailer);
        while (row.findViewById(R.id.favorite_icon_view) == null) row = (View) row.getParent();
        ImageView icon = UserSteps.assertOnScreen((ImageView) row.findViewById(R.id.favorite_icon_view));
        assertNotNull(retailer + ": the mark has no description", icon.getContentDescription());
        // getCurrent picks the drawable for the icon's present state, and its gradient's default
        // colour is the mark's colour.
        int shape = ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
        // The nearest ancestor with a plain colour background counts as the page behind the mark.
        View v = icon;
        while (!(v.getBackground() instanceof ColorDrawable)) v = (View) v.getParent();
        int page = ((ColorDrawable) v.getBackground()).getColor();
        // The ratio is (lighter + 0.05) / (darker + 0.05) of the two relative luminances, so it
        // runs from 1:1 to 21:1; ColorUtils rejects a translucent background.
        double contrast = ColorUtils.calculateContrast(shape, page);
        assertTrue(retailer + String.format(": #%08X on #%08X, %.2f:1", shape, page, contrast), contrast >= 3);
        return shape;
    }

    @Test
    public void aFirstFollowShowsThePromptAndTheMarksReadLightAndDark() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before MainActivity is built, so the flags are already in place when it starts.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Light, then as after Settings' "Dark" (which sets AppCompat's night mode).
        for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES}) {
            forgetOpenScreens();
            AppCompatDelegate.setDefaultNightMode(mode);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The favourites link arrives as a new intent to the paused activity, as when the
            // running app is opened from that link.
            main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
            UserSteps.settle();
            shadowOf(main.get()).clickMenuItem(R.id.add_favorite);
            // The add page is built from the intent that the menu item started, as the system
            // would start it.
            FavoriteAddActivity activity = Robolectric.buildActivity(FavoriteAddActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
            UserSteps.settle();
            int followed = mark(activity, "Brackwater Chandlery"), notFollowed = mark(activity, "Ellisfield Creamery");
            // Setting alpha to full makes both colours opaque, which calculateContrast needs; for
            // example, 0x80FF0000 becomes 0xFFFF0000. At least 1.5:1 keeps the two states apart.
            double apart = ColorUtils.calculateContrast(followed | 0xFF000000, notFollowed | 0xFF000000);
            assertTrue(String.format("mode %d: followed and not followed marks %.2f:1 apart", mode, apart), apart >= 1.5);
            // The follow runs once, in the light pass, so the backend goes from one favourite to
            // two only once.
            if (mode != AppCompatDelegate.MODE_NIGHT_NO) continue;
            // The first follow: stored, then the app's notification prompt.
            UserSteps.tap(activity, "Marchbank Greengrocer");
            // Waits up to 50 settle rounds for the follow request to reach the backend.
            for (int i = 0; i < 50 && backend.all("favourites").size() < 2; i++) UserSteps.settle();
            assertEquals(2, backend.all("favourites").size());
            UserSteps.settle();
            UserSteps.assertOnScreen(UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Stay up to date"));
        }
    }
}
