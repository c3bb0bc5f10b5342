/*
 * Drives the leaflet viewer through page flips, the page thumbnails and the suggestions page that
 * follows the last page. A local backend is seeded with a four-page leaflet, its flight, and one
 * recommended flight. open reaches the viewer by letting Navigator start it from a plain host
 * activity and then building the recorded intent. settle lets background loads post back to the
 * main looper. Recycler views are measured and laid out by hand at 1080 by 1920, so their view
 * holders exist before any item is tapped.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import app.navigation.Navigator;
import app.ui.OffersGridFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The leaflet viewer: flipping a page updates its label; a thumbnail tap jumps to its page; after the last page the flight's suggestions show, a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletPageFlipTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // Four page images with matching metadata give the pager four leaflet pages. The flight id
        // links the leaflet to the seeded flight and its recommendations.
        backend.put("leaflets", JsonParser.parseString("{\"id\":12,\"leafletFlightId\":15,\"name\":\"Spring garden\","
                + "\"advertiser\":{\"id\":19,\"name\":\"Garden Yard\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":4,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7},{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
        // The flight's suggestions (GET /leafletflights/15/recommendations): another retailer's flight.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":15,\"advertiser\":{\"id\":19,\"name\":\"Garden Yard\"}}").getAsJsonObject());
        // One recommendation of type leafletFlight; its data id is the value the intent opened by
        // a tap must carry.
        backend.put("recommendations", JsonParser.parseString("{\"leafletflightId\":15,\"type\":\"leafletFlight\","
                + "\"data\":{\"id\":86,\"advertiser\":{\"id\":\"retailers/87\",\"name\":\"Seed Corner\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * 20 rounds of an idle followed by a 25 ms sleep, about half a second, so work on other
     * threads finishes and its callbacks run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static LeafletPageViewActivity open() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started activity instead of launching it. The intent is
        // therefore read back from the host and built into the viewer by hand.
        Navigator.openLeafletPage(host, 12, null, null, "Home page leaflets area");
        Intent intent = shadowOf(host).getNextStartedActivity();
        LeafletPageViewActivity activity = Robolectric.buildActivity(LeafletPageViewActivity.class, intent).setup().get();
        // getChewedPages is null until the leaflet is loaded; up to 100 settles wait for it.
        for (int i = 0; i < 100 && activity.getChewedPages() == null; i++) settle();
        return activity;
    }

    @Test
    public void flippingShowsThePageLabelAndThumbnailJumps() throws Exception {
        LeafletPageViewActivity activity = open();
        ViewPager pager = (ViewPager) activity.getVb().pager;
        // Pager items are zero-based, so item 2 is the third page and the label reads 3 / 4.
        pager.setCurrentItem(2);
        settle();
        assertEquals("3 / 4", ((TextView) activity.getVb().pageNumberText).getText().toString());

        // The info button opens the page thumbnails; tapping the second one goes to page 2.
        ((View) activity.getVbBottomToolbar().infoButton).performClick();
        settle();
        OffersGridFragment grid = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OffersGridFragment) grid = (OffersGridFragment) f;
        }
        RecyclerView thumbnails = grid.binding.recyclerView;
        // Until it is measured and laid out, the RecyclerView has created no holders, and
        // findViewHolderForAdapterPosition would return null.
        thumbnails.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        thumbnails.layout(0, 0, 1080, 1920);
        // Adapter position 2 must lead to pager item 1 (label 2 / 4), one less than the position,
        // as the next two assertions require.
        thumbnails.findViewHolderForAdapterPosition(2).itemView.findViewById(com.velvalix.app.R.id.cardView).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 4", ((TextView) activity.getVb().pageNumberText).getText().toString());

        // Past the last page comes the suggestions page: the flight's suggestions, a tap opens one.
        pager.setCurrentItem(4);
        // The suggestions list gets its adapter only once the recommendations are in, so up to 15
        // settles are allowed for that.
        for (int i = 0; i < 15 && suggestions(activity).getAdapter() == null; i++) settle();
        // The pager must still sit on item 4 and not fall back to a leaflet page.
        assertEquals(4, pager.getCurrentItem());
        RecyclerView suggested = suggestions(activity);
        suggested.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        suggested.layout(0, 0, 1080, 1920);
        View card = suggested.findViewHolderForAdapterPosition(0).itemView;
        // The first card shows the recommended flight's advertiser name.
        assertEquals("Seed Corner", ((TextView) card.findViewById(com.velvalix.app.R.id.value_view)).getText().toString());
        View tap = card.findViewById(com.velvalix.app.R.id.leaflet_list_adapter_container_view);
        // A zero height would make the tap target impossible for a user to hit, even though
        // performClick below would still fire.
        assertTrue(tap.getHeight() > 0);
        tap.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        // The next viewer receives the recommended flight as a parcelable under target_flight,
        // with the seeded id 86. The current viewer is finishing rather than staying underneath.
        assertEquals(86, ((com.velvalix.app.model.Flight) next.getParcelableExtra("target_flight")).getId());
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the recycler of the first attached GridListFragment, or null while none is attached.
     */
    private static RecyclerView suggestions(LeafletPageViewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.ui.GridListFragment) return (RecyclerView) ((app.ui.GridListFragment) f).binding.recyclerView;
        }
        return null;
    }
}
