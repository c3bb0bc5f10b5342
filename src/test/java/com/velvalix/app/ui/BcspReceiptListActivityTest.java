package com.velvalix.app.ui;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

/** The receipt list shows the receipts of the user's receipt history, several rows to a screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspReceiptListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // GET /receipts/history and /configurations/android: the backend serves them as the resources of those ids.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":11,\"retailerName\":\"Corner shop\",\"purchaseDate\":\"2026-12-01T10:00:00Z\","
                + "\"totalAmount\":12.5,\"reward\":1.5,\"receiptLines\":[]},"
                + "{\"cashbackTicketId\":12,\"retailerName\":\"Mill bakery\",\"purchaseDate\":\"2026-12-02T08:15:00Z\","
                + "\"totalAmount\":4.2,\"receiptLines\":[]}]}").getAsJsonObject());
        // GET /industries/lines: the receipts still open for scanning (the ones the cashback feed's banner counts).
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":21,\"retailerName\":\"Birch kiosk\","
                + "\"purchaseDate\":\"2026-12-03T09:00:00Z\",\"totalAmount\":6.1,\"reward\":0.4,\"receiptLines\":[{\"id\":211}]}").getAsJsonObject());
        backend.put("industries/lines", JsonParser.parseString("{\"cashbackTicketId\":22,\"retailerName\":\"Dune market\","
                + "\"purchaseDate\":\"2026-12-04T18:30:00Z\",\"totalAmount\":9.8,\"reward\":0.6,\"receiptLines\":[{\"id\":221}]}").getAsJsonObject());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The remote flag that gives the list its second tab, the receipts with products still to scan.
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"bcsp\",\"value\":true}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsTheSeededReceipts() throws Exception {
        // As the receipts tab's "Receipts" menu item opens it (CashbackTabTest taps it).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                .putExtra("target_bcsp_show_all_receipts", true);
        BcspReceiptListActivity activity = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && !activity.hasData; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Both receipts show on one screen, each row with its retailer.
        assertOnScreen(find(activity, "Corner shop"));
        assertOnScreen(find(activity, "Mill bakery"));
        // The rewarded receipt's button opens its details.
        tap(activity, "Show details");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(BcspReceiptDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The filter tabs: "To scan" lists the receipts still open for scanning, "All receipts" the history again.
        app.presenter2.BcspReceiptListPresenter presenter = (app.presenter2.BcspReceiptListPresenter) activity.presenterHolder.i();
        tap(activity, "To scan");
        assertEquals(Boolean.FALSE, presenter.filterEnabled);
        assertSame(presenter.receiptCache, ((app.ui.adapter.MixedListAdapter) list.getAdapter()).extra);
        assertOnScreen(find(activity, "Birch kiosk"));
        assertOnScreen(find(activity, "Dune market"));
        assertEquals(2, list.getAdapter().getItemCount());
        tap(activity, "All receipts");
        assertSame(presenter.displayedReceipts, ((app.ui.adapter.MixedListAdapter) list.getAdapter()).extra);
        assertOnScreen(find(activity, "Corner shop"));
        // Its button leads back to the cashback screen that opened the list.
        tap(activity, "Back to cashback");
        assertTrue(activity.isFinishing());
    }

    /** Scrolled through, a receipt without a reward shows none of the reward that its row showed for another receipt. */
    @Test
    public void aReceiptWithoutRewardShowsNoRewardWhenScrolledTo() throws Exception {
        com.google.gson.JsonObject stored = backend.all("receipts").stream().filter(o -> "history".equals(o.get("id").getAsString())).findFirst().get();
        // Fourteen receipts, the first seven with a reward of 0.37.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 14; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"cashbackTicketId\":").append(9801 + i).append(",\"retailerName\":\"")
                    .append(i < 7 ? "Reward stall " : "Plain stall ").append(i + 1)
                    .append("\",\"purchaseDate\":\"2026-12-").append(10 + i).append("T10:00:00Z\",\"totalAmount\":5.0,")
                    .append(i < 7 ? "\"reward\":0.37,\"receiptLines\":[{\"id\":" + (9901 + i) + "}]}" : "\"receiptLines\":[]}");
        }
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":14,\"skippedResults\":0,\"results\":[" + rows + "]}").getAsJsonObject());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                    .putExtra("target_bcsp_show_all_receipts", true);
            BcspReceiptListActivity activity = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
            for (int i = 0; i < 300 && !activity.hasData; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            RecyclerView list = (RecyclerView) activity.binding.recyclerView;
            assertEquals(14, list.getAdapter().getItemCount());
            // The user scrolls the list down to its end and up again; a row without a reward never shows one.
            int checked = 0;
            for (int step = 0; step < 80; step++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    java.util.List<String> shown = new java.util.ArrayList<>();
                    ShoppingListFragmentTest.texts(list.getChildAt(i), shown);
                    if (shown.stream().noneMatch(t -> t.startsWith("Plain stall"))) continue;
                    checked++;
                    assertTrue(shown.toString(), shown.stream().noneMatch(t -> t.contains("0,37") || t.contains("0.37")));
                }
                list.scrollBy(0, step < 40 ? 80 : -80);
                UserSteps.layout(list.getRootView());
            }
            assertTrue("no receipt without a reward came on screen", checked > 0);
        } finally {
            backend.put("receipts", stored);
        }
    }
}
