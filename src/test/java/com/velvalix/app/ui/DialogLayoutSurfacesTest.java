/*
 * Checks that texts in several dialogs read at 4.5:1 on the surface painted behind them. The
 * dialogs are the feedback confirm and result, the payout prompt, the two "Delete account" dialogs
 * and the offer swipe hint. behind climbs from a text view to the first opaque colour, with a
 * button's tint taking precedence over its drawable. contrast and reads build on it. Each flow
 * helper drives the app to its dialogs and reads their texts. The night test repeats every flow
 * under the night qualifier, using a second user. The colour cache is reset after each test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The feedback confirm and result dialogs, the new home's payout prompt, My data's "Delete account"
 * dialogs and the offer swipe hint show their texts on a surface of their own, in the light mode and on a night start;
 * "Delete account" says what it does and its follow-up's buttons are labelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class DialogLayoutSurfacesTest {
    /**
     * Shared by the class; started in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // Puts two users, 7401 and 7402. Each delete-account run schedules its own user's
        // deletion: the light test uses 7401 and the night test uses 7402.
        for (int id : new int[]{7401, 7402}) {
            backend.put("users", JsonParser.parseString("{\"id\":" + id + ",\"uaid\":\"sp-" + id + "\",\"email\":\"quill" + id + "@example.org\",\"password\":\"pw-" + id
                    + "\",\"email_verified\":true,\"profile\":{\"firstName\":\"Quill\",\"email\":\"quill" + id + "@example.org\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        }
        backend.put("advertisers", JsonParser.parseString("{\"id\":7403,\"name\":\"Sorrel Grocer\"}").getAsJsonObject());
        // Two offers of the same advertiser; swipeHint opens "Nettle tea".
        for (String[] offer : new String[][]{{"7404", "Sorrel soup"}, {"7405", "Nettle tea"}}) {
            backend.put("offers", JsonParser.parseString("{\"id\":" + offer[0] + ",\"description\":\"" + offer[1] + "\",\"product\":{\"id\":" + offer[0] + ",\"name\":\"" + offer[1]
                    + "\"},\"price\":1.29,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":7403,\"name\":\"Sorrel Grocer\"}]}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void freshColours() throws Exception {
        // Resets cached colours after each test, so a night test and a light test do not share
        // resolved colours.
        DarkColourModeTest.freshColourCache();
    }

    /** The colour painted under the view: a filled button's fill (its tint), else the nearest opaque background up to the window's. */
    private static int behind(View view) {
        // Checks each view from the text outward. A background tint is preferred to the drawable's
        // own colour because the tint is what gets drawn. The tint is resolved for the view's
        // current drawable state, with 0 as the fallback.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ColorStateList tint = v.getBackground() == null ? null : ViewCompat.getBackgroundTintList(v);
            Drawable back = v.getBackground();
            Integer colour = tint != null ? (Integer) tint.getColorForState(v.getDrawableState(), 0)
                    : back instanceof ColorDrawable ? (Integer) ((ColorDrawable) back).getColor()
                    : back instanceof GradientDrawable && ((GradientDrawable) back).getColor() != null ? (Integer) ((GradientDrawable) back).getColor().getDefaultColor() : null;
            // Only fully opaque colours count. A translucent or missing colour, including the 0
            // fallback, moves the search to the parent.
            if (colour != null && Color.alpha(colour) == 255) return colour;
        }
        // Throws instead of returning a default, so a text with no opaque surface inside its
        // window fails with the view's description.
        throw new AssertionError(view + " has nothing painted behind it inside its dialog");
    }

    private static double contrast(int colour, View on) {
        int back = behind(on);
        // Composites the colour onto the background first, so a translucent text or icon colour is
        // judged as it is drawn.
        return ColorUtils.calculateContrast(ColorUtils.compositeColors(colour, back), back);
    }

    /** The text shows inside the dialog's window and reads (4.5:1) on what is painted behind it. */
    private static void reads(Dialog dialog, String text) {
        TextView view = (TextView) UserSteps.assertOnScreen(UserSteps.find(dialog.getWindow().getDecorView(), text));
        // The ratio is measured against behind, which already guarantees an opaque background.
        double ratio = contrast(view.getCurrentTextColor(), view);
        assertTrue(String.format("\"%s\" #%08X reads %.2f:1", text, view.getCurrentTextColor(), ratio), ratio >= 4.5);
    }

    private static Dialog latest() throws InterruptedException {
        // Settles first, so a dialog opened by work queued from the last tap is shown before the
        // latest dialog is taken.
        UserSteps.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** The feedback link, "General feedback", a message sent: the confirm dialog, then the result. */
    private static void feedbackDialogs(String message) throws Exception {
        // Opens the feedback topics through their deep link.
        FeedbackSelectionActivity topics = ProfileScreensTest.open(FeedbackSelectionActivity.class, ProfileScreensTest.deepLink("velvalix://feedback"));
        UserSteps.tap(topics, "General feedback");
        FeedbackActivity form = ProfileScreensTest.open(FeedbackActivity.class, shadowOf(topics).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.message_field)).setText(message);
        ((EditText) form.binding.emailField).setText("quill@example.org");
        // Scrolls to the button before tapping it, since the tap needs it on screen.
        FeedbackActivityTest.scrollTo(UserSteps.find(form, "Send"));
        UserSteps.tap(form, "Send");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog must show the typed message and both buttons readably.
        for (String text : new String[]{message, "Send", "Edit"}) reads(confirm, text);
        UserSteps.tap(confirm.getWindow().getDecorView(), "Send");
        // Waits for the result dialog by finding "Thank you!" in the newest dialog after settling.
        UserSteps.find(latest().getWindow().getDecorView(), "Thank you!");
        reads(ShadowDialog.getLatestDialog(), "Thank you!");
        // The backend's recorded tickets must contain this run's message. Each test sends a
        // different message.
        assertTrue(backend.all("support/ticket").toString().contains(message));
    }

    private static void returningUser() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes the flag before MainActivity is built, marking the user as already
        // onboarded.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        // Stores consent as given before MainActivity is built.
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
    }

    /** The new home's "Pay out your cashback" bar: its prompt. */
    private static void payoutPrompt() throws Exception {
        returningUser();
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        // The new home's bar is tapped on the main screen.
        UserSteps.tap(main, "Pay out your cashback");
        Dialog prompt = ShadowDialog.getLatestDialog();
        for (String text : new String[]{"Pay out cashback", "Pay out your cashback now?", "Pay out", "Not now"}) reads(prompt, text);
    }

    /** All offers, an offer: after two seconds its swipe hint. */
    private static void swipeHint() throws Exception {
        // The "velvalix://alloffers" link starts nothing from MainActivity here: opened as Navigator.openAllOffers does.
        Intent all = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OfferListByAdvertiserActivity.class).putExtra("common_source", "Home page offers area");
        // Builds the intent directly, with only a "common_source" extra.
        OfferListByAdvertiserActivity offers = ProfileScreensTest.open(OfferListByAdvertiserActivity.class, all);
        UserSteps.tap(offers, "Nettle tea");
        ProfileScreensTest.open(OfferDetailsPageViewActivity.class, shadowOf(offers).getNextStartedActivity());
        // Advances the main looper by two seconds so the hint's dialog appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        reads(ShadowDialog.getLatestDialog(), "Swipe left or right to see more offers");
    }

    /** Signed in, the profile, "My data", "Delete account": the confirmation, OK, then the follow-up. */
    private static void deleteAccount(int user) throws Exception {
        // Signs in as the given user first; the test fails if the sign-in activity is not
        // finishing.
        assertTrue(TestSignIn.signIn("quill" + user + "@example.org", "pw-" + user).isFinishing());
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "My data"));
        Intent next;
        // Drains started intents until it finds the one for UserDataOverviewActivity.
        do next = shadowOf(profile).getNextStartedActivity(); while (!UserDataOverviewActivity.class.getName().equals(next.getComponent().getClassName()));
        UserDataOverviewActivity data = ProfileScreensTest.open(UserDataOverviewActivity.class, next);
        // Waits for the row to exist before scrolling to it and tapping.
        UserSteps.find(data, "Delete account");
        UserSteps.tap(ProfileScreensTest.scrolledTo(data, "Delete account"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        for (String text : new String[]{"Delete your account in 10 days?", "OK schedules your account for deletion: it will be deleted in 10 days.", "OK", "Cancel"}) reads(confirm, text);
        // Counts the deletion requests before the tap, so the check after it shows exactly one new
        // request.
        int sent = backend.all("users/schedule/delete").size();
        UserSteps.tap(confirm.getWindow().getDecorView(), "OK");
        Dialog info = latest();
        // For example, with no earlier requests the count goes from 0 to 1.
        assertEquals(sent + 1, backend.all("users/schedule/delete").size());
        for (String text : new String[]{"Your account will be deleted in 10 days.", "You can manage your account at https://profile.7pass.de.", "Manage account", "Close"}) reads(info, text);
        // The close button must be on screen and show an image.
        ImageView close = UserSteps.assertOnScreen((ImageView) info.findViewById(R.id.closeBtn));
        assertNotNull("the close button shows no image", close.getDrawable());
        // The cross's tint is measured against the surface behind it. The threshold is 3 here
        // instead of the 4.5 used for texts.
        double ratio = contrast(close.getImageTintList().getDefaultColor(), close);
        assertTrue("the close cross reads " + ratio + ":1", ratio >= 3);
        // The button must carry a content description.
        assertEquals("Close", close.getContentDescription());
        UserSteps.tap(close);
        // The close tap must have dismissed the follow-up dialog.
        assertTrue(!info.isShowing());
    }

    @Test
    public void theFeedbackDialogsRead() throws Exception {
        // The message is unique to this test, so the ticket check cannot match the night test's
        // ticket.
        feedbackDialogs("Quince jelly set too firm");
    }

    @Test
    public void theSwipeHintAndThePayoutPromptRead() throws Exception {
        // The swipe hint runs before the payout prompt within one test, in the same app.
        swipeHint();
        payoutPrompt();
    }

    @Test
    public void deleteAccountSaysWhatItDoesAndReads() throws Exception {
        // Uses user 7401; the night test deletes 7402.
        deleteAccount(7401);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void allReadOnANightStart() throws Exception {
        // Runs all four flows in one test under the night qualifier, with its own feedback message
        // and user.
        swipeHint();
        feedbackDialogs("Medlar chutney too sweet");
        payoutPrompt();
        deleteAccount(7402);
    }
}
