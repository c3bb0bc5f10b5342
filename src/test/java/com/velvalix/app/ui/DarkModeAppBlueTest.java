/*
 * Checks, after "Dark" is picked on the settings page, that the selected bottom-bar label reads on
 * the dark bar. It also checks that the filled button of the notifications prompt reads on its
 * fill. The settings page is made the only screen to react to the mode change. The main screen is
 * then opened from a favourites link, with two favourite retailers served by the local backend.
 * Both checks require a contrast of 4.5 or more after laying the text colour over its background.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** Settings' "Dark": the app's blue as the bottom bar's selected label reads on the dark bar, and a button filled with it reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class DarkModeAppBlueTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the base URL system property at the local backend before any screen opens.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // Two favourite retailers; "Meadow Books" is looked up once the favourites screen has
        // loaded.
        backend.put("favourites", JsonParser.parseString("{\"id\":4731,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/4731\","
                + "\"data\":{\"id\":4731,\"name\":\"Quarry Tiles\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        backend.put("favourites", JsonParser.parseString("{\"id\":4732,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/4732\","
                + "\"data\":{\"id\":4732,\"name\":\"Meadow Books\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        // Resets the process-wide night mode and the colour cache so later test classes start from
        // the system's mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        DarkColourModeTest.freshColourCache();
    }

    private static void assertReads(String what, int text, int back) {
        // The text is laid over the background before the ratio is taken, so a translucent colour
        // is judged as drawn. The failure message carries both colours and the ratio.
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text, back), back);
        assertTrue(what + " #" + Integer.toHexString(text) + " on #" + Integer.toHexString(back) + ": " + contrast, contrast >= 4.5);
    }

    @Test
    public void theBlueReadsOnTheDarkBarAndTextReadsOnTheBlue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both flags are stored before any screen is opened.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent next;
        // Pops started intents until one targets PreferencesActivity; intents for other screens
        // queued first are dropped.
        do {
            next = shadowOf(profile).getNextStartedActivity();
        } while (!PreferencesActivity.class.getName().equals(next.getComponent().getClassName()));
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, next).setup();
        // Only the settings page takes the theme's recreate (screens left open by earlier test classes would be recreated too).
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != settings.get().getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        settings.pause().stop().destroy();
        // The page is destroyed and the colour cache cleared so the main screen resolves its
        // colours in the dark mode.
        DarkColourModeTest.freshColourCache();

        // The app opened again on its favourites: the bottom bar's selected label on the dark bar.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        UserSteps.settle();
        UserSteps.find(main, "Meadow Books");
        BottomNavigationView bar = main.findViewById(R.id.bottom_navigation);
        // The selected item's title is the text looked for in the bar, whichever tab the link
        // selected.
        String selected = bar.getMenu().findItem(bar.getSelectedItemId()).getTitle().toString();
        TextView label = (TextView) UserSteps.assertOnScreen(UserSteps.find(bar, selected));
        // The first opaque background behind the label, found by DarkColourModeTest.behind.
        int barColour = DarkColourModeTest.behind(label);
        assertTrue("the bar is dark: #" + Integer.toHexString(barColour), ColorUtils.calculateLuminance(barColour) < 0.05);
        assertReads("\"" + selected + "\"", label.getCurrentTextColor(), barColour);

        // The bell's prompt: its filled button's text on the button's fill.
        UserSteps.tap(main.findViewById(R.id.notifications));
        UserSteps.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView button = (TextView) UserSteps.assertOnScreen(UserSteps.find(prompt.getWindow().getDecorView(), "Turn on notifications"));
        // The fill is the button's background tint resolved for its current drawable state, with 0
        // when no state matches.
        int fill = ViewCompat.getBackgroundTintList(button).getColorForState(button.getDrawableState(), 0);
        assertReads("\"Turn on notifications\"", button.getCurrentTextColor(), fill);
        prompt.dismiss();
    }
}
