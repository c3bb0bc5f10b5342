/*
 * Checks that typing in a shopping list's search screen lists stored offer names. The backend
 * holds list 15 and one offer named "Elderflower cordial". Unlike the tests that navigate there,
 * this one builds SearchFromShoppingListActivity directly with an Intent whose
 * target_shopping_list_id extra is 15, after a LocationChangedEvent has been created and handed
 * on. It then types "elder", settles and expects recentOffersList to be visible, with the name
 * among the texts shown.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.view.View;
import android.widget.EditText;

import app.navigation.LocationChangedEvent;
import backend.LocalBackend;
import backend.TestBackend;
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

import java.util.List;

/** Typing in the list's search suggests the names of stored offers that hold the text (GET /advertisements/suggestions). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchSuggestionsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":15,\"name\":\"Picnic\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-03T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"items\":[]}"));
        // The offer holds only an id, a description and a product, with no price, dates or
        // advertiser, which is enough for it to be suggested.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":902,\"description\":\"Elderflower cordial 0.5 l\","
                + "\"product\":{\"id\":91,\"name\":\"Elderflower cordial\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void typingSuggestsStoredNames() throws Exception {
        // The place the user set (LocationRepository announces it so).
        Location location = new Location("zip");
        location.setLatitude(48.3);
        location.setLongitude(14.29);
        Tg.d_2.b().e(new LocationChangedEvent(location, "4020", "Linz"));
        // The extra names list 15, the list stored in the backend.
        SearchFromShoppingListActivity activity = Robolectric.buildActivity(SearchFromShoppingListActivity.class,
                new android.content.Intent().putExtra("target_shopping_list_id", 15)).setup().get();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("elder");
        // The texts settle returns are kept for the check below, so the suggestion must be among
        // what is shown after the typing.
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        // The binding field is cast to View to read its visibility; if the list is gone or
        // invisible, the suggestion check is not reached.
        assertEquals(View.VISIBLE, ((View) activity.binding.recentOffersList).getVisibility());
        assertTrue(shown.toString(), shown.contains("Elderflower cordial"));
    }
}
