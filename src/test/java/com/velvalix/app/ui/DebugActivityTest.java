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
import backend.UserSteps;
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

        // The assets cache's row asks before it clears the cache; Yes clears it.
        okhttp3.Cache assets = ((com.velvalix.app.api.APIClient) ((app.presenter2.DebugPresenter)
                activity.presenterDelegate.getPresenter()).apiClient).assetsCache;
        assertTrue(new java.io.File(assets.directory(), "journal").exists());
        // The user scrolls the list down to the row.
        UserSteps.layout(activity.getWindow().getDecorView());
        View row = UserSteps.withText(content, "ASSETS HTTP CACHE").get(0);
        View scroll = content;
        while (!(scroll instanceof android.widget.ScrollView)) scroll = (View) scroll.getParent();
        int top = 0;
        for (View at = row; at != scroll; at = (View) at.getParent()) top += at.getTop();
        scroll.scrollTo(0, top);
        UserSteps.tap(row);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        UserSteps.find(ask.getWindow().getDecorView(), "Clear assets http(s) cache now?");
        UserSteps.tap(ask.getWindow().getDecorView(), "Yes");
        assertTrue(!ask.isShowing());
        assertTrue(!new java.io.File(assets.directory(), "journal").exists());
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
