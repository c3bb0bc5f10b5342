/*
 * Checks that deep links of the internalurl and externalurl forms, sent to MainActivity, pass on
 * their full embedded web address. One local backend is started for the whole class and seeded
 * with a configurations record. Each test calls open(), which marks the user as onboarded with
 * consent given, launches MainActivity with the link, drains the main looper, and returns the
 * first screen started other than MainActivity. The internal case then builds the web screen from
 * that intent and checks the address its web view loaded. The external case checks only the view
 * intent.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In-app web links sent to the main screen open their whole address (none loses a letter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class InAppWebLinkTest {
    /**
     * Shared by both tests. It is created once before the class and stopped after it, so a record
     * put here is seen by every test.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Sends the link to MainActivity as a deep link and answers the first screen it starts that is not itself. */
    private static Intent open(String link) throws InterruptedException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A returning user (onboarded, consent given): a first start opens onboarding instead.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Ten rounds of idling, each with a 50 ms sleep, give about half a second for work done
        // off the main thread to post its results back before the started screens are read.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Intent started;
        // Started intents are read in order, and MainActivity starting itself is skipped. An
        // intent with no component, such as a browser view intent, counts as the result. Null
        // means nothing else was started.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() == null || !started.getComponent().getClassName().equals(MainActivity.class.getName())) return started;
        }
        return null;
    }

    @Test
    public void anInternalLinkOpensTheWholeAddressInTheWebScreen() throws Exception {
        Intent started = open("velvalix://internalurl/https://harbour.example/opening-hours");
        assertNotNull(started);
        assertEquals(WebViewGenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://harbour.example/opening-hours", started.getStringExtra("target_url"));

        WebViewGenActivity web = Robolectric.buildActivity(WebViewGenActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://harbour.example/opening-hours", shadowOf((android.webkit.WebView) web.binding.second).getLastLoadedUrl());
    }

    @Test
    public void anExternalLinkGoesToTheBrowserWhole() throws Exception {
        Intent started = open("velvalix://externalurl/https://harbour.example/app-terms");
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://harbour.example/app-terms", started.getDataString());
    }
}
