/*
 * Starts a local backend and points the velvalix.api.base_url system property at it. It then
 * builds the web page screen from an intent carrying a target_url extra. After the main looper
 * runs, the web view's last loaded URL must equal that extra unchanged.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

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

/** The web page screen: the address it is given is loaded into its web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class WebViewGenActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set once for the class, before any test builds an activity.
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void loadsTheGivenPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewGenActivity.class)
                .putExtra("target_url", "https://help.example/faq");
        WebViewGenActivity activity = Robolectric.buildActivity(WebViewGenActivity.class, intent).setup().get();
        // Runs queued main-thread work, so a load posted after setup is counted too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://help.example/faq", shadowOf((WebView) activity.binding.second).getLastLoadedUrl());
    }
}
