/*
 * Checks through Robolectric that the colour mode picked on the settings page decides how screens
 * are drawn. Each mode is tapped on a settings page, and that page is rebuilt from the intent it
 * starts. Texts on it, on the main screen, in a list, in an item's sheet and in the sort dialog
 * are then measured. A text passes when its colour, laid over the first opaque background behind
 * it, has a contrast of 4.5 or more, and that background and the window's are both dark or both
 * light. The night mode and ResourcesCompat's colour cache are process-wide, so each pick or
 * qualifier change clears the cache, and the mode is reset after the test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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

/** The colour mode picked in the settings: after "Dark" the screens show dark backgrounds and light text; "Light" and "System default" too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DarkColourModeTest {
    /**
     * One local backend for the whole class, filled in startBackend and stopped in stopBackend.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // A configuration entry holding only an id, then two shopping lists of two items each.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("shoppinglist", list(4601, "Garden centre run", "Seed potatoes", "Garden twine"));
        backend.put("shoppinglist", list(4602, "Ski trip food", "Muesli bars", "Hot chocolate"));
    }

    private static JsonObject list(int id, String name, String first, String second) {
        // Template for one free-text item. Its seven format arguments are, in order: item id, sort
        // order, createdOn digit, data id, text, and the digits of the data's two timestamps.
        // Texts go in unescaped, so they must hold no quotes or backslashes.
        String item = "{\"id\":%d,\"type\":\"freeText\",\"sortOrder\":%d,\"state\":\"open\",\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"data\":{\"id\":%d,\"freeText\":\"%s\",\"comment\":null,"
                + "\"createdOn\":\"2026-12-0%dT10:00:00Z\",\"lastModifiedOn\":\"2026-12-0%dT10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
        // Item ids come from the list id. For example, list 4601 gives item 46011 "Seed potatoes"
        // with sort order 1 and item 46012 "Garden twine" with sort order 2, so the four ids of
        // the two lists differ.
        return (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"state\":\"active\",\"description\":null,\"sortOrderType\":\"dateDesc\","
                + "\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + String.format(item, id * 10 + 1, 1, 1, id * 10 + 1, first, 1, 1) + ","
                + String.format(item, id * 10 + 2, 2, 2, id * 10 + 2, second, 2, 2) + "]}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() throws Exception {
        // The colour mode picked is process-wide (AppCompatDelegate); later tests start with the system's.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Clearing the cache here keeps colours resolved in this test's last mode from reaching
        // the next test.
        freshColourCache();
    }

    /** Robolectric gives every screen the application's one Resources, changed in place per mode, so ResourcesCompat's colour cache (keyed by it) serves the last mode's colours; a device gives each new screen its own Resources and an empty cache: so here. */
    static void freshColourCache() throws Exception {
        // Reflection on ResourcesCompat's private static map. Clearing it makes the next colour
        // lookups resolve again from the resources' current configuration.
        java.lang.reflect.Field caches = androidx.core.content.res.ResourcesCompat.class.getDeclaredField("sColorStateCaches");
        caches.setAccessible(true);
        ((java.util.Map<?, ?>) caches.get(null)).clear();
    }

    /** The preferences' intent among those started. */
    private static Intent started(Activity activity) {
        // Pops started intents in order, skipping those with no component or for another activity.
        // It returns null once the queue is empty, so intents for other screens queued first are
        // consumed.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !PreferencesActivity.class.getName().equals(next.getComponent().getClassName())));
        return next;
    }

    /** Picks the colour mode on the settings page; only that page takes the change (it starts again), then it is closed. */
    private static PreferencesActivity pick(ActivityController<PreferencesActivity> page, String mode) throws Exception {
        // Keeps only the weak reference to this page's delegate in AppCompatDelegate's static set.
        // Every other reference, and any cleared one, is dropped, so a night mode change recreates
        // just this page.
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != page.get().getDelegate());
        // The tap sets the mode, and the page answers by starting PreferencesActivity again; the
        // next line takes that intent.
        UserSteps.tap(ProfileScreensTest.scrolledTo(page.get(), mode));
        Intent again = started(page.get());
        // The old page is torn down and the cache cleared before the new page is built, so the new
        // page resolves its colours in the new mode.
        page.pause().stop().destroy();
        freshColourCache();
        return Robolectric.buildActivity(PreferencesActivity.class, again).setup().get();
    }

    /** The text reads on what it is drawn on (contrast 4.5:1 or more), and that is dark (or light): its window's too. */
    private static void assertReads(View text, boolean dark) {
        UserSteps.assertOnScreen(text);
        int back = behind(text);
        // The text colour is laid over the background first, so a translucent text is judged as
        // drawn. For example, white at alpha 0x80 over opaque black gives 0xFF808080.
        int shown = ColorUtils.compositeColors(((TextView) text).getCurrentTextColor(), back);
        // The context is unwrapped to its Activity because a text's context may be a wrapper, as
        // in a dialog.
        int window = colourOf(((Activity) unwrap(text.getContext())).getWindow().getDecorView().getBackground());
        String seen = "\"" + ((TextView) text).getText() + "\" #" + Integer.toHexString(shown) + " on #" + Integer.toHexString(back) + ", window #" + Integer.toHexString(window);
        // The ratio is (lighter luminance + 0.05) / (darker + 0.05). White on black gives 21,
        // while #808080 on white gives about 3.9 and fails.
        assertTrue(seen, ColorUtils.calculateContrast(shown, back) >= 4.5);
        if (dark) {
            // Dark means relative luminance under 0.05 for both the background and the window.
            // #121212, at about 0.006, passes; #404040, at about 0.051, fails.
            assertTrue(seen, ColorUtils.calculateLuminance(back) < 0.05 && ColorUtils.calculateLuminance(window) < 0.05);
        } else {
            // Light needs more than 0.9 for both. #F5F5F5, at about 0.91, just passes.
            assertTrue(seen, ColorUtils.calculateLuminance(back) > 0.9 && ColorUtils.calculateLuminance(window) > 0.9);
        }
    }

    /** The opaque colour that the view is drawn on: the first background from it up to the window's. */
    static int behind(View view) {
        // Climbs while the parent is a View; the top view's parent is not a View, which ends the
        // loop.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Integer colour = colourOf(v.getBackground());
            // Only a fully opaque background counts, since what lies under a translucent one shows
            // through. A drawable colourOf cannot read counts as none.
            if (colour != null && Color.alpha(colour) == 255) return colour;
        }
        return colourOf(((Activity) unwrap(view.getContext())).getWindow().getDecorView().getBackground());
    }

    private static android.content.Context unwrap(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) context = ((android.content.ContextWrapper) context).getBaseContext();
        return context;
    }

    private static Integer colourOf(Drawable drawable) {
        if (drawable instanceof android.graphics.drawable.InsetDrawable) return colourOf(((android.graphics.drawable.InsetDrawable) drawable).getDrawable());
        if (drawable instanceof ColorDrawable) return ((ColorDrawable) drawable).getColor();
        // Material and gradient shapes give the default colour of their fill list. Any other
        // drawable type, or a shape with no fill list, gives null.
        if (drawable instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) drawable).getFillColor() != null) return ((MaterialShapeDrawable) drawable).getFillColor().getDefaultColor();
        if (drawable instanceof GradientDrawable && ((GradientDrawable) drawable).getColor() != null) return ((GradientDrawable) drawable).getColor().getDefaultColor();
        return null;
    }

    @Test
    public void darkThenLightThenTheDevices() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        // Tapping Settings queues the settings page's intent, which started picks out on the next
        // line.
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        ActivityController<PreferencesActivity> page = Robolectric.buildActivity(PreferencesActivity.class, started(profile)).setup();
        // Before any pick the option reads as light, the device's mode here.
        assertReads(ProfileScreensTest.scrolledTo(page.get(), "Dark"), false);

        // Dark: the settings page starts again dark, then the main screen's tabs, a list, an item's sheet and the sort dialog.
        PreferencesActivity settings = pick(page, "Dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertReads(ProfileScreensTest.scrolledTo(settings, "Dark"), true);
        assertReads(ProfileScreensTest.scrolledTo(settings, "Language"), true);
        // A main screen created after the pick starts in the dark mode.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ShoppingListFragmentTest.settle(main);
        assertReads(UserSteps.find(main, "Cashback"), true);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        ShoppingListFragmentTest.settle(main);
        UserSteps.find(main, "Ski trip food");
        // Opens the first list, where its items and the "By date" sort label appear.
        UserSteps.tap(main, "Garden centre run");
        ShoppingListFragmentTest.settle(main);
        UserSteps.find(main, "Garden twine");
        assertReads(UserSteps.find(main, "By date"), true);
        UserSteps.tap(main, "Seed potatoes");
        ShoppingListFragmentTest.settle(main);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertReads(UserSteps.find(sheet.getWindow().getDecorView(), "No price"), true);
        // Dismissed first, so that the latest dialog after tapping "By date" is the sort dialog.
        sheet.dismiss();
        ShoppingListFragmentTest.settle(main);
        UserSteps.tap(main, "By date");
        android.app.Dialog sort = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertReads(UserSteps.find(sort.getWindow().getDecorView(), "Sort by"), true);
        assertReads(UserSteps.find(sort.getWindow().getDecorView(), "By name"), true);
        sort.dismiss();
        // Torn down so the next main screen is created in the next mode.
        screen.pause().stop().destroy();

        // Light: light again.
        settings = pick(Robolectric.buildActivity(PreferencesActivity.class, settings.getIntent()).setup(), "Light");
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertReads(ProfileScreensTest.scrolledTo(settings, "Dark"), false);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingListFragmentTest.settle(screen.get());
        assertReads(UserSteps.find(screen.get(), "Cashback"), false);
        screen.pause().stop().destroy();

        // System default: the device's mode, light here; the device turned dark: the page opened again is dark; back: light.
        settings = pick(Robolectric.buildActivity(PreferencesActivity.class, settings.getIntent()).setup(), "System default");
        // With the mode following the system, Robolectric's default configuration is not night, so
        // the page stays light.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertReads(ProfileScreensTest.scrolledTo(settings, "Dark"), false);
        // The qualifier changes the shared Resources in place, so the cache is cleared before the
        // next page is built.
        RuntimeEnvironment.setQualifiers("+night");
        freshColourCache();
        ActivityController<PreferencesActivity> page2 = Robolectric.buildActivity(PreferencesActivity.class, settings.getIntent()).setup();
        assertReads(ProfileScreensTest.scrolledTo(page2.get(), "Dark"), true);
        page2.pause().stop().destroy();
        // Back to not night: the next page is light again, and the device is left as it was found.
        RuntimeEnvironment.setQualifiers("+notnight");
        freshColourCache();
        page2 = Robolectric.buildActivity(PreferencesActivity.class, settings.getIntent()).setup();
        assertReads(ProfileScreensTest.scrolledTo(page2.get(), "Dark"), false);
        page2.pause().stop().destroy();
    }
}
