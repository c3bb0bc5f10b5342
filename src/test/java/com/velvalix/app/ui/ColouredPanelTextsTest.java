/*
 * Robolectric tests that measure the contrast of text drawn on the app's coloured surfaces, once
 * in day mode and once in night mode. startBackend seeds a configuration, one receipt with two
 * product lines and two favourite retailers, and points the app's base URL at the local backend.
 * screensRead visits the feedback topics, the favourites notification prompt, a newsletter
 * confirmation dialog, the favourites overview toolbar and a receipt's product lines, in that
 * order. reads finds the colour behind each text through colourOf. The product lines are checked
 * inline against their row's background tint instead.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import app.ui.FavoritesFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Texts on the project's own colours, as a user opens them in the light mode and on a night device: the feedback topics'
 * header (on the toolbar brown), the notification prompt (its window is transparent), the newsletter's confirmation (on red)
 * the favourites page's title (its toolbar) and a receipt's product lines (tinted orange).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class ColouredPanelTextsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any activity is built, so the app's API calls reach the local backend's URL.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // One receipt with two product lines, which the details screen later shows as two "Show in
        // receipt" rows, enough to pass the at-least-two check.
        backend.put("receipts", JsonParser.parseString("{\"id\":\"history\",\"totalResults\":1,\"skippedResults\":0,\"results\":["
                + "{\"cashbackTicketId\":61,\"retailerId\":9,\"retailerName\":\"Birch greengrocer\",\"purchaseDate\":\"2026-12-12T09:30:00Z\","
                + "\"totalAmount\":6.3,\"reward\":0.6,\"grantAmountPerProductScan\":0.3,\"receiptLines\":["
                + "{\"id\":6101,\"name\":\"Quince\",\"quantity\":3,\"price\":3.3},"
                + "{\"id\":6102,\"name\":\"Chard bunch\",\"quantity\":1,\"price\":3.0}]}]}").getAsJsonObject());
        // The first of two favourite retailers; its name is later awaited on screen as the sign
        // that the favourites list has loaded.
        backend.put("favourites", JsonParser.parseString("{\"id\":31,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/311\","
                + "\"data\":{\"id\":311,\"name\":\"Quill Stationers\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        backend.put("favourites", JsonParser.parseString("{\"id\":32,\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/312\","
                + "\"data\":{\"id\":312,\"name\":\"Copper Kettle Deli\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns null for a null drawable, since instanceof is false for null, and for any other
     * drawable type or a GradientDrawable without a colour list, which tells reads to look further
     * out.
     */
    private static Integer colourOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        return null;
    }

    /** The text, on screen, reads at 4.5:1 on the nearest opaque colour behind it, else on its window's (a dialog's page is dimmed where the window paints nothing). */
    private static void reads(View text, View window) {
        UserSteps.assertOnScreen(text);
        Integer back = null;
        // Climbs from the text through its parents and stops at the first fully opaque colour; a
        // translucent background is skipped, not blended, and the climb ends when the parent is
        // not a View.
        for (View v = text; v != null && back == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Integer colour = colourOf(v.getBackground());
            if (colour != null && Color.alpha(colour) == 255) back = colour;
        }
        if (back == null) back = colourOf(window.getBackground());
        // A missing or translucent window colour falls back to a dimmed page: 60% black (alpha
        // 0x99, which is 153 of 255) over white gives #FF666666.
        if (back == null || Color.alpha(back) < 255) back = ColorUtils.compositeColors(0x99000000, Color.WHITE);
        // Composites the text colour over the backdrop so that translucent text is measured as it
        // is drawn; an opaque text colour comes out unchanged.
        int shown = ColorUtils.compositeColors(((TextView) text).getCurrentTextColor(), back);
        double contrast = ColorUtils.calculateContrast(shown, back);
        assertTrue("\"" + ((TextView) text).getText() + "\" #" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ": " + contrast, contrast >= 4.5);
    }

    private static void screensRead() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so both flags are stored before the first activity is
        // built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Profile -> "Feedback": the topics' header.
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Feedback"));
        FeedbackSelectionActivity topics = ProfileScreensTest.open(FeedbackSelectionActivity.class, shadowOf(profile).getNextStartedActivity());
        View page = topics.getWindow().getDecorView();
        // Several views show "Feedback"; only the one whose direct parent is the inc_header view
        // is measured.
        for (TextView t : UserSteps.withText(page, "Feedback")) if (t.getParent() == topics.findViewById(R.id.inc_header)) reads(t, page);
        reads(UserSteps.find(page, "What would you like to tell us?"), page);

        // The favourites link, then the bell: the app's own notification prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).setup().get();
        // Repeated settling plus a one-second advance of the main looper lets delayed posts run
        // before the fragments are searched.
        for (int i = 0; i < 4; i++) UserSteps.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        FavoritesFragment favorites = null;
        // The favourites fragment sits two levels down, under the nav host's primary navigation
        // fragment; the loop keeps the last match and the assertion below fails if there is none.
        Fragment overview = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        for (Fragment f : overview.getChildFragmentManager().getFragments()) if (f instanceof FavoritesFragment) favorites = (FavoritesFragment) f;
        assertNotNull(favorites);
        UserSteps.assertOnScreen(UserSteps.find(main, "Quill Stationers"));
        // Invokes the menu handler directly with a RoboMenuItem carrying the notifications id,
        // with no toolbar tap.
        favorites.onOptionsItemSelected(new RoboMenuItem(R.id.notifications));
        UserSteps.settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        View window = prompt.getWindow().getDecorView();
        reads(UserSteps.find(window, "Stay up to date"), window);
        // Closed so the later wait, which watches the latest dialog for a dialog_text view, does
        // not stop on the prompt.
        prompt.dismiss();

        // The newsletter link: a subscription's confirmation.
        NewsletterActivity newsletter = ProfileScreensTest.open(NewsletterActivity.class, ProfileScreensTest.deepLink("velvalix://newsletter"));
        ((EditText) newsletter.findViewById(R.id.email)).setText("inkwell@example.org");
        ((EditText) newsletter.findViewById(R.id.zip_code)).setText("4020");
        UserSteps.tap(newsletter.findViewById(R.id.submit_button));
        // Settles up to 30 times until the latest dialog holds dialog_text; the bound ends the
        // wait, and a missing confirmation then fails inside reads or on a null dialog.
        for (int i = 0; i < 30 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text) != null); i++) UserSteps.settle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        View confirmationWindow = confirmation.getWindow().getDecorView();
        reads(confirmation.findViewById(R.id.dialog_text), confirmationWindow);

        // The favourites page that the app's new-leaflet notification opens: its title on its toolbar.
        FavoritesOverviewActivity favouritesPage = Robolectric.buildActivity(FavoritesOverviewActivity.class).setup().get();
        UserSteps.settle();
        View bar = favouritesPage.findViewById(R.id.toolbar_main);
        // Passes the toolbar as the window, so the fallback colour in reads comes from the
        // toolbar's own background.
        reads(UserSteps.find(bar, favouritesPage.getString(R.string.favorites_management_title)), bar);

        // The receipts (the cashback feed's entry), a receipt's "Show details": its product lines, each on its tinted row.
        BcspReceiptListActivity receipts = Robolectric.buildActivity(BcspReceiptListActivity.class,
                new Intent(app, BcspReceiptListActivity.class).putExtra("target_bcsp_show_all_receipts", true)).setup().get();
        // Waits at most 15 settle rounds for the list activity to report data.
        for (int i = 0; i < 15 && !receipts.hasData; i++) UserSteps.settle();
        // The retailer name's grandparent is that receipt's entry, so the "Show details" tap is
        // scoped to it.
        UserSteps.tap((View) UserSteps.find(receipts, "Birch greengrocer").getParent().getParent(), "Show details");
        // The details activity is built from the intent the list actually started, carrying
        // whatever extras the tap supplied.
        BcspReceiptDetailsActivity details = Robolectric.buildActivity(BcspReceiptDetailsActivity.class, shadowOf(receipts).getNextStartedActivity()).setup().get();
        UserSteps.settle();
        java.util.List<TextView> lines = UserSteps.withText(details.getWindow().getDecorView(), "Show in receipt");
        assertTrue(lines.size() >= 2);
        UserSteps.assertOnScreen(((View) lines.get(0).getParent().getParent()).findViewById(R.id.product_line_adapter_title_text));
        for (TextView line : lines) {
            View row = (View) line.getParent().getParent();
            // Each row's colour comes from its background tint list, which colourOf does not read,
            // so contrast is computed here with that tint as the backdrop.
            int tint = row.getBackgroundTintList().getDefaultColor();
            for (int id : new int[]{R.id.product_line_adapter_title_text, R.id.product_line_adapter_view_4, R.id.product_line_adapter_view_5, R.id.product_line_adapter_view_3}) {
                TextView text = row.findViewById(id);
                assertTrue(text.isShown());
                // Same 4.5:1 rule as reads: the text colour is composited over the tint, then
                // compared with the tint.
                double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.getCurrentTextColor(), tint), tint);
                assertTrue("\"" + text.getText() + "\" on its line's #" + Integer.toHexString(tint) + ": " + contrast, contrast >= 4.5);
            }
        }
    }

    @Test
    public void textsOnTheAppsColouredPanelsReadInTheLightMode() throws Exception {
        screensRead();
    }

    /**
     * Only the night qualifier differs from the light-mode run; the method-level qualifiers
     * replace the class-level ones.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void textsOnTheAppsColouredPanelsReadOnANightDevice() throws Exception {
        screensRead();
    }
}
