/*
 * Seeds two advertisers, only the first of them followed, along with flights, a retailer feed, a
 * spread leaflet flight with two dispersed leaflets and a plain flight. The app is then driven
 * once in light mode and once in dark mode. Each round opens the favourites tab by deep link,
 * finds the spread flight's card and opens its leaflet selection, and reads the toolbar's follow
 * mark before and after a tap. It then opens the add-favourite page and reads the marks of the
 * followed and the not followed advertiser. reads requires each mark to reach 3:1 against the
 * nearest solid background found by surface, and apart requires the two states' fills to differ by
 * at least 1.5:1. The night mode and AppCompat's delegate registry are reset before each round and
 * after the test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Both follow marks read on the leaflet selection's brown toolbar and on the add-favourite page, light and dark, and differ. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class FollowMarkSurfacesTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"topStackedLeafletsOnHomeScreen\":5}").getAsJsonObject());
        String[] names = {"Hollowmere Tackle", "Quillby Ropeworks"};
        for (int i = 0; i < names.length; i++) {
            // This loop creates ids 8361 and 8362, with a "retailers/" prefix on the outer id and
            // a plain number inside data. Only 8361 gets a favourites entry below, which gives the
            // add page one followed row and one not followed row.
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + (8361 + i) + "\",\"data\":{\"id\":" + (8361 + i) + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
        backend.put("favourites", JsonParser.parseString("{\"id\":8361,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/8361\","
                + "\"data\":{\"id\":8361,\"name\":\"Hollowmere Tackle\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
        backend.put("flights", JsonParser.parseString("{\"id\":8370,\"advertiserId\":\"retailers/8361\",\"mainLeafletId\":8377,\"pageCount\":4,"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/8361\",\"name\":\"Hollowmere Tackle\"}}").getAsJsonObject());
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":8378,\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\","
                + "\"advertiser\":{\"id\":\"retailers/8365\",\"name\":\"Tarnside Forge\"}}").getAsJsonObject());
        // A spread flight of two leaflets (its card opens the leaflet selection) and a plain one.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":8371,\"mainLeafletId\":8373,\"pageCount\":3,\"spreadLeaflet\":true,\"leafletCount\":2,"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/8363\",\"name\":\"Pellbrook Saddlery\"}}").getAsJsonObject());
        backend.put("leafletflights", JsonParser.parseString("{\"id\":8372,\"mainLeafletId\":8376,\"pageCount\":2,"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/8364\",\"name\":\"Wexcombe Mill\"}}").getAsJsonObject());
        // Two leaflets, 8374 and 8375, are stored under flight 8371's disperse key; later the
        // selection screen must show the one named with 8374.
        for (int id = 8374; id <= 8375; id++) {
            backend.put("leafletflights/8371/disperse", JsonParser.parseString("{\"id\":" + id + ",\"name\":\"Saddlery leaflet " + id + "\",\"pageCount\":3,"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-01-31T00:00:00Z\",\"advertiser\":{\"id\":8363,\"name\":\"Pellbrook Saddlery\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        forgetOpenScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void forgetOpenScreens() throws Exception {
        // Reads AppCompatDelegate's private static registry of activity delegates by reflection
        // and empties it, so the next setDefaultNightMode call finds no screens left from an
        // earlier round. getDeclaredField throws NoSuchFieldException if the field is not there.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
    }

    private static int surface(View v) {
        while (!(v.getBackground() instanceof ColorDrawable)) v = (View) v.getParent();
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** The mark drawn at a non-zero size reads at 3:1 on the surface by its fill or its ring; returns its fill. */
    private static int reads(String where, Drawable mark, int surface) throws Exception {
        // Zero-width or zero-height bounds mean the mark draws nothing, so it is rejected before
        // any colour is checked.
        assertTrue(where + ": the mark draws at " + mark.getBounds().toShortString(), mark.getBounds().width() > 0 && mark.getBounds().height() > 0);
        // getCurrent returns the active child of a state-list drawable. A current drawable that is
        // not a GradientDrawable makes this cast throw.
        GradientDrawable shape = (GradientDrawable) mark.getCurrent();
        int fill = shape.getColor().getDefaultColor();
        Object state = shape.getConstantState();
        // GradientDrawable has no public getters for its stroke width and stroke colours, so both
        // are read from private fields of its constant state.
        java.lang.reflect.Field width = state.getClass().getDeclaredField("mStrokeWidth"), colors = state.getClass().getDeclaredField("mStrokeColors");
        width.setAccessible(true);
        colors.setAccessible(true);
        // The ratio follows the WCAG formula: white on black gives 21 and a colour on itself gives
        // 1. ColorUtils throws IllegalArgumentException if the surface colour is not fully opaque.
        double best = ColorUtils.calculateContrast(fill, surface);
        // The stroke counts only when its width is above zero. The higher of the fill ratio and
        // the ring ratio is kept, so the mark passes if either one reads.
        if ((int) width.get(state) > 0) best = Math.max(best, ColorUtils.calculateContrast(((ColorStateList) colors.get(state)).getDefaultColor(), surface));
        assertTrue(where + String.format(": #%08X on #%08X, %.2f:1", fill, surface, best), best >= 3);
        return fill;
    }

    private static void apart(String where, int a, int b) {
        // OR-ing in 0xFF000000 forces full alpha on both colours, which calculateContrast requires
        // of its background. The 1.5 threshold only asks that the two states look different; it is
        // not a readability check.
        double apart = ColorUtils.calculateContrast(a | 0xFF000000, b | 0xFF000000);
        assertTrue(where + String.format(": followed and not followed marks %.2f:1 apart", apart), apart >= 1.5);
    }

    @Test
    public void bothMarksReadOnTheSelectionToolbarAndTheAddPageLightAndDark() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // These preferences are committed synchronously, before MainActivity is built, so they are
        // in place when it starts.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Each round sets the mode first and then builds new screens, so each screen is inflated
        // in that round's theme.
        for (int mode : new int[] {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES}) {
            forgetOpenScreens();
            AppCompatDelegate.setDefaultNightMode(mode);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            UserSteps.settle();
            // The pause, newIntent and resume sequence delivers the deep link to the running
            // activity, the same way the platform hands a new intent to a screen that is already
            // open.
            main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
            UserSteps.settle();
            // The favourites tab's popular leaflets: the spread flight's card opens its leaflet selection.
            View tab = main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                    .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("f0").getView();
            View card = null;
            // At most 10 attempts are made. Each one scrolls the outer list to its last row, where
            // the stacked footer holds a horizontal card list, then steps through the card
            // positions until the advertiser's name shows. card stays null if the name never
            // appears, and the assert below catches that.
            for (int i = 0; i < 10 && card == null; i++) {
                RecyclerView rows = tab.findViewById(R.id.recycler_view);
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                UserSteps.settle();
                View footer = tab.findViewById(R.id.leaflet_stacked_sushi_part_view);
                RecyclerView cards = footer == null ? null : footer.findViewById(R.id.sushi_part_list);
                for (int p = 0; cards != null && cards.getAdapter() != null && p < cards.getAdapter().getItemCount() && UserSteps.withText(tab, "Pellbrook Saddlery").isEmpty(); p++) {
                    cards.scrollToPosition(p);
                    UserSteps.settle();
                }
                if (!UserSteps.withText(tab, "Pellbrook Saddlery").isEmpty()) card = UserSteps.find(tab, "Pellbrook Saddlery");
            }
            assertTrue("no card shows Pellbrook Saddlery", card != null);
            UserSteps.tap(card);
            // The tap only records the start, so the recorded intent is read back and used to
            // build the selection screen.
            LeafletSelectionActivity selection = Robolectric.buildActivity(LeafletSelectionActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
            UserSteps.settle();
            UserSteps.find(selection, "Saddlery leaflet 8374");
            int[] toolbar = new int[2];
            // Each pass reads the mark and then taps it. toolbar[0] therefore holds the fill
            // before the first tap, and toolbar[1] the fill after it.
            for (int i = 0; i < 2; i++) {
                TextView follow = UserSteps.assertOnScreen((TextView) selection.findViewById(R.id.favorite_item));
                // Either a content description or visible text counts as a label.
                assertTrue("the toolbar's mark has no label", follow.getContentDescription() != null || follow.getText().length() > 0);
                // Index 0 of getCompoundDrawables is the left drawable, and this is where the
                // toolbar's mark is expected.
                toolbar[i] = reads("mode " + mode + ", toolbar tap " + i, follow.getCompoundDrawables()[0], surface(follow));
                UserSteps.tap(follow);
                UserSteps.settle();
            }
            apart("mode " + mode + ", toolbar", toolbar[0], toolbar[1]);
            // The add-favourite page: the followed and a not followed retailer's marks.
            shadowOf(main.get()).clickMenuItem(R.id.add_favorite);
            FavoriteAddActivity add = Robolectric.buildActivity(FavoriteAddActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
            UserSteps.settle();
            int[] page = new int[2];
            String[] names = {"Hollowmere Tackle", "Quillby Ropeworks"};
            // Index 0 is the advertiser with a favourites entry and index 1 the one without, so
            // page holds the followed fill and then the not followed fill.
            for (int i = 0; i < 2; i++) {
                View row = UserSteps.find(add, names[i]);
                while (row.findViewById(R.id.favorite_icon_view) == null) row = (View) row.getParent();
                ImageView icon = UserSteps.assertOnScreen((ImageView) row.findViewById(R.id.favorite_icon_view));
                page[i] = reads("mode " + mode + ", " + names[i], icon.getDrawable(), surface(icon));
            }
            apart("mode " + mode + ", add page", page[0], page[1]);
        }
    }
}
