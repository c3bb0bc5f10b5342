/*
 * Runs the cashback details screen against a local backend seeded with cashbacks and with a
 * configuration whose media host is that backend's own host and port. Each test builds the
 * activity from an intent carrying a source and a cashback id, then polls the main looper until
 * the activity's cashback field is filled or about 30 seconds pass. A last drain lets the bound
 * views update before their text is read, and both tests share the one backend for the class
 * lifetime.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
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

/** Cashback details: the cashback the API serves for the id of the intent is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackDetailsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so anything reading it at startup already sees the
        // local server's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        // This cashback has an image count of 1, unlike the one seeded by the second test, so the
        // two tests cover a cashback with and without the images object.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":7,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":5.0,\"name\":\"Milk\",\"detailTitle\":\"Fresh milk\",\"detailSubtitle\":\"1 litre\","
                + "\"description\":\"Buy milk\",\"conditionsDescription\":\"One per receipt\",\"redeemDescription\":\"Scan it\","
                + "\"advertiserName\":\"Dairy\",\"validFrom\":\"2026-12-01T00:00:00Z\",\"images\":{\"count\":1},"
                + "\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // GET /configurations/android, read before the first request.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTheCashbackOfTheIntent() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackDetailsActivity.class)
                .putExtra("common_source", "test").putExtra("cashback_id", 7);
        CashbackDetailsActivity activity = Robolectric.buildActivity(CashbackDetailsActivity.class, intent).setup().get();
        // Up to 300 rounds of 100 ms, so roughly 30 seconds; the loop ends as soon as the load has
        // set activity.cashback.
        for (int i = 0; i < 300 && activity.cashback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One more drain after the field is set, because views bound from it may still depend on a
        // callback that is queued but not yet run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fresh milk", activity.viewBinding.title.getText().toString());
        // The value 5.0 is expected as the euro sign, a space and 5, with no decimal places.
        assertEquals("\u20ac 5", activity.viewBinding.cashbackValue.getText().toString());
        assertEquals("One per receipt", activity.viewBinding.condition.getText().toString());
    }

    @Test
    public void showsACashbackWithoutImages() throws Exception {
        // Seeded in the same backend as cashback 7 but without an images object, so the screen has
        // to render when that field is absent.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":9811,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":2.0,\"name\":\"Eggs\",\"detailTitle\":\"Free-range eggs\",\"detailSubtitle\":\"6 eggs\","
                + "\"description\":\"Buy eggs\",\"conditionsDescription\":\"Two per receipt\",\"redeemDescription\":\"Scan it\","
                + "\"advertiserName\":\"Farm\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackDetailsActivity.class)
                .putExtra("common_source", "test").putExtra("cashback_id", 9811);
        CashbackDetailsActivity activity = Robolectric.buildActivity(CashbackDetailsActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && activity.cashback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Free-range eggs", activity.viewBinding.title.getText().toString());
        assertEquals("Two per receipt", activity.viewBinding.condition.getText().toString());
    }
}
