/*
 * Opens OfferDetailsPageViewActivity for seeded offers and checks what the page shows and where
 * its taps lead. The backend holds offers 41, 47 and 42, plus four stores that carry offer 47.
 * Each test builds the activity from a deep link or an explicit intent and then polls the main
 * looper until the expected text appears. texts and shownAfterLoading are package-visible so other
 * test classes reuse them to read visible text; scrollTo stays private. The tests cover the price
 * and layout of a normal page, the store list and its links, and the error state for an id the
 * backend lacks.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Offer details: opened by the offer's link sent to MainActivity, it shows the offer's title and price on a page that fills the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferDetailsPageViewActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Offer 41 also carries an old price; the first test looks for its current price as the
        // screen formats it.
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":41,\"description\":\"Roast Coffee 500 g\",\"product\":{\"id\":5,\"name\":\"Roast Coffee\"},\"price\":4.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"oldPrice\":6.49,"
                        + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
        // An offer that four stores near the device carry (GET /offers/{id}/stores).
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":47,\"description\":\"Rye bread 750 g\",\"product\":{\"id\":8,\"name\":\"Rye bread\"},\"price\":2.19,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                        + "\"advertisers\":[{\"id\":4,\"name\":\"Millstone Bakery\"}]}"));
        String[] streets = {"Flour Lane 1", "Oven Street 2", "Crust Road 3", "Yeast Square 4"};
        for (int i = 0; i < streets.length; i++) {
            // Store ids run 471 to 474, and latitudes run 48.20 to 48.23 because the index is
            // appended to the text 48.2. Oven Street 2 is index 1, so its id is 472.
            backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":" + (471 + i) + ",\"offerIds\":[47],\"storeChainName\":\"Millstone Bakery\","
                    + "\"location\":{\"latitude\":48.2" + i + ",\"longitude\":16.37,\"address\":\"" + streets[i] + "\"}}"));
        }
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":42,\"description\":\"Green Tea 20 bags\",\"product\":{\"id\":6,\"name\":\"Green Tea\"},\"price\":2.49,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                        + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Collects the non-empty text of visible TextViews, parent before children; a view that is
     * INVISIBLE or GONE is skipped together with its whole subtree.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** What the screen shows once a text containing expected appears (or after 5 s of loading). */
    static List<String> shownAfterLoading(android.app.Activity activity, String expected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // At most 300 rounds of idle, 100 ms sleep and idle, so about 30 s of sleeping; each round
        // rebuilds the list from the current window. The first round always runs because the list
        // starts empty. The last snapshot is returned even if the text never appeared, so callers
        // must assert on it.
        for (int i = 0; i < 300 && !shown.stream().anyMatch(s -> s.contains(expected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        return shown;
    }

    @Test
    public void showsTheOffersTitleAndPrice() throws Exception {
        // The offer's link sent to MainActivity opens its details.
        OfferDetailsPageViewActivity activity = ProfileScreensTest.open(OfferDetailsPageViewActivity.class,
                ProfileScreensTest.deepLink("velvalix://offerdetail/41"));
        // The price is matched as the screen formats it, with a decimal comma.
        List<String> shown = shownAfterLoading(activity, "4,99");
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Roast Coffee")));
        // The price is further down the offer's page: the user scrolls to it.
        View price = UserSteps.withText(activity.getWindow().getDecorView(), "4,99").get(0);
        scrollTo(price);
        UserSteps.assertOnScreen(price);
        // Brings the button into the visible part of the scroll view before the tap below.
        scrollTo(UserSteps.withText(activity.getWindow().getDecorView(), "Add to list").get(0));
        // The offer's page takes the whole screen below the toolbar.
        View pager = activity.findViewById(com.velvalix.app.R.id.view_pager);
        // Uses integer arithmetic: for a root 1920 px high, the pager must be taller than 1440 px.
        assertTrue("pager height " + pager.getHeight(), pager.getHeight() > pager.getRootView().getHeight() * 3 / 4);
        // A user without a shopping list: "Add to list" makes one under the default name.
        UserSteps.tap(activity, "Add to list");
        // Polls up to 30 settles until the backend has recorded any shopping list.
        for (int i = 0; i < 30 && backend.all("shoppinglist").isEmpty(); i++) UserSteps.settle();
        assertTrue(backend.all("shoppinglist").toString(),
                backend.all("shoppinglist").stream().anyMatch(l -> l.toString().contains("\"My shopping list\"")));
    }

    /** Scrolls the details' scroll view, as a user does, until the view is inside it. */
    private static void scrollTo(View view) {
        View at = view;
        int top = 0;
        // Climbs to the direct child of the NestedScrollView, adding each view's top along the
        // way. A view at 40 inside a row at 300 gives 340, and the child's own top is added to
        // that as the scroll position. The view must sit inside a NestedScrollView.
        while (!(at.getParent() instanceof androidx.core.widget.NestedScrollView)) {
            top += at.getTop();
            at = (View) at.getParent();
        }
        ((View) at.getParent()).scrollTo(0, top + at.getTop());
        // Idles so the layout and scroll callbacks posted by the scroll run before the caller
        // checks or taps.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoresThatCarryTheOfferOpenTheirDetailsAndTheStoresList() throws Exception {
        // The offer's link, sent to the running app, opens its details.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("velvalix://offerdetail/47"),
                RuntimeEnvironment.getApplication(), MainActivity.class)).resume();
        UserSteps.settle();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OfferDetailsPageViewActivity.class.getName(), intent.getComponent().getClassName());
        OfferDetailsPageViewActivity activity = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, intent).setup().get();
        // Waits for the first store's street, which shows that the store section has loaded.
        shownAfterLoading(activity, "Flour Lane 1");
        // The three nearest stores are listed, the fourth counted below them.
        View more = UserSteps.withText(activity.getWindow().getDecorView(), "and 1 more stores").get(0);
        scrollTo(more);
        UserSteps.tap(more);
        Intent stores = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoresListActivity.class.getName(), stores.getComponent().getClassName());
        // With default 0, a missing extra fails the check instead of passing by chance.
        assertEquals(47, stores.getIntExtra("target_offer_id", 0));
        // A store's row opens that store.
        View store = UserSteps.withText(activity.getWindow().getDecorView(), "Oven Street 2").get(0);
        scrollTo(store);
        UserSteps.tap(store);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        // 472 is the id seeded for Oven Street 2.
        assertEquals(472, details.getIntExtra("target_store_id", 0));
    }

    @Test
    public void anUnknownOfferShowsTheErrorState() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsPageViewActivity.class);
        // Offer 99 is not seeded, so the backend has nothing to serve for it.
        intent.putExtra("target_offer_id", 99);
        OfferDetailsPageViewActivity activity = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, intent).setup().get();
        // Waits up to about 30 s for the loading view to leave VISIBLE, whatever state replaces
        // it.
        for (int i = 0; i < 300 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // The failed load left no offers on the activity.
        assertNull(activity.offers);
    }
}
