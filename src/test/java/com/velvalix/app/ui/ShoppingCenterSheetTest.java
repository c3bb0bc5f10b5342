/*
 * Serves four open stores a few metres apart from a local backend. It opens the app on its
 * store-map deep link and zooms the map onto them. The four stores are expected to merge into one
 * marker, and tapping that marker brings up the shopping-centre sheet inside the stores overview
 * fragment. The sheet's rows are laid out by hand and read as text to check their order, and the
 * first row must start the store details screen for its store. The backend is static, shared by
 * the class, and settle() follows every step that waits on it.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ShoppingCenterDialogFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.LatLng;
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

import java.util.ArrayList;
import java.util.List;

/** The store map: the stores of one shopping centre show as one marker, whose tap lists them in the shopping-centre sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingCenterSheetTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Lookup records the stores point to: each store names one industry id (21 or 22) and one
        // store chain id (31 to 34), and the sheet shows their names.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":21,\"name\":\"Shoes\"}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":22,\"name\":\"Toys\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":31,\"name\":\"Stepwell\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":32,\"name\":\"Kite Corner\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":33,\"name\":\"Heel & Toe\"}").getAsJsonObject());
        backend.put("storechains", JsonParser.parseString("{\"id\":34,\"name\":\"Marble Run\"}").getAsJsonObject());
        // Four stores of one shopping centre, a few steps apart.
        String[][] stores = {{"401", "21", "31", "48.181200", "16.312500"}, {"402", "22", "32", "48.181203", "16.312520"},
                {"403", "21", "33", "48.181205", "16.312540"}, {"404", "22", "34", "48.181207", "16.312560"}};
        // Each row is id, industry id, chain id, latitude, longitude, spliced into the JSON
        // unquoted; only the name is quoted, built as "Arcade " plus the id.
        for (String[] s : stores) {
            backend.put("stores", JsonParser.parseString("{\"id\":" + s[0] + ",\"name\":\"Arcade " + s[0] + "\",\"latitude\":" + s[3] + ",\"longitude\":" + s[4] + ","
                    + "\"industryId\":" + s[1] + ",\"storeChainId\":" + s[2] + ",\"open\":true}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Gives background work about two seconds of real time, as 20 rounds of running the main
     * looper and sleeping 100 ms, so replies from the local backend can post their results; the
     * last idle runs whatever arrived during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShoppingCentresMarkerListsItsStores() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The deep link, aimed explicitly at MainActivity, opens the store map without tapping
        // through the tabs.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://storesmap")).setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        // The map is read from the static field that holds the latest one created, and the test
        // drives it through that handle rather than through views.
        CreatorImpl.MapState map = CreatorImpl.lastMap;
        // Moves the camera near the stores at zoom 13; at that zoom the four stores, only metres
        // apart, are expected to merge into a single marker.
        map.gesture(new LatLng(48.18, 16.31), 13f);
        settle();
        // One marker for the centre.
        List<CreatorImpl.MarkerState> shown = map.visibleMarkers();
        assertEquals(1, shown.size());
        map.click(shown.get(0));
        settle();

        // The stores overview is the primary navigation fragment of the nav host; the sheet is
        // searched for among its child fragments, and the last match wins.
        StoresOverviewFragment overview = (StoresOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ShoppingCenterDialogFragment sheet = null;
        for (Fragment f : overview.getChildFragmentManager().getFragments()) if (f instanceof ShoppingCenterDialogFragment) sheet = (ShoppingCenterDialogFragment) f;
        assertNotNull(sheet);
        UserSteps.assertOnScreen(UserSteps.find(sheet.getView(), "Stores in this shopping centre"));
        // A RecyclerView creates no child rows until it is measured and laid out, so it is given a
        // 480 by 800 box here before its children are read.
        RecyclerView rows = (RecyclerView) sheet.getBinding().bottomView;
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        // By chain name the rows are Heel & Toe (store 403, Shoes), Kite Corner (402, Toys),
        // Marble Run (404, Toys), Stepwell (401, Shoes); each row yields its industry, then its
        // chain, giving the eight strings expected below.
        for (int i = 0; i < rows.getChildCount(); i++) texts.addAll(texts(rows.getChildAt(i)));
        // Each store with its retailer and its industry's name, by retailer.
        assertEquals(List.of("Shoes", "Heel & Toe", "Toys", "Kite Corner", "Toys", "Marble Run", "Shoes", "Stepwell"), texts);

        // A store's row opens its details.
        rows.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), details.getComponent().getClassName());
        // 403 because Heel & Toe sorts first, so row 0 is that store.
        assertEquals(403, details.getIntExtra("target_store_id", -1));
    }

    /**
     * Collects the text of every TextView under a view, depth first, a view's own text before its
     * children's, children in index order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
