/*
 * Opens OfferListByAdvertiserActivity over a backend with one advertiser and two offers that name
 * it. It waits until the advertiser and an offer show, then taps the offer. The started intent is
 * built into OfferDetailsPageViewActivity, and the looper clock is moved two seconds so the swipe
 * hint dialog appears; a tap on the hint's text must close it. Text is read with
 * OfferDetailsPageViewActivityTest's helpers, and the private find helper locates a view by
 * substring.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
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

import java.util.List;

/** All offers by advertiser (as Navigator.openAllOffers opens it): each advertiser's row shows its seeded offers; a tap opens the offer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferListByAdvertiserActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The page of offers grouped by advertiser (GET /advertisers/advertisers) is built from the
        // advertisers and the offers that name them.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":3,\"name\":\"Corner Market\"}"));
        // Both offers name advertiser 3, so its row holds two offers and the details page has more
        // than one to swipe through.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":41,\"description\":\"Roast Coffee 500 g\",\"product\":{\"id\":5,\"name\":\"Roast Coffee\"},\"price\":4.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":43,\"description\":\"Oat Flakes 1 kg\",\"product\":{\"id\":7,\"name\":\"Oat Flakes\"},\"price\":1.79,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":3,\"name\":\"Corner Market\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTheSeededOffersOfEachAdvertiserAndOpensOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferListByAdvertiserActivity.class);
        intent.putExtra("common_source", "test");
        OfferListByAdvertiserActivity activity = Robolectric.buildActivity(OfferListByAdvertiserActivity.class, intent).setup().get();
        // Waits on the offer's name, then checks the advertiser's name in that same snapshot.
        List<String> shown = OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Roast Coffee");
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Corner Market")));
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Roast Coffee")));

        // Tapping the offer opens its details.
        View offer = find(activity.getWindow().getDecorView(), "Roast Coffee");
        while (!offer.isClickable()) offer = (View) offer.getParent();
        offer.performClick();
        // Lets any work the click posts run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferDetailsPageViewActivity.class.getName(), next.getComponent().getClassName());

        // With more offers to swipe to, the details show the swipe hint after two seconds; a tap closes it.
        OfferDetailsPageViewActivity details = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, next).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(details, "Roast Coffee");
        // Advances the looper clock, not wall time, by exactly two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        UserSteps.tap(hint.getWindow().getDecorView(), "Swipe left or right to see more offers");
        // The tap on the hint's text dismissed the dialog.
        assertTrue(!hint.isShowing());
    }

    /**
     * Like OfferAddToListTest.withText, but matches any TextView whose text contains the string.
     * It returns the first match, parent before children, or null when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
