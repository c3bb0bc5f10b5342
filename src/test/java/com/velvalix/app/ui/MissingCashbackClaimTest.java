package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.UserSteps.assertOnScreen;
import static backend.UserSteps.find;
import static backend.UserSteps.tap;
import static com.velvalix.app.ui.ProfileScreensTest.deepLink;
import static com.velvalix.app.ui.ProfileScreensTest.open;

import android.content.Intent;
import android.widget.EditText;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The missing-cashback claim: from the feedback topics (the feedback link), a signed-in user fills the form; without a receipt it is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class MissingCashbackClaimTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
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
        assertFalse(find(form, "Fill in 1 more field").isEnabled());
        assertEquals(1, form.invalidFieldCount);
        assertTrue(backend.all("support/ticket").isEmpty());
    }
}
