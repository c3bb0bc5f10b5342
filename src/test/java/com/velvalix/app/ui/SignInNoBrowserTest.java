/*
 * Walks from the profile through the sign-in intro to the sign-in screen, then makes web links
 * unresolvable so that tapping Sign in finds no browser. It then checks the dialog's title,
 * message and buttons, and that the progress view is not showing. Last, it checks that the install
 * button starts a view intent for the store page.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a phone with no browser, the sign-in screen's "Sign in" shows the app's "No browser found" dialog,
 * its message and buttons in place, and its store button opens a browser's store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class SignInNoBrowserTest {
    /**
     * Serves twice: it is the one intent made resolvable below, and it is the data expected from
     * the install button's intent.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.android.chrome";
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}").getAsJsonObject());
        // The seeded account is stored for the sign-in flow; the test itself never enters its
        // credentials.
        backend.put("users", JsonParser.parseString("{\"id\":57,\"uaid\":\"sp-5757\",\"email\":\"ottilie@example.org\","
                + "\"password\":\"pw-5757\",\"email_verified\":true,\"first_name\":\"Ottilie\"}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void noBrowserShowsTheAppsDialogWithItsWords() throws Exception {
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "Sign in"));
        // Each screen is opened from the intent the previous screen started, in the order a user
        // reaches them.
        UserSignInIntroActivity intro = ProfileScreensTest.open(UserSignInIntroActivity.class, shadowOf(profile).getNextStartedActivity());
        UserSteps.tap(intro, "Sign in to your account");
        UserSignInActivity activity = ProfileScreensTest.open(UserSignInActivity.class, shadowOf(intro).getNextStartedActivity());
        // No app opens web pages (nor the sign-in page); only the store app opens its own pages.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Only this exact view intent resolves, to the store app's activity; any other web address
        // still finds nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), store);
        UserSteps.tap(activity, "Sign in");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        UserSteps.find(root, "No browser found");
        assertEquals("Please install a web browser to sign in.", ((TextView) UserSteps.find(root, "Please install")).getText().toString());
        // The text must sit in the dialog's standard message view, not just somewhere in the
        // window.
        assertEquals(android.R.id.message, UserSteps.find(root, "Please install").getId());
        UserSteps.find(root, "OK");
        // The progress view must not be left showing once the dialog appears.
        assertFalse("the sign-in's progress stays", ((View) activity.progressBinding.target).isShown());
        UserSteps.tap(root, "Install a browser");
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
