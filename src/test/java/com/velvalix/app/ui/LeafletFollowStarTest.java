/*
 * Checks, under Robolectric, that the leaflet viewer's star follows the leaflet's advertiser on
 * the first tap and unfollows it on the second. A local backend is started once for the class and
 * seeded with a configuration and one two-page leaflet. The test opens the viewer from a deep link
 * and waits until its pages exist. Between steps, settle drains the main looper while real time
 * passes, so work on other threads can post its results back. Each assertion reads either the
 * star's drawable resource or the favourites the backend has stored.
 */
package com.velvalix.app.ui;

import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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
import org.robolectric.shadows.ShadowDialog;

/** The leaflet viewer's star follows the leaflet's advertiser (POST to favourites) and a second tap unfollows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletFollowStarTest {
    /**
     * Static so the class-level setup and teardown can reach it; records written during the test
     * stay in it until stop.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The advertiser id seeded here is the exact value the favourites record must carry after
        // the first tap. A count of 2 with two metadata entries gives the viewer two pages.
        backend.put("leaflets", JsonParser.parseString("{\"id\":81,\"leafletFlightId\":82,\"name\":\"Paint month\","
                + "\"advertiser\":{\"id\":\"retailers/83\",\"name\":\"Color Loft\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs 30 rounds of a main-looper idle followed by a 30 ms sleep, about 0.9 s of wall time.
     * Idling alone would not wait for other threads, and sleeping alone would never run the
     * callbacks they post to the main looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void theStarFollowsAndUnfollowsTheAdvertiser() throws Exception {
        Intent open = deepLink("velvalix://leaflet/81");
        LeafletPageViewActivity viewer = Robolectric.buildActivity(LeafletPageViewActivity.class, open).setup().get();
        // getChewedPages stays null until the leaflet has been loaded into pages, so up to 100
        // settles (roughly 90 s) are allowed. The extra settle runs whatever was posted after the
        // pages appeared.
        for (int i = 0; i < 100 && viewer.getChewedPages() == null; i++) settle();
        settle();
        // The bottom toolbar's pageButton is the star; its drawable's source resource id tells
        // followed from not followed.
        ImageButton star = (ImageButton) viewer.getVbBottomToolbar().pageButton;
        assertTrue(star.isShown());
        assertEquals(R.drawable.leaflet_page_observer_background, shadowOf(star.getDrawable()).getCreatedFromResId());

        // Notifications are allowed: the first follow asks whether to open the notification settings.
        shadowOf(viewer.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The click must produce exactly one favourite in the backend, counted right after settle.
        star.performClick();
        settle();
        assertEquals(1, backend.all("favourites").size());
        // Several dialogs may have been shown. The prompt is the first one that holds a
        // positive_button, and get() fails the test if none does.
        android.app.Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.positive_button) != null).findFirst().get();
        // The decline choice is only looked up, not tapped. The accept choice is tapped and must
        // start the channel notification settings screen.
        UserSteps.find(prompt.getWindow().getDecorView(), "Not now");
        UserSteps.tap(prompt.getWindow().getDecorView(), "Open notification settings");
        assertEquals("android.settings.CHANNEL_NOTIFICATION_SETTINGS", shadowOf(viewer).getNextStartedActivity().getAction());
        // The stored favourite carries the advertiser id in the same string form it was seeded in.
        assertEquals("retailers/83", backend.all("favourites").get(0).get("advertiserId").getAsString());
        // A message names the advertiser followed, and the star now shows it followed.
        assertTrue(ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.txv_message))
                .anyMatch(m -> m != null && m.getText().toString().contains("Color Loft")));
        assertEquals(R.drawable.leaflet_page_observer_background_2, shadowOf(star.getDrawable()).getCreatedFromResId());

        // The second tap on the same star removes the favourite: the backend is empty again and
        // the drawable returns to the unfollowed one.
        star.performClick();
        settle();
        assertEquals(0, backend.all("favourites").size());
        assertEquals(R.drawable.leaflet_page_observer_background, shadowOf(star.getDrawable()).getCreatedFromResId());
    }
}
