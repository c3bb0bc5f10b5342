/*
 * Checks in Robolectric that toolbar titles, up or close buttons and overflow icons reach 4.5:1
 * contrast against the toolbar's colour, in the light and the dark mode, against a local backend
 * holding a configuration and one leaflet. The helpers work together: assertToolbarReads lays out
 * the screen, reads the toolbar's ColorDrawable colour, finds the title and last ImageButton and
 * measures them with iconColor and assertReads; overflow and themeColor cover the home menu's
 * overflow button and popup. The tests reach the home, profile, settings before and after choosing
 * "Dark", and a leaflet viewer opened by deep link; an @After hook resets the night mode to follow
 * the system after each test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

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

/**
 * The toolbars that ToolbarSupport colours: the title, the up button and the overflow icon read on
 * the toolbar's colour (4.5:1 or better), in the light and the dark mode; the overflow's menu reads too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ToolbarContrastTest {
    /**
     * Shared by all three tests; started once before the class and stopped after it.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // The leaflet the last test opens by id; its advertiser's name is the title that test
        // expects on the viewer's toolbar.
        backend.put("leaflets", JsonParser.parseString("{\"id\":6207,\"leafletFlightId\":6208,\"name\":\"Lantern week\","
                + "\"advertiser\":{\"id\":6209,\"name\":\"Lantern Pantry\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\","
                + "\"pageImages\":{\"count\":2,\"metadata\":[{\"height\":1000,\"aspectRatio\":0.7},"
                + "{\"height\":1000,\"aspectRatio\":0.7}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void followTheSystemThemeAgain() {
        // The dark-mode test changes the app-wide default, so it is reset after every test in this
        // class.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The colour that a toolbar icon shows: the view's tint, else its drawable's. */
    private static int iconColor(android.widget.ImageView view) throws Exception {
        // The view's tint comes first; without one, the colour is read from the drawable currently
        // shown, which matters for state-list icons.
        android.content.res.ColorStateList tint = androidx.core.widget.ImageViewCompat.getImageTintList(view);
        Drawable icon = view.getDrawable().getCurrent();
        if (tint == null && icon instanceof android.graphics.drawable.VectorDrawable) {
            // VectorDrawable keeps its tint in a private state object, so the test reaches
            // mVectorState and then its mTint field by reflection.
            java.lang.reflect.Field state = android.graphics.drawable.VectorDrawable.class.getDeclaredField("mVectorState");
            state.setAccessible(true);
            Object vectorState = state.get(icon);
            java.lang.reflect.Field vectorTint = vectorState.getClass().getDeclaredField("mTint");
            vectorTint.setAccessible(true);
            tint = (android.content.res.ColorStateList) vectorTint.get(vectorState);
        }
        if (tint == null && icon instanceof android.graphics.drawable.GradientDrawable) {
            tint = ((android.graphics.drawable.GradientDrawable) icon).getColor();
        }
        assertNotNull("no colour for " + icon, tint);
        // The colour for the view's current drawable state, falling back to the list's default
        // when no state matches.
        return tint.getColorForState(view.getDrawableState(), tint.getDefaultColor());
    }

    private static void assertReads(String what, int color, int background) {
        double contrast = ColorUtils.calculateContrast(color, background);
        assertTrue(what + String.format(" #%08X on #%08X: %.2f:1", color, background, contrast), contrast >= 4.5);
    }

    /** The toolbar's title (when it names one) and its up/close button read on the toolbar's colour. */
    private static int assertToolbarReads(Toolbar toolbar, String title) throws Exception {
        UserSteps.layout(toolbar.getRootView());
        // The cast assumes a toolbar painted with a plain colour; any other background fails with
        // a ClassCastException.
        int background = ((ColorDrawable) toolbar.getBackground()).getColor();
        if (title != null) {
            assertReads("the title", ((TextView) UserSteps.find(toolbar, title)).getCurrentTextColor(), background);
        }
        ImageButton up = null;
        // Every ImageButton child overwrites the last, so the rightmost-indexed one is the button
        // measured.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) up = (ImageButton) toolbar.getChildAt(i);
        }
        assertNotNull("no up/close button", up);
        assertReads("the up/close button", iconColor(UserSteps.assertOnScreen(up)), background);
        // The background is returned so a caller can measure other toolbar icons against the same
        // colour.
        return background;
    }

    /** The overflow button of the toolbar's menu. */
    private static android.widget.ImageView overflow(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof androidx.appcompat.widget.ActionMenuView) {
                ViewGroup menu = (ViewGroup) toolbar.getChildAt(i);
                for (int j = 0; j < menu.getChildCount(); j++) {
                    View item = menu.getChildAt(j);
                    // The overflow is picked by its "More options" content description among the
                    // action menu's ImageView children.
                    if (item instanceof android.widget.ImageView && "More options".contentEquals(item.getContentDescription())) {
                        return UserSteps.assertOnScreen((android.widget.ImageView) item);
                    }
                }
            }
        }
        throw new AssertionError("no overflow button");
    }

    private static int themeColor(android.content.Context context, int attr) {
        TypedValue value = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(attr, value, true));
        // With reference resolution, a colour resource is loaded through ContextCompat; a literal
        // colour arrives in data with no resource id.
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    @Test
    public void theStartsAndTheProfilesToolbarsRead() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        int background = assertToolbarReads(toolbar, null);
        // The home's menu: its overflow button, and the menu that it opens reads on its own colour.
        android.widget.ImageView more = overflow(toolbar);
        assertReads("the overflow button", iconColor(more), background);
        UserSteps.tap(more);
        // The popup is the latest one the application's shadow recorded after the tap, and it must
        // be showing.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView item = (TextView) UserSteps.find(popup.getContentView(), "Favourites");
        // Menu items are measured against the popup context's colorBackground, not against the
        // toolbar.
        assertReads("the overflow menu's item", item.getCurrentTextColor(), themeColor(item.getContext(), android.R.attr.colorBackground));
        popup.dismiss();

        // A tab, then the toolbar button that it sets: the profile, under its title.
        main.findViewById(R.id.savingsHostFragment).performClick();
        UserSteps.settle();
        assertToolbarReads(toolbar, null);
        // Tapping each ImageButton on the Savings toolbar opens the profile; the started intents
        // are then drained until one names ProfileActivity, failing if they run out first.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) UserSteps.tap(toolbar.getChildAt(i));
        }
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
            assertNotNull("the profile did not open", next);
        } while (!ProfileActivity.class.getName().equals(next.getComponent().getClassName()));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        UserSteps.settle();
        assertToolbarReads(profile.findViewById(R.id.toolbar), profile.getString(R.string.screen_title_profile));
    }

    @Test
    public void inTheDarkModeTheSettingsToolbarReads() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Settings"));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        ActivityController<PreferencesActivity> page = Robolectric.buildActivity(PreferencesActivity.class, opened).setup();
        // The title is taken before the mode change so the dark page is checked for the same
        // string.
        String title = page.get().getSupportActionBar().getTitle().toString();
        assertToolbarReads(page.get().findViewById(R.id.toolbar), title);
        // Dark: only this page takes the change (screens that earlier test classes left open would be recreated too).
        java.lang.reflect.Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != page.get().getDelegate());
        UserSteps.tap(ProfileScreensTest.scrolledTo(page.get(), "Dark"));
        Intent again;
        // Choosing "Dark" restarts the settings; started intents with no component or another
        // class are skipped until the PreferencesActivity one turns up.
        do {
            again = shadowOf(page.get()).getNextStartedActivity();
            assertNotNull("the settings did not start again", again);
        } while (again.getComponent() == null || !PreferencesActivity.class.getName().equals(again.getComponent().getClassName()));
        // The light page is destroyed before the dark one is built from the restart intent.
        page.pause().stop().destroy();
        ActivityController<PreferencesActivity> dark = Robolectric.buildActivity(PreferencesActivity.class, again).setup();
        // The rebuilt page's own configuration must report night mode before its toolbar is
        // measured again.
        assertTrue((dark.get().getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES);
        assertToolbarReads(dark.get().findViewById(R.id.toolbar), title);
        dark.pause().stop().destroy();
    }

    @Test
    public void theLeafletPagesToolbarReadsOnItsOtherColour() throws Exception {
        // A leaflet's link: the page viewer, whose toolbar takes the other colour and names the advertiser.
        LeafletPageViewActivity leaflet = ProfileScreensTest.open(LeafletPageViewActivity.class, ProfileScreensTest.deepLink("velvalix://leaflet/6207"));
        assertToolbarReads(leaflet.findViewById(R.id.toolbar), "Lantern Pantry");
    }
}
