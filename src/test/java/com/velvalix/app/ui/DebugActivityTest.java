package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowStatFs;

/** The debug settings screen lists its settings as rows, the HTTP caches among them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DebugActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // Robolectric reports 0 bytes on every volume; a device with 8 GiB free on 32 GiB lets
        // APIClient size its HTTP caches (a 0 MB cache can't be made, and the screen reads it).
        ShadowStatFs.registerStats("/", 8 * 1024 * 1024, 2 * 1024 * 1024, 2 * 1024 * 1024);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsTheDebugSettings() throws Exception {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        LinearLayout content = (LinearLayout) activity.viewBinding.content;
        // The rows come after the consent call, which runs on a background thread.
        for (int i = 0; i < 300 && !shows(content, "MAIN HTTP CACHE"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(shows(content, "MAIN HTTP CACHE"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
