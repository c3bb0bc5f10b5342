package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.view.Menu;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.LatLng;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenu;

import java.util.Collections;
import java.util.Locale;

/**
 * On a device with Play services but no location provider, the zip-code screen's map item opens the set-location map,
 * which survives a pause and resume; the place that the map's camera settles on is saved as the location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocationSetMapTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The device has no geocoder that knows places: the place under the map is the backend's.
        backend.put("locations", (JsonObject) JsonParser.parseString(
                "{\"name\":\"8047 Ragnitz\",\"country\":\"Austria\",\"zipCodes\":[\"8047\"],\"latitude\":47.05,\"longitude\":15.52}"));
        backend.put("locations", (JsonObject) JsonParser.parseString(
                "{\"name\":\"8700 Leoben\",\"country\":\"Austria\",\"zipCodes\":[\"8700\"],\"latitude\":47.38,\"longitude\":15.09}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void thePlaceChosenOnTheMapIsSaved() throws Exception {
        StoreMapMenuTest.playServicesInstalled();
        LocationSetZipActivity zip = Robolectric.buildActivity(LocationSetZipActivity.class).setup().get();
        ShoppingListFragmentTest.settle(zip);
        Menu menu = new RoboMenu(zip);
        zip.onCreateOptionsMenu(menu);
        zip.onOptionsItemSelected(StoreMapMenuTest.titled(menu, "Set on map"));
        Intent intent = shadowOf(zip).getNextStartedActivity();
        ActivityController<LocationSetMapActivity> controller = Robolectric.buildActivity(LocationSetMapActivity.class, intent).setup();
        LocationSetMapActivity map = controller.get();
        ShoppingListFragmentTest.settle(map);
        controller.pause().resume();
        ShoppingListFragmentTest.settle(map);
        assertTrue(map.findViewById(R.id.touchLayer).isAttachedToWindow());

        CreatorImpl.lastMap.gesture(new LatLng(47.06, 15.50), 13f);
        // The map settles: after the camera's 200 ms of rest the place under it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        ShoppingListFragmentTest.settle(map);
        UserSteps.tap(map, "Save this location");

        SharedPreferences prefs = map.getSharedPreferences("location_repository_prefs", 0);
        // The map's point, with the zip code and place of the stored location nearest to it.
        assertEquals(47.06, Double.longBitsToDouble(prefs.getLong("manual_override_latitude", 0)), 1e-9);
        assertEquals("8047", prefs.getString("manual_override_zip", null));
        assertEquals("Ragnitz", prefs.getString("manual_override_place_name", null));
        assertTrue(map.isFinishing());
    }
}
