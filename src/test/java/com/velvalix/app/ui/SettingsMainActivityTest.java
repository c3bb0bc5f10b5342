package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The settings screen lists its rows, and the privacy policy row opens the legal content screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SettingsMainActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The app reads the API address once per test JVM, so a later test class serves on the same port.
        String url = System.getProperty("velvalix.api.base_url");
        backend = new LocalBackend().start(url == null ? 0 : java.net.URI.create(url).getPort());
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void privacyPolicyRowOpensLegalContent() throws Exception {
        SettingsMainActivity activity = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        String privacy = activity.getString(R.string.settings_privacy_policy);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.settings_rate)) && shown.contains(privacy));

        // The rows lie one under another; the user scrolls to each of them.
        ViewGroup rows = activity.findViewById(R.id.settings_item_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(com.facebook.common.R.id.title);
            if (title != null) ProfileScreensTest.scrolledTo(activity, title.getText().toString());
        }
        UserSteps.tap(ProfileScreensTest.scrolledTo(activity, privacy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppLegalContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, next.getIntExtra("target_app_legal_content", -1));
    }
}
