/*
 * Checks the path from a store's details screen to its single map and the map's my-location item,
 * with store 31 in a class-wide local backend. Play services are installed before anything touches
 * the application, which LazyApplication creates only on first use. The details screen's map item
 * must start StoreMapActivity for store 31, and that activity, built from the same intent, must
 * load the store. After a gesture moves the fake map, my-location asks for the fine and coarse
 * permissions. When both are refused, the camera must return to the activity's location and
 * centerOnUserPending must be cleared.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/** The store details' map item opens the single store's map (the device has no location provider); its my-location item asks for the location permissions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
public class StoreMapActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":31,\"storeChainId\":4,\"name\":\"Riverside Bakery\",\"isOpen\":true,"
                + "\"location\":{\"latitude\":47.07,\"longitude\":15.44,\"address\":\"Quay Road 5\",\"name\":\"Graz\",\"zipCodes\":[\"8010\"]}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs 30 rounds of pending main-looper tasks with 50 ms sleeps, about 1.5 s in all, so that
     * work finishing on other threads can post back. It waits a fixed time rather than for a
     * condition.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theMapItemOpensTheStoresMap() throws Exception {
        // Must come before RuntimeEnvironment.getApplication() on the next line, since the lazy
        // application is created there.
        StoreMapMenuTest.playServicesInstalled();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("target_store_id", 31);
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, details).setup().get();
        settle();
        // The same id that StoreMapMenuTest names STORE_MAP_ITEM, selected directly without
        // building the menu.
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(2131361889));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(31, map.getIntExtra("target_store_id", 0));
        // Robolectric does not launch started intents, so the recorded intent is built into the
        // map activity by hand.
        StoreMapActivity mapActivity = Robolectric.buildActivity(StoreMapActivity.class, map).setup().get();
        settle();
        assertFalse(mapActivity.isFinishing());
        // The store was loaded and shown on the map.
        assertEquals("Riverside Bakery", mapActivity.store.getName());

        // The my-location item asks for the location permissions; refused, the map goes back to the app's location.
        com.google.android.gms.maps.internal.CreatorImpl.lastMap.gesture(new com.google.android.gms.maps.model.LatLng(47.5, 14.0), 12f);
        // The camera is first moved to 47.5, 14.0 so that a later return to the stored location
        // shows a real move.
        settle();
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(mapActivity);
        mapActivity.onCreateOptionsMenu(menu);
        // True means the activity handled the item.
        assertTrue(mapActivity.onOptionsItemSelected(menu.findItem(com.velvalix.app.R.id.my_location)));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(mapActivity).getLastRequestedPermission();
        assertEquals(java.util.List.of("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"), java.util.List.of(request.requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED, given for both permissions.
        mapActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1, -1});
        settle();
        // Compared within 1e-6 degrees, because the camera target is a double copied through the
        // fake map.
        assertEquals(mapActivity.location.getLatitude(), com.google.android.gms.maps.internal.CreatorImpl.lastMap.camera.target.latitude, 1e-6);
        assertEquals(mapActivity.location.getLongitude(), com.google.android.gms.maps.internal.CreatorImpl.lastMap.camera.target.longitude, 1e-6);
        assertFalse(mapActivity.centerOnUserPending);
    }
}
