/*
 * Seeds two locations with different zip codes and points the app at the local backend through a
 * system property. Typing one zip into LocationSetZipActivity must yield exactly one match, and
 * the match's row must show that zip. Clicking the row must store the place's latitude in the
 * location preferences and finish the activity. The test polls for the match: it idles the main
 * looper and sleeps, repeating until the list fills or the cap is reached.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Setting the location by zip code: typing a zip finds the place, picking it saves the location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LocationSetZipActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so the app's requests use the local backend's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("locations", (JsonObject) JsonParser.parseString(
                "{\"name\":\"Springfield\",\"state\":\"North\",\"zipCodes\":[\"4711\"],\"latitude\":47.1,\"longitude\":15.4}"));
        backend.put("locations", (JsonObject) JsonParser.parseString(
                "{\"name\":\"Shelbyville\",\"state\":\"South\",\"zipCodes\":[\"9000\"],\"latitude\":46.6,\"longitude\":14.3}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void pickingTheFoundPlaceSavesTheLocation() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationSetZipActivity.class);
        LocationSetZipActivity activity = Robolectric.buildActivity(LocationSetZipActivity.class, intent).setup().get();
        ((EditText) activity.vb.search).setText("4711");
        // At most 600 rounds of idle plus 50 ms, about 30 seconds, ending early once any item has
        // arrived.
        for (int i = 0; i < 600 && activity.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only Springfield holds zip 4711; Shelbyville's 9000 must not match.
        assertEquals(1, activity.items.size());
        RecyclerView list = (RecyclerView) activity.vb.list;
        // measure(0, 0) passes unspecified measure specs, and the layout at 480×800 makes the
        // adapter bind rows; without it getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView zip = list.getChildAt(0).findViewById(R.id.banner_title);
        assertEquals("4711", zip.getText().toString());
        list.getChildAt(0).findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = activity.getSharedPreferences("location_repository_prefs", 0);
        // The latitude is stored as the raw long bits of a double; a missing key gives 0, which
        // decodes to 0.0 and fails against Springfield's 47.1.
        assertEquals(47.1, Double.longBitsToDouble(prefs.getLong("manual_override_latitude", 0)), 1e-9);
        assertTrue(activity.isFinishing());
    }
}
