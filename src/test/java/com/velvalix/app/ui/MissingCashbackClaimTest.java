/*
 * Walks the missing-cashback claim form end to end against a local backend seeded with one user,
 * checking what reaches the backend's support/ticket collection. Each test signs in, opens the
 * feedback topics through a deep link, taps the topic and opens the resulting form activity.
 * pickReceipt attaches a generated image by answering the file picker's intent directly, then
 * waits for the submit button to enable. Sends and replies finish off the main thread, so the
 * tests poll by idling the looper, sleeping 100 ms and checking again, up to a bounded count. One
 * test stops the backend in the middle of a send and runs startBackend again in finally; another
 * destroys and reopens the form to check its saved draft.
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

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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

/** The missing-cashback claim: from the feedback topics (the feedback link), a signed-in user fills the form; without a receipt it is not sent, with one it is; a failed send says so and keeps the form; a file refused as too large is neither kept in the draft nor sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class MissingCashbackClaimTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // This runs once for the class and again from the failure test after it stops the backend,
        // so each call builds and reseeds a backend.
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":63,\"uaid\":\"sp-6363\",\"email\":\"theo@example.net\","
                + "\"password\":\"pw-6363\",\"email_verified\":true,\"profile\":{\"firstName\":\"Theo\",\"email\":\"theo@example.net\","
                + "\"customerSupportKey\":\"ck-6363\",\"bcspEnabled\":false}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSignedInUserFillsTheClaimButItNeedsAReceipt() throws Exception {
        assertTrue(TestSignIn.signIn("theo@example.net", "pw-6363").isFinishing());
        // The feedback link sent to MainActivity opens the topics; "Missing cashback" opens the claim.
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, deepLink("velvalix://feedback"));
        tap(topics, "Missing cashback");
        Intent claim = shadowOf(topics).getNextStartedActivity();
        assertNotNull(claim);
        // The topic opens the claim form activity itself.
        assertEquals(InStoreCashbackSubsequentBookingActivity.class.getName(), claim.getComponent().getClassName());

        InStoreCashbackSubsequentBookingActivity form = open(InStoreCashbackSubsequentBookingActivity.class, claim);
        ((EditText) form.binding.dealNameEditText).setText("Oat drink 1 l");
        // The e-mail address comes from the signed-in user's profile.
        assertEquals("theo@example.net", ((EditText) form.binding.emailEditText).getText().toString());
        ((EditText) form.binding.messageEditText).setText("Bought two on 12 December, no cashback booked.");
        // The receipt photo button is on the page; without a receipt the button says what is missing
        // and the claim is not sent.
        FeedbackActivityTest.scrollTo(find(form, "Add receipt photo"));
        assertOnScreen(find(form, "Add receipt photo"));
        FeedbackActivityTest.scrollTo(find(form, "Fill in 1 more field"));
        // With the receipt missing, the submit button shows how many fields are missing and stays
        // disabled; invalidFieldCount holds that count, which is 1 here since the name, e-mail and
        // message are filled.
        assertFalse(find(form, "Fill in 1 more field").isEnabled());
        assertEquals(1, form.invalidFieldCount);
        // Nothing has been posted to the backend at this point.
        assertTrue(backend.all("support/ticket").isEmpty());

        // A receipt picked from the files: Submit counts it at once and the claim is sent with it.
        View submit = pickReceipt(form, "till-receipt.jpg");
        // Once the receipt counts, the button's label changes from the missing-field count to the
        // send label.
        assertEquals("Send claim", ((android.widget.TextView) submit).getText().toString());
        FeedbackActivityTest.scrollTo(submit);
        tap(form, "Send claim");
        // Sending first asks for confirmation in a dialog; its "Send" button starts the request.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send");
        // Polls up to 50 rounds of 100 ms, about five seconds, for the ticket; the assertions
        // below fail if it never arrives.
        for (int i = 0; i < 50 && backend.all("support/ticket").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        List<JsonObject> tickets = backend.all("support/ticket");
        assertEquals(1, tickets.size());
        // The ticket's JSON must name the attached file; on failure the message prints the whole
        // ticket.
        assertTrue(tickets.get(0).toString(), tickets.get(0).toString().contains("till-receipt.jpg"));
        // The form confirms that the claim was sent.
        for (int i = 0; i < 300 && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "claim has been sent").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertOnScreen(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Thank you! Your claim has been sent."));
    }

    @Test
    public void aClaimThatFailsToSendSaysSoAndKeepsTheForm() throws Exception {
        assertTrue(TestSignIn.signIn("theo@example.net", "pw-6363").isFinishing());
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, deepLink("velvalix://feedback"));
        tap(topics, "Missing cashback");
        InStoreCashbackSubsequentBookingActivity form = open(InStoreCashbackSubsequentBookingActivity.class, shadowOf(topics).getNextStartedActivity());
        ((EditText) form.binding.dealNameEditText).setText("Rye crispbread 250 g");
        ((EditText) form.binding.messageEditText).setText("Paid on 3 December, nothing booked.");
        View submit = pickReceipt(form, "bakery-receipt.jpg");
        FeedbackActivityTest.scrollTo(submit);
        tap(form, "Send claim");
        // The service can't be reached when the claim is sent.
        backend.stop();
        try {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send");
            for (int i = 0; i < 300 && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "could not be sent").isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertOnScreen(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sorry, your message could not be sent. Please try again."));
        } finally {
            // Restarting in finally means a failed assertion cannot leave the class without a
            // backend for later tests.
            startBackend();
        }
        // The loading dialog is gone; the form still holds the claim, its receipt counted.
        assertFalse(((android.app.Dialog) form.loadingDialog$delegate.getValue()).isShowing());
        assertEquals("Rye crispbread 250 g", ((EditText) form.binding.dealNameEditText).getText().toString());
        assertEquals("Paid on 3 December, nothing booked.", ((EditText) form.binding.messageEditText).getText().toString());
        // The receipt is still counted, so the button keeps its send label.
        assertEquals("Send claim", ((android.widget.TextView) submit).getText().toString());
        // The failure shows as a message, not as the form's page-level load error.
        assertTrue(withText(form.getWindow().getDecorView(), "This page could not be loaded.").isEmpty());
    }

    @Test
    public void aFileRefusedAsTooLargeIsNeitherRestoredNorSent() throws Exception {
        assertTrue(TestSignIn.signIn("theo@example.net", "pw-6363").isFinishing());
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, deepLink("velvalix://feedback"));
        tap(topics, "Missing cashback");
        Intent claim = shadowOf(topics).getNextStartedActivity();
        // The controller is kept so the form can later be taken through pause, stop and destroy.
        ActivityController<InStoreCashbackSubsequentBookingActivity> controller =
                Robolectric.buildActivity(InStoreCashbackSubsequentBookingActivity.class, claim).setup();
        InStoreCashbackSubsequentBookingActivity form = controller.get();
        // A 20,000,000-byte scan is over the 20 MB budget: refused, no row.
        FeedbackActivityTest.scrollTo(find(form, "Add receipt photo"));
        tap(form, "Add receipt photo");
        tap(form.getAttachmentSheet().getView(), "Files");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File scan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "store-scan.pdf");
        // copyOf pads the PDF header with zero bytes up to exactly 20,000,000 bytes.
        Files.write(scan.toPath(), java.util.Arrays.copyOf("%PDF-1.4\n".getBytes(), 20_000_000));
        // Answers the picker with a file URI, as if the user had chosen this file.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        // A single idle is enough here for the refusal dialog; no sleep loop is used.
        shadowOf(Looper.getMainLooper()).idle();
        View refusal = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertOnScreen(find(refusal, "This file is too large. The limit is 20.00 MB."));
        tap(refusal, "OK");
        // The refused file adds no attachment row.
        assertEquals(0, ((android.widget.LinearLayout) form.binding.attachmentContainer).getChildCount());
        // A valid receipt is picked afterwards, so the draft has exactly one attachment to
        // restore.
        pickReceipt(form, "kiosk-receipt.jpg");

        // Back, then the claim again: the draft brings back the receipt only, and only it is sent.
        form.onBackPressed();
        // The form is taken down fully, then reopened from the same intent so that it starts from
        // its draft.
        controller.pause().stop().destroy();
        form = open(InStoreCashbackSubsequentBookingActivity.class, claim);
        // There is exactly one row, the receipt, so the refused scan did not enter the draft.
        assertEquals(1, ((android.widget.LinearLayout) form.binding.attachmentContainer).getChildCount());
        assertTrue(withText(form.getWindow().getDecorView(), "store-scan.pdf").isEmpty());
        ((EditText) form.binding.dealNameEditText).setText("Frozen berries 750 g");
        ((EditText) form.binding.messageEditText).setText("Bought on 9 December, cashback missing.");
        FeedbackActivityTest.scrollTo(find(form, "Send claim"));
        tap(form, "Send claim");
        // Counts the tickets already stored by earlier tests in the class, so the loop waits for
        // one more and the new ticket is read at that index.
        int sent = backend.all("support/ticket").size();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send");
        for (int i = 0; i < 50 && backend.all("support/ticket").size() == sent; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // get(sent) throws if no new ticket arrived within the wait.
        String ticket = backend.all("support/ticket").get(sent).toString();
        assertTrue(ticket, ticket.contains("kiosk-receipt.jpg") && !ticket.contains("store-scan.pdf"));
    }

    /** Picks a receipt photo from the files; the Submit button, once it counts it. */
    private static View pickReceipt(InStoreCashbackSubsequentBookingActivity form, String name) throws Exception {
        // Requires the form to show "Add receipt photo" and an attachment sheet with a "Files"
        // entry. It returns the submit button even if the button never enabled, leaving that check
        // to the caller.
        FeedbackActivityTest.scrollTo(find(form, "Add receipt photo"));
        tap(form, "Add receipt photo");
        tap(form.getAttachmentSheet().getView(), "Files");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File receipt = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small photo that decodes (a draft's restored receipt shows a preview made from its bytes).
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", receipt);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        View submit = (View) form.binding.submitButton;
        // Waits up to about five seconds for the attachment to be counted.
        for (int i = 0; i < 50 && !submit.isEnabled(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return submit;
    }
}
