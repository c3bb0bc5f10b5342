/*
 * Drives the signed-in profile screens end to end against a local backend that one class-level
 * setup seeds with a configuration, a user with balance, promo code, payout and history data, two
 * promo code campaigns, a cashback and a feature flag. Each test signs in through TestSignIn,
 * reaches the profile via openProfile, taps a row and opens the started screen with open, which
 * builds it from the recorded intent. Assertions read visible texts, view bindings, the clipboard,
 * started intents and the records the backend stored. The helpers settle and endTimers keep
 * background work from one test out of the next, and lastProfile carries the profile from
 * tapSignedInRow to its caller.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile of a user that the backend holds, signed in as a user signs in, reached from the main screen's toolbar
 * button after a tab: its data and the screens that its rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ProfileSignedInTest {
    /**
     * Shared by all tests in the class; tests that add users or sessions leave them here for later
     * tests, so assertions compare counts relative to a starting value where that matters.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The configuration's bonus amount of 4.0 is what the invite and redeem screens format as
        // "4,00 €".
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mgmBonusAmount\":4.0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":63,\"uaid\":\"sp-6363\",\"email\":\"ilse@example.com\","
                + "\"password\":\"pw-6363\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ilse\",\"lastName\":\"Moor\","
                + "\"email\":\"ilse@example.com\",\"customerSupportKey\":\"CSK-6363\",\"balance\":12.5,\"authenticationProvider\":\"sevenpass\"},"
                + "\"promocode\":{\"promoCode\":\"ILSE-63\",\"limit\":5},"
                + "\"payout\":{\"check\":{\"allowed\":true,\"profileIncomplete\":false},\"validate\":{\"valid\":true}},"
                + "\"eventhistory\":{\"totalResults\":4,\"skippedResults\":0,\"results\":[{\"type\":\"payout\",\"data\":{\"id\":7,"
                + "\"state\":\"submitted\",\"amount\":15.0,\"failedReason\":null,\"createdDate\":\"2026-11-02T10:00:00Z\",\"modifiedDate\":null,"
                + "\"payoutFailedDate\":null,\"submittedDate\":\"2026-11-03T10:00:00Z\"}},"
                + "{\"type\":\"payout\",\"data\":{\"id\":8,\"state\":\"externalFailed\",\"amount\":9.0,\"failedReason\":null,"
                + "\"createdDate\":\"2026-10-05T10:00:00Z\",\"modifiedDate\":null,\"payoutFailedDate\":\"2026-10-09T10:00:00Z\",\"submittedDate\":\"2026-10-06T10:00:00Z\"}},"
                + "{\"type\":\"cashbackTicket\",\"data\":{\"id\":21,\"name\":\"Spelt crackers\",\"cashbackOfferId\":631,\"state\":\"accepted\",\"amount\":0.8,"
                + "\"rejectReason\":null,\"createdDate\":\"2026-09-14T10:00:00Z\",\"modifiedDate\":\"2026-09-16T10:00:00Z\"}},"
                + "{\"type\":\"cashbackTicket\",\"data\":{\"id\":22,\"name\":\"Hazelnut spread\",\"cashbackOfferId\":632,\"state\":\"rejected\",\"amount\":1.2,"
                + "\"rejectReason\":\"receiptBlurry\",\"createdDate\":\"2026-09-20T10:00:00Z\",\"modifiedDate\":\"2026-09-22T10:00:00Z\"}}]}}").getAsJsonObject());
        // An invited friend's code; the newsletter row is a remote feature flag.
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":31,\"code\":\"FRIEND-31\",\"name\":\"Friend bonus\",\"type\":\"mgm\","
                + "\"target\":{\"type\":\"mgm\",\"referenceId\":null}}").getAsJsonObject());
        // A code that unlocks a cashback, and that cashback.
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":32,\"code\":\"OATS-32\",\"name\":\"Oat week\",\"type\":\"cashback\","
                + "\"target\":{\"type\":\"cashback\",\"referenceId\":636}}").getAsJsonObject());
        // The id 636 matches the referenceId of the cashback campaign above, so redeeming that
        // campaign's code can name this cashback and open it.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":636,\"type\":\"absolute\",\"workflowState\":\"published\",\"cashbackValue\":0.6,"
                + "\"name\":\"Rolled oats\",\"advertiserName\":\"Hafer Hof\",\"validFrom\":\"2026-12-01T00:00:00Z\",\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // Without this flag record the profile has no newsletter row for
        // theNewsletterRowSubscribesTheUsersAddress to tap.
        backend.put("featureflags", JsonParser.parseString("{\"id\":1,\"name\":\"newsletter\",\"value\":true}").getAsJsonObject());
    }

    /**
     * The e-mail check screen polls every 5 seconds on RxJava's schedulers until it is destroyed, which no test here
     * does: its timers end with the test, as with its process, instead of signing later tests' applications out.
     */
    @After
    public void endTimers() {
        // Shutting down and restarting the schedulers drops any periodic work still queued, such
        // as the verify screen's poll, before the next test builds its application.
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Lets work on other threads finish and post back: twenty rounds of running the main looper
     * then sleeping 100 ms give about two seconds of real time, and the last idle runs whatever
     * the final sleep allowed to arrive.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the texts of every visible, non-empty TextView in the window in depth-first order,
     * which is what the tests search with contains.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        // Returning here before recursing skips the whole subtree of a hidden view, so text inside
        // a gone container never counts as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The main screen, a tab, then the toolbar button that the tab sets: the profile. */
    private static ProfileActivity openProfile() throws InterruptedException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Onboarding done and consent given are written before the main screen is built, so they
        // are already set when its setup reads these preferences.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is tapped, not only the profile button; open then skips
        // any other screens this starts.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) UserSteps.tap(toolbar.getChildAt(i));
        }
        return open(main, ProfileActivity.class);
    }

    /** Opens the next screen of that type that the activity started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started: " + type.getSimpleName(), next);
        } while (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theProfileShowsTheUserAndInviteFriendsShowsTheStoredCode() throws Exception {
        // Sign-in finishing its activity is the sign of success; the later steps rely on the
        // stored session.
        assertTrue(TestSignIn.signIn("ilse@example.com", "pw-6363").isFinishing());
        ProfileActivity profile = openProfile();
        List<String> shown = texts(profile);
        // A balance of 12.5 is shown with a comma and two decimals as "12,50 €".
        assertTrue(shown.toString(), shown.contains("Ilse Moor") && shown.contains("12,50 €"));
        // The header shows the support ID; tapping it copies the ID for the support.
        UserSteps.tap(profile, "Support ID: CSK-6363");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) profile.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text begins with the same line shown in the header followed by a newline, so
        // anything after that line is not checked.
        assertTrue(String.valueOf(clipboard.getPrimaryClip()), clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Support ID: CSK-6363\n"));

        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Invite friends"));
        InviteFriendsActivity invite = open(profile, InviteFriendsActivity.class);
        assertEquals(View.GONE, invite.loadingView.getVisibility());
        // The code comes from the user's stored promocode record, not from a campaign.
        assertEquals("ILSE-63", ((TextView) invite.binding.promoCodeText).getText().toString());
        assertTrue(texts(invite).contains("Earn 4,00 € for every friend"));
        // Sharing offers the invite link with the bonus amount.
        ((View) invite.binding.primaryButton).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual share intent, so the text
        // is read from that inner intent.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/einladen/ILSE-63"));
    }

    /** Signs the held user in, opens the profile and taps the row that shows the label, as a user does. */
    private static void tapSignedInRow(String label) throws InterruptedException {
        // Every row test signs in afresh, so it does not depend on the session another test left
        // behind.
        assertTrue(TestSignIn.signIn("ilse@example.com", "pw-6363").isFinishing());
        lastProfile = openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(lastProfile, label));
    }

    /**
     * Written by tapSignedInRow and read by the test that called it; each call overwrites it.
     */
    private static ProfileActivity lastProfile;

    /** The user scrolls the history list until the entry at that position shows. */
    private static void scrollTo(UserHistoryActivity history, int position) throws InterruptedException {
        RecyclerView rows = history.findViewById(R.id.user_history_recycler_view);
        rows.scrollToPosition(position);
        rows.requestLayout();
        UserSteps.layout(rows.getRootView());
        UserSteps.settle();
    }

    /**
     * Counts stored sessions whose userId matches, so a sign-out can be checked as a drop of
     * exactly one.
     */
    private static long sessionsOf(int user) {
        return backend.all("sessions").stream().filter(session -> session.get("userId").getAsInt() == user).count();
    }

    @Test
    public void theDataRowShowsTheAccount() throws Exception {
        tapSignedInRow("My data");
        UserDataOverviewActivity data = open(lastProfile, UserDataOverviewActivity.class);
        // The first line joins the account e-mail with the name of the sign-in provider taken from
        // authenticationProvider.
        assertEquals("ilse@example.com (signed in with 7Pass)", ((TextView) data.binding.first).getText().toString());
    }

    @Test
    public void theHomesPayoutBarAsksThenOpensThePayout() throws Exception {
        assertTrue(TestSignIn.signIn("ilse@example.com", "pw-6363").isFinishing());
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        UserSteps.tap(main, "Pay out your cashback");
        View prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find fails the test when the text is absent, so these two calls check the dialog's title
        // and its dismiss button.
        UserSteps.find(prompt, "Pay out cashback");
        UserSteps.find(prompt, "Not now");
        UserSteps.tap(prompt, "Pay out");
        open(main, UserPayoutActivity.class);
    }

    @Test
    public void theHistoryRowListsTheStoredEntries() throws Exception {
        tapSignedInRow("History");
        UserHistoryActivity history = open(lastProfile, UserHistoryActivity.class);
        List<String> shown = texts(history);
        // Dates are shown as day.month.year; these two are the first payout's created and
        // submitted dates.
        assertTrue(shown.toString(), shown.contains("02.11.2026") && shown.contains("03.11.2026"));
        // Each entry shows its texts on screen: both payouts (the second failed after it was sent) and both cashbacks.
        UserSteps.find(history, "09.10.2026");
        // Position 3 is the fourth entry, the rejected cashback, whose reject text is this string
        // resource.
        scrollTo(history, 3);
        UserSteps.find(history, history.getString(R.string.user_history_adapter_ignore_case_7));
        // Tapping a cashback entry opens that cashback.
        scrollTo(history, 2);
        UserSteps.tap(history, "Spelt crackers");
        Intent cashback = shadowOf(history).getNextStartedActivity();
        assertEquals(CashbackDetailsActivity.class.getName(), cashback.getComponent().getClassName());
        // The detail screen receives the entry's cashbackOfferId of 631, not the ticket id of 21.
        assertEquals(631, cashback.getIntExtra("cashback_id", 0));
    }

    @Test
    public void aFailedNextHistoryPageShowsTheErrorAndIsAskedForAgain() throws Exception {
        tapSignedInRow("History");
        UserHistoryActivity history = open(lastProfile, UserHistoryActivity.class);
        // The presenter is taken from its holder so the test can request pages and read its page
        // counter directly.
        app.presenter2.UserHistoryPresenter presenter = (app.presenter2.UserHistoryPresenter) history.presenterHolder.getPresenter();
        // The next page (offset 32) fails once: the screen shows the error, and the next load asks for page 1 again.
        backend.refuseOnce("GET users/eventhistory");
        presenter.loadPage(false);
        settle();
        // The refused request makes the screen show its error view.
        assertEquals(View.VISIBLE, history.errorView.getVisibility());
        presenter.loadPage(false);
        settle();
        // The second load, which the backend no longer refuses, leaves the presenter at page 1
        // with 8 items listed.
        assertEquals(1, presenter.page);
        assertEquals(8, history.items.size());
    }

    @Test
    public void thePayoutRowSendsTheTypedAccount() throws Exception {
        tapSignedInRow("Payout");
        UserPayoutActivity payout = open(lastProfile, UserPayoutActivity.class);
        assertTrue(texts(payout).contains("12,50 €"));
        // The IBAN (checked by the backend) and the account holder's name (two words).
        ((com.google.android.material.textfield.TextInputLayout) payout.viewBinding.emailLayout).getEditText().setText("AT61 1904 3002 3457 3201");
        ((com.google.android.material.textfield.TextInputLayout) payout.viewBinding.ibanLayout).getEditText().setText("Ilse Moor");
        // Advancing the main looper's clock by a second runs tasks posted with a delay after the
        // text changes, before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();
        UserSteps.tap(ProfileScreensTest.scrolledTo(payout, "Request payout"));
        // The backend stores the request with its spaces removed from the IBAN, a null BIC, the
        // signed-in user's id and its own record id 1; the regex strips the list brackets so the
        // single record compares as one object.
        assertEquals("{\"accountHolder\":\"Ilse Moor\",\"iban\":\"AT611904300234573201\",\"bic\":null,\"userId\":63,\"id\":1}",
                backend.all("users/payout").toString().replaceAll("^\\[|\\]$", ""));
    }

    @Test
    public void thePromoCodeRowRedeemsACodeAndRefusesAnUnknownOne() throws Exception {
        tapSignedInRow("Redeem code");
        PromoCodeRedeemActivity redeem = open(lastProfile, PromoCodeRedeemActivity.class);
        ((android.widget.EditText) redeem.binding.codeInput).setText("FRIEND-31");
        ((View) redeem.binding.actionButton).performClick();
        settle();
        // The request carries the campaign id 31 that the code FRIEND-31 maps to, not the code
        // itself.
        assertEquals(31, backend.all("promocodecampaigns/redeem").get(0).get("promoCodeCampaignId").getAsInt());
        // An invited friend's code tells the bonus of the configuration.
        List<String> dialog = new ArrayList<>();
        texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), dialog);
        assertTrue(dialog.toString(), dialog.toString().contains("4,00 €"));

        ((android.widget.EditText) redeem.binding.codeInput).setText("SPRING-99");
        ((View) redeem.binding.actionButton).performClick();
        settle();
        // The unknown code leaves the stored redemptions at one.
        assertEquals(1, backend.all("promocodecampaigns/redeem").size());
        // The message is compared with the resource formatted with the lower-cased code.
        assertEquals(redeem.getString(R.string.promo_code_feedback_success, "spring-99"), ((TextView) redeem.binding.messageText).getText().toString());

        // A code that unlocks a cashback: "Code redeemed" names it, and Confirm opens that cashback.
        ((android.widget.EditText) redeem.binding.codeInput).setText("OATS-32");
        ((View) redeem.binding.actionButton).performClick();
        settle();
        View redeemed = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserSteps.find(redeemed, "Code redeemed");
        UserSteps.find(redeemed, "Your code unlocks this cashback: Rolled oats");
        UserSteps.tap(redeemed, "Confirm");
        Intent details = shadowOf(redeem).getNextStartedActivity();
        assertEquals(CashbackDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen receives the campaign's referenceId of 636, and the redeem screen
        // finishes once it has started it.
        assertEquals(636, details.getIntExtra("cashback_id", 0));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void theNewsletterRowSubscribesTheUsersAddress() throws Exception {
        tapSignedInRow("Newsletter");
        NewsletterActivity newsletter = open(lastProfile, NewsletterActivity.class);
        // The e-mail field is filled in from the signed-in profile.
        assertEquals("ilse@example.com", ((TextView) newsletter.findViewById(R.id.email)).getText().toString());
        ((TextView) newsletter.findViewById(R.id.zip_code)).setText("8010");
        newsletter.findViewById(R.id.submit_button).performClick();
        settle();
        // The submitted postal code arrives in the stored subscription under the key "ZipCode".
        assertEquals("8010", backend.all("newsletters/subscription").get(0).get("ZipCode").getAsString());
    }

    @Test
    public void anUnverifiedAddressIsVerifiedOnItsScreen() throws Exception {
        // This user's address is not verified, so signing in leads to the verify screen instead of
        // ending at the home screen.
        backend.put("users", JsonParser.parseString("{\"id\":64,\"uaid\":\"sp-6464\",\"email\":\"otto@example.com\",\"password\":\"pw-6464\","
                + "\"email_verified\":false,\"profile\":{\"firstName\":\"Otto\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        UserSignInActivity signIn = TestSignIn.signIn("otto@example.com", "pw-6464");
        assertTrue(signIn.isFinishing());
        UserSevenPassEmailVerifyActivity verify = open(signIn, UserSevenPassEmailVerifyActivity.class);
        // The page says what to do; its one button signs out.
        UserSteps.assertOnScreen(UserSteps.find(verify, "Confirm your e-mail address"));
        UserSteps.assertOnScreen(UserSteps.find(verify, "Open the link in it to confirm your address"));
        // Exactly one view matches "Cancel", so the page offers a single cancelling action.
        assertEquals(1, UserSteps.withText(verify.getWindow().getDecorView(), "Cancel").size());
        UserSteps.assertOnScreen(UserSteps.find(verify, "Cancel and sign out"));
        // The user confirms the address with the sign-in service; the screen checks every 5 seconds.
        for (com.google.gson.JsonObject user : backend.all("users")) {
            if (user.get("id").getAsInt() == 64) user.addProperty("email_verified", true);
        }
        // Each round moves the clock past one 5-second poll and settles its request; three rounds
        // give the check several chances before the assertion.
        for (int i = 0; i < 3 && !verify.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            settle();
        }
        assertTrue(verify.isFinishing());
        // The newest session belongs to the now-verified user, so verification ended in a
        // signed-in state.
        assertEquals(64, backend.all("sessions").get(backend.all("sessions").size() - 1).get("userId").getAsInt());
    }

    @Test
    public void cancellingTheVerificationSignsOut() throws Exception {
        backend.put("users", JsonParser.parseString("{\"id\":65,\"uaid\":\"sp-6565\",\"email\":\"vera@example.com\",\"password\":\"pw-6565\","
                + "\"email_verified\":false,\"profile\":{\"firstName\":\"Vera\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        UserSignInActivity signIn = TestSignIn.signIn("vera@example.com", "pw-6565");
        UserSevenPassEmailVerifyActivity verify = open(signIn, UserSevenPassEmailVerifyActivity.class);
        android.content.SharedPreferences account = RuntimeEnvironment.getApplication().getSharedPreferences("user_account_repository", 0);
        UserSteps.tap(verify, "Cancel and sign out");
        // user_state 0 is the signed-out value; -1 as the default tells a missing key apart from
        // it. At most ten settles, about twenty seconds, are allowed.
        for (int i = 0; i < 10 && account.getInt("user_state", -1) != 0; i++) settle();
        assertTrue(verify.isFinishing());
        assertEquals(0, account.getInt("user_state", -1));
    }

    @Test
    public void signingOutEndsTheSessionAndTheProfileShowsSignedOut() throws Exception {
        tapSignedInRow("Sign out");
        UserSignInActivity account = open(lastProfile, UserSignInActivity.class);
        // Counted after sign-in and before the tap, so the later comparison is against this test's
        // own starting count.
        long sessions = sessionsOf(63);
        // The signed-in part's sign-out button.
        UserSteps.tap(account, "Sign out");
        for (int i = 0; i < 10 && !account.isFinishing(); i++) settle();
        assertTrue(account.isFinishing());
        assertEquals(sessions - 1, sessionsOf(63));
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("user_account_repository", 0).getInt("user_state", -1));
        ProfileActivity profile = openProfile();
        // After sign-out the profile shows a "Sign in" entry.
        assertTrue(texts(profile).contains("Sign in"));
    }

    @Test
    public void signedOutInviteFriendsShowsTheBonusAndLeadsToSignIn() throws Exception {
        // No sign-in here: the profile and the invite screen show their signed-out forms.
        ProfileActivity profile = openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Invite friends"));
        InviteFriendsActivity invite = open(profile, InviteFriendsActivity.class);
        assertEquals(View.GONE, invite.loadingView.getVisibility());
        assertTrue(texts(invite).contains("Earn 4,00 € for every friend"));
        ((View) invite.binding.secondaryButton).performClick();
        // In this form the secondary button leads to the sign-in intro instead of sharing a code.
        assertNotNull(open(invite, UserSignInIntroActivity.class));
    }
}
