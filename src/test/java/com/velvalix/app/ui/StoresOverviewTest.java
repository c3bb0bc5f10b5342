package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.LatLng;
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

/** The store map (velvalix://storesmap sent to the main screen) and its filters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class StoresOverviewTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":14,\"name\":\"Bakeries\"}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":15,\"name\":\"Chemists\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":6,\"name\":\"Crumb & Co\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":7,\"name\":\"Salbei Drogerie\"}").getAsJsonObject());
        // Stores 301 and 302 belong to industry 14 and chain 6, one open and one closed; store 303
        // belongs to industry 15 and chain 7, so it is the only chemist left after the last
        // filter.
        backend.put("stores", JsonParser.parseString("{\"id\":301,\"name\":\"Crumb & Co Lindenplatz\",\"latitude\":48.2101,\"longitude\":16.3702,\"location\":{\"latitude\":48.2101,\"longitude\":16.3702,\"address\":\"Lindenplatz 4\",\"name\":\"Wien\",\"zipCodes\":[\"1070\"]},\"industryId\":14,\"storeChainId\":6,\"open\":true}").getAsJsonObject());
        backend.put("stores", JsonParser.parseString("{\"id\":302,\"name\":\"Crumb & Co Uferweg\",\"latitude\":48.2302,\"longitude\":16.4103,\"location\":{\"latitude\":48.2302,\"longitude\":16.4103,\"address\":\"Uferweg 12\",\"name\":\"Wien\",\"zipCodes\":[\"1020\"]},\"industryId\":14,\"storeChainId\":6,\"open\":false}").getAsJsonObject());
        backend.put("stores", JsonParser.parseString("{\"id\":303,\"name\":\"Salbei Drogerie\",\"latitude\":48.1904,\"longitude\":16.3405,\"location\":{\"latitude\":48.1904,\"longitude\":16.3405,\"address\":\"Gumpendorfer Gasse 9\",\"name\":\"Wien\",\"zipCodes\":[\"1060\"]},\"industryId\":15,\"storeChainId\":7,\"open\":true}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Twenty rounds of idling the main looper plus a 100 ms sleep, about two seconds, give results
     * loaded off the main thread time to post back. A final idle then runs whatever arrived during
     * the last sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStoreMapOpensWithItsFilters() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://storesmap")).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        // The link must have moved the navigation graph to the overview's destination.
        assertEquals(R.id.storesOverviewFragment, activity.getMNavController().getCurrentDestination().getId());
        StoresOverviewFragment map = null;
        // The overview is one of the nav host's child fragments; the last fragment of that type in
        // the list is kept.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof StoresOverviewFragment) map = (StoresOverviewFragment) f;
        }
        assertNotNull(map);
        // The filters' data came: the industries and the store chains.
        assertEquals(2, map.industries.size());
        assertEquals(2, map.storeChains.size());
        // The industry filter opens its picker with the industries.
        map.getView().findViewById(R.id.industry_filter).performClick();
        settle();
        Fragment picker = map.getChildFragmentManager().findFragmentByTag("IndustryFilterFragment");
        assertNotNull(picker);
        // The picker receives its items as the parcelable list argument "filter_items", one item
        // per industry, so two.
        assertEquals(2, picker.requireArguments().getParcelableArrayList("filter_items").size());
        // The retailer chip ("Stores") opens its sheet with both store chains, sorted by name.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        UserSteps.tap(map.getView(), "Stores");
        Fragment chains = map.getChildFragmentManager().findFragmentByTag("SMO_RETAILER");
        assertNotNull(chains);
        UserSteps.assertOnScreen(UserSteps.find(chains.getView(), "Crumb & Co"));
        UserSteps.assertOnScreen(UserSteps.find(chains.getView(), "Salbei Drogerie"));
        UserSteps.tap(chains.getView(), "Close");
        // The map opened on the user's place (the default location), as the screen asks (zoom 17).
        assertEquals(17f, CreatorImpl.lastMap.camera.zoom, 0f);
        // Zoomed out, the map says to zoom in, below which it loads no stores.
        CreatorImpl.lastMap.gesture(new LatLng(48.2, 16.37), 5f);
        // Repeats settle() up to 20 more times, stopping as soon as withText finds the hint.
        for (int i = 0; i < 20 && UserSteps.withText(map.getView().getRootView(), "Zoom in to see the stores").isEmpty(); i++) settle();
        UserSteps.assertOnScreen(UserSteps.find(map.getView().getRootView(), "Zoom in to see the stores here."));
    }

    @Test
    public void theMapShowsTheStoresAsMarkers() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://storesmap")).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        CreatorImpl.MapState map = CreatorImpl.lastMap;
        assertNotNull(map);
        // The user moves the map to the stores.
        map.gesture(new LatLng(48.21, 16.375), 12f);
        settle();
        java.util.List<LatLng> shown = new java.util.ArrayList<>();
        for (CreatorImpl.MarkerState marker : map.visibleMarkers()) shown.add(marker.position);
        assertEquals(shown.toString(), 3, shown.size());
        // A tap on a store's marker opens its sheet with the store's name.
        CreatorImpl.MarkerState lindenplatz = null;
        // The marker is chosen by an exact compare of its latitude; 48.2101 is store 301's.
        for (CreatorImpl.MarkerState marker : map.visibleMarkers()) if (marker.position.latitude == 48.2101) lindenplatz = marker;
        map.click(lindenplatz);
        settle();
        // Here the nav host's primary navigation fragment is the overview.
        StoresOverviewFragment overview = (StoresOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment sheet = null;
        for (Fragment f : overview.getChildFragmentManager().getFragments()) if (f instanceof app.ui.StoreMapSheetFragment) sheet = f;
        assertNotNull(sheet);
        // The sheet peeks with the store's name and address.
        View sheetWindow = sheet.getView().getRootView();
        UserSteps.assertOnScreen(UserSteps.find(sheetWindow, "Crumb & Co Lindenplatz"));
        UserSteps.assertOnScreen(UserSteps.find(sheetWindow, "Lindenplatz 4"));
        // "Show details" expands the sheet: the name stays on screen above the details page,
        // whose "Directions" row opens the route to the store.
        UserSteps.tap(sheetWindow, "Show details");
        // After "Show details", the sheet's behavior must be in the expanded state.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, ((app.ui.StoreMapSheetFragment) sheet).getSheetBehavior().getState());
        UserSteps.assertOnScreen(UserSteps.find(sheetWindow, "Crumb & Co Lindenplatz"));
        UserSteps.tap(sheetWindow, "Directions");
        // Robolectric records the activity that the directions tap starts without running it, and
        // getNextStartedActivity hands back that intent.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(route);
        // The destination is written with six decimals: 48.2101 becomes "48.210100" and 16.3702
        // becomes "16.370200".
        assertTrue(route.getDataString(), route.getDataString().contains("daddr=48.210100,16.370200"));
        // Picking the chemists in the industry filter leaves the chemist's marker.
        overview.getView().findViewById(R.id.industry_filter).performClick();
        settle();
        Fragment picker = overview.getChildFragmentManager().findFragmentByTag("IndustryFilterFragment");
        androidx.recyclerview.widget.RecyclerView rows = picker.getView().findViewById(2131362420);
        // Clicks every row whose texts include "Chemists"; with the two industries served, only
        // one row matches.
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).toString().contains("Chemists")) rows.getChildAt(i).performClick();
        // Clicks a second view of the picker, found by its numeric id, after which the markers are
        // read again.
        picker.getView().findViewById(2131363026).performClick();
        settle();
        shown.clear();
        for (CreatorImpl.MarkerState marker : map.visibleMarkers()) shown.add(marker.position);
        // List equality depends on order and on LatLng's equals, so exactly one marker, at store
        // 303's position, must remain.
        assertEquals(java.util.List.of(new LatLng(48.1904, 16.3405)), shown);
    }

    /**
     * Returns the text of every TextView under the view, depth first, with a parent's text before
     * its children's.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
