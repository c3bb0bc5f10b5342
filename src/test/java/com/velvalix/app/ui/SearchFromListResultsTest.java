/*
 * Drives a user from the Savings tab into the second shopping list, opens its search and checks
 * suggestions, results and adding an offer. The backend holds two empty lists, ids 23 and 29, and
 * two offers whose texts contain "quince". The test fires the add button of "Cheese board", list
 * 29, and builds the search activity from the Intent that MainActivity recorded. It types, taps
 * the "Quince jam" suggestion and waits for the results fragment tagged "SERP". It then taps the
 * add icon in the "Quince paste" row and waits until the backend records offer 78 under list 29
 * and nothing under list 23.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.ui.SearchResultsFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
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

/** The second list's add button opens its search; a suggestion tapped shows the offers found, and an offer's add icon adds it to that list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchFromListResultsTest {
    /**
     * Started once for the class; the lists and offers below are put before the test builds any
     * activity.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":23,\"name\":\"Sunday brunch\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-05T09:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-05T09:00:00Z\",\"items\":[]}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":29,\"name\":\"Cheese board\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-06T09:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-06T09:00:00Z\",\"items\":[]}"));
        // The offer search answers with the stored offers that hold the term; their names are also the suggestions.
        for (com.google.gson.JsonElement offer : JsonParser.parseString("["
                + "{\"id\":77,\"description\":\"Quince jam 450 g\",\"product\":{\"id\":12,\"name\":\"Quince jam\"},\"price\":2.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":9,\"name\":\"Orchard Lane\"}]},"
                + "{\"id\":78,\"description\":\"Quince paste 200 g, set like quince jam\",\"product\":{\"id\":13,\"name\":\"Quince paste\"},\"price\":3.19,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":9,\"name\":\"Orchard Lane\"}]}]").getAsJsonArray()) backend.put("offers", offer.getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose whole text equals
     * the given string, case included, or null when none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTappedSuggestionShowsTheOffersFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(main);
        // With several lists shown, matching the exact name picks list 29's row rather than list
        // 23's.
        View row = withText(main.getWindow().getDecorView(), "Cheese board");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(main);
        main.findViewById(R.id.addButton).performClick();
        // Robolectric records the started Intent instead of launching it; building the search
        // activity with that Intent keeps its extras, which tie the search to list 29 as the later
        // assertions require.
        Intent next = shadowOf(main).getNextStartedActivity();
        SearchFromShoppingListActivity search = Robolectric.buildActivity(SearchFromShoppingListActivity.class, next).setup().get();

        ((EditText) search.findViewById(R.id.search_edit_text)).setText("quince");
        ShoppingListFragmentTest.settle(search);
        View suggestion = withText(search.getWindow().getDecorView(), "Quince jam");
        while (!suggestion.hasOnClickListeners()) suggestion = (View) suggestion.getParent();
        suggestion.performClick();
        List<String> shown = new ArrayList<>();
        // Polls for up to 60 settle passes until the fragment tagged "SERP" is a
        // SearchResultsFragment, keeping the texts from the last pass.
        for (int i = 0; i < 60 && !(search.getSupportFragmentManager().findFragmentByTag("SERP") instanceof SearchResultsFragment); i++) {
            shown = ShoppingListFragmentTest.settle(search);
        }
        // The message prints what the tag found, so a wrong fragment type or null shows in the
        // failure.
        assertTrue(String.valueOf(search.getSupportFragmentManager().findFragmentByTag("SERP")),
                search.getSupportFragmentManager().findFragmentByTag("SERP") instanceof SearchResultsFragment);
        // One more settle after the fragment appears, so its list has been drawn before the texts
        // are read.
        shown = ShoppingListFragmentTest.settle(search);
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Quince jam")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Orchard Lane")));

        // The second row's add icon, on screen with its label, adds that offer to the list searched from (its button takes the tap).
        View paste = UserSteps.find(search, "Quince paste");
        while (!(paste.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) paste = (View) paste.getParent();
        View add = UserSteps.assertOnScreen(paste.findViewById(R.id.offer_list_adapter_logo_view));
        assertEquals("Add to list", add.getContentDescription());
        UserSteps.tap(add);
        // Waits for up to 50 settle passes until list 29's offer collection holds a record.
        for (int i = 0; i < 50 && backend.all("shoppinglist/29/offer").isEmpty(); i++) UserSteps.settle();
        assertEquals(1, backend.all("shoppinglist/29/offer").size());
        // getAsString reads the id whether the app sent it as a number or as a string.
        assertEquals("78", backend.all("shoppinglist/29/offer").get(0).get("offerId").getAsString());
        // The first list must stay empty, so the add went to the list that was searched from and
        // not to another one.
        assertTrue(backend.all("shoppinglist/23/offer").isEmpty());
        // The confirmation is looked for in the most recently shown dialog's window, not in the
        // activity's views.
        UserSteps.assertOnScreen(UserSteps.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Added to your list"));
    }
}
