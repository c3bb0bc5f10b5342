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
 * The profile (a deep link sent to MainActivity) and the screens its rows open, for a signed-out
 * user: each shows its content, which the base screen now adds to its container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ProfileScreensTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a link to MainActivity as a browser would and returns the screen that it started. */
    static Intent deepLink(String link) throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, view).setup().get();
        settle();
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (!MainActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        throw new AssertionError("nothing started for " + link);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** On screen: attached to the window and shown, with each parent shown. */
    static boolean onScreen(View view) {
        if (view == null || !view.isAttachedToWindow()) return false;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void profileShowsItsRowsForASignedOutUser() throws Exception {
        ProfileActivity profile = open(ProfileActivity.class, deepLink("velvalix://profile"));
        assertTrue(onScreen(profile.findViewById(R.id.profile_view)));
        assertEquals(profile.getString(R.string.screen_title_profile), profile.getSupportActionBar().getTitle());
        assertTrue(onScreen(profile.findViewById(R.id.settings_text)));
        assertTrue(onScreen(profile.findViewById(R.id.profile_part_view_sign_in_button)));
        // The newsletter row is for signed-in users only.
        assertEquals(View.GONE, profile.findViewById(R.id.newsletter_text).getVisibility());
    }

    @Test
    public void theNewsletterLinkTakesTheAddress() throws Exception {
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
        assertTrue(submit.isEnabled());
        submit.performClick();
        for (int i = 0; i < 30 && backend.all("newsletters/subscription").isEmpty(); i++) settle();
        assertEquals("reader@example.org", backend.all("newsletters/subscription").get(0).get("Email").getAsString());
        assertEquals("1070", backend.all("newsletters/subscription").get(0).get("ZipCode").getAsString());
    }

    @Test
    public void preferencesOpenWithTheirSwitches() throws Exception {
        ProfileActivity profile = open(ProfileActivity.class, deepLink("velvalix://profile"));
        profile.findViewById(R.id.profile_part_view_privacy_text).performClick();
        settle();
        PreferencesActivity preferences = open(PreferencesActivity.class, shadowOf(profile).getNextStartedActivity());
        SwitchCompat dots = null;
        for (View v : preferences.findViewById(R.id.container).getTouchables()) {
            if (v instanceof SwitchCompat) dots = (SwitchCompat) v;
        }
        assertNotNull(dots);
        assertTrue(onScreen(dots));
        assertTrue(dots.isChecked());
        dots.performClick();
        settle();
        assertEquals(false, ((PreferencesPageTracker) preferences.presenterHolder.getPresenter()).getGlobalPrefs()
                .prefs.getBoolean("preferences_blinking_dots_enabled", true));
    }

    @Test
    public void theSettingsPrivacyRowShowsTheLegalTextOnScreen() throws Exception {
        SettingsMainActivity settings = open(SettingsMainActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingsMainActivity.class));
        String privacy = settings.getString(R.string.settings_privacy_policy);
        android.view.ViewGroup rows = settings.findViewById(R.id.settings_item_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView title = rows.getChildAt(i).findViewById(com.facebook.common.R.id.title);
            if (title != null && privacy.equals(title.getText().toString())) rows.getChildAt(i).performClick();
        }
        InAppLegalContentActivity legal = open(InAppLegalContentActivity.class, shadowOf(settings).getNextStartedActivity());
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
        ProfileActivity profile = open(ProfileActivity.class, deepLink("velvalix://profile"));
        profile.findViewById(R.id.help_text).performClick();
        settle();
        FeedbackSelectionActivity topics = open(FeedbackSelectionActivity.class, shadowOf(profile).getNextStartedActivity());
        View general = (View) topics.binding.thirdOptionButton;
        assertTrue(onScreen(general));
        general.performClick();
        settle();
        FeedbackActivity form = open(FeedbackActivity.class, shadowOf(topics).getNextStartedActivity());
        ((View) form.binding.selectAttachmentButton).performClick();
        settle();
        View options = form.getPickerSheet().getView().findViewById(R.id.options_list);
        assertTrue(onScreen(options));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) options).getChildCount());
    }
}
