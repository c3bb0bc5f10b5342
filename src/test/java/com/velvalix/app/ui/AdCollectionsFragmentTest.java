/*
 * Runs the main activity against a local backend seeded with a configuration, one advertiser and
 * one offer of that advertiser. It switches the home pager to its second page and checks that the
 * deals fragment there shows a visible list with one entry whose data names both the advertiser
 * and the offer. Background loading is waited out by idling the main looper between short sleeps.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AdCollectionsFragment;

import backend.LocalBackend;
import backend.TestBackend;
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


/** The home screen's deals tab lists the advertisers with their offers (GET /advertisers/advertisers). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class AdCollectionsFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before the class's tests and stopped after them, so every test here shares
        // the seeded data.
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/23\",\"name\":\"Harbour Foods\"}").getAsJsonObject());
        // The offer's advertisers entry carries the seeded advertiser's id, which ties the offer
        // to it.
        backend.put("offers", JsonParser.parseString("{\"id\":801,\"description\":\"Smoked trout fillet\",\"price\":3.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-14T00:00:00Z\",\"to\":\"2026-12-28T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/23\",\"name\":\"Harbour Foods\"}],"
                + "\"product\":{\"id\":77,\"name\":\"Smoked trout\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        // About two seconds in all: each round runs what is queued on the main looper, then sleeps
        // 100 ms so that work on other threads can post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static FragmentManager navHost(MainActivity activity) {
        // The screens are children of the nav host fragment, so fragments are looked up in its
        // child manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
    }

    @Test
    public void theDealsTabListsAdvertisersWithTheirOffers() throws Exception {
        // The place the user set (LocationRepository announces it so).
        android.location.Location location = new android.location.Location("zip");
        location.setLatitude(47.8);
        location.setLongitude(13.04);
        Tg.d_2.b().e(new app.navigation.LocationChangedEvent(location, "5020", "Salzburg"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once loading has settled, the pager moves to page 1, the second page; false skips the
        // smooth scroll, so no animation has to finish.
        settle();
        ((ViewPager2) activity.findViewById(R.id.tvNoAds)).setCurrentItem(1, false);
        settle();
        AdCollectionsFragment deals = null;
        // The home destination is the nav host's primary navigation fragment; the deals page is
        // picked out of its children by type.
        for (Fragment f : navHost(activity).getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof AdCollectionsFragment) deals = (AdCollectionsFragment) f;
        }
        // The deals list holds the advertiser with its offer (the home pager leaves it little room at a phone's size).
        RecyclerView list = (RecyclerView) deals.binding.sixth;
        assertEquals(View.VISIBLE, list.getVisibility());
        // The one seeded advertiser with its one offer makes one entry.
        assertEquals(1, list.getAdapter().getItemCount());
        // The entries' text form shows field names with their values, so the advertiser's name and
        // the offer's description can both be found in it.
        String shown = deals.adCollections.toString();
        assertTrue(shown, shown.contains("name=Harbour Foods") && shown.contains("description=Smoked trout fillet"));
    }
}
