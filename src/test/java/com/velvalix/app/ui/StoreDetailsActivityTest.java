package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.NavigationEvent;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The store details screen (as Navigator.openStoreDetails opens it) shows the store's name and address, and the stores of the chains nearby. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class StoreDetailsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":7,\"storeChainId\":3,\"name\":\"Corner Market\",\"isOpen\":true,"
                + "\"location\":{\"latitude\":48.2,\"longitude\":16.37,\"address\":\"Main Street 1\",\"name\":\"Springfield\",\"zipCodes\":[\"1010\"]}}"));
        // Stores around store 7: two of chain 41 (the nearer one counts), one of chain 42, one of store 7's own chain.
        backend.put("stores", store(71, 41, "Baker Lane", 48.201, 16.371, "Baker Street 2"));
        backend.put("stores", store(72, 41, "Baker Lane", 48.9, 16.9, "Far Road 9"));
        backend.put("stores", store(73, 42, "Green Grocer", 48.205, 16.375, "Garden Way 5"));
        backend.put("stores", store(74, 3, "Corner Market", 48.2001, 16.3701, "Side Street 3"));
        backend.put("openintervals", (JsonObject) JsonParser.parseString("{\"storeId\":7,\"date\":\"2026-12-21T12:00:00Z\","
                + "\"intervals\":[{\"from\":\"2026-12-21T07:00:00Z\",\"to\":\"2026-12-21T17:00:00Z\"}]}"));
        backend.put("openintervals", (JsonObject) JsonParser.parseString("{\"storeId\":7,\"date\":\"2026-12-22T12:00:00Z\","
                + "\"intervals\":[{\"from\":\"2026-12-22T08:00:00Z\",\"to\":\"2026-12-22T11:30:00Z\"},"
                + "{\"from\":\"2026-12-22T13:00:00Z\",\"to\":\"2026-12-22T16:00:00Z\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The texts of the views shown (a view or a parent GONE or INVISIBLE is not read). */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void storeDetailsShowTheAddress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class);
        intent.putExtra("target_store_id", 7);
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 600 && !shown.contains("1010, Springfield"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        // The name, zip and town; the embedded page hides the street line.
        assertTrue(shown.toString(), shown.contains("1010, Springfield") && !shown.contains("Main Street 1"));
        assertTrue(shown.toString(), shown.contains("Corner Market"));
        // The page shows all details: the sheet's "Show details" (it expands the store map's sheet) is not there.
        assertTrue(UserSteps.withText(activity.getWindow().getDecorView(), "Show details").isEmpty());
        // The user opens the opening hours: the first day shows.
        UserSteps.tap(activity.findViewById(R.id.store_detail_expand_icon));
        UserSteps.assertOnScreen(UserSteps.find(activity, "21.12."));
        UserSteps.assertOnScreen(UserSteps.find(activity, hours("2026-12-21T07:00:00Z", "2026-12-21T17:00:00Z")));
        // The second day lies below; the user scrolls the page down to it.
        // Looked for in the days' list: the header shows today's date, which may be the same.
        View day2 = UserSteps.find(activity.findViewById(R.id.store_detail_open_intervals), "22.12.");
        View page = day2;
        while (!(page instanceof androidx.core.widget.NestedScrollView)) page = (View) page.getParent();
        int top = 0;
        for (View v = day2; v != page; v = (View) v.getParent()) top += v.getTop();
        page.scrollTo(0, top);
        UserSteps.assertOnScreen(day2);
        // The second day's two intervals show one below the other.
        UserSteps.assertOnScreen(UserSteps.find(activity, hours("2026-12-22T08:00:00Z", "2026-12-22T11:30:00Z")));
        UserSteps.assertOnScreen(UserSteps.find(activity, hours("2026-12-22T13:00:00Z", "2026-12-22T16:00:00Z")));
    }

    @Test
    public void anUnknownStoreLinkSaysSo() throws Exception {
        // A store link sent to the main screen names a store that the backend does not hold.
        Intent open = ProfileScreensTest.deepLink("velvalix://store/99");
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, open).setup().get();
        for (int i = 0; i < 200 && UserSteps.withText(activity.getWindow().getDecorView(), "This page could not be loaded.").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        UserSteps.assertOnScreen(UserSteps.find(activity, "This page could not be loaded."));
    }

    private static JsonObject store(int id, int chain, String name, double lat, double lng, String address) {
        return (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"storeChainId\":" + chain + ",\"name\":\"" + name + "\","
                + "\"location\":{\"latitude\":" + lat + ",\"longitude\":" + lng + ",\"address\":\"" + address + "\"}}");
    }

    @Test
    public void nearbyChainsShowAndOpenTheirStore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class);
        intent.putExtra("target_store_id", 7);
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("Garden Way 5"); i++) {
            UserSteps.settle();
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        // The nearest store of each other chain, nearest first; not the farther one of a chain, nor the store's own chain.
        assertTrue(shown.toString(), shown.indexOf("Baker Street 2") < shown.indexOf("Garden Way 5"));
        assertTrue(shown.toString(), !shown.contains("Far Road 9") && !shown.contains("Side Street 3"));
        View grocer = UserSteps.find(activity, "Green Grocer");
        View page = grocer;
        while (!(page instanceof androidx.core.widget.NestedScrollView)) page = (View) page.getParent();
        page.scrollTo(0, ((androidx.core.widget.NestedScrollView) page).getChildAt(0).getHeight());
        UserSteps.assertOnScreen(UserSteps.find(activity, "Baker Lane"));
        UserSteps.tap(activity, "Green Grocer");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getIntExtra("target_store_id", 0) == 73);
    }

    /** The maintenance pages that one navigation event opens. */
    private static int maintenancePagesOnANavigationEvent() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        EventBus.getDefault().post(new NavigationEvent());
        int count = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MaintenanceModeActivity.class.getName())) count++;
        }
        return count;
    }

    @Test
    public void theStoreScreenAnswersANavigationEventWhileItIsOpen() throws Exception {
        backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":81,\"storeChainId\":8,\"name\":\"Harbour Deli\",\"isOpen\":true,"
                + "\"location\":{\"latitude\":48.21,\"longitude\":16.38,\"address\":\"Quay 4\",\"name\":\"Portside\",\"zipCodes\":[\"1020\"]}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class);
        intent.putExtra("target_store_id", 81);
        ActivityController<StoreDetailsActivity> controller = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(controller.get(), "1020, Portside"));
        // Open, the screen opens the maintenance page on a navigation event: one more page than once it is gone.
        int whileOpen = maintenancePagesOnANavigationEvent();
        // Left for a moment and shown again, it still answers once.
        controller.pause().resume();
        UserSteps.settle();
        int afterReturn = maintenancePagesOnANavigationEvent();
        controller.pause().stop().destroy();
        int whileGone = maintenancePagesOnANavigationEvent();
        assertEquals(whileGone + 1, whileOpen);
        assertEquals(whileGone + 1, afterReturn);
    }

    private static String hours(String from, String to) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("kk:mm", java.util.Locale.GERMANY);
        return format.format(java.util.Date.from(java.time.Instant.parse(from))) + " - " + format.format(java.util.Date.from(java.time.Instant.parse(to)));
    }
}
