/*
 * Checks that the map menu items depend on Google Play services being on the device. With them
 * installed, store 58's details menu has a "Show on map" item whose intent opens StoreMapActivity
 * on the store at zoom 16. The zip-code screen then has a "Set on map" item for
 * LocationSetMapActivity, and its device-location button asks for the location permissions.
 * Without the install, the store map item is absent. The install must happen before the
 * application exists, which LazyApplication defers until first use. StoreMapActivityTest reuses
 * playServicesInstalled, and titled is package-visible for other tests.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.Menu;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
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
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * On a device with Google Play services the start picks Google's maps: the store details screen
 * offers its single map and the zip-code screen the set-location map, and each item opens its map
 * screen. Without Play services (the plain Robolectric device) both items are left out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreMapMenuTest {
    /**
     * Ids are used only to test whether an item exists; items are tapped by their titles through
     * titled.
     */
    private static final int STORE_MAP_ITEM = 2131361889;
    private static final int LOCATION_MAP_ITEM = 2131361890;
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":58,\"storeChainId\":4,\"name\":\"Elm Street Market\",\"isOpen\":true,"
                + "\"location\":{\"latitude\":47.07,\"longitude\":15.44,\"address\":\"Elm Street 5\",\"name\":\"Graz\",\"zipCodes\":[\"8010\"]}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The device has Google Play services and the Play Store, signed as Google signs them, before the app starts. */
    static void playServicesInstalled() throws Exception {
        // The signature's bytes are what zzj.zzf returns for the first element of the static array
        // in zzm.zza. Both members are reached by reflection and made accessible before use.
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certificates.setAccessible(true);
        Method certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        certificate.setAccessible(true);
        Signature google = new Signature((byte[]) certificate.invoke(((Object[]) certificates.get(null))[0]));
        // The package manager's state is static: installed here, before the application exists.
        ShadowPackageManager packages = new ShadowPackageManager();
        // Both packages get the Play services version code, the same signature and an enabled
        // ApplicationInfo.
        for (String name : new String[] {GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, GooglePlayServicesUtilLight.GOOGLE_PLAY_STORE_PACKAGE}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            app.signatures = new Signature[] {google};
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            app.applicationInfo.enabled = true;
            packages.installPackage(app);
        }
        // Play services' own services (the advertising id) don't answer binding here.
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        // Looked up on the shadow's own class by declared name and made accessible, then called
        // with the advertising id service's action.
        Method unbindable = instrumentation.getClass().getDeclaredMethod("declareActionUnbindable", String.class);
        unbindable.setAccessible(true);
        unbindable.invoke(instrumentation, "com.google.android.gms.ads.identifier.service.START");
    }

    /** The menu's item that a user reads by this title. */
    static android.view.MenuItem titled(Menu menu, String title) {
        // contentEquals compares the String with the CharSequence title. The first item with that
        // title wins, and if none matches an AssertionError names the title and fails the test.
        for (int i = 0; i < menu.size(); i++) if (title.contentEquals(menu.getItem(i).getTitle())) return menu.getItem(i);
        throw new AssertionError("no menu item \"" + title + "\"");
    }

    /**
     * setup() runs the activity to resumed but does not wait for the store to load; callers settle
     * when they need the loaded screen.
     */
    private static StoreDetailsActivity storeDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("target_store_id", 58);
        return Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void mapItemsOpenTheMapsOnADeviceWithPlayServices() throws Exception {
        playServicesInstalled();
        StoreDetailsActivity store = storeDetails();
        // Lets the screen finish loading before its menu is built.
        ShoppingListFragmentTest.settle(store);
        Menu menu = new RoboMenu(store);
        store.onCreateOptionsMenu(menu);
        // Present here only because Play services were installed; the last test expects null
        // without them.
        assertNotNull(menu.findItem(STORE_MAP_ITEM));
        store.onOptionsItemSelected(titled(menu, "Show on map"));
        Intent map = shadowOf(store).getNextStartedActivity();
        assertEquals(StoreMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(58, map.getIntExtra("target_store_id", -1));
        // The map opens on the store, as the screen asks (zoom 16), not on the whole world.
        com.google.android.gms.maps.internal.CreatorImpl.lastMap = null;
        Robolectric.buildActivity(StoreMapActivity.class, map).setup();
        // Polls up to 50 settles for a map whose camera has zoom 16; if none appears, reading
        // lastMap.camera below fails.
        for (int i = 0; i < 50 && (com.google.android.gms.maps.internal.CreatorImpl.lastMap == null
                || com.google.android.gms.maps.internal.CreatorImpl.lastMap.camera.zoom != 16f); i++) ShoppingListFragmentTest.settle(store);
        com.google.android.gms.maps.model.CameraPosition camera = com.google.android.gms.maps.internal.CreatorImpl.lastMap.camera;
        // Matches store 58's latitude and longitude in the backend.
        assertEquals(47.07, camera.target.latitude, 1e-9);
        assertEquals(15.44, camera.target.longitude, 1e-9);
        assertEquals(16f, camera.zoom, 0f);

        LocationSetZipActivity zip = Robolectric.buildActivity(LocationSetZipActivity.class).setup().get();
        ShoppingListFragmentTest.settle(zip);
        menu = new RoboMenu(zip);
        zip.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(LOCATION_MAP_ITEM));
        zip.onOptionsItemSelected(titled(menu, "Set on map"));
        assertEquals(LocationSetMapActivity.class.getName(), shadowOf(zip).getNextStartedActivity().getComponent().getClassName());
        // Without the location permission the zip-code screen offers the device's location; its tap asks for the permissions.
        assertEquals(android.view.View.VISIBLE, ((android.view.View) zip.vb.manualZipButton).getVisibility());
        ((android.view.View) zip.vb.manualZipButton).performClick();
        // Fine and coarse location, in that order, as the last request of the zip-code screen.
        assertEquals(java.util.List.of("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"),
                java.util.List.of(shadowOf(zip).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void withoutPlayServicesTheStoreHasNoMapItem() throws Exception {
        // No playServicesInstalled call here, so the menu must lack the store map item.
        StoreDetailsActivity store = storeDetails();
        Menu menu = new RoboMenu(store);
        store.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(STORE_MAP_ITEM));
    }
}
