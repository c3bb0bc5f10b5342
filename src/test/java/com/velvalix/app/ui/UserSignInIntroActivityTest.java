/*
 * Starts a local backend with no seeded records, so no user is signed in, and clicks the fourth
 * topic on the feedback selection screen. The test polls until that screen has started an activity
 * and checks that the activity is the sign-in intro. It then builds the intro from that same
 * intent and checks the pager's page count and the visibility of two views.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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

/** The sign-in intro: a signed-out user's cashback feedback topic opens it, with its five pages and the skip button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserSignInIntroActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theCashbackTopicOpensTheIntroForASignedOutUser() throws Exception {
        FeedbackSelectionActivity topics = Robolectric.buildActivity(FeedbackSelectionActivity.class).setup().get();
        ((View) topics.binding.fourthOptionButton).performClick();
        Intent next = null;
        // Each pass runs main-looper work, sleeps 100 ms and takes the next started intent, for up
        // to 300 passes; if nothing starts, next stays null and the assert below throws.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            next = shadowOf(topics).getNextStartedActivity();
        }
        assertEquals(UserSignInIntroActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the topics screen sent, so whatever extras it carried reach the
        // intro.
        UserSignInIntroActivity intro = Robolectric.buildActivity(UserSignInIntroActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's adapter must report exactly five pages.
        assertEquals(5, ((ViewPager) intro.binding.tenth).getAdapter().getCount());
        // No sign-in method used before: the skip button shows and the last-method row keeps its space hidden.
        assertEquals(View.VISIBLE, intro.binding.third.getVisibility());
        assertEquals(View.INVISIBLE, intro.binding.first.getVisibility());
    }
}
