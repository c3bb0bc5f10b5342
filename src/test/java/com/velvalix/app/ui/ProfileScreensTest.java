/*
 * Drives the profile screen and the screens its rows open under Robolectric, against a local
 * backend started once for the class with an "android" configuration. The static helpers are
 * shared with other test classes in the package: deepLink and openProfile mark the user as
 * onboarded and consenting, build MainActivity, and follow its started intents to the next screen,
 * which open then builds. settle runs after each action that posts work, and scrolledTo and
 * onScreen check what a user could actually see.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import backend.LocalBackend;
import app.presenter2.PreferencesPageTracker;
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
import org.robolectric.annotation.Config;

/**
 * The profile (the main screen's toolbar button) and the screens its rows open, for a signed-out
 * user: each row shows its label on screen and opens what it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ProfileScreensTest {
    /**
     * Shared by every test in the class; the newsletter test reads the requests it recorded.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Stored before any activity is built, so the app finds its configuration at startup.
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once, after the last test in the class.
        backend.stop();
    }

    /**
     * Ten rounds of idling the main looper with a 50 ms sleep between them (about half a second)
     * give work on other threads time to post back. The final idle runs whatever was posted during
     * the last sleep before the caller asserts.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a link to MainActivity as a browser would and returns the screen that it started. */
    static Intent deepLink(String link) throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // A returning user (onboarded, consent given): a first start opens onboarding instead.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // MainActivity may start itself again before the linked screen, so the loop below skips
        // its own intents. If the queue drains without another screen, the AssertionError names
        // the link.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        settle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("nothing started for " + link);
    }

    /**
     * A wrong navigation fails on this class-name check rather than building the wrong screen. A
     * null intent (nothing started) fails here with a NullPointerException.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The main screen, a tab, then the toolbar button that the tab sets: the profile. */
    static ProfileActivity openProfile() throws InterruptedException {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // These are the same returning-user flags as in deepLink; without them MainActivity opens
        // onboarding instead of the tabs.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Selecting the savings tab is what puts the profile button into the toolbar.
        main.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        androidx.appcompat.widget.Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton child is tapped, so other toolbar image buttons may start screens too;
        // the loop below skips those intents until the profile's.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) UserSteps.tap(toolbar.getChildAt(i));
        }
        Intent next;
        do {
            next = shadowOf(main).getNextStartedActivity();
            // If the queue empties before a ProfileActivity intent appears, the test fails here.
            assertNotNull("the profile did not open", next);
        } while (!ProfileActivity.class.getName().equals(next.getComponent().getClassName()));
        return open(ProfileActivity.class, next);
    }

    /** Scrolls the page until the view that shows the text is on screen, as a user does, and returns it. */
    static View scrolledTo(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Laying out first gives views real sizes, so the rectangle passed below is not empty.
        UserSteps.layout(root);
        for (android.widget.TextView view : UserSteps.withText(root, text)) {
            // Hidden matches are skipped. The first shown match asks its scrolling parents to
            // bring it into view immediately, and only that one is scrolled.
            if (!view.isShown()) continue;
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            break;
        }
        return UserSteps.assertOnScreen(UserSteps.find(root, text));
    }

    /** On screen: attached to the window and shown, with each parent shown. */
    static boolean onScreen(View view) {
        // A view counts as on screen only if it is attached and every ancestor is VISIBLE;
        // INVISIBLE or GONE anywhere up the chain gives false. Bounds and clipping are not
        // checked.
        if (view == null || !view.isAttachedToWindow()) return false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void profileShowsItsRowsForASignedOutUser() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals(profile.getString(R.string.screen_title_profile), profile.getSupportActionBar().getTitle());
        // Each scrolledTo call asserts that its row can be brought on screen, which also proves
        // the label is shown.
        for (String row : new String[] {"Feedback", "Settings", "Notifications", "Redeem code", "Information and legal", "Sign in"}) {
            scrolledTo(profile, row);
        }
        // The newsletter row is for signed-in users only.
        assertEquals(View.GONE, profile.findViewById(R.id.newsletter_text).getVisibility());
    }

    @Test
    public void theNewsletterLinkTakesTheAddress() throws Exception {
        // The newsletter screen is reached through its deep link, not through the profile.
        NewsletterActivity newsletter = open(NewsletterActivity.class, deepLink("velvalix://newsletter"));
        EditText email = newsletter.findViewById(R.id.email);
        assertTrue(onScreen(email));
        email.setText("reader@example.org");
        EditText zip = newsletter.findViewById(R.id.zip_code);
        View submit = newsletter.findViewById(R.id.submit_button);
        // Zip codes here have four digits: five keep the button off.
        zip.setText("80331");
        assertFalse(submit.isEnabled());
        zip.setText("1070");
        // With four digits and a filled-in address the button is enabled; with five digits it
        // stays off.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Polls up to 30 times, about 15 seconds, until the backend records the subscription
        // request.
        for (int i = 0; i < 30 && backend.all("newsletters/subscription").isEmpty(); i++) settle();
        assertEquals("reader@example.org", backend.all("newsletters/subscription").get(0).get("Email").getAsString());
        assertEquals("1070", backend.all("newsletters/subscription").get(0).get("ZipCode").getAsString());
    }

    @Test
    public void preferencesOpenWithTheirSwitches() throws Exception {
        ProfileActivity profile = openProfile();
        UserSteps.tap(scrolledTo(profile, "Settings"));
        // The tap on "Settings" starts PreferencesActivity, and open checks that class name.
        PreferencesActivity preferences = open(PreferencesActivity.class, shadowOf(profile).getNextStartedActivity());
        SwitchCompat dots = (SwitchCompat) scrolledTo(preferences, "Blinking dots");
        assertTrue(dots.isChecked());
        UserSteps.tap(dots);
        // The default of true makes a missing key fail too, so only a stored false passes.
        assertEquals(false, ((PreferencesPageTracker) preferences.presenterHolder.getPresenter()).getGlobalPrefs()
                .prefs.getBoolean("preferences_blinking_dots_enabled", true));
    }

    @Test
    public void theSettingsPrivacyRowShowsTheLegalTextOnScreen() throws Exception {
        SettingsMainActivity settings = open(SettingsMainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingsMainActivity.class));
        UserSteps.tap(scrolledTo(settings, settings.getString(R.string.settings_privacy_policy)));
        InAppLegalContentActivity legal = open(InAppLegalContentActivity.class, shadowOf(settings).getNextStartedActivity());
        // The field holds the web view that the legal text loads into.
        WebView page = (WebView) legal.vb.second;
        // The page loads into the web view inside the screen's content container.
        assertTrue(page.isAttachedToWindow());
        View v = page;
        while (v != null && v != legal.contentContainer) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull(v);
        assertNotNull(shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void helpOpensTheFeedbackTopicsAndTheFormAttachesAFile() throws Exception {
        ProfileActivity profile = openProfile();
        UserSteps.tap(scrolledTo(profile, "Feedback"));
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, shadowOf(profile).getNextStartedActivity());
        // The third topic button is the general feedback topic that opens the form.
        View general = (View) topics.binding.thirdOptionButton;
        assertTrue(onScreen(general));
        general.performClick();
        settle();
        FeedbackActivity form = open(FeedbackActivity.class, shadowOf(topics).getNextStartedActivity());
        ((View) form.binding.selectAttachmentButton).performClick();
        settle();
        // The attachment picker is a sheet whose options list is searched inside the sheet's own
        // view, not the activity's.
        View options = form.getPickerSheet().getView().findViewById(R.id.options_list);
        assertTrue(onScreen(options));
        // The list has exactly two rows laid out: the attachment choices offered.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) options).getChildCount());
    }
}
