/*
 * Checks that a receipt's picture, served by a local backend as WebP, reaches the image screen
 * when a row of the receipts list is tapped, and that it can be saved to the device's pictures.
 * The backend is seeded once with a configuration and two receipts, and the test itself registers
 * the images for both tickets before the list opens. started finds the image screen's intent among
 * those the list fired, the activity is built from it, and the test waits for Picasso before
 * checking the view. Saving is confirmed through the insert statements recorded by Robolectric's
 * content resolver.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A receipt's image, from its row in the receipts list: the WebP that the backend serves for the ticket is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspReceiptImageTest {
    /**
     * Started once for the class and stopped in stopBackend; every seed put on it is shared.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        // Two receipts with no lines, so the list shows exactly two rows.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":61,\"retailerName\":\"Harbour bakery\",\"purchaseDate\":\"2026-12-12T08:30:00Z\","
                + "\"totalAmount\":6.4,\"reward\":0.4,\"receiptLines\":[]},"
                + "{\"cashbackTicketId\":62,\"retailerName\":\"Hill market\",\"purchaseDate\":\"2026-12-13T18:10:00Z\","
                + "\"totalAmount\":21.0,\"reward\":1.1,\"receiptLines\":[]}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Takes intents off the activity's started queue until one targets the given class and returns
     * it; every other intent taken before it is dropped, and null comes back when none matched.
     */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents without an explicit component are skipped, since they name no class to
            // compare.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    @Test
    public void aReceiptRowShowsTheReceiptsImage() throws Exception {
        // The receipt's picture as the backend keeps it: a WebP (lossless, one pixel).
        byte[] webp = java.util.Base64.getDecoder().decode("UklGRhoAAABXRUJQVlA4TA0AAAAvAAAAEAcQERGIiP4HAA==");
        // The same bytes serve both tickets, so whichever row ends up first has an image to show.
        backend.putImage("tickets/61/images/default/0", webp);
        backend.putImage("tickets/62/images/default/0", webp);

        // As the cashback tab's receipts entry starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                .putExtra("target_bcsp_show_all_receipts", true);
        BcspReceiptListActivity list = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
        UserSteps.settle();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first row (the rows show no text yet: the receipts list's own issue) opens its image.
        UserSteps.layout(list.getWindow().getDecorView());
        // The row view itself is tapped, not a button inside it.
        UserSteps.tap(rows.getChildAt(0));
        Intent imageIntent = started(list, BcspReceiptDetailsImageViewActivity.class);
        assertNotNull(imageIntent);

        BcspReceiptDetailsImageViewActivity image = Robolectric.buildActivity(BcspReceiptDetailsImageViewActivity.class, imageIntent).setup().get();
        UserSteps.settle();
        // Picasso hands its answers over in batches, 200 ms (of the clock) after the first: the
        // screen shows the picture once that time has passed.
        for (int i = 0; i < 5; i++) {
            // Runs a fixed five rounds, 1.25 seconds of fake clock in all, with real sleeps
            // between them so Picasso's background loading can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        SubsamplingScaleImageView shown = image.findViewById(R.id.bcsp_receipt_details_image_view_view_id);
        UserSteps.assertOnScreen(shown);
        // hasImage shows the decoded picture reached the view, not just that the view is on
        // screen.
        assertTrue(shown.hasImage());

        // The top icon saves the picture to the device's pictures.
        java.util.ArrayList<android.view.View> save = new java.util.ArrayList<>();
        // The save icon is found by its content description, since it shows no text.
        image.getWindow().getDecorView().findViewsWithText(save, "Save image", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        UserSteps.tap(save.get(0));
        org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(image.getContentResolver());
        // Polls up to 20 rounds until the content resolver records an insert.
        for (int i = 0; i < 20 && resolver.getInsertStatements().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(100);
        }
        android.content.ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        // The saved picture's display name must start with "IMG_", and its MIME type must be JPEG,
        // whatever format was served.
        assertTrue(String.valueOf(saved), saved.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"));
        assertEquals("image/jpeg", saved.getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE));
    }
}
