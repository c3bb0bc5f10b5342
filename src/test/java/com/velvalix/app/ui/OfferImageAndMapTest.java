/*
 * Covers two screens: the full-screen offer image and the map for setting a location. Opening,
 * settling and on-screen checks come from ProfileScreensTest's static helpers, and scrolling comes
 * from FeedbackActivityTest. The image test follows the image tap from
 * OfferDetailsPageViewActivity to OfferDetailsImageViewActivity and closes it through the home
 * item. The map test follows the zip screen's menu item to LocationSetMapActivity and checks its
 * views without resuming it.
 */
package com.velvalix.app.ui;

import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.onScreen;
import static com.velvalix.app.ui.ProfileScreensTest.open;
import static com.velvalix.app.ui.ProfileScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Offer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The offer's image full screen (a tap on the offer's image) and the map for setting the location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OfferImageAndMapTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":57,\"description\":\"Wool Socks 3 pairs\","
                + "\"product\":{\"id\":58,\"name\":\"Wool Socks\"},\"price\":7.49,\"imageType\":\"offer\","
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":29,\"name\":\"Sock Corner\"}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void tappingTheOffersImageShowsItFullScreen() throws Exception {
        OfferDetailsPageViewActivity details = open(OfferDetailsPageViewActivity.class, deepLink("velvalix://offerdetail/57"));
        View image = null;
        // Re-reads the view in each of up to 60 settles. findViewById returns null while the view
        // is absent, so null is checked before onScreen is asked.
        for (int i = 0; i < 60 && (image == null || !onScreen(image)); i++) {
            settle();
            image = details.findViewById(R.id.scan_offer_dialog_third_image);
        }
        assertTrue(onScreen(image));
        FeedbackActivityTest.scrollTo(image);
        UserSteps.tap(image);
        Intent next = shadowOf(details).getNextStartedActivity();
        // The started intent carries the whole Offer as a Parcelable, and its id must be the
        // tapped offer's.
        assertEquals(57, ((Offer) next.getParcelableExtra("target_offer")).getId());
        OfferDetailsImageViewActivity full = open(OfferDetailsImageViewActivity.class, next);
        assertTrue(full.findViewById(R.id.offer_image).isAttachedToWindow());
        assertNotNull(full.titleView);
        assertTrue(onScreen(full.findViewById(R.id.toolbar)));
        // The toolbar names the screen.
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Reads the toolbar's visible texts, so the title must actually be shown, not only held in
        // titleView.
        OfferDetailsPageViewActivityTest.texts(full.findViewById(R.id.toolbar), titles);
        assertTrue("toolbar shows " + titles, titles.contains("Offer image"));
        UserSteps.assertOnScreen(UserSteps.find(full, "Offer image"));
        // The close button finishes the screen.
        shadowOf(full).clickMenuItem(android.R.id.home);
        assertTrue(full.isFinishing());
    }

    @Test
    public void theZipScreensMapItemOpensTheMapWithItsControls() throws Exception {
        LocationSetZipActivity zip = open(LocationSetZipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSetZipActivity.class));
        // Picks the zip screen's menu item by its raw resource id.
        shadowOf(zip).clickMenuItem(2131361890);
        Intent next = shadowOf(zip).getNextStartedActivity();
        assertEquals(LocationSetMapActivity.class.getName(), next.getComponent().getClassName());
        // Created and started only: on resume the location repository finds neither Play services
        // nor HMS on this host, and the first commit's code stops there.
        LocationSetMapActivity map = Robolectric.buildActivity(LocationSetMapActivity.class, next).create().start().get();
        settle();
        // Only the view types are checked, and creating the activity is enough to set them up.
        assertTrue(map.findViewById(R.id.location_set_map_fab) instanceof com.google.android.material.floatingactionbutton.FloatingActionButton);
        assertTrue(map.findViewById(R.id.search_field) instanceof android.widget.AutoCompleteTextView);
        Fragment mapFragment = map.getSupportFragmentManager().findFragmentById(R.id.touchLayer);
        assertNotNull(mapFragment);
    }
}
