/*
 * Drives the search results page in Robolectric against a local backend and checks the follow
 * toggle in light mode, then in dark mode. In each round the test finds the toggle by its content
 * description and reads the GradientDrawable it currently shows. It requires 3:1 contrast against
 * the nearest solid background, taps to follow and waits for the backend to store a search
 * subscription, then taps again and waits for it to go. The night mode is a process-wide AppCompat
 * default, so each round first empties AppCompat's registry of activity delegates, and the @After
 * hook puts follow-system back.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The search results page's follow toggle shows a plain shape of its state (followed or not), with a description, light and dark. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchFollowToggleTest {
    /**
     * Started once per class and shared by both tests and every round, so offers put by the second
     * test are still stored afterwards.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // The configuration record keyed "android" is stored before any screen is built, so it is
        // there when the app asks for it.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Each array element becomes its own "offers" record, and both descriptions hold "Damson",
        // so the search term matches two offers.
        for (com.google.gson.JsonElement offer : JsonParser.parseString("["
                + "{\"id\":77301,\"description\":\"Damson jam 340 g\",\"product\":{\"id\":77311,\"name\":\"Damson jam\"},\"price\":2.19,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":77321,\"name\":\"Hedgerow Larder\"}]},"
                + "{\"id\":77302,\"description\":\"Damson gin 0.5 l\",\"product\":{\"id\":77312,\"name\":\"Damson gin\"},\"price\":14.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":77322,\"name\":\"Stillwood Cellars\"}]}]").getAsJsonArray()) backend.put("offers", offer.getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped only after every test in the class has run, since both tests use the same
        // server.
        backend.stop();
    }

    /**
     * Runs after each test even when an assertion fails, so a dark mode left by the second round
     * does not carry into later tests in the same JVM.
     */
    @After
    public void followTheSystemThemeAgain() throws Exception {
        // The registry is cleared before the mode is reset, so activities built by this test are
        // not recreated by the reset.
        forgetOpenScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Screens that earlier tests left open (other apps' in this JVM) take no part in a night mode change. */
    private static void forgetOpenScreens() throws Exception {
        // Reflection on AppCompatDelegate's private static registry, read with get(null) because
        // the field is static; setDefaultNightMode applies a changed mode to the delegates listed
        // there, so clearing it keeps earlier activities out of the change. A rename of the field
        // throws NoSuchFieldException here.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    /** The colour painted behind the view: the nearest solid background from it up, the window's at the top. */
    private static int behind(View view) {
        // Walks up the parents while each parent is a View, stopping at the root, whose parent is
        // not. Only ColorDrawable backgrounds count; a shaped or image background is passed over.
        // For example, a toggle with no background inside a toolbar with a solid colour returns
        // the toolbar's colour.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable) return ((ColorDrawable) v.getBackground()).getColor();
        }
        // When nothing up to the root paints a solid colour the check fails, instead of assuming a
        // backdrop.
        throw new AssertionError("nothing paints behind " + view);
    }

    /** The colour of the shape the toggle shows now, checked at 3:1 on what is behind it. */
    private static int shownShape(String what, ImageView toggle) {
        // On-screen is checked first, so a hidden toggle fails before any colour is read.
        UserSteps.assertOnScreen(toggle);
        Drawable image = toggle.getDrawable();
        assertNotNull(what + ": the toggle shows no image", image);
        // getCurrent gives the drawable a state list shows for the view's present state; if that
        // is not a GradientDrawable the cast throws ClassCastException.
        ColorStateList fill = ((GradientDrawable) image.getCurrent()).getColor();
        // Resolves the fill against the toggle's own drawable state, such as selected, and falls
        // back to the default colour when no state entry matches.
        int shape = fill.getColorForState(toggle.getDrawableState(), fill.getDefaultColor());
        // The ratio runs from 1 for equal colours to 21 for black on white, and ColorUtils rejects
        // a translucent background with IllegalArgumentException.
        double contrast = ColorUtils.calculateContrast(shape, behind(toggle));
        // The message prints both colours as eight ARGB hex digits and the ratio to two places,
        // for example "#FF000000 on #FFFFFFFF, 21.00:1".
        assertTrue(what + String.format(": #%08X on #%08X, %.2f:1", shape, behind(toggle), contrast), contrast >= 3);
        return shape;
    }

    @Test
    public void theFollowToggleShowsWhetherTheSearchIsFollowedLightAndDark() throws Exception {
        // Light, then as after Settings' "Dark" (which sets AppCompat's night mode).
        for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES}) {
            // The order matters: the registry is emptied before the mode is set, so only the
            // screens built in this round take the new mode.
            forgetOpenScreens();
            AppCompatDelegate.setDefaultNightMode(mode);
            SearchActivity activity = SearchActivityTest.searchFromHome("Damson");
            // The toggle is looked for only once "Damson gin" is listed, after the results have
            // loaded.
            OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Damson gin");
            // The toggle is found by its description, as a screen reader names it.
            ArrayList<View> found = new ArrayList<>();
            // The content-description match ignores case and also accepts longer descriptions that
            // contain the phrase, so the size check below rules out a second view carrying the
            // phrase.
            activity.getWindow().getDecorView().findViewsWithText(found, "Follow this search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertEquals("views described \"Follow this search\"", 1, found.size());
            ImageView toggle = (ImageView) found.get(0);
            // A relative luminance below 0.05 counts as dark; this is expected only for
            // MODE_NIGHT_YES. Black is 0 and white is 1.
            assertEquals("dark page in mode " + mode, mode == AppCompatDelegate.MODE_NIGHT_YES, ColorUtils.calculateLuminance(behind(toggle)) < 0.05);
            // The unfollowed colour is kept so that the followed look and the look after
            // unfollowing can be compared with it.
            int notFollowed = shownShape("mode " + mode + ", not followed", toggle);
            UserSteps.tap(toggle);
            // Polls for up to 50 settle passes and stops as soon as a subscription is stored; if
            // none arrives, get(0) below throws IndexOutOfBoundsException.
            for (int i = 0; i < 50 && backend.all("searchsubscriptions").isEmpty(); i++) UserSteps.settle();
            assertEquals("Damson", backend.all("searchsubscriptions").get(0).get("searchTerm").getAsString());
            // The selected flag is part of the drawable state that shownShape resolves, so the
            // followed look depends on it.
            assertTrue(toggle.isSelected());
            assertNotEquals("followed and not followed look alike", notFollowed, shownShape("mode " + mode + ", followed", toggle));
            // A second tap unfollows it: the stand-in keeps it no longer and the toggle shows it so.
            UserSteps.tap(toggle);
            // The same bounded wait in reverse: it ends once the subscription collection is empty
            // again.
            for (int i = 0; i < 50 && !backend.all("searchsubscriptions").isEmpty(); i++) UserSteps.settle();
            assertTrue(backend.all("searchsubscriptions").toString(), backend.all("searchsubscriptions").isEmpty());
            // Unfollowing must give back exactly the first colour, not just some colour that
            // passes the contrast check.
            assertEquals(notFollowed, shownShape("mode " + mode + ", unfollowed", toggle));
        }
    }

    /** At a phone's size the dot followed and not differ by shape (a filled dot, a ring), each 3:1 on the toolbar, light and dark. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theDotFollowedAndNotDifferByShapeLightAndDark() throws Exception {
        // These offers go into the class-wide backend, so they are still stored after this test;
        // their term differs from the first test's, so the two searches do not overlap.
        for (com.google.gson.JsonElement offer : JsonParser.parseString("["
                + "{\"id\":95731,\"description\":\"Cowberry jam 250 g\",\"product\":{\"id\":95741,\"name\":\"Cowberry jam\"},\"price\":3.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":95751,\"name\":\"Thornbeck Pantry\"}]},"
                + "{\"id\":95732,\"description\":\"Cowberry cordial 0.5 l\",\"product\":{\"id\":95742,\"name\":\"Cowberry cordial\"},\"price\":4.29,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":95752,\"name\":\"Ashgill Stores\"}]}]").getAsJsonArray()) backend.put("offers", offer.getAsJsonObject());
        for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES}) {
            forgetOpenScreens();
            AppCompatDelegate.setDefaultNightMode(mode);
            SearchActivity activity = SearchActivityTest.searchFromHome("Cowberry");
            OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Cowberry cordial");
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, "Follow this search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            ImageView dot = (ImageView) found.get(0);
            // At the phone size, the nearest solid colour behind the dot is the toolbar's, and it
            // must be dark only in night mode.
            assertEquals("dark toolbar in mode " + mode, mode == AppCompatDelegate.MODE_NIGHT_YES, ColorUtils.calculateLuminance(behind(dot)) < 0.05);
            shownShape("mode " + mode + ", not followed", dot);
            int not = ((GradientDrawable) dot.getDrawable().getCurrent()).getShape();
            UserSteps.tap(dot);
            for (int i = 0; i < 50 && backend.all("searchsubscriptions").isEmpty(); i++) UserSteps.settle();
            assertEquals("Cowberry", backend.all("searchsubscriptions").get(0).get("searchTerm").getAsString());
            shownShape("mode " + mode + ", followed", dot);
            int followed = ((GradientDrawable) dot.getDrawable().getCurrent()).getShape();
            UserSteps.tap(dot); // unfollowed before the check, so that no follow is left for the other test
            for (int i = 0; i < 50 && !backend.all("searchsubscriptions").isEmpty(); i++) UserSteps.settle();
            // The assertion comes after the unfollow, so a failure leaves no subscription behind;
            // a message of "shapes 1 and 3" means a filled dot followed and a ring not followed.
            assertTrue(String.format("mode %d: followed and not followed dots, shapes %d and %d", mode, followed, not),
                    followed == GradientDrawable.OVAL && not == GradientDrawable.RING);
        }
    }
}
