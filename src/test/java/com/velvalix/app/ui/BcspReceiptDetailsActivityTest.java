package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.BcspReceipt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Receipt details: the receipt handed over by the list is shown with its rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspReceiptDetailsActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTheReceiptsRewards() throws Exception {
        BcspReceipt receipt = new Gson().fromJson("{\"cashbackTicketId\":11,\"retailerName\":\"Corner shop\","
                + "\"totalAmount\":12.5,\"reward\":1.5,\"receiptLines\":[]}", BcspReceipt.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptDetailsActivity.class)
                .putExtra("target_bcsp_receipt", receipt);
        BcspReceiptDetailsActivity activity = Robolectric.buildActivity(BcspReceiptDetailsActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.receipt == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(receipt.getFormattedTotalReward(), ((TextView) activity.binding.totalReward).getText().toString());
    }
}
