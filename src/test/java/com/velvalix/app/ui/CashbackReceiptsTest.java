/*
 * Walks the cashback tab's receipt history end to end on a seeded local backend: the list, a
 * receipt's details, a line's image view and the product photo screen. Each screen is built from
 * the intent the previous one recorded, found by started, and Robolectric results are handed back
 * by hand. settle drains the main looper twenty times with 100 ms pauses so network replies can
 * land, and find walks a view tree depth-first for the first view of a given type.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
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

/**
 * The receipts of the cashback tab: the list, a receipt's details with its product lines, the
 * receipt image, and a product line without a barcode that asks for product photos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackReceiptsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        // One receipt with one line; the line id 881 matches the productscans entry below, which
        // sets productScanRequired for it.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":88,\"retailerName\":\"Quay grocer\",\"purchaseDate\":\"2026-12-14T17:05:00Z\","
                + "\"totalAmount\":9.8,\"reward\":0.6,\"grantAmountPerProductScan\":0.2,\"receiptLines\":["
                + "{\"id\":881,\"name\":\"Rye bread\",\"quantity\":2,\"price\":3.4,\"reward\":0.2,\"noCodeReward\":0.1}]}]}").getAsJsonObject());
        backend.put("productscans", JsonParser.parseString("{\"id\":881,\"productScanRequired\":true}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * About two seconds of real time, then one final drain so callbacks posted during the last
     * sleep also run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, children in index order; returns the view itself when it matches and null when
     * nothing in the subtree does.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aReceiptShowsItsProductLinesAndImage() throws Exception {
        // As the cashback tab's receipts entry starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                .putExtra("target_bcsp_show_all_receipts", true);
        BcspReceiptListActivity list = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
        settle();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        // One row, matching the seeded history's totalResults of 1.
        assertEquals(1, rows.getAdapter().getItemCount());
        // Null if that row was not laid out, which the next assertion catches.
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        // The row opens the receipt's image; its button opens the receipt's details.
        row.performClick();
        // Taken right after the row click, because started removes every intent it passes over
        // while searching.
        Intent image = started(list, BcspReceiptDetailsImageViewActivity.class);
        assertNotNull(image);
        row.findViewById(2131363311).performClick();
        Intent detailsIntent = started(list, BcspReceiptDetailsActivity.class);
        assertNotNull(detailsIntent);

        BcspReceiptDetailsActivity details = Robolectric.buildActivity(BcspReceiptDetailsActivity.class, detailsIntent).setup().get();
        settle();
        // The lines list is found by type inside the container rather than by id.
        RecyclerView lines = find(details.getWindow().getDecorView().findViewById(R.id.container), RecyclerView.class);
        assertEquals(1, lines.getAdapter().getItemCount());
        View line = lines.getLayoutManager().findViewByPosition(0);
        // Quantity 2 and the name Rye bread give the title 2x Rye bread.
        assertEquals("2x Rye bread", ((TextView) line.findViewById(R.id.product_line_adapter_title_text)).getText().toString());

        // The line's link shows it in the receipt image, where the user says the product has no barcode.
        line.findViewById(R.id.product_line_adapter_view_3).performClick();
        Intent lineImage = started(details, BcspReceiptDetailsImageViewActivity.class);
        assertNotNull(lineImage);
        BcspReceiptDetailsImageViewActivity imageScreen = Robolectric.buildActivity(BcspReceiptDetailsImageViewActivity.class, lineImage).setup().get();
        settle();
        imageScreen.findViewById(R.id.btn_make_permanent_image).performClick();
        assertTrue(imageScreen.isFinishing());
        // Robolectric does not deliver activity results by itself, so the image screen's result
        // intent is passed to the details screen here, as the system would after finish.
        shadowOf(details).receiveResult(lineImage, Activity.RESULT_OK, shadowOf(imageScreen).getResultIntent());
        // Lets work delayed by up to 100 ms after the result run before the usual settle.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle();

        // The backend asks for product photos of that line: the product photos screen opens with its name.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // Only intents the details screen started after lineImage was taken remain in its queue,
        // so this finds the photo screen opened in response to the result.
        Intent photos = started(details, ProductScanActivity.class);
        assertNotNull(photos);
        ProductScanActivity photoScreen = Robolectric.buildActivity(ProductScanActivity.class, photos).setup().get();
        settle();
        assertEquals("Photos of Rye bread", ((TextView) photoScreen.binding.productNameText).getText().toString());
    }

    /** The next screen of that type that the activity started (for a result or not). */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        // Every intent skipped here is consumed and cannot be seen by a later call; intents
        // without a component are skipped, and null means the queue ran out.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }
}
