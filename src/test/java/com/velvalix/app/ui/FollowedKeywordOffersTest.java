/*
 * Seeds three stored offers, two whose description holds the keyword and one whose description
 * does not. The test then plays a returning user who searches the keyword from home, follows it
 * with the search toolbar's toggle, and checks that the backend stored the subscription. Back on
 * home it opens Favourites and then its Keywords page. The keyword's row must show the advertisers
 * of the two matching offers and must not show the third offer's advertiser.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonElement;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A keyword just followed from the search shows the stored offers that hold it on the favourites' keywords page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class FollowedKeywordOffersTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"maximumSearchSubscriptionItems\":10}").getAsJsonObject());
        // The template fields are, in order: offer id, description, product id, product name,
        // advertiser id and advertiser name. Row i gets ids 92401+i, 92411+i and 92421+i, so no
        // two offers, products or advertisers share an id.
        String offer = "{\"id\":%d,\"description\":\"%s\",\"product\":{\"id\":%d,\"name\":\"%s\"},\"price\":2.79,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":%d,\"name\":\"%s\"}]}";
        String[][] rows = {{"Whinberry preserve", "Fellbrook Orchard"}, {"Whinberry tart", "Haytor Bakehouse"}, {"Damask rose tea", "Dunmere Tea Rooms"}};
        for (int i = 0; i < rows.length; i++) {
            backend.put("offers", JsonParser.parseString(String.format(offer, 92401 + i, rows[i][0], 92411 + i, rows[i][0], 92421 + i, rows[i][1])).getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aFollowedKeywordsRowListsTheOffersThatHoldIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // All three preferences are committed synchronously, before MainActivity is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        // Home's search: "Whinberry" sent, its two offers listed, then followed by the toolbar's dot.
        shadowOf(main.get()).clickMenuItem(R.id.action_search);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, next).setup();
        UserSteps.settle();
        search.get().vb.searchInput.setText("Whinberry");
        // Sending IME_ACTION_SEARCH to the input runs the query the same way the keyboard's search
        // key would.
        search.get().vb.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        UserSteps.settle();
        // A result row must be found before the toggle is tapped, so the follow acts on a finished
        // search.
        UserSteps.find(search.get(), "Whinberry tart");
        UserSteps.tap(search.get().vb.notificationToggle);
        // The first stored subscription must carry exactly the text that was typed, in its
        // original case.
        assertEquals("Whinberry", backend.all("searchsubscriptions").get(0).get("searchTerm").getAsString());
        // The search screen is taken down fully before home resumes, the same as on a return from
        // search.
        search.pause().stop().destroy();
        // Back on the home: Favourites, then its "Keywords" page.
        main.pause().resume();
        UserSteps.settle();
        // The first toolbar menu item is taken by position and its title is checked, so a
        // reordered menu fails here and the test never clicks the wrong item.
        android.view.MenuItem favourites = ((androidx.appcompat.widget.Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals("Favourites", favourites.getTitle().toString());
        shadowOf(main.get()).clickMenuItem(favourites.getItemId());
        UserSteps.settle();
        UserSteps.tap(main.get(), "Keywords");
        View window = main.get().getWindow().getDecorView();
        // The keyword row shows the term upper-cased, and it must be on screen together with the
        // first matching advertiser.
        UserSteps.assertOnScreen(UserSteps.find(window, "WHINBERRY"));
        UserSteps.assertOnScreen(UserSteps.find(window, "Fellbrook Orchard"));
        // The second matching advertiser only needs to exist in the window; the row may have it
        // scrolled out of view.
        UserSteps.find(window, "Haytor Bakehouse");
        assertTrue("the row lists an offer without the keyword", UserSteps.withText(window, "Dunmere Tea Rooms").isEmpty());
    }
}
