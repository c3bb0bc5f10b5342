/*
 * Checks that the classic home's offers grid holds the first offers of the backend's offers page
 * and that tapping a tile opens the offer pages. The backend is seeded once with a store and six
 * offers. The test marks the user onboarded and not new, turns the new home off and finds the home
 * fragment's recycler. It then scrolls item by item until findGrid sees a shown grid, and findText
 * locates the tile by its text.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRecyclerHolder;
import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Offer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The classic home's offers grid: the offers page (GET /offers) that the home load asks for, beside stores the backend holds; a tap opens the offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ClassicHomeOffersGridTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":614,\"name\":\"Quayside Market\",\"storeChainId\":7}"));
        String[] names = {"Pear cider", "Rye crackers", "Goat cheese", "Plum jam", "Oat milk", "Fig bread"};
        for (int i = 0; i < names.length; i++) {
            // Offer ids run from 871 to 876 and product ids from 40 to 45 in the order of names,
            // so the first offer is Pear cider.
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + (871 + i) + ",\"description\":\"" + names[i] + "\",\"price\":3.1,"
                    + "\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2026-12-30T00:00:00Z\"}],"
                    + "\"advertisers\":[{\"id\":\"retailers/88\",\"name\":\"Quayside Market\"}],\"product\":{\"id\":" + (40 + i) + ",\"name\":\"" + names[i] + "\"}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first in child order, the first OfferGridPartView that is shown is returned, or null
     * when none shows.
     */
    private static OfferGridPartView findGrid(View view) {
        if (view instanceof OfferGridPartView && view.isShown()) return (OfferGridPartView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                OfferGridPartView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Matches by contains, not equality, so a TextView whose longer text includes the string
     * counts; the first in depth-first order is returned.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theClassicHomeShowsTheOffersPageInItsGridAndATapOpensTheOffer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Marks the user as not new along with onboarding and consent, all committed before the
        // activity is built.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        ClassicHomeTest.switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            // The home is the primary navigation fragment of the nav host's child manager.
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;
            OfferGridPartView grid = null;
            // Each step scrolls to one more position and settles so that item gets bound. The loop
            // ends at the first shown grid or after the last item.
            for (int position = 0; grid == null && position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                OnboardingTest.settle();
                grid = findGrid(list);
            }
            // The first row: the first offers of the page, in the backend's order.
            assertTrue("no offers grid among " + list.getAdapter().getItemCount(), grid != null);
            assertEquals("Pear cider", ((Offer) grid.offers.get(0)).getDescription());
            // The first row holds exactly getColumnCount() offers, so the six seeded offers fill
            // it for any column count up to six.
            assertEquals(home.getColumnCount(), grid.offers.size());
            // A tap on its tile opens the offer pages (the home's offers) from the grid's first area.
            View tile = findText(grid, "Pear cider");
            while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
            // The click goes to the nearest ancestor with a listener, found by the walk above.
            // With none up the tree, the walk reaches the root and the cast fails.
            tile.performClick();
            OnboardingTest.settle();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            // The intent must name the offer pages activity and carry an OffersProvider parcel and
            // the source label of the grid's first area.
            assertEquals(OfferDetailsPageViewActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getParcelableExtra("target_offer_provider") instanceof com.velvalix.app.provider.OffersProvider);
            assertEquals("Home page top offers area A", next.getStringExtra("common_source"));
        } finally {
            // Flips the flag back even when an assertion fails.
            ClassicHomeTest.switchNewHome();
        }
    }
}
