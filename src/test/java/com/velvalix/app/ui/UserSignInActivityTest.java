package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.presenter2.UserSignInPresenter;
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

/**
 * The sign-in screen opens the sign-in service's page; the user types the e-mail address and password of a user that
 * the backend holds, and is signed in (the backend holds a session for that user); a wrong password signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserSignInActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":41,\"uaid\":\"sp-4711\",\"email\":\"mara@example.org\","
                + "\"password\":\"pw-4711\",\"email_verified\":true,\"first_name\":\"Mara\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aUserHeldByTheBackendSignsIn() throws Exception {
        UserSignInActivity activity = TestSignIn.signIn("mara@example.org", "pw-4711");
        UserSignInPresenter presenter = (UserSignInPresenter) activity.presenterHolder.getPresenter();
        assertTrue(presenter.getSignInPresenter().isSignedIn());
        assertEquals(41, backend.all("sessions").get(0).get("userId").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordSignsNobodyIn() throws Exception {
        UserSignInActivity activity = TestSignIn.signIn("mara@example.org", "pw-0000");
        UserSignInPresenter presenter = (UserSignInPresenter) activity.presenterHolder.getPresenter();
        assertFalse(presenter.getSignInPresenter().isSignedIn());
        assertFalse(activity.isFinishing());
    }
}
