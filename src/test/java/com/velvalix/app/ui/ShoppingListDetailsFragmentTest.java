/*
 * Drives the shopping-list details screen of MainActivity against a local backend that holds one
 * list, id 7, and two retailers. Each test reaches the list through the shopping-list tab and taps
 * its row, then acts the way a user would: it sorts, renames, checks items off, picks retailers,
 * edits an item's sheet, drags rows or reads headers. After each action it checks both the
 * backend's stored JSON and what the screen shows. The helpers find views by exact text, locate
 * the sheet fragment through nested fragment managers, scroll the list to read every row, and
 * answer the app's dialogs. ShoppingListFragmentTest.settle(activity) is called after each step
 * that waits on the backend, and it returns the texts then shown.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A shopping list opened from the shopping-list tab shows its items; an item keeps the retailers chosen for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListDetailsFragmentTest {
    /**
     * Started once for the class and shared by all its tests, so a list changed by one test can
     * still be read by a later one.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Two retailers the retailer choice lists; they are stored under ids "retailers/51" and
        // "retailers/52", and items refer to them by those ids.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/51\",\"data\":{\"id\":51,\"name\":\"Hillside Dairy\"}}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/52\",\"data\":{\"id\":52,\"name\":\"Mill Street Bakery\"}}"));
    }

    /** Each test starts from the same list: three open items, newest first. */
    @Before
    public void seedList() {
        // Three free-text items whose sortOrder (1, 2, 3) differs from their age: Rye bread is the
        // newest, then Apples, then Oat milk, so date order and sortOrder order can be told apart.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":1,\"freeText\":\"Oat milk\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":2,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-03T10:00:00Z\",\"data\":{\"id\":2,\"freeText\":\"Rye bread\",\"comment\":null,\"createdOn\":\"2026-12-03T10:00:00Z\",\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":3,\"type\":\"freeText\",\"sortOrder\":3,\"state\":\"open\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"data\":{\"id\":3,\"freeText\":\"Apples\",\"comment\":null,\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * contentEquals also compares styled text, and null means no match anywhere below the view.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen in front (the tabs keep the others' views, hidden). */
    private static View screen(MainActivity activity) {
        // Assumes the nav host's primary navigation fragment has a view; another tab's hidden
        // views would otherwise match the same texts.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    /**
     * Depth-first search through each fragment and its child fragment manager, so the item sheet
     * is found however deeply it is nested; it returns null if none is open.
     */
    private static app.ui.ShoppingListItemDialogFragment find(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof app.ui.ShoppingListItemDialogFragment) return (app.ui.ShoppingListItemDialogFragment) f;
            app.ui.ShoppingListItemDialogFragment found = find(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** The item names of the list, top to bottom, read while scrolling it through. */
    private static List<String> listed(MainActivity activity) throws InterruptedException {
        // Only rows on screen exist in a RecyclerView, so the list is read while scrolling: from
        // the top, 25 steps of 60 pixels each, 1500 pixels in all.
        androidx.recyclerview.widget.RecyclerView list = screen(activity).findViewById(R.id.shoppingList);
        list.scrollToPosition(0);
        ShoppingListFragmentTest.settle(activity);
        List<String> names = new java.util.ArrayList<>();
        for (int step = 0; step < 25; step++) {
            List<String> shown = new java.util.ArrayList<>();
            ShoppingListFragmentTest.texts(list, shown);
            for (String text : shown) {
                // Only the six item names count, which keeps headers and other row texts out; a
                // name is added the first time it is seen, so the result follows screen order with
                // no duplicates.
                if (text.matches("Oat milk|Rye bread|Apples|Leeks|Figs|Pears") && !names.contains(text)) names.add(text);
            }
            list.scrollBy(0, 60);
            // Runs the layout work the scroll posted, so the next pass sees the newly bound rows.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return names;
    }

    @Test
    public void openedListShowsItsItemsInEachOrderAndRenames() throws Exception {
        // This test's list also holds offers (running or upcoming) and retailers on two items.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":1,\"freeText\":\"Oat milk\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[{\"id\":\"retailers/52\",\"name\":\"Mill Street Bakery\"}]}},"
                + "{\"id\":2,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-03T10:00:00Z\",\"data\":{\"id\":2,\"freeText\":\"Rye bread\",\"comment\":null,\"createdOn\":\"2026-12-03T10:00:00Z\",\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"categories\":[],\"advertisers\":[{\"id\":\"retailers/51\",\"name\":\"Hillside Dairy\"}]}},"
                + "{\"id\":3,\"type\":\"freeText\",\"sortOrder\":3,\"state\":\"open\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"data\":{\"id\":3,\"freeText\":\"Apples\",\"comment\":null,\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":4,\"type\":\"offer\",\"sortOrder\":4,\"state\":\"open\",\"createdOn\":\"2026-11-22T10:00:00Z\",\"data\":{\"id\":84,\"product\":{\"id\":84,\"name\":\"Leeks\"},\"price\":1.5,\"validityDates\":[{\"from\":\"2026-11-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"comment\":null,\"createdOn\":\"2026-11-22T10:00:00Z\",\"lastModifiedOn\":\"2026-11-22T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":5,\"type\":\"offer\",\"sortOrder\":5,\"state\":\"open\",\"createdOn\":\"2026-11-21T10:00:00Z\",\"data\":{\"id\":85,\"product\":{\"id\":85,\"name\":\"Figs\"},\"price\":1.5,\"validityDates\":[{\"from\":\"2027-06-01T00:00:00Z\",\"to\":\"2027-08-31T00:00:00Z\"}],\"comment\":null,\"createdOn\":\"2026-11-21T10:00:00Z\",\"lastModifiedOn\":\"2026-11-21T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":6,\"type\":\"offer\",\"sortOrder\":6,\"state\":\"open\",\"createdOn\":\"2026-11-20T10:00:00Z\",\"data\":{\"id\":86,\"product\":{\"id\":86,\"name\":\"Pears\"},\"price\":1.5,\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"comment\":null,\"createdOn\":\"2026-11-20T10:00:00Z\",\"lastModifiedOn\":\"2026-11-20T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
        // Built after this test's own list is put, so the screen loads the six-item version with
        // offers and retailers.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        // The list's name is found anywhere in the window; the row is then the nearest ancestor
        // with a click listener.
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        // Newest first.
        assertEquals(java.util.Arrays.asList("Rye bread", "Apples", "Oat milk", "Leeks", "Figs", "Pears"), listed(activity));

        // The sort label offers the orders; each sorts by what it names and is saved with the list.
        sortBy(activity, 1);
        // Index 1 sorts by name, A to Z, across free-text items and offers alike.
        assertEquals(java.util.Arrays.asList("Apples", "Figs", "Leeks", "Oat milk", "Pears", "Rye bread"), listed(activity));
        // The chosen order is stored on the list itself as its sortOrderType.
        assertEquals("nameAsc", backend.all("shoppinglist").get(0).get("sortOrderType").getAsString());
        // By retailer: items without one first (newest first), then by the retailer's name.
        sortBy(activity, 3);
        // Apples, Leeks, Figs and Pears have no retailer and come newest first; then Rye bread
        // with Hillside Dairy comes before Oat milk with Mill Street Bakery, by retailer name.
        assertEquals(java.util.Arrays.asList("Apples", "Leeks", "Figs", "Pears", "Rye bread", "Oat milk"), listed(activity));
        // By validity: running offers by their start, upcoming ones, then the items without dates.
        sortBy(activity, 4);
        // Leeks and Pears are ordered by the start of their validity, Figs follows them, and the
        // three free-text items, which have no validity dates, come last.
        assertEquals(java.util.Arrays.asList("Leeks", "Pears", "Figs", "Oat milk", "Rye bread", "Apples"), listed(activity));
        assertEquals("validityAsc", backend.all("shoppinglist").get(0).get("sortOrderType").getAsString());

        // Renaming: the icon beside the name asks for the new name.
        screen(activity).findViewById(R.id.advertiserFilterIcon).performClick();
        // Tapping the icon shows the rename dialog as the latest dialog; its text field starts out
        // holding the current name.
        androidx.appcompat.app.AlertDialog rename = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = (android.widget.EditText) ((R1.k) rename).g;
        assertEquals("Weekend groceries", name.getText().toString());
        name.setText("Saturday market");
        // The positive button confirms, and the new name must reach the backend and appear on
        // screen.
        rename.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShoppingListFragmentTest.settle(activity);
        assertEquals("Saturday market", backend.all("shoppinglist").get(0).get("name").getAsString());
        assertTrue(ShoppingListFragmentTest.settle(activity).contains("Saturday market"));
        // Opened again, the list is read back as saved (its dates as written) in the order chosen.
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        // Switching to the home tab and back makes the screen read the list again, so the same
        // validity order shows that the saved sortOrderType was read back.
        tabs.setSelectedItemId(R.id.homePageHost);
        ShoppingListFragmentTest.settle(activity);
        tabs.setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        assertEquals(java.util.Arrays.asList("Leeks", "Pears", "Figs", "Oat milk", "Rye bread", "Apples"), listed(activity));
    }

    @Test
    public void anItemIsCheckedOffAndOpensItsRetailers() throws Exception {
        // This test may meet the list renamed by another test, so the row is looked for under both
        // names.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        // The other test may have renamed the list.
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        if (row == null) row = withText(activity.getWindow().getDecorView(), "Saturday market");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        // The first child that has a check box is the first item row; rows without one, such as
        // headers, are skipped.
        androidx.recyclerview.widget.RecyclerView list = screen(activity).findViewById(R.id.shoppingList);
        View first = null;
        for (int i = 0; i < list.getChildCount() && first == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.state_check_box) != null) first = list.getChildAt(i);
        }
        // Checking the item off sends its new state.
        first.findViewById(R.id.state_check_box).performClick();
        ShoppingListFragmentTest.settle(activity);
        // The items are read as one JSON string; any item stored as done passes.
        String states = backend.all("shoppinglist").get(0).getAsJsonArray("items").toString();
        assertTrue(states, states.contains("\"state\":\"done\""));
        // Tapping an item opens its sheet; the retailers row opens the retailer choice.
        AddAdvertiserActivity retailers = openRetailers(activity, "Apples");
        // It lists the stored retailers; the one ticked goes to this item.
        List<String> shown = FavoriteAddActivityTest.shownAfterLoading(retailers);
        // Both stored retailers must be listed before one is picked.
        assertTrue(shown.toString(), shown.contains("Hillside Dairy") && shown.contains("Mill Street Bakery"));
        View dairy = withText(retailers.getWindow().getDecorView(), "Hillside Dairy");
        while (!dairy.hasOnClickListeners()) dairy = (View) dairy.getParent();
        // Ticking Hillside Dairy and pressing add must finish the retailer screen and hand the
        // choice back to the item's sheet.
        dairy.performClick();
        retailers.findViewById(R.id.add_button).performClick();
        assertTrue(retailers.isFinishing());
        ShoppingListFragmentTest.settle(activity);
        // Closing the sheet saves the item with that retailer only; the other items keep none.
        find(activity.getSupportFragmentManager()).dismiss();
        ShoppingListFragmentTest.settle(activity);
        // Only Apples may carry Hillside Dairy, exactly as stored; every other item must have an
        // empty retailer array.
        for (com.google.gson.JsonElement item : backend.all("shoppinglist").get(0).getAsJsonArray("items")) {
            String retailersOfItem = item.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("advertisers").toString();
            boolean apples = item.toString().contains("Apples");
            assertEquals(retailersOfItem, apples ? "[{\"id\":\"retailers/51\",\"name\":\"Hillside Dairy\"}]" : "[]", retailersOfItem);
            // Apples must still be open, so the item checked off earlier has to be another row.
            if (apples) assertTrue(item.toString(), item.toString().contains("\"state\":\"open\""));
        }
        // Back at the lists, the list opened again: the item's retailers show the one chosen, and only it.
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.homePageHost);
        ShoppingListFragmentTest.settle(activity);
        tabs.setSelectedItemId(R.id.savingsHostFragment);
        // With a retailer on an item, the list offers its retailer filter.
        ShoppingListFragmentTest.settle(activity);
        // The retailer filter list shows because at least one item now has a retailer.
        assertEquals(View.VISIBLE, screen(activity).findViewById(R.id.advertiser_filter_list).getVisibility());
        retailers = openRetailers(activity, "Apples");
        FavoriteAddActivityTest.shownAfterLoading(retailers);
        // Opened again, the choice shows Hillside Dairy ticked and Mill Street Bakery not.
        assertTrue(checked(retailers, "Hillside Dairy"));
        assertFalse(checked(retailers, "Mill Street Bakery"));
    }

    @Test
    public void anItemsSheetKeepsThePriceCommentAndTitleTyped() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        if (row == null) row = withText(activity.getWindow().getDecorView(), "Saturday market");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        // Tapping the row opens the item's sheet, which find() then takes from the fragment
        // managers.
        UserSteps.tap(activity, "Rye bread");
        app.ui.ShoppingListItemDialogFragment sheet = find(activity.getSupportFragmentManager());
        // The price typed, then the comment and the title through their editors.
        ((android.widget.EditText) sheet.getBinding().commentInput).setText("2.5");
        // Advances the main looper's clock by 300 ms, so work posted with a delay of up to that
        // long runs before the sheet is read again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ShoppingListFragmentTest.settle(activity);
        // Each of these layouts opens an input dialog, and type() fills and confirms it; the
        // comment is set before the title.
        UserSteps.tap(sheet.getBinding().bottomLayout);
        type("Sliced");
        UserSteps.tap(sheet.getBinding().topLayout);
        type("Dark rye bread");
        // Closing the sheet is what saves the item; the price, the comment and the new title are
        // then checked together in the stored items.
        sheet.dismiss();
        ShoppingListFragmentTest.settle(activity);
        String saved = backend.all("shoppinglist").get(0).getAsJsonArray("items").toString();
        assertTrue(saved, saved.contains("\"price\":2.5") && saved.contains("\"comment\":\"Sliced\"") && saved.contains("Dark rye bread"));
    }

    @Test
    public void aRowDraggedInCustomOrderStaysWhereItIsDropped() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        if (row == null) row = withText(activity.getWindow().getDecorView(), "Saturday market");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        // Index 2 switches to the custom order, in which rows can be dragged.
        sortBy(activity, 2);
        List<String> before = listed(activity);
        // The first row (after the open items' header) dragged onto the second, as the drag helper reports it.
        androidx.recyclerview.widget.RecyclerView list = screen(activity).findViewById(R.id.shoppingList);
        // Scrolled back to the top so that adapter positions 1 and 2 are bound and have view
        // holders.
        list.scrollToPosition(0);
        ShoppingListFragmentTest.settle(activity);
        ShoppingListDetailsFragment details = (ShoppingListDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The drag callback sits in ItemTouchHelper's private mCallback field, so it is read by
        // reflection from the fragment's touch helper.
        java.lang.reflect.Field callback = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        androidx.recyclerview.widget.ItemTouchHelper.Callback drag = (androidx.recyclerview.widget.ItemTouchHelper.Callback) callback.get(details.touchHelper);
        // Position 0 is the open items' header, so the first two item rows are at 1 and 2; onMove
        // returns true when the move is accepted.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(2)));
        ShoppingListFragmentTest.settle(activity);
        // Bound again, the rows keep the dropped order.
        list.getAdapter().notifyDataSetChanged();
        // The first two rows of the earlier order swap places and the third stays put, for example
        // A, B, C becoming B, A, C.
        assertEquals(java.util.Arrays.asList(before.get(1), before.get(0), before.get(2)), listed(activity));
    }

    @Test
    public void theBoughtItemsHeaderShowsItsOwnName() throws Exception {
        // Two items still to buy and one bought: the bought one sits under its own header.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + "{\"id\":711,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":711,\"freeText\":\"Leeks\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":712,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"data\":{\"id\":712,\"freeText\":\"Figs\",\"comment\":null,\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":713,\"type\":\"freeText\",\"sortOrder\":3,\"state\":\"done\",\"createdOn\":\"2026-12-03T10:00:00Z\",\"data\":{\"id\":713,\"freeText\":\"Pears\",\"comment\":null,\"createdOn\":\"2026-12-03T10:00:00Z\",\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
        // Built after this list is put, so the screen shows two open items and Pears as done.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        List<String> shown = new java.util.ArrayList<>();
        ShoppingListFragmentTest.texts(screen(activity).findViewById(R.id.shoppingList), shown);
        // The bought item sits under the "Recently Purchased" header, and both texts must be in
        // the list.
        assertTrue(shown.toString(), shown.contains("Recently Purchased") && shown.contains("Pears"));
    }

    /** Types the text into the input dialog shown last and confirms it. */
    private static void type(String text) throws InterruptedException {
        // The latest dialog is cast to the app's input dialog class so that its text field and
        // positive button can be used.
        R1.k input = (R1.k) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.g).setText(text);
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming may call the backend, so the main looper is settled before the next step.
        UserSteps.settle();
    }

    private static void sortBy(MainActivity activity, int index) throws InterruptedException {
        // Tapping the sort label shows the order choice as the latest dialog.
        screen(activity).findViewById(R.id.sortOptionLabel).performClick();
        androidx.appcompat.app.AlertDialog sort = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The index is the position of an order in the dialog's list; the list must already have
        // at least index + 1 child views for getChildAt to return the row.
        sort.getListView().setItemChecked(index, true);
        // The position and the id are both given as the index, so a listener that reads either
        // sees the same order.
        sort.getListView().performItemClick(sort.getListView().getChildAt(index), index, index);
        ShoppingListFragmentTest.settle(activity);
    }

    private static AddAdvertiserActivity openRetailers(MainActivity activity, String item) throws InterruptedException {
        // A second tap on an item counts only after half a second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView list = screen(activity).findViewById(R.id.shoppingList);
        // Starts from the top, then scrolls 60 pixels at a time, for at most 25 steps, until a row
        // with the item's text is bound; if it never appears, row stays null and the walk up to a
        // clickable ancestor fails.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = withText(list, item);
        for (int step = 0; row == null && step < 25; step++) {
            list.scrollBy(0, 60);
            shadowOf(Looper.getMainLooper()).idle();
            row = withText(list, item);
        }
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        // The sheet's middle layout starts the retailer choice, and the shadow records that intent
        // instead of starting the activity.
        find(activity.getSupportFragmentManager()).getBinding().middleLayout.performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAdvertiserActivity.class.getName(), next.getComponent().getClassName());
        // The retailer activity is built from the recorded intent, so it gets the same extras the
        // app sent.
        return Robolectric.buildActivity(AddAdvertiserActivity.class, next).setup().get();
    }

    private static boolean checked(AddAdvertiserActivity retailers, String name) {
        // The row is the nearest clickable ancestor of the retailer's name, and its check box
        // tells whether that retailer is chosen.
        View row = withText(retailers.getWindow().getDecorView(), name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return ((android.widget.CheckBox) row.findViewById(R.id.check_box_view)).isChecked();
    }
}
