/*
 * Robolectric tests of the leaflet page viewer, run against a local backend that is seeded once
 * per class with a configuration and a three-page leaflet with id 3. Most tests get their intent
 * the way a leaflet tile would make it: Navigator.openLeafletPage is called on a plain host
 * activity and the intent it starts is read back. One test opens the viewer from a deep link
 * instead. Each test then polls with waitFor until the loaded pages or the error view appear, and
 * only then asserts. Every test in the class shares the one backend, which is stopped after the
 * last test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import app.navigation.Navigator;
import app.ui.LeafletPageFragment;
import app.ui.OffersGridFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** The leaflet page viewer: opened by leaflet id, it loads the leaflet and shows its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletPageViewActivityTest {
    /**
     * Set in startBackend before any test runs and stopped in stopBackend, so all tests of the
     * class see the same seeded data.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Points the API base URL property at the local backend before any test builds an
        // activity.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The pageImages count is 3, with three matching metadata entries; the first test expects
        // exactly three loaded pages from this.
        backend.put("leaflets", JsonParser.parseString("{\"id\":3,\"leafletFlightId\":5,\"name\":\"Winter deals\","
                + "\"advertiser\":{\"id\":9,\"name\":\"Corner Market\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":3,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7},{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls done up to 600 times, idling the main looper and sleeping 50 ms each round, so it
     * gives up after about 30 seconds. It never fails by itself: the final idle runs either way,
     * and the asserts that follow catch a timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedLeafletShowsItsPages() throws Exception {
        // Opened as a leaflet tile opens it: by the leaflet's id.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host only records the started intent, which the test then uses to build a fresh
        // viewer.
        Navigator.openLeafletPage(host, 3, null, null, "Home page leaflets area");
        Intent intent = shadowOf(host).getNextStartedActivity();
        LeafletPageViewActivity activity = Robolectric.buildActivity(LeafletPageViewActivity.class, intent).setup().get();
        // Pages come from the backend after setup, so the test waits until getChewedPages is no
        // longer null.
        waitFor(() -> activity.getChewedPages() != null);

        assertEquals(3, activity.getChewedPages().size());
        ViewPager pager = (ViewPager) activity.getVb().pager;
        // One item per page and the overview grid after the last page.
        assertEquals(4, pager.getAdapter().getCount());
        // The counter starts on the first of the 3 pages, hence the text 1 / 3.
        assertEquals("1 / 3", ((TextView) activity.getVb().pageNumberText).getText().toString());
        assertEquals("Corner Market", ((TextView) activity.getVb().advertiserName).getText().toString());
        // The first page is on screen as a page fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LeafletPageFragment));

        // The info button of the bottom bar opens the offers of the page.
        ((View) activity.getVbBottomToolbar().infoButton).performClick();
        // The offers fragment is added after the click has been handled, so it is polled for
        // before the assert.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OffersGridFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OffersGridFragment));
    }

    @Test
    public void theThirdVisitShowsTheFollowTipAtTheStar() throws Exception {
        LeafletPageViewActivity activity = null;
        // Each pass opens a new viewer on the same deep link, and each open is one visit; only the
        // activity from the third pass is kept.
        for (int visit = 0; visit < 3; visit++) {
            activity = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/3"));
        }
        LeafletPageViewActivity third = activity;
        // Three seconds after the third visit the tip shows at the star of the bottom bar.
        waitFor(() -> third.getPendingTask() != null && third.getPendingTask().isRunning());
        assertTrue(third.getPendingTask().isRunning());
        // The latest popup window seen by the shadow application holds the tip, and its content
        // view is a plain TextView.
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(third.getString(R.string.leaflet_scan_tooltip), tip.getText().toString());
        assertTrue(ProfileScreensTest.onScreen(third.findViewById(R.id.page_button)));
        // A tap closes it for good.
        tip.performClick();
        // The tap is checked through the add_to_favorites_used flag in the
        // in_app_tutorials_repository preferences, which reads false when the flag is absent.
        assertTrue(third.getSharedPreferences("in_app_tutorials_repository", 0).getBoolean("add_to_favorites_used", false));
    }

    @Test
    public void backAfterTurningTheScreenInThePagesOffersClosesTheViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openLeafletPage(host, 3, null, null, "Home page leaflets area");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The controller is kept so that the same activity can be recreated later, as a screen
        // turn would do.
        ActivityController<LeafletPageViewActivity> controller = Robolectric.buildActivity(LeafletPageViewActivity.class, intent).setup();
        LeafletPageViewActivity activity = controller.get();
        waitFor(() -> activity.getChewedPages() != null);
        ((View) activity.getVbBottomToolbar().infoButton).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OffersGridFragment));

        // Turning the screen rebuilds the viewer; Back then leaves it.
        controller.recreate();
        // After recreate the controller returns a new instance, which loads its pages on its own,
        // hence the second wait.
        LeafletPageViewActivity turned = controller.get();
        waitFor(() -> turned.getChewedPages() != null);
        turned.onBackPressed();
        // isFinishing shows that Back closed the whole viewer and not only the offers.
        assertTrue("Back left the viewer open", turned.isFinishing());
    }

    @Test
    public void unknownLeafletShowsTheErrorState() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 99 is not seeded, so the backend holds no such leaflet.
        Navigator.openLeafletPage(host, 99, null, null, "Home page leaflets area");
        Intent intent = shadowOf(host).getNextStartedActivity();
        LeafletPageViewActivity activity = Robolectric.buildActivity(LeafletPageViewActivity.class, intent).setup().get();
        waitFor(() -> activity.errorView.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        // The pages stay null when the load fails.
        assertNull(activity.getChewedPages());
    }
}
