/*
 * Opens the main activity, switches its bottom navigation to the receipts item and looks for the
 * cashback list fragment one level down in the fragment tree. It then polls until the fragment's
 * RecyclerView has an adapter with items, for up to about 30 seconds. The list must hold exactly
 * the one cashback the backend was seeded with.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** The cashback tab of the main screen lists the cashbacks the API serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackListFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":7,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":5.0,\"name\":\"Milk\",\"images\":{\"count\":1}}").getAsJsonObject());
        // GET /configurations/android, read before the first request.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Searches only the child fragments of each top-level fragment, so two levels deep; returns
     * null when no host holds a CashbackListFragment, which assertNotNull then reports.
     */
    private static CashbackListFragment find(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof CashbackListFragment) return (CashbackListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void cashbackTabListsTheSeededCashbacks() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.receiptsFragment);
        // Runs the fragment transactions queued by the tab switch, so the fragment exists before
        // find looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        CashbackListFragment fragment = find(activity);
        assertNotNull(fragment);
        RecyclerView list = fragment.getBinding().recyclerView;
        // Stops once the adapter exists and has at least one item; 300 rounds of 100 ms cap the
        // wait near 30 seconds.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
