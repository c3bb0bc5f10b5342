package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The missing-cashback claim: from the feedback topics, a signed-in user fills the form; without a receipt it is not sent. */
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

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedInUserFillsTheClaimButItNeedsAReceipt() throws Exception {
        assertTrue(TestSignIn.signIn("theo@example.net", "pw-6363").isFinishing());
        FeedbackSelectionActivity topics = Robolectric.buildActivity(FeedbackSelectionActivity.class).setup().get();
        ((AppCompatButton) topics.binding.fourthOptionButton).performClick();
        settle();
        Intent claim = shadowOf(topics).getNextStartedActivity();
        assertNotNull(claim);
        assertEquals(InStoreCashbackSubsequentBookingActivity.class.getName(), claim.getComponent().getClassName());

        InStoreCashbackSubsequentBookingActivity form = Robolectric.buildActivity(InStoreCashbackSubsequentBookingActivity.class, claim).setup().get();
        settle();
        ((EditText) form.binding.dealNameEditText).setText("Oat drink 1 l");
        // The e-mail address comes from the signed-in user's profile.
        assertEquals("theo@example.net", ((EditText) form.binding.emailEditText).getText().toString());
        ((EditText) form.binding.messageEditText).setText("Bought two on 12 December, no cashback booked.");
        // No receipt attached yet: the claim is not sent.
        ((AppCompatButton) form.binding.submitButton).performClick();
        settle();
        assertEquals(1, form.invalidFieldCount);
        assertFalse(((AppCompatButton) form.binding.submitButton).isEnabled());
        assertTrue(backend.all("support/ticket").isEmpty());
    }
}
