package com.velvalix.app.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.presenter2.UserSignInPresenter;
import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in screen opens; the sign-in service is a stand-in, so an attempt signs nobody in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserSignInActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aSignInAttemptIsRefused() {
        UserSignInActivity activity = Robolectric.buildActivity(UserSignInActivity.class).setup().get();
        ((View) activity.binding.fourth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UserSignInPresenter presenter = (UserSignInPresenter) activity.presenterHolder.getPresenter();
        assertFalse(presenter.getSignInPresenter().isSignedIn());
        assertFalse(activity.isFinishing());
    }
}
