/*
 * Tests the search screen against a local backend holding twelve offers: ten whose product names
 * hold one term and two that hold another. Each search starts from home. The rows helper collects
 * every result name by scrolling the list through twice and checks that the adapter has as many
 * items as distinct names. That sorted set is compared with the names rebuilt by the names helper
 * from the same indices that chose each offer's retailer, brand and category. The test also covers
 * a second term and a term with no results. Last, the retailer, brand and category sheets are
 * ticked in turn, each narrowing the results left by the one before.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The offer search shows the stored offers that hold its term, each once, and its filters keep to their choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class OfferSearchTermTest {
    /**
     * Index i of this array is offer id 8901 + i. The same index picks that offer's retailer,
     * brand and category in startBackend, and names() uses it to rebuild the expected row text.
     */
    private static final String[] GREENGAGE = {"jam", "tart", "cordial", "chutney", "crumble", "sorbet", "compote", "cake", "yoghurt", "pie"};
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Ten offers hold "Greengage": even ones from Wealdon Market ("retailers/8921"), the first six of Orchardine,
        // every fourth one a preserve; two hold "Medlar".
        for (int i = 0; i < GREENGAGE.length; i++) {
            // The retailer string is spliced in after "id": in the advertiser object. Even indices
            // get a string id, odd ones a numeric id, so both id forms reach the retailer filter.
            // Brand follows i < 6 and category follows i % 4 == 0, so indices 0, 4 and 8 are
            // preserves.
            offer(8901 + i, "Greengage " + GREENGAGE[i], i % 2 == 0 ? "\"retailers/8921\",\"name\":\"Wealdon Market\"" : "8922,\"name\":\"Brookfold Grocer\"",
                    i < 6 ? "8931,\"name\":\"Orchardine\"" : "8932,\"name\":\"Kentwell\"", i % 4 == 0 ? "8941,\"name\":\"Preserves\"" : "8942,\"name\":\"Bakes\"");
        }
        // The two other offers have a retailer, brand and category of their own, which tick()
        // checks never appear in the first term's sheets.
        offer(8951, "Medlar jelly", "8923,\"name\":\"Fenmarsh Stores\"", "8933,\"name\":\"Hollin\"", "8943,\"name\":\"Sweets\"");
        offer(8952, "Medlar cheese", "8923,\"name\":\"Fenmarsh Stores\"", "8933,\"name\":\"Hollin\"", "8943,\"name\":\"Sweets\"");
    }

    /**
     * The JSON is built by concatenation, so retailer, brand and category must each be the rest of
     * an object after its id key. For example, 8923,"name":"Fenmarsh Stores" becomes
     * {"id":8923,"name":"Fenmarsh Stores"}. The product id is set equal to the offer id.
     */
    private static void offer(int id, String name, String retailer, String brand, String category) {
        backend.put("offers", JsonParser.parseString("{\"id\":" + id + ",\"product\":{\"id\":" + id + ",\"name\":\"" + name + "\"},"
                + "\"price\":2.5,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":" + retailer + "}],"
                + "\"brand\":{\"id\":" + brand + "},\"categories\":[{\"id\":" + category + "}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The results list scrolled through to its end twice (asking for the next page as it goes): its rows and the names it showed. */
    private static List<String> rows(SearchActivity activity, String term) throws Exception {
        // Each round scrolls 15 steps of 200 px, idling the main looper each step so that page
        // requests and binds run. Every shown text that holds the term goes into the TreeSet,
        // which sorts the names and drops duplicates.
        RecyclerView list = activity.findViewById(com.velvalix.app.R.id.search_filter_recycler_view);
        TreeSet<String> names = new TreeSet<>();
        // A second pass from the top catches rows that a page loaded late in the first pass.
        for (int round = 0; round < 2; round++) {
            list.scrollToPosition(0);
            for (int step = 0; step < 15; step++) {
                shadowOf(Looper.getMainLooper()).idle();
                List<String> shown = new ArrayList<>();
                ShoppingListFragmentTest.texts(list, shown);
                for (String text : shown) if (text.contains(term)) names.add(text);
                list.scrollBy(0, 200);
                Thread.sleep(100);
            }
            UserSteps.settle();
        }
        // A repeated offer makes the item count exceed the number of distinct names, and a missing
        // one makes it fall short; either fails here.
        assertEquals("rows for " + names, names.size(), list.getAdapter().getItemCount());
        return new ArrayList<>(names);
    }

    /** The rows' names (brand, then product) of those Greengage offers. */
    private static List<String> names(int... picks) {
        List<String> names = new ArrayList<>();
        // A row shows the brand before the product name, using the same i < 6 split as
        // startBackend; for example, index 7 gives "Kentwell Greengage cake".
        for (int i : picks) names.add((i < 6 ? "Orchardine" : "Kentwell") + " Greengage " + GREENGAGE[i]);
        // Sorted through a TreeSet so the order matches the list that rows() returns.
        return new ArrayList<>(new TreeSet<>(names));
    }

    /** Opens a filter chip's sheet, checks that it lists the results' choices, ticks one and closes it. */
    private static void tick(SearchActivity activity, int chip, String tag, String choice, String other) throws Exception {
        View shown = activity.findViewById(chip);
        ((android.widget.HorizontalScrollView) activity.findViewById(com.velvalix.app.R.id.search_filter_view)).scrollTo(shown.getLeft(), 0);
        UserSteps.tap(shown);
        // The sheet is looked up by its fragment tag; a wrong tag gives a null fragment and a
        // NullPointerException here.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        // find throws if the sheet lacks this other choice, so the sheet must list more than the
        // one that gets ticked.
        UserSteps.find(sheet, other);
        assertTrue("a Medlar choice listed", UserSteps.withText(sheet, "Fenmarsh Stores").isEmpty() && UserSteps.withText(sheet, "Hollin").isEmpty()
                && UserSteps.withText(sheet, "Sweets").isEmpty());
        UserSteps.tap(sheet, choice);
        UserSteps.tap(sheet, "Close");
    }

    @Test
    public void theSearchShowsTheOffersThatHoldItsTermEachOnce() throws Exception {
        SearchActivity activity = SearchActivityTest.searchFromHome("Greengage");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Greengage jam");
        assertEquals(names(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), rows(activity, "Greengage"));
        assertTrue(UserSteps.withText(activity.vb.viewPager, "Medlar jelly").isEmpty());
        // Another term shows its own offers; one that no offer holds, the no-results page.
        activity.vb.searchInput.setText("Medlar");
        // Runs the search through the IME search action, as the keyboard's search key would.
        activity.vb.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Medlar jelly");
        assertEquals(Arrays.asList("Hollin Medlar cheese", "Hollin Medlar jelly"), rows(activity, "Medlar"));
        activity.vb.searchInput.setText("Sloe gin");
        activity.vb.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(activity, "No offers found for this search."));
        // Each sheet lists the Greengage offers' choices (no Medlar one); each tick keeps only the offers of it.
        activity = SearchActivityTest.searchFromHome("Greengage");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Greengage jam");
        tick(activity, com.velvalix.app.R.id.retailers_filter, "SEARCH_RETAILER", "Wealdon Market", "Brookfold Grocer");
        // Wealdon Market holds the even indices 0, 2, 4, 6 and 8.
        assertEquals(names(0, 2, 4, 6, 8), rows(activity, "Greengage"));
        tick(activity, com.velvalix.app.R.id.brands_filter, "SEARCH_BRAND", "Orchardine", "Kentwell");
        // Of those, only indices below 6 carry the brand Orchardine.
        assertEquals(names(0, 2, 4), rows(activity, "Greengage"));
        tick(activity, com.velvalix.app.R.id.categories_filter, "SEARCH_CATEGORY", "Preserves", "Bakes");
        // Preserves are indices 0, 4 and 8, and 8 was already dropped by the brand tick, leaving 0
        // and 4.
        assertEquals(names(0, 4), rows(activity, "Greengage"));
    }
}
