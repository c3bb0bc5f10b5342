/*
 * Signs a user in against a local backend seeded with one account, builds the account data screen
 * and polls the main looper until the hosted edit fragment has rows and the overview's first and
 * fourth text views are filled. It then checks the shown account text, support key and name rows.
 * Next it edits the first name through the dialog opened by tapping its row, and polls the
 * backend's stored user until the sent profile carries the new name. The backend is shared by the
 * class: it starts once before all tests and stops once after them.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import backend.TestSignIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** The account data screen (the profile's personal data row starts it) of a signed-in user: its overview and the hosted data edit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class UserDataOverviewActivityTest {
    /**
     * Shared by every test in the class; set in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Seeds the android configuration record with apiMinorVersion 0 and one user whose nested
        // profile carries names, e-mail, support key and authentication provider, which the screen
        // shows after sign-in.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("users", (JsonObject) JsonParser.parseString("{\"id\":52,\"uaid\":\"sp-5210\",\"email\":\"jonas@example.net\","
                + "\"password\":\"pw-5210\",\"email_verified\":true,\"profile\":{\"firstName\":\"Jonas\",\"lastName\":\"Berg\","
                + "\"email\":\"jonas@example.net\",\"customerSupportKey\":\"CSK-5210\",\"authenticationProvider\":\"sevenpass\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void showsTheAccountAndSendsAnEditedFirstName() throws Exception {
        TestSignIn.signIn("jonas@example.net", "pw-5210");
        // setup() drives the activity through create, start and resume before it is returned.
        UserDataOverviewActivity overview = Robolectric.buildActivity(UserDataOverviewActivity.class).setup().get();
        // The edit fragment sits in the overview's R.id.frag container, so its rows belong to the
        // same activity.
        UserDataEditFragment edit = (UserDataEditFragment) overview.getSupportFragmentManager().findFragmentById(R.id.frag);
        LinearLayout rows = (LinearLayout) edit.binding.content;
        // Loads finish asynchronously: each pass runs queued main-looper work and sleeps 100 ms,
        // for up to 300 passes (about 30 seconds), stopping once rows exist and both text views
        // are non-empty; on timeout the asserts below fail with the actual text.
        for (int i = 0; i < 300 && (rows.getChildCount() == 0 || ((TextView) overview.binding.first).length() == 0
                || ((TextView) overview.binding.fourth).length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("jonas@example.net (signed in with 7Pass)", ((TextView) overview.binding.first).getText().toString());
        assertEquals("CSK-5210", ((TextView) overview.binding.fourth).getText().toString());
        // Row 0 holds the first name and row 1 the last name, each in its value_Texts view.
        assertEquals("Jonas", ((TextView) rows.getChildAt(0).findViewById(R.id.value_Texts)).getText().toString());
        assertEquals("Berg", ((TextView) rows.getChildAt(1).findViewById(R.id.value_Texts)).getText().toString());
        // No deletion is scheduled: its container, with its text, stays hidden.
        assertTrue(UserSteps.withText(overview.getWindow().getDecorView(), "will be deleted").isEmpty());

        // Tapping the row that shows the first name opens the latest dialog, whose input is
        // changed and then confirmed with the positive button.
        UserSteps.tap(overview, "Jonas");
        R1.k dialog = (R1.k) ShadowDialog.getLatestDialog();
        dialog.g.setText("Jonah");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The stand-in keeps a PUT of users/profile in the signed-in user's "profile".
        String sent = "";
        // Same polling as above, rereading the first stored user's profile after each pass; sent
        // starts empty, so the loop runs at least once.
        for (int i = 0; i < 300 && !sent.contains("Jonah"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            sent = backend.all("users").get(0).get("profile").toString();
        }
        // The profile is the failure message, so a failure shows what arrived; the last name must
        // come through the edit unchanged.
        assertTrue(sent, sent.contains("\"firstName\":\"Jonah\"") && sent.contains("\"lastName\":\"Berg\""));
    }
}
