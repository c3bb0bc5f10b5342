/*
 * Opens the add-retailer page against a local backend that holds a configuration and two
 * advertisers. It checks that both names are shown once loading has finished, then taps the label
 * row and expects the activity to be finishing.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

import java.util.List;

/** Adding a missing retailer: the page lists the seeded advertisers, and its "Add all retailers" row hands the list on and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class AddAdvertiserActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set to the local backend's address before any activity is built, so the base URL the app
        // is given points there.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Each advertiser holds its numeric id and name under data; its string id joins a prefix
        // and that number.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/3\",\"data\":{\"id\":3,\"name\":\"Corner Market\"}}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/5\",\"data\":{\"id\":5,\"name\":\"Fenwick Bakery\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsTheSeededAdvertisersAndCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAdvertiserActivity.class);
        AddAdvertiserActivity activity = Robolectric.buildActivity(AddAdvertiserActivity.class, intent).setup().get();
        // Uses FavoriteAddActivityTest's helper; the texts it returns are checked by name below.
        List<String> shown = FavoriteAddActivityTest.shownAfterLoading(activity);
        // Printed so that a failing run shows in its output what the page listed.
        System.out.println("Add advertiser shows: " + shown);
        assertTrue(shown.toString(), shown.contains("Corner Market"));
        assertTrue(shown.toString(), shown.contains("Fenwick Bakery"));
        // The label row hands the whole list on and closes the page.
        UserSteps.tap(activity, "Add all retailers");
        assertTrue(activity.isFinishing());
    }
}
