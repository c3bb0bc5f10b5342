/*
 * Opens the details activity for one stored offer directly by its id extra, waits until the price
 * shows, and picks the share menu item. The started chooser intent wraps the send intent, whose
 * subject, text and MIME type are checked. The stored price 2.49 is expected as "2,49" on the
 * page, in the subject and in the text.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sharing an offer from its details: the subject and text are filled with the offer's name, price and link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferShareTextTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString(
                "{\"id\":57,\"description\":\"Green Tea 20 bags\",\"product\":{\"id\":9,\"name\":\"Green Tea\"},\"price\":2.49,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                        + "\"advertisers\":[{\"id\":4,\"name\":\"Tea House\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theShareTextHoldsTheOffersNamePriceAndLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsPageViewActivity.class);
        // An int extra under the same key that the report test reads from the details page's
        // intent.
        intent.putExtra("target_offer_id", 57);
        OfferDetailsPageViewActivity activity = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, intent).setup().get();
        // The price text shows only once the offer has loaded, so the share is picked only after
        // that.
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "2,49");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String subject = send.getStringExtra(Intent.EXTRA_SUBJECT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(subject, subject.contains("Green Tea") && subject.contains("2,49"));
        // The offer's link must end the text, with the offer id 57 as its last path segment.
        assertTrue(text, text.contains("Green Tea") && text.contains("2,49") && text.endsWith("https://offers.example/offers/57"));
        // No percent sign may appear anywhere, so the text has no unfilled format placeholder and
        // no percent-escape left in it.
        assertFalse(text, text.contains("%"));
        assertEquals("text/plain", send.getType());
    }
}
