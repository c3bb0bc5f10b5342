/*
 * Exercises the cashback details, receipt photo, preview, upload, crop and help screens for
 * signed-in users on a local backend seeded with two users, four cashbacks and a bcsp feature
 * flag. With no camera on the device, takePhoto writes a JPEG to the path of the scanner page's
 * original image and calls the capture callback directly, and that call is what opens the preview.
 * photoScreen and preview chain together sign-in, the details screen, its Redeem tap, the scanner
 * and the preview, so most tests start from a previewed photo of a chosen cashback. Screens are
 * built from intents popped by started, and settle drains the looper around short sleeps.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.CashbackReceiptFragment;
import app.ui.ReceiptImageCaptureCallback;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import backend.TestSignIn;
import backend.UserSteps;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.geniusscansdk.core.RotationAngle;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A loyalty cashback's details for a signed-in user: redeeming opens the receipt photo screen (the
 * device has no camera, so no picture is taken and no preview follows) and the loyalty card opens
 * the loyalty progress. Behind the scan licence (which stays refused): with a picture taken as the
 * SDK hands it over, the preview shows it, counts the claims and sends it; the crop screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class CashbackRedeemTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // 25.0 sits below the second user's seeded balance of 31.5.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"payoutSoftWarningLimit\":25.0}").getAsJsonObject());
        // Default user of the one-argument photoScreen; its profile sets bcspEnabled to true.
        backend.put("users", JsonParser.parseString("{\"id\":74,\"uaid\":\"sp-7474\",\"email\":\"lena@example.com\","
                + "\"password\":\"pw-7474\",\"email_verified\":true,\"profile\":{\"firstName\":\"Lena\",\"bcspEnabled\":true}}").getAsJsonObject());
        // Without the receipt check (bcspEnabled false), at the payout warning limit.
        backend.put("users", JsonParser.parseString("{\"id\":75,\"uaid\":\"sp-7575\",\"email\":\"omar@example.com\","
                + "\"password\":\"pw-7575\",\"email_verified\":true,\"profile\":{\"firstName\":\"Omar\",\"balance\":31.5}}").getAsJsonObject());
        // Cashback 45 is a loyalty campaign with one succeeded claim and one loyalty stage, id
        // 451, giving 2.0 back on Third bag; it sets no userRedeemLimit.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":45,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":1.0,\"name\":\"Coffee beans\",\"detailTitle\":\"Coffee beans 500 g\",\"detailSubtitle\":\"Whole beans\",\"description\":\"Any beans\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Roastery\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isLoyaltyCampaign\":true,\"userSucceededClaims\":1,\"loyaltyCashbackCampaigns\":["
                + "{\"id\":451,\"type\":\"absolute\",\"name\":\"Third bag\",\"cashbackValue\":2.0,\"redeemCount\":3,\"redeemLimit\":1}]}").getAsJsonObject());
        // Cashback 46 allows two redeems per user, which the preview shows as Can be redeemed 2
        // times.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":46,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.5,\"name\":\"Oat milk\",\"detailTitle\":\"Oat milk 1 l\",\"detailSubtitle\":\"Any brand\",\"description\":\"Oat drinks\","
                + "\"conditionsDescription\":\"Two per receipt\",\"advertiserName\":\"Dairy-free\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":2,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // Cashback 47, with a per-user limit of 1, is the cashback the user without bcspEnabled
        // sends a receipt for.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":47,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.8,\"name\":\"Rye bread\",\"detailTitle\":\"Rye bread 750 g\",\"detailSubtitle\":\"Any bakery\",\"description\":\"Rye loaves\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Bakehouse\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":1,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // Cashback 48 is used only by the spinner contrast test.
        backend.put("cashbacks", JsonParser.parseString("{\"id\":48,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":0.6,\"name\":\"Pear cider\",\"detailTitle\":\"Pear cider 0.5 l\",\"detailSubtitle\":\"Any cidery\",\"description\":\"Perry\","
                + "\"conditionsDescription\":\"One per receipt\",\"advertiserName\":\"Cider press\",\"validFrom\":\"2026-12-01T00:00:00Z\","
                + "\"images\":{\"count\":1},\"isReceiptCampaign\":true,\"userRedeemLimit\":2,\"loyaltyCashbackCampaigns\":[]}").getAsJsonObject());
        // The remote flag named bcsp, switched on for the whole class.
        backend.put("featureflags", JsonParser.parseString("{\"name\":\"bcsp\",\"value\":true}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * About two seconds of draining with sleeps, then one last drain so work posted during the
     * final sleep runs too.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the activity's started intents until one names the given class; every intent skipped is
     * lost, and null means none matched.
     */
    private static Intent started(Activity activity, Class<?> type) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
        }
        return null;
    }

    /** The receipt photo screen as it is after the user took a picture: a real JPEG where the SDK writes it, its callback called as the SDK calls it. */
    private static Intent takePhoto(CashbackReceiptGeniusActivity scanner) throws Exception {
        // The path comes from the scanner's current page, so the file lands where the preview will
        // read the original image; its parent folders may not exist yet, hence mkdirs.
        File file = new File(((Page) scanner.page.getValue()).getOriginalImage().getAbsolutePath(scanner));
        file.getParentFile().mkdirs();
        // A 120 by 200 RGB image, black by default except for a white 100 by 180 rectangle inset
        // 10 pixels, written as a real decodable JPEG.
        BufferedImage picture = new BufferedImage(120, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = picture.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(10, 10, 100, 180);
        pen.dispose();
        ImageIO.write(picture, "jpg", file);
        // Returns null when the callback did not start a preview, which the assertNotNull in
        // preview then reports.
        new ReceiptImageCaptureCallback(file, scanner).onImageCaptured(RotationAngle.ROTATION_0);
        settle();
        return started(scanner, CashbackReceiptPreviewActivity.class);
    }

    private static CashbackReceiptGeniusActivity photoScreen(int cashbackId) throws Exception {
        return photoScreen(cashbackId, "lena@example.com", "pw-7474");
    }

    /**
     * Package-private and static so it can be called from elsewhere in the package; it signs in,
     * opens the details for cashbackId, taps their Redeem button and builds the scanner from the
     * intent the tap started.
     */
    static CashbackReceiptGeniusActivity photoScreen(int cashbackId, String email, String password) throws Exception {
        assertTrue(TestSignIn.signIn(email, password).isFinishing());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackDetailsActivity.class)
                .putExtra("common_source", "Cashback feed").putExtra("cashback_id", cashbackId);
        CashbackDetailsActivity details = Robolectric.buildActivity(CashbackDetailsActivity.class, intent).setup().get();
        settle();
        // The user scrolls the details down to their Redeem button.
        View redeem = UserSteps.find(details, "Redeem");
        ((ScrollView) details.findViewById(R.id.cashback_details_scroll_view)).scrollTo(0, ((View) redeem.getParent()).getTop() + redeem.getTop());
        // Tapped only after the scroll above, which brings the button into the visible part of the
        // scroll view by adding the button's top to its parent's top.
        UserSteps.tap(redeem);
        Intent photo = started(details, CashbackReceiptGeniusActivity.class);
        assertNotNull(photo);
        return Robolectric.buildActivity(CashbackReceiptGeniusActivity.class, photo).setup().get();
    }

    private static CashbackReceiptPreviewActivity preview(int cashbackId) throws Exception {
        return preview(photoScreen(cashbackId));
    }

    /**
     * Takes the picture, builds the preview from the intent the capture started, lays out its
     * decor view and requires the page view to hold an image before returning it.
     */
    static CashbackReceiptPreviewActivity preview(CashbackReceiptGeniusActivity photoScreen) throws Exception {
        Intent previewIntent = takePhoto(photoScreen);
        assertNotNull(previewIntent);
        CashbackReceiptPreviewActivity preview = Robolectric.buildActivity(CashbackReceiptPreviewActivity.class, previewIntent).setup().get();
        settle();
        // The page shows as captured (the scan licence refuses its enhancement).
        UserSteps.layout(preview.getWindow().getDecorView());
        // assertOnScreen returns the view it checked, so hasImage is read on the same page view.
        assertTrue(UserSteps.assertOnScreen((SubsamplingScaleImageView) preview.findViewById(R.id.page_view)).hasImage());
        return preview;
    }

    @Test
    public void aReceiptPhotoIsPreviewedCountedAndSent() throws Exception {
        CashbackReceiptPreviewActivity preview = preview(46);
        // The result is unused; the call serves only as a check that the limit text is present.
        UserSteps.find(preview, "Can be redeemed 2 times");
        // The third image raises the claim counter: one tap takes pageCountView from 0 to 1.
        UserSteps.tap(preview.findViewById(R.id.third_image));
        assertEquals("1", ((TextView) preview.binding.pageCountView).getText().toString());
        UserSteps.tap(preview, "Use this photo");

        // The receipt went to the cashback's receipts route with its claim count; the new
        // ticket's status screen opens (the receipt check, remote flag bcsp on).
        List<JsonObject> sent = backend.all("cashbacks/46/receipts");
        // Exactly one upload, carrying the claimedCount of 1 from the tap and the file name
        // receipt.jpg.
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).get("claimedCount").getAsString());
        assertEquals("receipt.jpg", sent.get(0).get("file").getAsString());
        // The status screen is a fragment tagged cr_tag in the preview's own manager, and its
        // target_bcsp_receipt_id argument must equal the id the backend gave the stored upload.
        Fragment status = preview.getSupportFragmentManager().findFragmentByTag("cr_tag");
        assertTrue(status instanceof CashbackReceiptFragment);
        assertEquals(sent.get(0).get("id").getAsInt(), status.requireArguments().getInt("target_bcsp_receipt_id"));
        View statusView = status.requireView();
        // Laid out from the root view so the fragment's view has real bounds before it is checked.
        UserSteps.layout(statusView.getRootView());
        UserSteps.assertOnScreen(statusView);
    }

    /**
     * Depth-first search for the first ProgressBar, the view itself included; null if the tree
     * holds none.
     */
    private static android.widget.ProgressBar spinnerIn(View view) {
        if (view instanceof android.widget.ProgressBar) return (android.widget.ProgressBar) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ProgressBar found = spinnerIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** "Uploading your receipt…"'s spinner reads 3:1 on the dialog's green. */
    @Test
    public void theUploadsSpinnerReadsOnTheDialogsGreen() throws Exception {
        CashbackReceiptPreviewActivity preview = preview(48);
        UserSteps.tap(preview.findViewById(R.id.third_image));
        UserSteps.tap(preview, "Use this photo");
        // Picks the first shown dialog whose tree holds the uploading text; get throws if no
        // dialog does.
        android.app.Dialog upload = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> !UserSteps.withText(d.getWindow().getDecorView(), "Uploading your receipt").isEmpty()).findFirst().get();
        android.widget.ProgressBar spinner = spinnerIn(upload.getWindow().getDecorView());
        // Zero doubles as not found: the loop climbs from the spinner through its parents and
        // stops at the first GradientDrawable background, whose default color becomes back; with
        // none found, back stays 0.
        int back = 0;
        for (View v = spinner; v != null && back == 0; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.GradientDrawable) back = ((android.graphics.drawable.GradientDrawable) v.getBackground()).getColor().getDefaultColor();
        }
        // When the spinner has no indeterminate tint list, the theme's colorControlActivated is
        // taken as its color instead.
        android.util.TypedValue accent = new android.util.TypedValue();
        spinner.getContext().getTheme().resolveAttribute(android.R.attr.colorControlActivated, accent, true);
        int tint = spinner.getIndeterminateTintList() != null ? spinner.getIndeterminateTintList().getDefaultColor() : accent.data;
        // calculateContrast gives the luminance contrast ratio from 1 to 21 and throws for a
        // translucent background, so a back of 0 ends the test with an exception rather than a
        // failed assertion.
        double contrast = androidx.core.graphics.ColorUtils.calculateContrast(tint, back);
        assertTrue(String.format("the spinner #%08X on #%08X reads %.2f:1", tint, back, contrast), contrast >= 3);
    }

    @Test
    public void withoutTheReceiptCheckTheSentPromptAtTheLimitOpensTheCashback() throws Exception {
        // The second user, whose profile has no bcspEnabled, with cashback 47.
        CashbackReceiptPreviewActivity preview = preview(photoScreen(47, "omar@example.com", "pw-7575"));
        UserSteps.tap(preview.findViewById(R.id.third_image));
        UserSteps.tap(preview, "Use this photo");
        assertEquals(1, backend.all("cashbacks/47/receipts").size());
        // No status screen: the prompt says the receipt went and the limit is reached.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The prompt may only appear after the upload reply, so the latest dialog is read again
        // after each settle, for up to 15 rounds, until it holds the Show my cashback text.
        for (int i = 0; i < 15 && (prompt == null || UserSteps.withText(prompt.getWindow().getDecorView(), "Show my cashback").isEmpty()); i++) {
            settle();
            prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        assertTrue(prompt.isShowing());
        View promptView = prompt.getWindow().getDecorView();
        // Both texts are looked for inside the prompt's own window, not anywhere on screen.
        UserSteps.find(promptView, "Your receipt was sent. You have reached your cashback limit: pay out your cashback to collect more.");
        UserSteps.find(promptView, "Close");
        UserSteps.tap(promptView, "Show my cashback");
        Intent main = started(preview, MainActivity.class);
        assertNotNull(main);
        assertEquals("velvalix://cashback/overview", main.getDataString());
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void sendingWithNoClaimsSendsNothing() throws Exception {
        CashbackReceiptPreviewActivity preview = preview(45);
        // The claim count stays 0: the app's own check flashes it instead of uploading.
        UserSteps.tap(preview, "Use this photo");
        assertTrue(backend.all("cashbacks/45/receipts").isEmpty());
        assertFalse(preview.isFinishing());
        assertEquals(null, preview.getSupportFragmentManager().findFragmentByTag("cr_tag"));
    }

    @Test
    public void theCropScreenShowsThePhotoAndItsApplyReturnsThePage() throws Exception {
        CashbackReceiptPreviewActivity preview = preview(46);
        // The fifth image opens the crop screen for the current page.
        UserSteps.tap(preview.findViewById(R.id.fifth_image));
        Intent cropIntent = started(preview, CashbackReceiptCropActivity.class);
        assertNotNull(cropIntent);
        CashbackReceiptCropActivity crop = Robolectric.buildActivity(CashbackReceiptCropActivity.class, cropIntent).setup().get();
        settle();
        UserSteps.layout(crop.getWindow().getDecorView());
        UserSteps.assertOnScreen(crop.findViewById(R.id.photo_view));
        // Its two actions say what they do: detect the receipt's edges, reset to the whole photo.
        UserSteps.find(crop, "Detect edges");
        // Reset runs before Apply, so the applied crop is the whole photo.
        UserSteps.tap(crop, "Reset");
        // Apply: the SDK refuses to enhance, so the page goes back as captured.
        UserSteps.tap(crop, "Apply");
        assertTrue(crop.isFinishing());
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is handed to the preview by hand, and the preview must still show an
        // image after it has been processed.
        shadowOf(preview).receiveResult(cropIntent, Activity.RESULT_OK, result);
        settle();
        assertTrue(UserSteps.assertOnScreen((SubsamplingScaleImageView) preview.findViewById(R.id.page_view)).hasImage());
    }

    @Test
    public void redeemingOpensTheReceiptPhotoScreenAndTheLoyaltyCardItsProgress() throws Exception {
        // Signs in directly rather than through photoScreen, because the test needs the details
        // screen again later for its loyalty card.
        assertTrue(TestSignIn.signIn("lena@example.com", "pw-7474").isFinishing());
        // As a row of the cashback tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashbackDetailsActivity.class)
                .putExtra("common_source", "Cashback feed").putExtra("cashback_id", 45);
        CashbackDetailsActivity details = Robolectric.buildActivity(CashbackDetailsActivity.class, intent).setup().get();
        settle();
        // A non-null cashback shows the details finished loading within the settle.
        assertNotNull(details.cashback);

        // detailsButton starts the scanner here, carrying cashback id 45 as an int extra.
        details.viewBinding.detailsButton.performClick();
        Intent photo = started(details, CashbackReceiptGeniusActivity.class);
        assertNotNull(photo);
        assertEquals(45, photo.getIntExtra("cashback_id", 0));
        CashbackReceiptGeniusActivity scanner = Robolectric.buildActivity(CashbackReceiptGeniusActivity.class, photo).setup().get();
        settle();
        assertFalse(scanner.isFinishing());
        // No camera: the shutter takes no picture, so no preview opens.
        scanner.findViewById(R.id.capture_view).performClick();
        settle();
        // started also empties the scanner's queue here, so the help intent found next comes from
        // the later icon click.
        assertEquals(null, started(scanner, CashbackReceiptPreviewActivity.class));
        // Its help icon opens the receipt help.
        scanner.findViewById(R.id.flash_state_view).performClick();
        Intent helpIntent = started(scanner, CashbackReceiptHelpActivity.class);
        assertNotNull(helpIntent);
        // Its "Got it" shows once, on the last of its three pages, and closes the help.
        CashbackReceiptHelpActivity help = Robolectric.buildActivity(CashbackReceiptHelpActivity.class, helpIntent).setup().get();
        settle();
        UserSteps.layout(help.getWindow().getDecorView());
        assertEquals(0, UserSteps.withText(help.getWindow().getDecorView(), "Got it").size());
        ((androidx.viewpager.widget.ViewPager) help.findViewById(R.id.store_map_sheet_pager)).setCurrentItem(2);
        settle();
        assertEquals(1, UserSteps.withText(help.getWindow().getDecorView(), "Got it").size());
        UserSteps.tap(help, "Got it");
        assertTrue(help.isFinishing());

        // The loyalty card of the details opens the loyalty progress.
        CashbackLoyaltyRedeemPartView loyalty = details.findViewById(2131362737);
        ((android.view.ViewGroup) loyalty).getChildAt(0).performClick();
        // The scanner intent was already popped from the details queue, so only the loyalty start
        // is left to find.
        Intent progress = started(details, LoyaltyCampaignsActivity.class);
        assertNotNull(progress);
        LoyaltyCampaignsActivity campaigns = Robolectric.buildActivity(LoyaltyCampaignsActivity.class, progress).setup().get();
        settle();
        assertFalse(campaigns.isFinishing());
        // Its stage says what the third bag gives back.
        UserSteps.assertOnScreen(UserSteps.find(campaigns, "1x 2.0 € back on Third bag"));
    }
}
