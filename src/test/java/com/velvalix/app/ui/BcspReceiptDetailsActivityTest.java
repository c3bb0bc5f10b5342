/*
 * Drives the receipt details screen end to end under Robolectric, against a local backend that is
 * started once for the class and seeded with a receipts history, a receipt photo and a
 * product-scan rule. Each flow test reaches the details screen through the receipts list with
 * openTheReceipt. It then moves between screens by hand: it reads the intent a screen started,
 * builds that activity itself with the same intent, and hands the result back with receiveResult,
 * since Robolectric launches nothing on its own. Outcomes are checked in the bodies the backend
 * received and in which line rows still show. lineRow and pickPhoto find a line's row and answer
 * the photo picker.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** Receipt details: the receipt handed over by the list is shown with its rewards; a line's barcode scanned and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspReceiptDetailsActivityTest {
    /**
     * Shared by every test in the class, so seeds put in startBackend are seen by all of them, and
     * bodies posted by one test are still there for the next.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so the app's API calls go to the local backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        // The user's receipts (GET /receipts/history): two, the first with two lines still to scan.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":21,\"retailerId\":5,\"retailerName\":\"Linden bakery\",\"purchaseDate\":\"2026-12-10T08:15:00Z\","
                + "\"totalAmount\":7.6,\"reward\":0.9,\"grantAmountPerProductScan\":0.3,\"receiptLines\":["
                + "{\"id\":2101,\"name\":\"Spelt rolls\",\"quantity\":4,\"price\":2.4},"
                + "{\"id\":2102,\"name\":\"Butter croissant\",\"quantity\":2,\"price\":2.2}]},"
                + "{\"cashbackTicketId\":22,\"retailerId\":6,\"retailerName\":\"Quay deli\",\"purchaseDate\":\"2026-12-11T12:40:00Z\","
                + "\"totalAmount\":15.0,\"reward\":0.6,\"grantAmountPerProductScan\":0.3,\"receiptLines\":["
                + "{\"id\":2201,\"name\":\"Olive jar\",\"quantity\":1,\"price\":4.5},"
                + "{\"id\":2202,\"name\":\"Feta\",\"quantity\":1,\"price\":3.1}]}]}").getAsJsonObject());
        // The receipt's photo (GET /tickets/21/images/default/0/large.webp).
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(60, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // A plain 60×90 RGB image is encoded as JPEG and registered as ticket 21's photo, which
        // the image screen loads in the kept-image test.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(photo, "jpg", jpeg);
        backend.putImage("tickets/21/images/default/0", jpeg.toByteArray());
        // The spelt rolls' line needs product photos once it is sent without a barcode.
        backend.put("productscans", JsonParser.parseString("{\"id\":2101,\"productScanRequired\":true}").getAsJsonObject());
    }

    /** The receipts list as the cashback feed's receipts entry opens it, then a receipt's lines. */
    private static BcspReceiptDetailsActivity openTheReceipt(String retailer) throws Exception {
        // The extra is the same one the other list tests use to open the full receipts history.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptListActivity.class)
                .putExtra("target_bcsp_show_all_receipts", true);
        BcspReceiptListActivity list = Robolectric.buildActivity(BcspReceiptListActivity.class, intent).setup().get();
        // Polls for up to 15 settle rounds until the list reports hasData; if it never does, the
        // retailer lookup below fails.
        for (int i = 0; i < 15 && !list.hasData; i++) UserSteps.settle();
        // The receipt's row: its button opens the receipt's lines to scan.
        UserSteps.tap((View) UserSteps.find(list, retailer).getParent().getParent(), "Show details");
        // getNextStartedActivity takes the intent the tap fired off the queue; the details
        // activity is built from that same intent, so it gets whatever receipt the list put in it.
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(BcspReceiptDetailsActivity.class.getName(), details.getComponent().getClassName());
        BcspReceiptDetailsActivity activity = Robolectric.buildActivity(BcspReceiptDetailsActivity.class, details).setup().get();
        // One settle lets the screen lay out its lines before callers search for rows.
        UserSteps.settle();
        return activity;
    }

    @Test
    public void aScannedBarcodeIsSentForItsLine() throws Exception {
        BcspReceiptDetailsActivity details = openTheReceipt("Linden bakery");
        View row = lineRow(details, "Butter croissant");
        // The row's scan control is found by id and identified by its content description.
        View scan = row.findViewById(R.id.product_line_adapter_view_6);
        assertEquals("Scan barcode", String.valueOf(scan.getContentDescription()));
        UserSteps.tap(scan);
        // The scanner is started for a result; the request intent kept here is the one
        // receiveResult needs further down.
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(BcspScannerActivity.class.getName(), opened.intent.getComponent().getClassName());

        // The camera permission is granted before the scanner is built, so its setup already finds
        // the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BcspScannerActivity scanner = Robolectric.buildActivity(BcspScannerActivity.class, opened.intent).setup().get();
        UserSteps.settle();
        // Behind the camera and the barcode model: the app's analyzer hands on the code it read, frame by frame.
        for (int frame = 0; frame < 11; frame++) {
            // The same EAN-13 value is passed to the analyzer callback on eleven frames in a row,
            // as a steady camera would read it; the isFinishing check below shows the scanner
            // closed on it.
            scanner.cameraController.extra.invoke("4006381333931", "EAN_13", false);
        }
        // Moves the main looper's clock on by a second, so work the scanner posted with a delay
        // runs before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(scanner.isFinishing());
        // Passes the scanner's result code and intent to the details screen as the system would,
        // matched to the original request intent.
        shadowOf(details).receiveResult(opened.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        UserSteps.settle();

        List<JsonObject> posted = backend.all("receipts/lines");
        // The last posted body is taken because earlier tests on the shared backend may also have
        // posted to receipts/lines.
        JsonObject sent = posted.get(posted.size() - 1);
        assertEquals(21, sent.get("cashbackTicketId").getAsInt());
        // The post carries the scanned line as the first entry of receiptLines: id 2102 with its
        // barcode.
        JsonObject line = sent.getAsJsonArray("receiptLines").get(0).getAsJsonObject();
        assertEquals(2102, line.get("id").getAsInt());
        assertEquals("4006381333931", line.get("barcode").getAsString());
        // The scanned line leaves the list of lines to scan; the other stays.
        assertTrue(UserSteps.withText(details.getWindow().getDecorView(), "Butter croissant").isEmpty());
        assertFalse(UserSteps.withText(details.getWindow().getDecorView(), "Spelt rolls").isEmpty());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aKeptImageLineAsksForProductPhotosWhichAreUploaded() throws Exception {
        BcspReceiptDetailsActivity details = openTheReceipt("Linden bakery");
        View row = lineRow(details, "Spelt rolls");
        // "Show in receipt" opens the receipt image screen for a result, which is handed back to
        // the details screen further down.
        UserSteps.tap(row, "Show in receipt");
        ShadowActivity.IntentForResult opened = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(BcspReceiptDetailsImageViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        BcspReceiptDetailsImageViewActivity image = Robolectric.buildActivity(BcspReceiptDetailsImageViewActivity.class, opened.intent).setup().get();
        // Picasso hands on its loads in batches, 200 ms after the first: the clock moves on.
        for (int i = 0; i < 20 && !image.hasData; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // idleFor moves the fake clock while the sleep gives Picasso's background loading real
            // time; the loop stops early once hasData is set.
            Thread.sleep(100);
        }
        // The line's barcode can be scanned from here: its button opens the scanner.
        UserSteps.tap(image, "Scan barcode");
        // Only the scanner request is checked; the scanner is never built, so the flow goes on
        // from the image screen.
        assertEquals(BcspScannerActivity.class.getName(), shadowOf(image).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // "Keep image" finishes the image screen with a result, which is passed back to the
        // details screen on the next line.
        UserSteps.tap(image, "Keep image");
        assertTrue(image.isFinishing());
        shadowOf(details).receiveResult(opened.intent, shadowOf(image).getResultCode(), shadowOf(image).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        UserSteps.settle();
        List<JsonObject> posted = backend.all("receipts/lines");
        JsonObject line = posted.get(posted.size() - 1).getAsJsonArray("receiptLines").get(0).getAsJsonObject();
        assertEquals(2101, line.get("id").getAsInt());
        assertTrue(line.get("hasNoCode").getAsBoolean());

        // The backend asks for product photos of that line: the product photo screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The photo screen is started without a result request, so it is read with
        // getNextStartedActivity.
        Intent photos = shadowOf(details).getNextStartedActivity();
        assertEquals(ProductScanActivity.class.getName(), photos.getComponent().getClassName());
        ProductScanActivity scan = Robolectric.buildActivity(ProductScanActivity.class, photos).setup().get();
        UserSteps.settle();
        // Two photos are added through the two photo buttons, each through pickPhoto with its own
        // file name.
        pickPhoto(scan, "Take photo", "spelt-front.jpg");
        pickPhoto(scan, "Choose photo", "spelt-barcode.jpg");
        UserSteps.tap(scan, "Upload photos");
        // Polls for up to 15 settle rounds until the upload finishes the screen.
        for (int i = 0; i < 15 && !scan.isFinishing(); i++) UserSteps.settle();
        assertTrue(scan.isFinishing());
        String uploaded = backend.all("industries/lines/2101/images").toString();
        assertTrue(uploaded, uploaded.contains("spelt-front.jpg") && uploaded.contains("spelt-barcode.jpg"));
    }

    /** The row of the receipt's line with that name, scrolled to as a user does until it shows. */
    private static View lineRow(BcspReceiptDetailsActivity details, String name) throws Exception {
        // The layout pass gives the views real positions, so the row's getTop is valid for the
        // scroll.
        UserSteps.layout(details.getWindow().getDecorView());
        // The first view showing the name is taken, and its parent is used as the row.
        View row = (View) UserSteps.withText(details.getWindow().getDecorView(), name).get(0).getParent();
        ((View) details.binding.scrollView).scrollTo(0, row.getTop());
        UserSteps.settle();
        // The name is looked up again after the scroll, once the row should be on screen.
        UserSteps.find(details, name);
        return row;
    }

    /** Taps the photo button, picks the gallery in the source sheet and returns a photo as the system picker does. */
    private static void pickPhoto(ProductScanActivity scan, String button, String name) throws Exception {
        // A user takes more than the screen's half-second tap guard between the two photo buttons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.tap(scan, button);
        // The returned value is used as the photo source sheet fragment; it must be added and have
        // a view before its options are read.
        Fragment sheet = scan.getAttachmentViewModel();
        assertTrue("the photo source sheet is not shown: " + scan.getSupportFragmentManager().getFragments(), sheet.isAdded() && sheet.getView() != null);
        RecyclerView options = sheet.getView().findViewById(R.id.options_list);
        UserSteps.layout(options.getRootView());
        // The option at index 1 of the sheet's list is clicked, the gallery choice according to
        // the method comment.
        options.getChildAt(1).performClick();
        // Running the queued main-thread work lets the click start the picker intent, which is
        // read next.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small fixed byte sequence is written to a cache file named by the caller, so the
        // upload can later be recognised by that name.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        // Answers the picker with RESULT_OK and the file's Uri as data, the way a picker returns a
        // chosen item.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        UserSteps.settle();
    }

    @Test
    public void showsTheReceiptsRewards() throws Exception {
        // The receipt is built with Gson and passed as the extra directly, skipping the list; it
        // has no lines.
        BcspReceipt receipt = new Gson().fromJson("{\"cashbackTicketId\":11,\"retailerName\":\"Corner shop\","
                + "\"totalAmount\":12.5,\"reward\":1.5,\"receiptLines\":[]}", BcspReceipt.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BcspReceiptDetailsActivity.class)
                .putExtra("target_bcsp_receipt", receipt);
        BcspReceiptDetailsActivity activity = Robolectric.buildActivity(BcspReceiptDetailsActivity.class, intent).setup().get();
        // Polls up to 300 rounds of 100 ms, about 30 seconds, until the activity has set its
        // receipt.
        for (int i = 0; i < 300 && activity.receipt == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The expected text comes from the model's own formatter, so the test follows its
        // formatting instead of hard-coding a string.
        assertEquals(receipt.getFormattedTotalReward(), ((TextView) activity.binding.totalReward).getText().toString());
    }
}
