package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payout of a signed-in user whose balance is below the payout limit: the screen says so instead of the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserPayoutTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":85,\"uaid\":\"sp-8585\",\"email\":\"ruth@example.org\","
                + "\"password\":\"pw-8585\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ruth\",\"balance\":2.4,\"userLimit\":10.0},"
                + "\"payout\":{\"check\":{\"allowed\":false,\"notAllowedReason\":\"userLimitNotReached\",\"profileIncomplete\":false}}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aBalanceBelowTheLimitShowsTheLimitNotTheForm() throws Exception {
        assertTrue(TestSignIn.signIn("ruth@example.org", "pw-8585").isFinishing());
        // As the account's payout entry opens it (Navigator.openUserPayout).
        UserPayoutActivity payout = Robolectric.buildActivity(UserPayoutActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(View.VISIBLE, ((View) payout.viewBinding.limitLayout).getVisibility());
        assertEquals(View.GONE, ((View) payout.viewBinding.formScroll).getVisibility());
    }
}
