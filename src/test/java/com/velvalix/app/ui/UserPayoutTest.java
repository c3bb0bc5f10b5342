/*
 * Seeds two users and opens the payout screen for each after sign-in. The first user has a balance
 * below the payout limit and a check that is not allowed, so the limit layout must replace the
 * form. The second user is allowed. For that user the test types into the form's two input
 * layouts, advances the main looper by one second and settles. It then checks the error texts and
 * whether submit is enabled, first for refused input and then for accepted input.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import backend.LocalBackend;
import backend.UserSteps;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.android.material.textfield.TextInputLayout;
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

/** The payout of a signed-in user: below the payout limit the screen says so instead of the form; the form checks the IBAN and the holder's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserPayoutTest {
    /**
     * Shared by both tests; set in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // Balance 2.4 against userLimit 10.0, with notAllowedReason userLimitNotReached, selects
        // the limit branch.
        backend.put("users", JsonParser.parseString("{\"id\":85,\"uaid\":\"sp-8585\",\"email\":\"ruth@example.org\","
                + "\"password\":\"pw-8585\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ruth\",\"balance\":2.4,\"userLimit\":10.0},"
                + "\"payout\":{\"check\":{\"allowed\":false,\"notAllowedReason\":\"userLimitNotReached\",\"profileIncomplete\":false}}}").getAsJsonObject());
        // Balance 14.2 is above the same limit of 10.0 and the check is allowed, so this user gets
        // the form.
        backend.put("users", JsonParser.parseString("{\"id\":86,\"uaid\":\"sp-8686\",\"email\":\"mira@example.org\","
                + "\"password\":\"pw-8686\",\"email_verified\":true,\"profile\":{\"firstName\":\"Mira\",\"balance\":14.2,\"userLimit\":10.0},"
                + "\"payout\":{\"check\":{\"allowed\":true,\"profileIncomplete\":false}}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBalanceBelowTheLimitShowsTheLimitNotTheForm() throws Exception {
        // The test goes on only if the activity returned by the sign-in helper is finishing.
        assertTrue(TestSignIn.signIn("ruth@example.org", "pw-8585").isFinishing());
        // As the account's payout entry opens it (Navigator.openUserPayout).
        UserPayoutActivity payout = Robolectric.buildActivity(UserPayoutActivity.class).setup().get();
        // A fixed 20 passes of idle plus a 100 ms sleep, about two seconds, with no early exit;
        // visibility is checked only afterwards.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, ((View) payout.viewBinding.limitLayout).getVisibility());
        assertEquals(View.GONE, ((View) payout.viewBinding.formScroll).getVisibility());
    }

    @Test
    public void aWrongIbanAndASingleNameAreRefusedUntilCorrected() throws Exception {
        assertTrue(TestSignIn.signIn("mira@example.org", "pw-8686").isFinishing());
        UserPayoutActivity payout = Robolectric.buildActivity(UserPayoutActivity.class).setup().get();
        UserSteps.settle();
        // Binding names as they stand: the IBAN goes into emailLayout and the holder's name into
        // ibanLayout.
        TextInputLayout iban = (TextInputLayout) payout.viewBinding.emailLayout;
        TextInputLayout holder = (TextInputLayout) payout.viewBinding.ibanLayout;
        iban.getEditText().setText("DE12");
        holder.getEditText().setText("Mira");
        // Moves the main looper's clock on by one second so work delayed after the text change
        // runs; settle then lets the remaining work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();
        // The backend's check refuses the IBAN; the name needs a first and a last name.
        assertEquals(payout.getString(R.string.user_payout_error_msg_2), String.valueOf(iban.getError()));
        assertEquals(payout.getString(R.string.user_payout_error_msg), String.valueOf(holder.getError()));
        // While either layout shows an error, submit stays disabled.
        assertFalse(((View) payout.viewBinding.submitButton).isEnabled());

        // A well-formed IBAN written with spaces and a two-part name; both errors must clear to
        // null and submit becomes enabled.
        iban.getEditText().setText("DE89 3704 0044 0532 0130 00");
        holder.getEditText().setText("Mira Lenz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();
        assertNull(iban.getError());
        assertNull(holder.getError());
        assertTrue(((View) payout.viewBinding.submitButton).isEnabled());
    }
}
