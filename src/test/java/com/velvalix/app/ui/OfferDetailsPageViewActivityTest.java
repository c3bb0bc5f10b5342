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
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":41,\"description\":\"Roast Coffee 500 g\",\"product\":{\"id\":5,\"name\":\"Roast Coffee\"},\"price\":4.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"oldPrice\":6.49,"
                        + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":42,\"description\":\"Green Tea 20 bags\",\"product\":{\"id\":6,\"name\":\"Green Tea\"},\"price\":2.49,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                        + "\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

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
        for (int i = 0; i < 50 && !shown.stream().anyMatch(s -> s.contains(expected)); i++) {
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
        List<String> shown = shownAfterLoading(activity, "4,99");
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Roast Coffee")));
        UserSteps.assertOnScreen(UserSteps.find(activity, "4,99"));
        // The offer's page takes the whole screen below the toolbar.
        View pager = activity.findViewById(com.velvalix.app.R.id.view_pager);
        assertTrue("pager height " + pager.getHeight(), pager.getHeight() > pager.getRootView().getHeight() * 3 / 4);
        // A user without a shopping list: "Add to list" makes one under the default name.
        UserSteps.tap(activity, "Add to list");
        for (int i = 0; i < 30 && backend.all("shoppinglist").isEmpty(); i++) UserSteps.settle();
        assertTrue(backend.all("shoppinglist").toString(),
                backend.all("shoppinglist").stream().anyMatch(l -> l.toString().contains("\"My shopping list\"")));
    }

    @Test
    public void anUnknownOfferShowsTheErrorState() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsPageViewActivity.class);
        intent.putExtra("target_offer_id", 99);
        OfferDetailsPageViewActivity activity = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertNull(activity.offers);
    }
}
