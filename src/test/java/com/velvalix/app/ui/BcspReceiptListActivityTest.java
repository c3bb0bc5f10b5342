package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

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

/** The receipt list shows the receipts of the user's receipt history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspReceiptListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // GET /receipts/history and /configurations/android: the backend serves them as the resources of those ids.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":11,\"retailerName\":\"Corner shop\",\"purchaseDate\":\"2026-12-01T10:00:00Z\","
                + "\"totalAmount\":12.5,\"reward\":1.5,\"receiptLines\":[]}]}").getAsJsonObject());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsTheSeededReceipts() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                .putExtra("target_bcsp_show_all_receipts", true);
        BcspReceiptListActivity activity = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && !activity.hasData; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
