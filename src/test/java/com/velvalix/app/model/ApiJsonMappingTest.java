/*
 * Parses hand-written API JSON with a Gson set up the same way as the app's API client and checks
 * the resulting model objects: shopping list details, favourites and the user history. Each test
 * builds a fresh Gson and passes the matching type token's type to fromJson, so that the
 * registered deserializer runs. It then asserts what is kept, what is dropped and which defaults
 * are filled in. Expected values are read straight from each test's JSON.
 */
package com.velvalix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvalix.app.api.APIClient$DateDeserializer;
import com.velvalix.app.api.FavoriteItemListTypeToken;
import com.velvalix.app.api.ShoppingListDetailsTypeToken;
import com.velvalix.app.api.UserHistoryTypeToken;

import java.util.Date;
import java.util.List;

import backend.LocalBackend;
import backend.TestBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The API's JSON as APIClient reads it: shopping lists, favourites and the cashback history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiJsonMappingTest {
    private static LocalBackend backend;

    // LocalConfig (read when an advertiser is named) holds the API settings: point them at this machine.
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The same Gson setup as APIClient's constructor. */
    private static Gson apiGson() {
        // Only fields with the Expose annotation are read. The custom deserializers apply to Date
        // and to the exact generic types that the three type tokens give, so fromJson must be
        // called with those same types for them to run.
        return new GsonBuilder()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date.class, new APIClient$DateDeserializer())
                .registerTypeAdapter(new UserHistoryTypeToken().getType(), new UserHistoryDeserializer())
                .registerTypeAdapter(new FavoriteItemListTypeToken().getType(), new FavoriteItemDeserializer())
                .registerTypeAdapter(new ShoppingListDetailsTypeToken().getType(), new ShoppingListItemDataDeserializer())
                .create();
    }

    @Test
    public void shoppingListKeepsKnownItemsAndDropsEmptyAndUnknownOnes() {
        // Four items: a complete free-text item, a complete offer, a free-text item whose data is
        // null, and a coupon whose data holds only a null comment.
        String json = "{\"id\":7,\"state\":\"active\",\"name\":\"Weekend\",\"description\":null,"
                + "\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T08:00:00Z\",\"lastModifiedOn\":\"2026-12-02T08:00:00Z\","
                + "\"items\":["
                + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":0,\"state\":\"open\",\"createdOn\":\"2026-12-01T09:00:00Z\","
                + "\"data\":{\"id\":11,\"freeText\":\"Milk\",\"quantity\":2,\"unitId\":1,\"price\":1.29,\"comment\":null,\"advertisers\":[]}},"
                + "{\"id\":2,\"type\":\"offer\",\"sortOrder\":1,\"state\":\"done\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"data\":{\"id\":22,\"price\":2.49,\"product\":{\"id\":5,\"name\":\"Coffee\"},\"comment\":\"big pack\","
                + "\"createdOn\":\"2026-11-30T10:00:00Z\",\"advertisers\":[]}},"
                + "{\"id\":3,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-01T11:00:00Z\",\"data\":null},"
                + "{\"id\":4,\"type\":\"coupon\",\"sortOrder\":3,\"state\":\"open\",\"createdOn\":\"2026-12-01T12:00:00Z\",\"data\":{\"comment\":null}}"
                + "]}";

        ShoppingListDetails list = apiGson().fromJson(json, new ShoppingListDetailsTypeToken().getType());

        assertEquals(7, list.getId());
        assertEquals("Weekend", list.getName());
        assertNull(list.getDescription());
        List<ShoppingListItem> items = list.getItems();
        // Only the first two survive. The null-data item and the coupon are dropped, and the kept
        // items stay in JSON order.
        assertEquals(2, items.size());

        // The data's class follows the item's type field: freeText gives ShoppingListItemFreeText,
        // and its freeText value becomes the header.
        ShoppingListItemFreeText milk = (ShoppingListItemFreeText) items.get(0).getData();
        assertEquals("Milk", milk.getHeader());
        // The quantity is a boxed Integer, so the expected value is boxed too, and assertEquals
        // compares objects.
        assertEquals(Integer.valueOf(2), milk.getQuantity());
        assertEquals(1.29, milk.getPrice(), 0.001);
        assertNull(milk.getComment());

        ShoppingListItem offerEntry = items.get(1);
        assertEquals("done", offerEntry.getState());
        // For an offer, the header comes from the nested product's name. The id is the data's id
        // 22, not the item's id 2.
        ShoppingListItemOffer coffee = (ShoppingListItemOffer) offerEntry.getData();
        assertEquals(22, coffee.getId());
        assertEquals("Coffee", coffee.getHeader());
        assertEquals(2.49, coffee.getPrice(), 0.001);
        assertEquals("big pack", coffee.getComment());
    }

    @Test
    public void shoppingListItemWithNullCategoriesStillReadsTheWholeList() {
        // The first item has categories set to null, and the second has no categories key at all.
        String json = "{\"id\":8,\"state\":\"active\",\"name\":\"Daily\",\"description\":null,"
                + "\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T08:00:00Z\",\"lastModifiedOn\":\"2026-12-02T08:00:00Z\","
                + "\"items\":["
                + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":0,\"state\":\"open\",\"createdOn\":\"2026-12-01T09:00:00Z\","
                + "\"data\":{\"id\":11,\"freeText\":\"Bread\",\"comment\":null,\"categories\":null,\"advertisers\":[]}},"
                + "{\"id\":2,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"data\":{\"id\":12,\"freeText\":\"Eggs\",\"comment\":null,\"advertisers\":[]}}"
                + "]}";

        ShoppingListDetails list = apiGson().fromJson(json, new ShoppingListDetailsTypeToken().getType());

        List<ShoppingListItem> items = list.getItems();
        assertEquals(2, items.size());
        assertEquals("Bread", items.get(0).getData().getHeader());
        // A null categories value becomes an empty list rather than failing the item or the whole
        // list.
        assertTrue(items.get(0).getData().getCategories().isEmpty());
        assertEquals("Eggs", items.get(1).getData().getHeader());
    }

    @Test
    public void favoritesGetRetailerOrBrandPathsShortNamesAndAlertsOnByDefault() {
        // One retailer and one brand. The retailer carries a short name and no alert key, while
        // the brand has a null short name and alert set to false.
        String json = "[{\"id\":1,\"type\":\"retailer\",\"data\":{\"id\":42,\"name\":\"Fresh Market\",\"shortName\":\"Fresh\",\"industryId\":3}},"
                + "{\"id\":2,\"type\":\"brand\",\"alert\":false,\"data\":{\"id\":7,\"name\":\"Cola\",\"shortName\":null,\"industryId\":null}}]";

        List<FavoriteItem> favorites = apiGson().fromJson(json, new FavoriteItemListTypeToken().getType());

        assertEquals(2, favorites.size());
        // The composite id is the plural type, a slash and the data id, so retailer 42 gives
        // retailers/42.
        assertEquals("retailers/42", favorites.get(0).getAdvertiserCompositeId());
        // The name prefers the short name, so Fresh Market reads as Fresh, while Cola, which has
        // no short name, keeps its full name.
        assertEquals("Fresh", favorites.get(0).getReferencedEntity().getName());
        // A missing alert key means alerts are on.
        assertTrue(favorites.get(0).getAlertsEnabled());
        assertEquals("brands/7", favorites.get(1).getAdvertiserCompositeId());
        assertEquals("Cola", favorites.get(1).getReferencedEntity().getName());
        assertFalse(favorites.get(1).getAlertsEnabled());
    }

    @Test
    public void cashbackHistoryKeepsServerTotalsAndDropsUnknownEntries() {
        // Four entries: a rejected cashback ticket, a bonus of type mgm, a bonus of type lottery
        // and an entry of an unknown type.
        String json = "{\"totalResults\":4,\"skippedResults\":0,\"results\":["
                + "{\"type\":\"cashbackTicket\",\"data\":{\"id\":5,\"name\":\"Yoghurt\",\"cashbackOfferId\":9,\"state\":\"rejected\","
                + "\"amount\":0.5,\"rejectReason\":\"unreadable\",\"createdDate\":\"2026-12-01T10:00:00Z\",\"modifiedDate\":null}},"
                + "{\"type\":\"bonus\",\"data\":{\"id\":6,\"amount\":2.0,\"bonusType\":\"mgm\",\"createdDate\":\"2026-12-02T10:00:00Z\"}},"
                + "{\"type\":\"bonus\",\"data\":{\"id\":7,\"amount\":1.0,\"bonusType\":\"lottery\",\"createdDate\":\"2026-12-03T10:00:00Z\"}},"
                + "{\"type\":\"newKind\",\"data\":{}}]}";

        ResultsContainer<UserHistoryItem> history = apiGson().fromJson(json, new UserHistoryTypeToken().getType());

        // The total is taken from the server as 4, even though only two entries are kept.
        assertEquals(4, history.getTotalResults());
        List<UserHistoryItem> items = history.getResults();
        // The lottery bonus and the unknown entry are dropped, leaving the ticket and the mgm
        // bonus in JSON order.
        assertEquals(2, items.size());
        UserHistoryItemCashback ticket = (UserHistoryItemCashback) items.get(0);
        assertEquals("rejected", ticket.getState());
        assertEquals("unreadable", ticket.getRejectReason());
        // A field absent from the JSON, such as freeText here, reads as null, and so does
        // modifiedDate, which is given as null.
        assertNull(ticket.getFreeText());
        assertNull(ticket.getModifiedDate());
        // The created date is parsed to an instant and compared by its epoch milliseconds.
        assertEquals(new Date(1796119200000L), ticket.getCreatedDate());
        assertEquals("mgm", ((UserHistoryItemBonus) items.get(1)).getBonusType());
    }

    @Test
    public void failedPayoutKeepsItsStateAndItsReason() {
        // A payout whose state is failed keeps both the state string and the failed reason, while
        // its other dates are null.
        String json = "{\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"type\":\"payout\",\"data\":{\"id\":8,\"state\":\"failed\",\"amount\":10.0,\"failedReason\":\"account closed\","
                + "\"createdDate\":\"2026-12-01T10:00:00Z\",\"modifiedDate\":null,\"payoutFailedDate\":null,\"submittedDate\":null}}]}";

        ResultsContainer<UserHistoryItem> history = apiGson().fromJson(json, new UserHistoryTypeToken().getType());

        UserHistoryItemPayout payout = (UserHistoryItemPayout) history.getResults().get(0);
        assertEquals("failed", payout.getState());
        assertEquals("account closed", payout.getFailedReason());
    }
}
