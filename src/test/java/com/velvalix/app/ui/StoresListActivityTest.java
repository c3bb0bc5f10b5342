/*
 * Checks that the stores list, opened for one store chain through its intent extras, shows only
 * that chain's stores with their address and a zip-and-town line. A local backend is started once
 * for the class and stopped after it. It holds one store of chain 3 with a location and one store
 * of chain 4 without one. The test builds the activity with chain 3's extras and pumps the main
 * looper until the list has an adapter. It then gathers the texts of the first row through a
 * recursive walk of that row's views.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/** The store list of a store chain (as Navigator.openStoresList opens it) shows the chain's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class StoresListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set in the class setup, before any activity is built, so the property already holds the
        // backend's address when the test starts the screen.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":7,\"storechainid\":3,\"name\":\"Corner Market\","
                + "\"location\":{\"latitude\":48.2,\"longitude\":16.37,\"address\":\"Main Street 1\",\"name\":\"Springfield\",\"zipCodes\":[\"1010\"]}}"));
        // A store of chain 4 with no location; the row count of 1 below shows that it is left out
        // of chain 3's list.
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":8,\"storechainid\":4,\"name\":\"Other Chain\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Adds the text of every TextView under the view to out, depth first, with a parent's text
     * before its children's.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void storeChainListShowsTheChainsStore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoresListActivity.class);
        intent.putExtra("target_store_chain_id", 3);
        intent.putExtra("is_store_chain", true);
        // The stores arrive after setup() returns, so the list may still have no adapter at this
        // point.
        StoresListActivity activity = Robolectric.buildActivity(StoresListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.binding.listView;
        // Up to 600 rounds of idling the main looper plus a 50 ms sleep, about 30 seconds, until
        // an adapter is set; without the wait, getAdapter() below would be null.
        for (int i = 0; i < 600 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        // A null convertView makes the adapter build a fresh row, so the row's texts can be read
        // without laying out the list.
        texts(list.getAdapter().getView(0, null, list), shown);
        assertTrue(shown.toString(), shown.contains("Main Street 1"));
        // The row joins the zip code and the town's name with a space: "1010" and "Springfield"
        // give "1010 Springfield".
        assertTrue(shown.toString(), shown.contains("1010 Springfield"));
    }
}
