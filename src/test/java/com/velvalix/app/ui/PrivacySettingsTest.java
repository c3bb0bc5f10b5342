package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The profile's legal menu, "Privacy settings": the app loads the consents and opens the consent SDK's settings layer (its
 * stand-in, a plain dialog); closing it answers the app's callback as "closed without a choice": the consents stay as they
 * were and the app publishes them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class PrivacySettingsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"name\":\"privacy\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void privacySettingsOpenTheConsentLayerAndItsAnswerChangesNothing() throws Exception {
        ProfileActivity profile = ProfileScreensTest.open(ProfileActivity.class, ProfileScreensTest.deepLink("velvalix://profile"));
        profile.findViewById(R.id.settings_text).performClick();
        ProfileScreensTest.settle();
        LegalInfoActivity legal = ProfileScreensTest.open(LegalInfoActivity.class, shadowOf(profile).getNextStartedActivity());
        ViewGroup rows = (ViewGroup) legal.binding.container;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.titleTextView);
            if (title != null && "Privacy settings".contentEquals(title.getText())) rows.getChildAt(i).performClick();
        }
        ProfileScreensTest.settle();
        AlertDialog layer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(layer.isShowing());
        assertTrue(shadowOf(layer).getTitle().toString().startsWith("Consent SDK stand-in"));
        layer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProfileScreensTest.settle();
        assertFalse(layer.isShowing());
        // The app publishes the consents again: the analytics state "User consent" is stored with them.
        assertEquals("[\"Accept all\"]", legal.getSharedPreferences("tracking_prefs_store", 0)
                .getString(com.velvalix.app.repository.model.AppTrackingState.stateTypeToSHA1("User consent"), null));
        assertFalse(legal.isFinishing());
        // Closed without a choice: the consent that the user gave stays as it was.
        assertEquals(true, legal.getSharedPreferences("consent_sdk_stand_in", 0).getBoolean("consent_given", false));
    }
}
