package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import app.presenter2.UserSignInPresenter;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The signed-out profile's sign-in button, the sign-in intro's, then the sign-in screen's "Sign in" opens the sign-in service's page; the user types the e-mail address and password of a user that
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

    /** From the main screen's profile, as a signed-out user goes; the service's page answers with what the user typed. */
    private static UserSignInActivity signIn(String email, String password) throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Sign in"));
        UserSignInIntroActivity intro = ProfileScreensTest.open(UserSignInIntroActivity.class, shadowOf(profile).getNextStartedActivity());
        UserSteps.tap(intro, "Sign in to your account");
        UserSignInActivity activity = ProfileScreensTest.open(UserSignInActivity.class, shadowOf(intro).getNextStartedActivity());
        UserSteps.tap(activity, "Sign in");
        ShadowActivity shadow = shadowOf(activity);
        Intent page = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("email", email).putExtra("password", password));
        UserSteps.settle();
        return activity;
    }

    @Test
    public void aUserHeldByTheBackendSignsIn() throws Exception {
        UserSignInActivity activity = signIn("mara@example.org", "pw-4711");
        UserSignInPresenter presenter = (UserSignInPresenter) activity.presenterHolder.getPresenter();
        assertTrue(presenter.getSignInPresenter().isSignedIn());
        assertEquals(41, backend.all("sessions").get(0).get("userId").getAsInt());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordSignsNobodyIn() throws Exception {
        UserSignInActivity activity = signIn("mara@example.org", "pw-0000");
        UserSignInPresenter presenter = (UserSignInPresenter) activity.presenterHolder.getPresenter();
        assertFalse(presenter.getSignInPresenter().isSignedIn());
        assertFalse(activity.isFinishing());
    }
}
