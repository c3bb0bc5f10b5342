/*
 * Checks that texts in several dialogs stand out against the dialog's own surface, and that one
 * dialog button starts the right page. reads finds a text in a dialog's window and climbs to the
 * first fully opaque background behind it. It then composites the text colour onto that background
 * and requires a contrast of at least 4.5:1. receiptSent, debugPickLists and redeem each drive the
 * app from a screen to a dialog. They run against a backend seeded once with a configuration, a
 * user, two receipt campaigns and a promo code campaign. Each receipt test uses its own campaign
 * id.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Receipt sent" and the debug pick lists read on their dialog's own surface, light and night;
 * the friend's code dialog's invite button does what it says.
 */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class DialogButtonsAndSurfacesTest {
    /**
     * Shared by all tests; started in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        // 16 GiB free on 64 GiB when the class's first app starts (the night test, first by name): it makes the HTTP caches the debug menu shows.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        // payoutSoftWarningLimit 25.0 is far above the user's balance of 2.5. A receipt worth 0.7
        // brings it to 3.2, so the flow stays below the payout limit.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"payoutSoftWarningLimit\":25.0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":7401,\"uaid\":\"sp-7401\",\"email\":\"ines@example.org\",\"password\":\"pw-7401\","
                + "\"email_verified\":true,\"profile\":{\"firstName\":\"Ines\",\"email\":\"ines@example.org\",\"balance\":2.5}}").getAsJsonObject());
        // Puts two campaigns, 7402 and 7403, that differ only in id and in the name's trailing
        // number. The night test uses 7403 and receiptSentReads uses 7402.
        for (int id = 7402; id <= 7403; id++) {
            backend.put("cashbacks", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"absolute\",\"workflowState\":\"published\","
                    + "\"cashbackValue\":0.7,\"name\":\"Fig syrup " + id + "\",\"detailTitle\":\"Fig syrup\",\"detailSubtitle\":\"Any brand\",\"description\":\"Figs\","
                    + "\"conditionsDescription\":\"Two per receipt\",\"advertiserName\":\"Orchard\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                    + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":2,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        }
        // The campaign behind the code "FRIEND-74" that
        // aFriendsCodesInviteButtonOpensTheInvitePage redeems.
        backend.put("promocodecampaigns", JsonParser.parseString("{\"id\":7406,\"code\":\"FRIEND-74\",\"name\":\"Friend week\","
                + "\"target\":{\"type\":\"mgm\",\"referenceId\":7407}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Resolves a background to one colour. Wrappers are unwrapped recursively. A ColorDrawable
     * gives its colour and a GradientDrawable with a colour list gives its default colour.
     * Anything else gives 0, whose alpha is 0, so reads keeps climbing past it.
     */
    private static int colourOf(Drawable drawable) {
        if (drawable instanceof DrawableWrapper) return colourOf(((DrawableWrapper) drawable).getDrawable());
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        return 0;
    }

    /** The text is on screen on an opaque surface inside the dialog's own window, and reads on it at 4.5:1. */
    private static void reads(Dialog dialog, String text) {
        TextView view = (TextView) UserSteps.assertOnScreen(UserSteps.find(dialog.getWindow().getDecorView(), text));
        // Starts fully transparent, so the loop runs at least once.
        int back = 0;
        // Each step overwrites back with the current view's colour and stops at the first one with
        // alpha 255 or at the root. A translucent background lower down is therefore replaced by
        // its parent's.
        for (View v = view; v != null && Color.alpha(back) < 255; v = v.getParent() instanceof View ? (View) v.getParent() : null) back = colourOf(v.getBackground());
        // If no opaque colour is found up to the root, back's alpha stays below 255 and this fails
        // before the contrast is computed.
        assertEquals("\"" + text + "\" has nothing painted behind it but the dimmed page", 255, Color.alpha(back));
        // The text colour is composited onto the background so that translucent text is judged as
        // drawn. calculateContrast throws on a translucent background, which the previous
        // assertion rules out.
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(view.getCurrentTextColor(), back), back);
        // For example, black on white gives 21:1 and passes, while a mid grey such as #FF949494 on
        // white falls below 4.5 and fails.
        assertTrue(String.format("\"%s\" #%08X on #%08X reads %.2f:1", text, view.getCurrentTextColor(), back, contrast), contrast >= 4.5);
    }

    /** A receipt of a campaign sent without the receipt check, below the payout limit: the "Receipt sent" message. */
    private static void receiptSent(int cashbackId) throws Exception {
        // Reaches the receipt preview for the given campaign, signed in with the seeded user's
        // credentials.
        CashbackReceiptPreviewActivity preview = CashbackRedeemTest.preview(CashbackRedeemTest.photoScreen(cashbackId, "ines@example.org", "pw-7401"));
        UserSteps.tap(preview.findViewById(R.id.third_image));
        UserSteps.tap(preview, "Use this photo");
        // Settles up to 30 times. It stops as soon as the latest dialog exists and its window
        // contains "Receipt sent".
        for (int i = 0; i < 30 && (ShadowDialog.getLatestDialog() == null || UserSteps.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Receipt sent").isEmpty()); i++) UserSteps.settle();
        Dialog sent = ShadowDialog.getLatestDialog();
        reads(sent, "Receipt sent");
        reads(sent, "Your receipt was sent. We will check it soon.");
        // The third text is looked up by resource id through the preview's resources instead of
        // being written out.
        reads(sent, preview.getString(2132017421));
    }

    /** The profile's debug options (ten taps on its toolbar), its debug menu, then the row's pick list: each line reads. */
    private static void debugPickLists(String... rows) throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        // The toolbar is looked up again for each of the ten clicks.
        for (int i = 0; i < 10; i++) profile.findViewById(R.id.toolbar).performClick();
        UserSteps.settle();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Debug options"));
        DebugMainActivity menu = ProfileScreensTest.open(DebugMainActivity.class, shadowOf(profile).getNextStartedActivity());
        UserSteps.tap(ProfileScreensTest.scrolledTo(menu, "Debug menu"));
        DebugActivity debug = ProfileScreensTest.open(DebugActivity.class, shadowOf(menu).getNextStartedActivity());
        for (String row : rows) {
            // Settles up to ten times, until the row's title appears in the debug screen's window.
            for (int i = 0; i < 10 && UserSteps.withText(debug.getWindow().getDecorView(), row).isEmpty(); i++) UserSteps.settle();
            UserSteps.tap(ProfileScreensTest.scrolledTo(debug, row));
            Dialog picks = ShadowDialog.getLatestDialog();
            // Lays out the dialog's window so the list creates its row views; before layout the
            // list has no children to read.
            UserSteps.layout(picks.getWindow().getDecorView());
            ListView list = (ListView) ((app.ui.list.AlertDialog) picks).view;
            // Requires at least two rows, so both lines read below exist.
            assertTrue(list.getChildCount() > 1);
            // Only the first two rows of each list are checked.
            for (int i = 0; i < 2; i++) reads(picks, ((TextView) list.getChildAt(i)).getText().toString());
            // Closes the pick list so the debug screen is in front again when the next row is
            // tapped.
            picks.onBackPressed();
        }
    }

    /** Signed in, the profile's "Redeem code" with this code: the dialog its answer opens. */
    private static PromoCodeRedeemActivity redeem(String code) throws Exception {
        // A successful sign-in leaves the sign-in activity finishing, which this asserts before
        // going on.
        assertTrue(TestSignIn.signIn("ines@example.org", "pw-7401").isFinishing());
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Redeem code"));
        Intent next;
        // Drains started intents until it finds the one for PromoCodeRedeemActivity, skipping any
        // others the tap started, or until the queue is empty.
        do {
            next = shadowOf(profile).getNextStartedActivity();
        } while (next != null && !PromoCodeRedeemActivity.class.getName().equals(next.getComponent().getClassName()));
        PromoCodeRedeemActivity redeem = ProfileScreensTest.open(PromoCodeRedeemActivity.class, next);
        ((EditText) redeem.binding.codeInput).setText(code);
        // Settles after the text is entered and again after the tap, so the reply's dialog is
        // showing when this returns.
        UserSteps.settle();
        UserSteps.tap((View) redeem.binding.actionButton);
        UserSteps.settle();
        return redeem;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void aDebugPickListsAndReceiptSentReadOnANightDevice() throws Exception {
        // Opens each of the three rows' pick lists in turn, then checks the receipt message, all
        // under the night qualifier.
        debugPickLists("SEND NO-CACHE DIRECTIVE", "BROTLI COMPRESSION", "LOCAL USER GROUP ID");
        // Uses campaign 7403; the light test uses 7402.
        receiptSent(7403);
    }

    @Test
    public void receiptSentReads() throws Exception {
        receiptSent(7402);
    }

    @Test
    public void aFriendsCodesInviteButtonOpensTheInvitePage() throws Exception {
        PromoCodeRedeemActivity redeem = redeem("FRIEND-74");
        // Its neutral button, "Invite friends", opens the invite page.
        UserSteps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Invite friends");
        // The tap must have started something; a null here fails with the given message.
        Intent next = shadowOf(redeem).getNextStartedActivity();
        assertNotNull("the invite button opened nothing", next);
        // The intent's URI, which is also the failure message, must contain the invite page's path
        // text.
        assertTrue(next.toUri(0), next.toUri(0).contains("freunde-einladen"));
    }
}
