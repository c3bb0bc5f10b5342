package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.List;

/** A shopping list opened from the shopping-list tab shows its items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListDetailsFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + "{\"id\":1,\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":1,\"freeText\":\"Oat milk\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":2,\"type\":\"freeText\",\"sortOrder\":2,\"state\":\"open\",\"createdOn\":\"2026-12-03T10:00:00Z\",\"data\":{\"id\":2,\"freeText\":\"Rye bread\",\"comment\":null,\"createdOn\":\"2026-12-03T10:00:00Z\",\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"categories\":[],\"advertisers\":[]}},"
                + "{\"id\":3,\"type\":\"freeText\",\"sortOrder\":3,\"state\":\"open\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"data\":{\"id\":3,\"freeText\":\"Apples\",\"comment\":null,\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void openedListShowsItsItemsInEachOrder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(activity);
        View row = withText(activity.getWindow().getDecorView(), "Weekend groceries");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        ShoppingListFragmentTest.settle(activity);
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        // Newest first.
        assertTrue(shown.toString(), shown.indexOf("Rye bread") >= 0 && shown.indexOf("Rye bread") < shown.indexOf("Apples")
                && shown.indexOf("Apples") < shown.indexOf("Oat milk"));
    }
}
