package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** The legal pages: the page asked for (here the imprint) is loaded into the web view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class InAppLegalContentActivityTest {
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
    public void loadsTheImprintPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppLegalContentActivity.class)
                .putExtra("target_app_legal_content", 101);
        InAppLegalContentActivity activity = Robolectric.buildActivity(InAppLegalContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://info.offers-app.example/impressum/", shadowOf((WebView) activity.vb.second).getLastLoadedUrl());
        // The platform reports the page loaded: the screen shows its content, the web view given the page below
        // the toolbar (Robolectric's WebView keeps no frame, so its measured size is read).
        WebView web = (WebView) activity.vb.second;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isShown());
        assertTrue("web view " + web.getMeasuredHeight(), web.getMeasuredHeight() > activity.getWindow().getDecorView().getHeight() / 2);
    }
}
