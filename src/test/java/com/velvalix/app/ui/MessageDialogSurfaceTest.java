/*
 * Checks that two message dialogs draw their texts on an opaque background of their own with
 * enough contrast, in both day and night configuration. The tests walk through real screens with
 * helpers from ProfileScreensTest, UserSteps and TestSignIn, against a local backend seeded once
 * with a configuration and two users. reads climbs from each text view to the first fully opaque
 * colour background and computes the contrast ratio of the text over it. The night test runs both
 * flows in one test under the night qualifier.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message dialogs (R1.k) show on a surface of their own, and their texts read on it: a refused
 * sign-in's message and "Ok", and My data's phone row dialog ("Phone number", its field, "OK"), light and night.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class MessageDialogSurfaceTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":91,\"uaid\":\"sp-9191\",\"email\":\"wren@example.org\",\"password\":\"pw-9191\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Wren\",\"lastName\":\"Hale\",\"email\":\"wren@example.org\","
                + "\"phoneNumber\":\"+43 660 9191\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":92,\"uaid\":\"sp-9292\",\"email\":\"tamsin@example.org\",\"password\":\"pw-9292\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Tamsin\",\"lastName\":\"Roe\",\"email\":\"tamsin@example.org\","
                + "\"phoneNumber\":\"+43 660 9292\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns a colour only for a plain ColorDrawable or a GradientDrawable with a colour state
     * list (its default colour); anything else, null included, gives null so the search keeps
     * climbing.
     */
    private static Integer colourOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        return null;
    }

    /** The text is on screen on an opaque surface of the dialog's own (not the dimmed page), and reads on it at 4.5:1. */
    private static void reads(Dialog dialog, String text) {
        // assertOnScreen returns the found view, and the cast requires the text to be shown by a
        // TextView.
        TextView view = (TextView) UserSteps.assertOnScreen(UserSteps.find(dialog.getWindow().getDecorView(), text));
        Integer back = null;
        // Walks up parent by parent until an opaque colour is found or the parent is not a View
        // (past the window root), so a translucent scrim is passed over; for example, a background
        // with alpha 0x99 does not count.
        for (View v = view; v != null && back == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Integer colour = colourOf(v.getBackground());
            if (colour != null && Color.alpha(colour) == 255) back = colour;
        }
        assertNotNull("\"" + text + "\" has nothing painted behind it but the dimmed page", back);
        // The text colour is blended over the background first, so a semi-transparent text colour
        // is judged by what is actually drawn.
        int shown = ColorUtils.compositeColors(view.getCurrentTextColor(), back);
        // calculateContrast gives the WCAG ratio, from 1 for equal colours to 21 for black on
        // white; 4.5 is the WCAG AA level for normal text.
        double contrast = ColorUtils.calculateContrast(shown, back);
        assertTrue("\"" + text + "\" #" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ": " + contrast, contrast >= 4.5);
    }

    /** From the main screen's profile: "Sign in", then the service's page answers with a wrong password. */
    private static void refusedSignIn() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Sign in"));
        UserSignInIntroActivity intro = ProfileScreensTest.open(UserSignInIntroActivity.class, shadowOf(profile).getNextStartedActivity());
        UserSteps.tap(intro, "Sign in to your account");
        UserSignInActivity activity = ProfileScreensTest.open(UserSignInActivity.class, shadowOf(intro).getNextStartedActivity());
        UserSteps.tap(activity, "Sign in");
        ShadowActivity shadow = shadowOf(activity);
        Intent page = shadow.getNextStartedActivityForResult().intent;
        // Answers the sign-in page, which was started for a result, with the right e-mail and a
        // wrong password, so the backend refuses the sign-in and a message dialog opens.
        shadow.receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("email", "wren@example.org").putExtra("password", "pw-0000"));
        // Lets the refused sign-in's callbacks run before the latest dialog is read.
        UserSteps.settle();
        Dialog refused = ShadowDialog.getLatestDialog();
        reads(refused, "Something went wrong while signing in.");
        reads(refused, "Ok");
    }

    /** Signed in, the main screen's profile, "My data", then the phone row: its dialog with the stored number. */
    private static void phoneDialog() throws Exception {
        // isFinishing being true is taken as the sign-in activity having completed its work.
        assertTrue(TestSignIn.signIn("tamsin@example.org", "pw-9292").isFinishing());
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "My data"));
        Intent next;
        // The profile may start other activities first; the loop skips them until it reaches the
        // My data intent, and fails if the queue runs out.
        do {
            next = shadowOf(profile).getNextStartedActivity();
            assertNotNull("My data did not open", next);
        } while (!UserDataOverviewActivity.class.getName().equals(next.getComponent().getClassName()));
        UserDataOverviewActivity data = ProfileScreensTest.open(UserDataOverviewActivity.class, next);
        // This find fails early if the stored phone number is not on the overview.
        UserSteps.find(data, "+43 660 9292");
        UserSteps.tap(ProfileScreensTest.scrolledTo(data, "+43 660 9292"));
        Dialog phone = ShadowDialog.getLatestDialog();
        // The dialog is cast to R1.k and its field g is read to check that the stored number is
        // prefilled.
        assertEquals("+43 660 9292", ((R1.k) phone).g.getText().toString());
        reads(phone, "Phone number");
        reads(phone, "+43 660 9292");
        reads(phone, "OK");
    }

    @Test
    public void aRefusedSignInsMessageReadsOnItsDialog() throws Exception {
        refusedSignIn();
    }

    @Test
    public void myDatasPhoneDialogReadsOnItsDialog() throws Exception {
        phoneDialog();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void bothReadOnANightDevice() throws Exception {
        refusedSignIn();
        phoneDialog();
    }
}
