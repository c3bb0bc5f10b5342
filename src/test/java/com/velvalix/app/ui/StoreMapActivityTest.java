package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/** The store details' map item opens the single store's map (the device has no location provider). */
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

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void theMapItemOpensTheStoresMap() throws Exception {
        StoreMapMenuTest.playServicesInstalled();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("target_store_id", 31);
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, details).setup().get();
        settle();
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(2131361889));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(31, map.getIntExtra("target_store_id", 0));
        StoreMapActivity mapActivity = Robolectric.buildActivity(StoreMapActivity.class, map).setup().get();
        settle();
        assertFalse(mapActivity.isFinishing());
        // The store was loaded and shown on the map.
        assertEquals("Riverside Bakery", mapActivity.store.getName());
    }
}
