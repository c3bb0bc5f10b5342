package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.LocalBackend;
import backend.TestBackend;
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

/** Offers by retailer: the star of a retailer's row follows the retailer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersByRetailerFollowTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The page of offers by advertiser is built from the stored advertisers and their offers.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/23\",\"name\":\"Harbor Fish\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":71,\"description\":\"Smoked trout\",\"product\":{\"id\":9,\"name\":\"Trout\"},\"price\":5.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/23\",\"name\":\"Harbor Fish\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static OfferGridPartView grid(View view) {
        if (view instanceof OfferGridPartView) return (OfferGridPartView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                OfferGridPartView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void theStarFollowsTheRetailer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferListByAdvertiserActivity.class);
        intent.putExtra("common_source", "test");
        OfferListByAdvertiserActivity activity = Robolectric.buildActivity(OfferListByAdvertiserActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Harbor Fish");
        settle();
        OfferGridPartView row = grid(activity.getWindow().getDecorView());
        ((ImageView) row.viewBinding.second).performClick();
        settle();
        // Followed: the backend holds the retailer among the user's favourites.
        assertEquals(1, backend.all("favourites").size());
        assertEquals("retailers/23", backend.all("favourites").get(0).get("advertiserId").getAsString());
        // The star now shows the retailer followed; a second tap unfollows it.
        ((ImageView) grid(activity.getWindow().getDecorView()).viewBinding.second).performClick();
        settle();
        assertEquals(0, backend.all("favourites").size());
    }
}
