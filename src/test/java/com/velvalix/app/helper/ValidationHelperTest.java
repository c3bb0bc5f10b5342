/*
 * Feeds fixed inputs to the e-mail check and the two URL helpers and compares each result with the
 * expected verdict or string.
 */
package com.velvalix.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import backend.LocalBackend;
import backend.TestBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-mail check of the sign-up and newsletter forms, and how links are made safe to open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationHelperTest {
    private static LocalBackend backend;

    // LocalConfig (read for the default locale) holds the API settings: point them at this machine.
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
    public void emailsAndLinks() {
        assertTrue(ValidationHelperKt.isValidEmail("Max.Muster+news@example.co.uk"));
        // A host without a dot is rejected, and so is a space in the local part.
        assertFalse(ValidationHelperKt.isValidEmail("max@localhost"));
        assertFalse(ValidationHelperKt.isValidEmail("max example@example.com"));

        assertEquals("https://shop.example/http://x", ValidationHelperKt.upgradeToHttps("http://shop.example/http://x"));
        assertEquals("ftp://shop.example", ValidationHelperKt.upgradeToHttps("ftp://shop.example"));

        assertEquals("mailto:info@shop.example", ValidationHelperKt.normalizeUrl("MailTo:Info@Shop.Example"));
        assertEquals("https://Shop.Example/Path", ValidationHelperKt.normalizeUrl("HTTPS://Shop.Example/Path"));
        assertEquals("https://shop.example/a", ValidationHelperKt.normalizeUrl("shop.example/a"));
    }
}
