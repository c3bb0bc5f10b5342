/*
 * Seeds two followed retailers, each with a running flight stored under flights, and two other
 * retailers whose flights are stored under leafletflights. The default start screen preference is
 * set, and the app must open on a screen listing the two followed retailers while its bottom bar
 * highlights the Home item. The test then taps that already highlighted item. It requires the nav
 * host's primary fragment to be the new home screen, the two other retailers to be on screen, and
 * no view with a followed retailer's name to be shown.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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

/** The favourites start screen shows under the highlighted Home tab: tapping Home shows the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HighlightedTabUnderLinkTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The URL is only known once the backend runs, so the property is set here, before any
        // activity is built in the test.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // Two followed retailers, each with a running flight, for the favourites; two leaflets of other retailers for the home.
        String[] names = {"Osprey Quay Fishmonger", "Pennyroyal Herbs", "Quillfeather Stationers", "Rushmoor Pantry"};
        // Ids run from 9561 to 9564, with flight id = id + 10 and main leaflet id = id + 20; for
        // example, i = 2 gives 9563, flight 9573 and leaflet 9583. The first two are written as
        // the quoted string "retailers/<id>" and also get a favourites entry, while the last two
        // stay a bare number.
        for (int i = 0; i < names.length; i++) {
            int id = 9561 + i;
            String advertiser = i < 2 ? "\"retailers/" + id + "\"" : String.valueOf(id);
            if (i < 2) {
                backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":" + advertiser + ","
                        + "\"data\":{\"id\":" + id + ",\"name\":\"" + names[i] + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            }
            backend.put(i < 2 ? "flights" : "leafletflights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":" + advertiser
                    + ",\"mainLeafletId\":" + (id + 20) + ",\"mainLeafletPageIndex\":0,\"pageCount\":2,\"validFrom\":\"2026-12-01T00:00:00Z\","
                    + "\"validTo\":\"2099-01-01T00:00:00Z\",\"advertiser\":{\"id\":" + advertiser + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void tappingTheHighlightedTabShowsItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The preference is committed synchronously, before MainActivity is built, so the start
        // screen is chosen from it.
        app.getSharedPreferences("global_prefs", Context.MODE_PRIVATE).edit().putInt("default_start_screen", 2).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // A second settle runs any work queued by the first one before the screen is read.
        UserSteps.settle();
        // The favourites start screen, its two retailers, with Home highlighted in the bar.
        UserSteps.assertOnScreen(UserSteps.find(main, "Osprey Quay Fishmonger"));
        UserSteps.assertOnScreen(UserSteps.find(main, "Pennyroyal Herbs"));
        // The followed retailers are on screen while Home is the selected item; this mismatch is
        // the state that the tap below must resolve.
        assertEquals(R.id.homePageHost, main.getVb().bottomNav.getSelectedItemId());

        // The tapped item is the one already selected, so this checks that reselecting Home still
        // shows the home screen.
        UserSteps.tap(main.findViewById(R.id.homePageHost));
        UserSteps.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof NewHomeScreenFragment);
        UserSteps.assertOnScreen(UserSteps.find(main, "Quillfeather Stationers"));
        UserSteps.assertOnScreen(UserSteps.find(main, "Rushmoor Pantry"));
        // Views holding a followed retailer's name may still exist in hidden fragments, so the
        // check only requires that none of them is shown.
        assertTrue(UserSteps.withText(main.getWindow().getDecorView(), "Osprey Quay Fishmonger").stream().noneMatch(android.view.View::isShown));
    }
}
