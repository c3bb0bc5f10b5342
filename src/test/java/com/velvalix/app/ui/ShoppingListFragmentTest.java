package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The shopping-list tab shows the lists the backend holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The app reads the API address once per test JVM, so a later test class serves on the same port.
        String url = System.getProperty("velvalix.api.base_url");
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static List<String> settle(android.app.Activity activity) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void shoppingListTabShowsSavedLists() throws Exception {
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":[]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        List<String> shown = settle(activity);
        assertTrue(shown.toString(), shown.contains("Weekend groceries"));
    }

    private static ShoppingListFragment find(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof ShoppingListFragment) return (ShoppingListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void createdListIsSavedAndShown() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        settle(activity);
        find(activity).getView().findViewById(R.id.create_new_list).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((R1.k) dialog).g).setText("Party");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<String> shown = settle(activity);
        boolean saved = false;
        for (JsonObject o : backend.all("shoppinglist")) saved |= "Party".equals(o.get("name").getAsString());
        assertTrue(saved);
        assertTrue(shown.toString(), shown.contains("Party"));
    }
}


