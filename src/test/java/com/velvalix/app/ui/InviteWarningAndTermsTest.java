/*
 * Checks three ways into the terms page, each ending with InAppLegalContentActivity started for
 * legal content 102. The class-wide backend holds a configuration with a payout warning limit of
 * 15, one user with a balance of 16.4, an mgm promo campaign and two published cashbacks.
 * started() drains an activity's started intents up to the first one for a given screen. main()
 * builds a returning user's main screen. termsOpenFrom() checks the latest dialog's message and
 * taps its terms button. The tests cover the invite share warning after sign-in, the signed-out
 * cashback redemption dialog, and the payout prompt's inline terms link, including that link's
 * contrast.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Over the payout warning limit the invite page's share button warns; the two-answer message
 * dialogs' second button says that it opens the terms; the payout prompt's "terms" opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class InviteWarningAndTermsTest {
    /**
     * Shared by the three tests; the user and the cashbacks are seeded once for all of them.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // A warning limit of 15.0 sits below the seeded user's balance of 16.4, and that gap is
        // what puts the invite test over the limit.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mgmBonusAmount\":3.0,"
                + "\"payoutHardWarningLimit\":15.0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":7706,\"uaid\":\"sp-7706\",\"email\":\"wren@example.net\",\"password\":\"pw-7706\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Wren\",\"email\":\"wren@example.net\",\"balance\":16.4,"
                + "\"customerSupportKey\":\"CSK-7706\",\"authenticationProvider\":\"sevenpass\"},\"promocode\":{\"promoCode\":\"WREN-77\",\"limit\":5}}").getAsJsonObject());
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":7709,\"code\":\"FRIEND-77\",\"name\":\"Friend month\",\"type\":\"mgm\","
                + "\"target\":{\"type\":\"mgm\",\"referenceId\":null}}").getAsJsonObject());
        // Both cashbacks share the same record apart from id and name, so the cashback tab lists
        // two rows that the second test can tell apart by name.
        for (String[] cashback : new String[][]{{"7707", "Plum jam"}, {"7708", "Pear cider"}}) {
            backend.put("cashbacks", JsonParser.parseString("{\"id\":" + cashback[0] + ",\"type\":\"absolute\",\"workflowState\":\"published\","
                    + "\"cashbackValue\":0.5,\"name\":\"" + cashback[1] + "\",\"detailTitle\":\"" + cashback[1] + "\",\"detailSubtitle\":\"Any size\","
                    + "\"description\":\"Any brand\",\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Quince Row\","
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"images\":{\"count\":1},\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The next screen of that type that the activity started. */
    private static Intent started(Activity from, Class<?> type) {
        // Intents for other screens before the match are consumed and lost. If none matches, the
        // queue ends empty and the test fails with the screen's simple name.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("nothing started: " + type.getSimpleName());
    }

    /** A returning user's main screen. */
    private static MainActivity main() throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        return main;
    }

    /** The message dialog shows its message; its "Read terms" button opens the terms (legal page 102). */
    private static void termsOpenFrom(Activity activity, String message) throws InterruptedException {
        // Reads the most recently shown dialog, so the dialog under test must be the last one
        // opened before this call.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        UserSteps.find(dialog, message);
        UserSteps.tap(dialog, "Read terms");
        // 0 is returned when the extra is missing, so a missing extra fails the comparison instead
        // of throwing.
        assertEquals(102, started(activity, InAppLegalContentActivity.class).getIntExtra("target_app_legal_content", 0));
    }

    /** Signed in with 16.40 over a warning limit of 15, the invite page's share button warns instead. */
    @Test
    public void overTheLimitTheInviteShareWarns() throws Exception {
        // The activity returned by signIn must be finishing.
        assertTrue(TestSignIn.signIn("wren@example.net", "pw-7706").isFinishing());
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Invite friends"));
        InviteFriendsActivity invite = ProfileScreensTest.open(InviteFriendsActivity.class, started(profile, InviteFriendsActivity.class));
        while (shadowOf(invite).getNextStartedActivity() != null) ;
        UserSteps.tap((View) invite.binding.primaryButton);
        // peek leaves the queue as it is. Null means the share tap started no screen.
        assertNull("the invite was shared", shadowOf(invite).peekNextStartedActivity());
        termsOpenFrom(invite, "Please request a payout of your balance before you invite more friends.");
    }

    /** Signed out, the cashback tab, a cashback, "Redeem": the cashback account's words, no markup. */
    @Test
    public void theSignInDialogsSecondButtonOpensTheTerms() throws Exception {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.receiptsFragment);
        UserSteps.settle();
        UserSteps.find(main, "Pear cider");
        UserSteps.tap(main, "Plum jam");
        CashbackDetailsActivity details = ProfileScreensTest.open(CashbackDetailsActivity.class, started(main, CashbackDetailsActivity.class));
        UserSteps.tap(ProfileScreensTest.scrolledTo(details, "Redeem"));
        termsOpenFrom(details, "you can pay it out from there. The terms tell you how it works.");
    }

    /** The home's "Pay out your cashback" bar: its prompt's "terms" is a link that reads and opens the terms. */
    @Test
    public void thePayoutPromptsTermsOpenTheTerms() throws Exception {
        MainActivity main = main();
        UserSteps.tap(main, "Pay out your cashback");
        // The prompt's message view is found by a sentence it contains. Its text must be a Spanned
        // so that the spans can be read.
        TextView message = (TextView) UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The terms tell you how it works.");
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly one clickable span is allowed, and the next check requires it to cover only the
        // word "terms".
        assertEquals(text.toString(), 1, links.length);
        assertEquals("terms", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The background colour comes from the message's parent view, which must carry a
        // ColorDrawable for the cast to succeed.
        int back = ((ColorDrawable) ((View) message.getParent()).getBackground()).getColor();
        double ratio = ColorUtils.calculateContrast(message.getLinkTextColors().getDefaultColor(), back);
        // 4.5:1 is the WCAG AA contrast minimum for normal text. The failure message gives the
        // link colour as ARGB hex together with the measured ratio.
        assertTrue(String.format("the link #%08X reads %.2f:1", message.getLinkTextColors().getDefaultColor(), ratio), ratio >= 4.5);
        // Calling the span's onClick triggers the link without needing touch coordinates on the
        // word.
        links[0].onClick(message);
        UserSteps.settle();
        assertEquals(102, started(main, InAppLegalContentActivity.class).getIntExtra("target_app_legal_content", 0));
    }
}
