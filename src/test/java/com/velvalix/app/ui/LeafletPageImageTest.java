/*
 * Opens leaflet pages whose images and offers come from a local backend, then checks offer
 * hotspots, the tooltip's add and remove, adding a held page to a list, and where the hotspots are
 * drawn. Setup seeds three one-page leaflets, all served the same blank 300 by 400 PNG: 44 with
 * one offer box, 46 with none, and 48 with two boxes. It also seeds two empty shopping lists. Both
 * openPage and the deep-link test poll the main looper until the page fragment has its image and,
 * for leaflets with offers, its child entries. Each test then finds the dialog or sheet a tap
 * opened by walking the fragment managers, and reads the backend to see what was stored.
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

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;
import android.view.MotionEvent;
import android.view.View;

import app.ui.LeafletPageFragment;
import app.ui.NotificationReminderSheet;
import app.ui.OfferActionsSheet;
import app.ui.ScanOfferDialogFragment;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * A leaflet page loads its image from the media host that the configuration names (the backend stand-in) and shows
 * each offer's hotspot on its box; the hotspot's tooltip adds the offer to a list, and holding a page adds the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletPageImageTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // Leaflet 44 has one page and one offer child. Its box runs from 0.1 to 0.6 across and 0.2
        // to 0.5 down, as fractions of the page.
        backend.put("leaflets", JsonParser.parseString("{\"id\":44,\"leafletFlightId\":45,\"name\":\"Garden week\","
                + "\"advertiser\":{\"id\":12,\"name\":\"Green Thumb\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]},"
                + "\"children\":[{\"id\":\"offers/812\",\"pageIndex\":0,\"scannable\":false,"
                + "\"coordinates\":{\"fromX\":0.1,\"fromY\":0.2,\"toX\":0.6,\"toY\":0.5}}]}").getAsJsonObject());
        // The offer the child id points at, with the description and price the tooltip shows.
        backend.put("offers", JsonParser.parseString("{\"id\":812,\"description\":\"Rose shears\",\"price\":12.9,"
                + "\"advertisers\":[{\"id\":\"retailers/12\",\"name\":\"Green Thumb\"}]}").getAsJsonObject());
        // A blank 300 by 400 image. Since 300 / 400 = 0.75, the aspect ratio given in every page's
        // metadata, the drawn page keeps the seeded proportions.
        BufferedImage page = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        // Page images are stored by path, one per leaflet and page index.
        backend.putImage("leaflets/44/images/pages/0", png.toByteArray());
        // Leaflet 46 has no children, so its page gets no hotspots and openPage has to stop
        // waiting for them another way.
        backend.put("leaflets", JsonParser.parseString("{\"id\":46,\"leafletFlightId\":47,\"name\":\"Patio days\","
                + "\"advertiser\":{\"id\":12,\"name\":\"Green Thumb\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]}}").getAsJsonObject());
        backend.putImage("leaflets/46/images/pages/0", png.toByteArray());
        // A page with two offers in different boxes.
        backend.put("leaflets", JsonParser.parseString("{\"id\":48,\"leafletFlightId\":49,\"name\":\"Tool days\","
                + "\"advertiser\":{\"id\":12,\"name\":\"Green Thumb\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":1,\"metadata\":[{\"height\":800,\"aspectRatio\":0.75}]},\"children\":["
                + "{\"id\":\"offers/814\",\"pageIndex\":0,\"scannable\":false,\"coordinates\":{\"fromX\":0.1,\"fromY\":0.15,\"toX\":0.45,\"toY\":0.4}},"
                + "{\"id\":\"offers/815\",\"pageIndex\":0,\"scannable\":false,\"coordinates\":{\"fromX\":0.55,\"fromY\":0.6,\"toX\":0.9,\"toY\":0.85}}]}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":814,\"description\":\"Hedge trimmer\",\"price\":49.9,"
                + "\"advertisers\":[{\"id\":\"retailers/12\",\"name\":\"Green Thumb\"}]}").getAsJsonObject());
        backend.put("offers", JsonParser.parseString("{\"id\":815,\"description\":\"Pruning saw\",\"price\":19.9,"
                + "\"advertisers\":[{\"id\":\"retailers/12\",\"name\":\"Green Thumb\"}]}").getAsJsonObject());
        backend.putImage("leaflets/48/images/pages/0", png.toByteArray());
        // Two active lists with no items, ids 31 and 32. The tests assert that one list got the
        // entry and the other stayed empty, which needs both to exist.
        for (String list : new String[] {"{\"id\":31,\"name\":\"Garden shed\"", "{\"id\":32,\"name\":\"Balcony\""}) {
            backend.put("shoppinglist", JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-03T10:00:00Z\",\"lastModifiedOn\":\"2026-12-03T10:00:00Z\",\"items\":[]}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Returns the first LeafletPageFragment attached to the activity, or null while none is.
     */
    private static LeafletPageFragment pageFragment(LeafletPageViewActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeafletPageFragment) return (LeafletPageFragment) f;
        }
        return null;
    }

    /**
     * Starts the viewer through Navigator from a plain host activity and builds the intent it
     * recorded. It returns the page fragment once the wait below ends, whether or not the wait
     * succeeded.
     */
    private static LeafletPageFragment openPage(int leafletId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openLeafletPage(host, leafletId, null, null, "Home page leaflets area");
        Intent intent = shadowOf(host).getNextStartedActivity();
        LeafletPageViewActivity activity = Robolectric.buildActivity(LeafletPageViewActivity.class, intent).setup().get();
        // Polls up to 100 times with 50 ms sleeps, about 5 s. It stops once the fragment has a
        // bound image with a drawable and either its childEntries are set, or, for leaflet 46
        // which has no offers, more than 20 rounds (about 1 s) have passed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LeafletPageFragment page = pageFragment(activity);
            if (page != null && page.binding != null && page.binding.imageView.getDrawable() != null
                    && (page.childEntries != null || leafletId == 46 && i > 20)) break;
            Thread.sleep(50);
        }
        return pageFragment(activity);
    }

    /** Types the text into the input dialog shown last and confirms it. */
    private static void type(String text) throws InterruptedException {
        R1.k input = (R1.k) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.g).setText(text);
        // Confirms with the positive button, then settles so work posted by the confirmation runs
        // before the caller continues.
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * 30 rounds of an idle followed by a 30 ms sleep, about 0.9 s.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    @Test
    public void aHotspotsTooltipAddsTheOfferToTheChosenList() throws Exception {
        LeafletPageFragment page = openPage(44);
        // A leaflet with offers on its pages first shows how to reach their menu; a tap closes the hint.
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The hint is closed by tapping its own text, and it must be gone before the hotspot is
        // tapped.
        UserSteps.tap(hint.getWindow().getDecorView(), "Press and hold an offer on the page");
        assertFalse(hint.isShowing());
        // Entry 0 is the hotspot for offer 812, the only child of leaflet 44. Its click opens the
        // tooltip as a child fragment of the page.
        page.childEntries.get(0).view.performClick();
        settle();
        ScanOfferDialogFragment tooltip = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ScanOfferDialogFragment) tooltip = (ScanOfferDialogFragment) f;
        }
        assertNotNull(tooltip);
        UserSteps.tap(tooltip.getDialog().getWindow().getDecorView(), "Add to list");
        settle();
        NotificationReminderSheet sheet = null;
        // The list picker is a child of the tooltip, not of the page, so it is searched for in the
        // tooltip's fragment manager.
        for (Fragment f : tooltip.getChildFragmentManager().getFragments()) {
            if (f instanceof NotificationReminderSheet) sheet = (NotificationReminderSheet) f;
        }
        View row = OfferAddToListTest.withText(sheet.getDialog().getWindow().getDecorView(), "Balcony");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // The add shows its progress, then its message.
        R1.k progress = (R1.k) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Checked before any settle: right after the click, the progress bar must be visible while
        // the request is still pending.
        assertTrue(progress.isShowing() && progress.a.findViewById(com.velvalix.app.R.id.progress_bar).isShown());
        settle();
        // The offer went, as a string id, to list 32, whose name the tapped row showed; list 31
        // received nothing.
        assertEquals("812", backend.all("shoppinglist/32/offer").get(0).get("offerId").getAsString());
        assertTrue(backend.all("shoppinglist/31/offer").isEmpty());
        // The second stored list, which was seeded second, now holds one item.
        assertEquals(1, backend.all("shoppinglist").get(1).getAsJsonArray("items").size());
        // The dialog that showed progress now shows the success text in its place.
        assertTrue(UserSteps.find(progress.a, "Added to your list").isShown());
        // A remove before that message has closed by itself replaces it with its own; a tap on it closes it at once.
        UserSteps.tap(tooltip.getDialog().getWindow().getDecorView(), "Remove from list");
        R1.k removing = (R1.k) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        UserSteps.tap(UserSteps.find(removing.a, "Removed from your list"));
        assertFalse(removing.isShowing());
        // The removal reached the backend: the same list is back to zero items.
        assertEquals(0, backend.all("shoppinglist").get(1).getAsJsonArray("items").size());
    }

    @Test
    public void holdingAPageSavesItToAList() throws Exception {
        LeafletPageFragment page = openPage(46);
        // Holding the page fills the wheel; then its sheet offers to add the page to a list.
        page.binding.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        settle();
        OfferActionsSheet sheet = null;
        // The actions sheet is attached as a child of the page fragment.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof OfferActionsSheet) sheet = (OfferActionsSheet) f;
        }
        assertNotNull(sheet);
        // The sheet's title and comment editors each write their own field. The sheet opens expanded and scrolls,
        // so a user's swipe brings the title's edit icon (further down) inside the window.
        View titleEdit = sheet.get_binding().titleEdit;
        OnboardingTest.scrollTo(titleEdit);
        android.graphics.Rect shown = new android.graphics.Rect();
        // A visible rect as tall as the view means no part of it is clipped. A bottom within the
        // display height means it lies on screen.
        assertTrue(titleEdit.getGlobalVisibleRect(shown) && shown.height() == titleEdit.getHeight()
                && shown.bottom <= titleEdit.getResources().getDisplayMetrics().heightPixels);
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED,
                ((com.google.android.material.bottomsheet.BottomSheetDialog) sheet.getDialog()).getBehavior().getState());
        // Each editor opens an input dialog and type fills the latest one, so every tap must be
        // followed by its own type before the next editor is tapped.
        UserSteps.tap(titleEdit);
        type("Seed trays");
        UserSteps.tap(sheet.get_binding().commentEdit);
        type("Sow in March");
        UserSteps.tap(sheet.getDialog().getWindow().getDecorView(), "Add to list");
        NotificationReminderSheet lists = null;
        // The list picker opened by Add to list is a child of the actions sheet.
        for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
            if (f instanceof NotificationReminderSheet) lists = (NotificationReminderSheet) f;
        }
        View row = OfferAddToListTest.withText(lists.getDialog().getWindow().getDecorView(), "Garden shed");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        settle();
        // The held page went into the chosen list, not the other one.
        assertEquals(1, backend.all("shoppinglist/31/leaflet").size());
        // The stored record holds the leaflet id as a string, page index 0 (the only page), and
        // the title and comment typed above.
        assertEquals("46", backend.all("shoppinglist/31/leaflet").get(0).get("leafletId").getAsString());
        assertEquals(0, backend.all("shoppinglist/31/leaflet").get(0).get("pageIndex").getAsInt());
        assertEquals("Seed trays", backend.all("shoppinglist/31/leaflet").get(0).get("title").getAsString());
        assertEquals("Sow in March", backend.all("shoppinglist/31/leaflet").get(0).get("comment").getAsString());
        assertTrue(backend.all("shoppinglist/32/leaflet").isEmpty());
        // The first add asks to notify about the list; after "Not now" the page's sheet says the page
        // was added and offers to remove it.
        UserSteps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not now");
        OfferAddToListTest.inShownDialog("Page added to your list");
        UserSteps.find(sheet.getDialog().getWindow().getDecorView(), "Remove from list");
    }

    @Test
    public void eachDotSitsOnItsOfferAndOpensItsTooltip() throws Exception {
        // Opens leaflet 48 by deep link instead of Navigator. The loop below allows up to 300
        // settles for the fragment, its child entries and its drawable.
        LeafletPageViewActivity activity = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/48"));
        for (int i = 0; i < 300 && (pageFragment(activity) == null || pageFragment(activity).childEntries == null
                || pageFragment(activity).binding.imageView.getDrawable() == null); i++) settle();
        LeafletPageFragment page = pageFragment(activity);
        // The drawable keeps the PNG's own 300 pixel width, which is the base the box fractions
        // are scaled by below.
        assertEquals(300, page.binding.imageView.getDrawable().getIntrinsicWidth());
        UserSteps.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Press and hold an offer on the page");
        View window = activity.getWindow().getDecorView();
        UserSteps.layout(window);
        // Robolectric lays the window out but does not draw it: draw one frame as the screen does.
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // Each dot is shown in the middle of its offer's box on the page image, as drawn.
        double[][] boxes = {{0.1, 0.15, 0.45, 0.4}, {0.55, 0.6, 0.9, 0.85}};
        int[] at = new int[2];
        page.binding.imageView.getLocationInWindow(at);
        for (int i = 0; i < 2; i++) {
            // Box middle in image pixels, then mapped through the image view's current scaling
            // into view coordinates. For offer 0: x = 300 × (0.1 + 0.45) / 2 = 82.5 and y = 400 ×
            // (0.15 + 0.4) / 2 = 110.
            android.graphics.PointF middle = page.binding.imageView.imageToViewPoint(
                    (float) (300 * (boxes[i][0] + boxes[i][2]) / 2), (float) (400 * (boxes[i][1] + boxes[i][3]) / 2));
            View dot = UserSteps.assertOnScreen(page.childEntries.get(i).view);
            int[] dotAt = new int[2];
            dot.getLocationInWindow(dotAt);
            // Dot centres must match within 1.5 px on each axis, both sides measured in window
            // coordinates.
            assertEquals(at[0] + middle.x, dotAt[0] + dot.getWidth() / 2f, 1.5f);
            assertEquals(at[1] + middle.y, dotAt[1] + dot.getHeight() / 2f, 1.5f);
        }
        // A tap where the second offer is printed lands on its dot and opens that offer's tooltip.
        View second = page.childEntries.get(1).view;
        // The dot's getX and getY plus the image view's window position give a point in window
        // coordinates, where the decor view receives the touch.
        float x = second.getX() + second.getWidth() / 2f + at[0];
        float y = second.getY() + second.getHeight() / 2f + at[1];
        // A down and then an up 50 ms later are sent to the decor view, so ordinary hit-testing
        // decides which view takes the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        ScanOfferDialogFragment tooltip = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof ScanOfferDialogFragment) tooltip = (ScanOfferDialogFragment) f;
        }
        assertNotNull(tooltip);
        UserSteps.find(tooltip.getDialog().getWindow().getDecorView(), "Pruning saw");
        // Only the second offer's text appears, so the tap did not open the first offer's tooltip.
        assertTrue(UserSteps.withText(tooltip.getDialog().getWindow().getDecorView(), "Hedge trimmer").isEmpty());
    }
}
