/*
 * Checks that the favourites page's chip labels and its footer card titles and dates reach a
 * contrast of at least 4.5:1 against the colour painted behind them. inEachMode runs each check
 * three times: in the light mode, with the device's night qualifier, and after "Dark" is picked in
 * Settings. It builds a fresh MainActivity for each pass. reads composites the text colour over
 * the colour that behind finds and measures the ratio. The backend is seeded once with favourites,
 * their flights, leaflet flights and retailer feeds, so that the footer has cards. After each
 * test, followTheSystemThemeAgain undoes the theme changes so the next test starts light.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ThemeLanguageUtils;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.JsonObject;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The favourites page's "All retailers" and "Sort" chips and its footer cards' titles and dates read in the light mode, after Settings → "Dark" and on a night start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class FavouritesTextsContrastTest {
    private static LocalBackend backend;

    private static JsonObject json(String text) {
        // The cast fails if the text does not parse to a JSON object.
        return (JsonObject) JsonParser.parseString(text);
    }

    /**
     * For example, at(-48) gives the UTC time two days ago in the backend's format. The long
     * multiplier keeps large hour counts from overflowing int, and Locale.US keeps the digits
     * ASCII.
     */
    private static String at(long hoursFromNow) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + hoursFromNow * 3600_000L));
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", json("{\"id\":\"android\",\"topStackedLeafletsOnHomeScreen\":5}"));
        String[] favourites = {"Heronsgate Grocer", "Lantern Quay Market"};
        String[] popular = {"Thistledown Pantry", "Copperkettle Deli"};
        String[] feeds = {"Fernbrook Farm Shop", "Gullwing Fishery"};
        for (int i = 0; i < 2; i++) {
            // The ids are 8861 and 8862; the offsets 10 to 70 keep the ids of each record type
            // apart.
            int id = 8861 + i;
            backend.put("favourites", json("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + favourites[i] + "\",\"shortName\":null,\"industryId\":null}}"));
            // The flight runs from two days ago to ten days ahead, so it is current on any run.
            backend.put("flights", json("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":4,"
                    + "\"validFrom\":\"" + at(-48) + "\",\"validTo\":\"" + at(240) + "\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + favourites[i] + "\"}}"));
            // Because i is appended to the date, the validTo is 2027-01-20 for i = 0 and
            // 2027-01-21 for i = 1. The first card therefore shows "01.12. - 20.01.", which the
            // footer test looks for. The advertiser id offset of 50 makes these other retailers
            // than the favourites.
            backend.put("leafletflights", json("{\"id\":" + (id + 30) + ",\"mainLeafletId\":" + (id + 40) + ",\"pageCount\":3,\"validFrom\":\"2026-12-01T12:00:00Z\","
                    + "\"validTo\":\"2027-01-2" + i + "T12:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + (id + 50) + "\",\"name\":\"" + popular[i] + "\"}}"));
            // In the same way, the first feed ends on 2027-01-10 and shows as "02.12. - 10.01.".
            backend.put("retailerfeeds", json("{\"id\":" + (id + 60) + ",\"validFrom\":\"2026-12-02T12:00:00Z\",\"validTo\":\"2027-01-1" + i + "T12:00:00Z\","
                    + "\"advertiser\":{\"id\":\"retailers/" + (id + 70) + "\",\"name\":\"" + feeds[i] + "\"}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        // Reverses pickDark and the night qualifier, so a later test does not inherit the dark
        // mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        RuntimeEnvironment.setQualifiers("+notnight");
        DarkColourModeTest.freshColourCache();
    }

    /**
     * Returns the solid colour of a plain colour, shape or gradient drawable, taking the default
     * state of any state list. Any other drawable gives null, so behind keeps climbing past it.
     */
    private static Integer colourOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        if (drawable instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) drawable).getFillColor() != null) return ((MaterialShapeDrawable) drawable).getFillColor().getDefaultColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        return null;
    }

    /** The opaque colour painted behind the view: the first background from it up (its tint, if tinted), else the window's. */
    private static int behind(View view) {
        // Stops at the first background whose alpha is 255; a translucent one is skipped because
        // whatever lies below it shows through.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A tint list wins over the drawable's own colour, because the tint is what gets
            // painted.
            Integer colour = v.getBackground() == null ? null
                    : v.getBackgroundTintList() != null ? Integer.valueOf(v.getBackgroundTintList().getDefaultColor()) : colourOf(v.getBackground());
            if (colour != null && Color.alpha(colour) == 255) return colour;
        }
        Context context = view.getContext();
        while (!(context instanceof Activity)) context = ((android.content.ContextWrapper) context).getBaseContext();
        return colourOf(((Activity) context).getWindow().getDecorView().getBackground());
    }

    /** The text reads 4.5:1 or more on what is painted behind it. */
    private static void reads(View view) {
        TextView text = (TextView) UserSteps.assertOnScreen(view);
        int back = behind(text);
        // Compositing turns translucent text into the colour actually seen; for example,
        // half-transparent black on white becomes a mid grey. The ratio is then measured on that
        // opaque colour.
        int shown = ColorUtils.compositeColors(text.getCurrentTextColor(), back);
        double contrast = ColorUtils.calculateContrast(shown, back);
        // The failure message gives the text, both colours in hex and the ratio to two decimals.
        assertTrue("'" + text.getText() + "' #" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ": "
                + String.format(Locale.US, "%.2f", contrast), contrast >= 4.5);
    }

    /** Profile → Settings → "Dark", as a user picks it (only the settings page takes the theme's recreate). */
    private static void pickDark() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent next;
        do {
            next = shadowOf(profile).getNextStartedActivity();
        } while (!PreferencesActivity.class.getName().equals(next.getComponent().getClassName()));
        // Built from the intent Profile started, so the settings page gets the same extras a
        // user's tap would give it.
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, next).setup();
        // Reaches AppCompatDelegate's static collection of weak references to active delegates.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != settings.get().getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(settings.get(), "Dark"));
        // Settings is torn down, so only the chosen mode carries over into the next MainActivity.
        settings.pause().stop().destroy();
        DarkColourModeTest.freshColourCache();
    }

    /**
     * The per-mode check; it may throw, so lookups that fail end the test.
     */
    private interface Check {
        void on(MainActivity main) throws Exception;
    }

    /** From the launcher, the favourites link, the check; in the light mode, on a device turned night (a new start), and after Settings → "Dark". */
    private static void inEachMode(Check check) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The night pass sets the device qualifier. The dark pass first turns it back to notnight,
        // so its darkness comes only from the setting.
        for (String mode : new String[]{"light", "night", "dark"}) {
            if (mode.equals("night")) RuntimeEnvironment.setQualifiers("+night");
            if (mode.equals("dark")) {
                RuntimeEnvironment.setQualifiers("+notnight");
                pickDark();
            }
            // Cleared again before each build, so colours cached in the previous pass are not
            // reused.
            DarkColourModeTest.freshColourCache();
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            UserSteps.settle();
            controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
            UserSteps.settle();
            // The expected darkness is false only for light; the mode name labels a failing pass.
            assertEquals(mode, !mode.equals("light"), ThemeLanguageUtils.isDarkModeEnabled(controller.get()));
            check.on(controller.get());
            // The activity is destroyed, so each pass starts fresh.
            controller.pause().stop().destroy();
        }
    }

    /** The footer card's text, as the user finds it: scrolled down to the footer, then along its row of cards. */
    private static View footerText(MainActivity main, String text) throws Exception {
        // Up to ten rounds. Each round scrolls the page to its last item, then steps along the
        // footer's cards, and it stops as soon as the text is on screen.
        for (int i = 0; i < 10 && UserSteps.withText(main.getWindow().getDecorView(), text).isEmpty(); i++) {
            // Walks from the nav host to the current destination, then to its child fragment
            // tagged "f0", whose view holds the page's list.
            View page = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                    .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag("f0").getView();
            RecyclerView rows = page.findViewById(R.id.recycler_view);
            // The page list may still have no adapter; then this round only settles and tries
            // again.
            if (rows.getAdapter() != null) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            UserSteps.settle();
            // The footer may not be laid out yet; with no footer or no cards, the inner loop is
            // skipped and the next round retries.
            View footer = main.findViewById(R.id.leaflet_stacked_sushi_part_view);
            RecyclerView cards = footer == null ? null : footer.findViewById(R.id.sushi_part_list);
            for (int p = 0; cards != null && cards.getAdapter() != null && p < cards.getAdapter().getItemCount()
                    && UserSteps.withText(main.getWindow().getDecorView(), text).isEmpty(); p++) {
                cards.scrollToPosition(p);
                UserSteps.settle();
            }
        }
        // If the text never appeared within the rounds, the lookup fails here.
        return UserSteps.find(main, text);
    }

    @Test
    public void theAllRetailersAndSortChipsRead() throws Exception {
        inEachMode(main -> {
            reads(UserSteps.find(main, "All retailers"));
            reads(UserSteps.find(main, "Sort"));
        });
    }

    @Test
    public void theFooterCardsTitlesAndDatesRead() throws Exception {
        inEachMode(main -> {
            // The titles are the first leaflet-flight and first feed retailers, and the dates are
            // their day.month ranges from the seed.
            for (String text : new String[]{"Thistledown Pantry", "01.12. - 20.01.", "Fernbrook Farm Shop", "02.12. - 10.01."}) {
                reads(footerText(main, text));
            }
        });
    }
}
