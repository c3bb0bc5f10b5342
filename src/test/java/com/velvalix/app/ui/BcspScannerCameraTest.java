/*
 * Starts the local test backend once for the class, grants the camera permission through
 * Robolectric's application shadow, builds the receipt scanner, drains the main looper ten times
 * with 50 ms pauses, and expects the scanner not to have finished itself.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The receipt scanner opens with the camera permission granted (its camera start needs Guava's futures). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class BcspScannerCameraTest {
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
    public void opensWithTheCameraAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BcspScannerActivity activity = Robolectric.buildActivity(BcspScannerActivity.class).setup().get();
        // About half a second in total: idle() runs only what is already queued, so the sleeps
        // give background camera work time to post back before the next drain.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(activity.isFinishing());
    }
}
