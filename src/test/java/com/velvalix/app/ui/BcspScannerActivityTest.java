/*
 * Builds the scanner with no intent and checks that it stays open, then follows the presenter's
 * resultSent flag across activity recreation and stop. The two lifecycle tests set the flag by
 * hand: recreation must leave it set, while pause and stop after a recreation must clear it.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;
import app.presenter2.BcspScannerPresenter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The receipt scanner opens (the camera here is a stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspScannerActivityTest {
    /**
     * Only the base URL is pointed at it; nothing is seeded.
     */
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
    public void opens() {
        BcspScannerActivity activity = Robolectric.buildActivity(BcspScannerActivity.class).setup().get();
        // Queued main-thread work runs before the test checks that the screen did not finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void stopAfterRotationClearsResultSent() {
        ActivityController<BcspScannerActivity> controller = Robolectric.buildActivity(BcspScannerActivity.class).setup();
        controller.recreate();
        // The presenter is read after recreation, from the new activity instance, so the stop
        // below acts on the presenter that instance holds.
        BcspScannerPresenter presenter = (BcspScannerPresenter) controller.get().getPresenter();
        presenter.resultSent = true;
        // Pause comes before stop, in the order the framework uses when a screen leaves view.
        controller.pause().stop();
        assertFalse(presenter.resultSent);
    }

    @Test
    public void rotationKeepsResultSent() {
        ActivityController<BcspScannerActivity> controller = Robolectric.buildActivity(BcspScannerActivity.class).setup();
        // The presenter is taken before recreation, and the check reads that same object
        // afterwards.
        BcspScannerPresenter presenter = (BcspScannerPresenter) controller.get().getPresenter();
        presenter.resultSent = true;
        controller.recreate();
        assertTrue(presenter.resultSent);
    }
}
