package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The profile of a user that the backend holds, signed in as a user signs in, reached from the main screen's toolbar
 * button after a tab: its data and the screens that its rows open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ProfileSignedInTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"mgmBonusAmount\":4.0}").getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":63,\"uaid\":\"sp-6363\",\"email\":\"ilse@example.com\","
                + "\"password\":\"pw-6363\",\"email_verified\":true,\"profile\":{\"firstName\":\"Ilse\",\"lastName\":\"Moor\","
                + "\"email\":\"ilse@example.com\",\"customerSupportKey\":\"CSK-6363\",\"balance\":12.5},"
                + "\"promocode\":{\"promoCode\":\"ILSE-63\",\"limit\":5}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The main screen, a tab, then the toolbar button that the tab sets: the profile. */
    private static ProfileActivity openProfile() throws InterruptedException {
        android.content.Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.savingsHostFragment).performClick();
        settle();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        return open(main, ProfileActivity.class);
    }

    /** Opens the next screen of that type that the activity started. */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started: " + type.getSimpleName(), next);
        } while (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theProfileShowsTheUserAndInviteFriendsShowsTheStoredCode() throws Exception {
        assertTrue(TestSignIn.signIn("ilse@example.com", "pw-6363").isFinishing());
        ProfileActivity profile = openProfile();
        List<String> shown = texts(profile);
        assertTrue(shown.toString(), shown.contains("Ilse Moor") && shown.contains("12,50 €"));

        profile.findViewById(R.id.invite_friends_text).performClick();
        InviteFriendsActivity invite = open(profile, InviteFriendsActivity.class);
        assertEquals(View.GONE, invite.loadingView.getVisibility());
        assertEquals("ILSE-63", ((TextView) invite.binding.promoCodeText).getText().toString());
        assertTrue(texts(invite).contains("Invite friends subtitle view: 4,00 €"));
        // Sharing offers the invite link with the bonus amount.
        ((View) invite.binding.primaryButton).performClick();
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/einladen/ILSE-63"));
    }

    @Test
    public void signedOutInviteFriendsShowsTheBonusAndLeadsToSignIn() throws Exception {
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.invite_friends_text).performClick();
        InviteFriendsActivity invite = open(profile, InviteFriendsActivity.class);
        assertEquals(View.GONE, invite.loadingView.getVisibility());
        assertTrue(texts(invite).contains("Invite friends subtitle view: 4,00 €"));
        ((View) invite.binding.secondaryButton).performClick();
        assertNotNull(open(invite, UserSignInIntroActivity.class));
    }
}
