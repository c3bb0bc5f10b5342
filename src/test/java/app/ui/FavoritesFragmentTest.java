/*
 * Checks the favourites fragment against a local backend seeded with one followed retailer, its
 * flight and two recommended retailers. Two tests host the fragment alone in a plain activity: one
 * polls the visible texts until the retailer's row shows, the other rebuilds the view and counts
 * the sort options. The third opens the favourites deep link in the main screen, taps a
 * recommended card and waits for the backend to store the new favourite.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The favourites tab: a favourite advertiser saved on the backend shows with its current leaflet; a recommended retailer's card follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":1,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/3\","
                + "\"data\":{\"id\":3,\"name\":\"Corner Market\",\"shortName\":null,\"industryId\":null}}"));
        // The flight's validity dates are what the row shows as its leaflet's date range, with day
        // and month only.
        backend.put("flights", (JsonObject) JsonParser.parseString("{\"id\":11,\"advertiserId\":\"retailers/3\",\"mainLeafletId\":5,\"pageCount\":8,"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/3\",\"name\":\"Corner Market\"}}"));
        // Two retailers recommended to follow (GET /advertisers/recommendations/favourites).
        backend.put("recommendedfavourites", (JsonObject) JsonParser.parseString("{\"id\":5,\"name\":\"Pine Hardware\"}"));
        backend.put("recommendedfavourites", (JsonObject) JsonParser.parseString("{\"id\":6,\"name\":\"Willow Florist\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Collects the non-empty text of each TextView, depth first. A view that is not VISIBLE is
     * skipped along with everything under it, so hidden texts never count as shown.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheFavouriteAdvertiser() throws Exception {
        // A bare AppCompatActivity hosts the fragment, so only the fragment's own loading is
        // exercised, not the main screen's navigation.
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FavoritesFragment fragment = new FavoritesFragment();
        // commitNow adds the fragment at once, so its view exists before the polling below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> shown = new ArrayList<>();
        // Polls up to 300 rounds of looper idling and a 100 ms sleep, about 30 seconds, rebuilding
        // the text list each round until the upper-cased name appears.
        for (int i = 0; i < 300 && !shown.contains("CORNER MARKET"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shown.clear();
            texts(fragment.getView(), shown);
        }
        // The row title is the advertiser name upper-cased; the row lists the advertiser's current leaflet.
        assertTrue(shown.toString(), shown.contains("CORNER MARKET"));
        // Each assertion's message is the list of texts shown, so a failure says what the screen
        // held.
        assertTrue(shown.toString(), shown.contains("10.12. - 31.12."));
    }

    @Test
    public void theSortOptionsStayFourWhenTheViewIsBuiltAgain() throws Exception {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FavoritesFragment fragment = new FavoritesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // This first idle lets the view's setup finish before the view is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // As on a return from the back stack: the view is destroyed and built again.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // attach builds the view again; if options were added on each build without clearing, the
        // count below would go past four.
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The sort sheet gets one entry each for promo, brochures, validity and show all.
        assertEquals(4, fragment.filterItems.size());
    }

    @Test
    public void aRecommendedRetailerIsFollowedFromTheFavouritesTab() throws Exception {
        // The favourites tab link, as a returning user opens it: the recommended retailers show as logo cards above the rows.
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The two preferences let the main screen start past onboarding and consent.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        org.robolectric.android.controller.ActivityController<com.velvalix.app.ui.MainActivity> main =
                Robolectric.buildActivity(com.velvalix.app.ui.MainActivity.class).setup();
        main.pause().newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("velvalix://favorites"),
                app, com.velvalix.app.ui.MainActivity.class)).resume();
        ViewGroup cards = null;
        // Makes up to 60 rounds of 100 ms. Each round walks from the nav host to its primary
        // navigation fragment, then to that fragment's child tagged f0, and once that child has a
        // view reads its recommended_list, stopping at two cards.
        for (int i = 0; i < 60 && (cards == null || cards.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            androidx.fragment.app.Fragment overview = main.get().getSupportFragmentManager().findFragmentById(com.velvalix.app.R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            androidx.fragment.app.Fragment favorites = overview.getChildFragmentManager().findFragmentByTag("f0");
            if (favorites != null && favorites.getView() != null) cards = favorites.getView().findViewById(com.velvalix.app.R.id.recommended_list);
        }
        assertEquals(2, cards.getChildCount());
        // A tap on the first card follows that retailer: the stand-in stores it beside the favourite already held.
        UserSteps.tap(cards.getChildAt(0));
        // Waits up to 50 rounds for a second favourite to be stored beside the seeded one.
        for (int i = 0; i < 50 && backend.all("favourites").size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Passes when any stored favourite has advertiser id 5 or 6, so the test does not depend
        // on which recommendation is shown first.
        assertTrue(backend.all("favourites").toString(), backend.all("favourites").stream().anyMatch(f -> java.util.Set.of("5", "6").contains(f.get("advertiserId").getAsString())));
    }
}
