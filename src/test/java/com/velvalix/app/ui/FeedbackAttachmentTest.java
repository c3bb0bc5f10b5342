/*
 * Drives the feedback form and the missing-cashback claim form against a local backend seeded with
 * one user. pick answers the document picker's request for a result with a file written to the
 * cache directory. row and deleteIcon find an attachment row by its file name and by its "Remove
 * attachment" label. One test checks that rows show names and sizes and that a removed file is
 * missing from the ticket posted to support/ticket. Another signs in, checks the email field's red
 * line, and checks that a reopened claim shows its kept receipt once. The third answers a camera
 * request through the app's file provider address and waits for the presenter to hold the
 * attachment.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static backend.UserSteps.withText;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.presenter2.FeedbackPresenter;
import app.ui.SupportTicketAttachmentView;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Attachments in the feedback form and the missing-cashback claim (the feedback link sent to MainActivity):
 * picked files show as rows, a removed one is not sent; a photo taken with the camera is attached; a
 * restored claim draft shows its receipts once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeedbackAttachmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The email and password here are the ones the claim test signs in with.
        backend.put("users", JsonParser.parseString("{\"id\":71,\"uaid\":\"sp-7171\",\"email\":\"ines@example.net\","
                + "\"password\":\"pw-7171\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ines\",\"email\":\"ines@example.net\","
                + "\"customerSupportKey\":\"ck-7171\",\"bcspEnabled\":false}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void twoPickedPhotosShowAsRowsAndARemovedOneIsNotSent() throws Exception {
        // The feedback link for a technical problem, sent to MainActivity, opens the form.
        FeedbackActivity form = open(FeedbackActivity.class, deepLink("velvalix://feedback/technical"));
        FeedbackActivityTest.scrollTo(find(form, "Add attachment"));
        tap(form, "Add attachment");
        // The picker's buttons live in the sheet's view, not in the form's window, so lookups go
        // there.
        View sheet = form.getPickerSheet().getView();
        assertOnScreen(find(sheet, "Photos"));
        // "Files" opens the document picker.
        pick(form, sheet, "shelf-photo.jpg", 1500);
        FeedbackActivityTest.scrollTo(find(form, "Add another image"));
        // Once a file is attached, the add button's text changes to "Add another image".
        tap(form, "Add another image");
        pick(form, form.getPickerSheet().getView(), "price-tag.jpg", 2100);

        // Each file shows as a row: its name, size, a preview (the file icon until one loads) and a
        // delete icon.
        assertEquals(2, form.binding.attachmentContainer.getChildCount());
        View row = row(form, "price-tag.jpg");
        FeedbackActivityTest.scrollTo(row);
        // 2100 bytes shows as "2.10 kB", that is the size divided by 1000 with two decimals.
        assertOnScreen(find(row, "2.10 kB"));
        assertNotNull(((android.widget.ImageView) ((SupportTicketAttachmentView) row).binding.previewView).getDrawable());
        FeedbackActivityTest.scrollTo(find(form, "shelf-photo.jpg"));
        // Removing the first file leaves one row of the two, and its name is gone from the window.
        tap(deleteIcon(row(form, "shelf-photo.jpg")));
        assertEquals(1, form.binding.attachmentContainer.getChildCount());
        assertTrue(withText(form.getWindow().getDecorView(), "shelf-photo.jpg").isEmpty());

        ((EditText) form.binding.messageField).setText("The shelf price differs from the app");
        ((EditText) form.binding.emailField).setText("shelf@example.org");
        FeedbackActivityTest.scrollTo(find(form, "Send"));
        tap(form, "Send");
        // The confirmation dialog has its own Send, which actually posts the ticket.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send");
        // Polls for up to 300 rounds of 100 ms, idling the main looper each time so the send's
        // callbacks run while the request reaches the backend.
        for (int i = 0; i < 300 && backend.all("support/ticket").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<JsonObject> tickets = backend.all("support/ticket");
        assertEquals(1, tickets.size());
        // The whole ticket JSON is searched, so the check holds wherever the file names appear in
        // it.
        assertTrue(tickets.get(0).toString(), tickets.get(0).toString().contains("price-tag.jpg"));
        assertFalse(tickets.get(0).toString(), tickets.get(0).toString().contains("shelf-photo.jpg"));
    }

    @Test
    public void aClaimShowsItsReceiptsAndItsRestoredDraftShowsThemOnce() throws Exception {
        // A successful sign-in leaves the sign-in activity finishing.
        assertTrue(TestSignIn.signIn("ines@example.net", "pw-7171").isFinishing());
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, deepLink("velvalix://feedback"));
        tap(topics, "Missing cashback");
        // This claim intent is kept and reused below to reopen the same claim.
        Intent claim = shadowOf(topics).getNextStartedActivity();
        ActivityController<InStoreCashbackSubsequentBookingActivity> controller =
                Robolectric.buildActivity(InStoreCashbackSubsequentBookingActivity.class, claim).setup();
        InStoreCashbackSubsequentBookingActivity form = controller.get();
        // A fresh form shows one add button; a wrong address is marked by a red line at the field
        // until it is mended.
        assertTrue(withText(form.getWindow().getDecorView(), "Add another receipt").isEmpty());
        EditText email = (EditText) form.binding.emailEditText;
        // "ines@" is not a full address, so the red line shows directly under the field, its top
        // at the field's bottom.
        email.setText("ines@");
        View redLine = (View) form.binding.redLine;
        FeedbackActivityTest.scrollTo(email);
        assertOnScreen(redLine);
        assertEquals(email.getBottom(), redLine.getTop());
        assertNotNull(redLine.getBackground());
        email.setText("ines@example.net");
        // A valid address hides the line entirely (GONE), not just makes it invisible.
        assertEquals(View.GONE, redLine.getVisibility());
        FeedbackActivityTest.scrollTo(find(form, "Add receipt photo"));
        tap(form, "Add receipt photo");
        // The claim form has its own attachment sheet, unlike the feedback form's picker sheet.
        pick(form, form.getAttachmentSheet().getView(), "bakery-receipt.jpg", 1800);
        FeedbackActivityTest.scrollTo(find(form, "Add another receipt"));
        tap(form, "Add another receipt");
        pick(form, form.getAttachmentSheet().getView(), "dairy-receipt.jpg", 1200);
        LinearLayout rows = (LinearLayout) form.binding.attachmentContainer;
        assertEquals(2, rows.getChildCount());
        FeedbackActivityTest.scrollTo(row(form, "dairy-receipt.jpg"));
        // 1200 bytes shows as "1.20 kB".
        assertOnScreen(find(row(form, "dairy-receipt.jpg"), "1.20 kB"));
        FeedbackActivityTest.scrollTo(find(form, "bakery-receipt.jpg"));
        tap(deleteIcon(row(form, "bakery-receipt.jpg")));
        assertEquals(1, rows.getChildCount());

        // The user leaves the form and comes back: the draft's receipt shows once.
        controller.pause().stop().destroy();
        // Opening with the same intent brings back the saved draft; exactly one row shows that the
        // kept receipt is not added twice.
        form = open(InStoreCashbackSubsequentBookingActivity.class, claim);
        assertEquals(1, ((LinearLayout) form.binding.attachmentContainer).getChildCount());
        FeedbackActivityTest.scrollTo(find(form, "dairy-receipt.jpg"));
        assertOnScreen(row(form, "dairy-receipt.jpg"));
        assertTrue(withText(form.getWindow().getDecorView(), "bakery-receipt.jpg").isEmpty());
    }

    /** Picks a file of the given size from the sheet's "Files" (the document picker). */
    private static void pick(Activity form, View sheet, String name, int size) throws Exception {
        tap(sheet, "Files");
        // Catches the picker request, so its result can be answered below as if a file had been
        // chosen.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small photo, padded to the size.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // An 8×8 image is encoded as JPEG; copyOf pads it with zero bytes to the requested size,
        // so 1500 gives a 1500-byte file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Files.write(photo.toPath(), java.util.Arrays.copyOf(jpeg.toByteArray(), size));
        // The chosen file comes back as the result's data URI, as a document picker returns it.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Looking the name up at once catches a pick that added no row.
        find(form, name);
    }

    /** The attachment row that shows the file name. */
    private static View row(Activity form, String name) {
        View row = find(form, name);
        while (!(row instanceof SupportTicketAttachmentView)) row = (View) row.getParent();
        return row;
    }

    /** The row's delete icon, found by its label. */
    private static View deleteIcon(View row) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Exactly one match is required, so a row with a missing or doubled delete icon fails
        // here.
        row.findViewsWithText(found, "Remove attachment", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAttached() throws Exception {
        // With the camera permission granted, "Photos" goes straight to the camera without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeedbackActivity form = open(FeedbackActivity.class, deepLink("velvalix://feedback/technical"));
        FeedbackActivityTest.scrollTo(find(form, "Add attachment"));
        tap(form, "Add attachment");
        // The tile's label shows its whole text (as wide as the text measures).
        android.widget.TextView photos = (android.widget.TextView) assertOnScreen(find(form.getPickerSheet().getView(), "Photos"));
        assertTrue(photos.getWidth() + " px", photos.getWidth() >= photos.getPaint().measureText("Photos"));
        tap(form.getPickerSheet().getView(), "Photos");
        // The camera gets a content address of the app's file provider to write to (a file:// one
        // is refused on leaving the app).
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The last path segment is the file name, which is used below both to write the photo and
        // to check the attachment.
        assertEquals("content://com.velvalix.android.fileprovider/cache/" + output.getLastPathSegment(), output.toString());
        // The camera writes its photo there.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), output.getLastPathSegment()).toPath(),
                new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        // The camera's result carries no data, so the form has to use the output address it handed
        // out itself.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        FeedbackPresenter presenter = (FeedbackPresenter) form.presenterHolder.getPresenter();
        // Polls for up to 50 rounds of 100 ms until the presenter has picked the photo up.
        for (int i = 0; i < 50 && presenter.attachments.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, presenter.attachments.size());
        assertEquals(output.getLastPathSegment(), presenter.attachments.get(0).getFileName());
    }
}
