package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.android.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The debug menu: its feature flags entry opens the feature flag settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DebugMainActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theFeatureFlagsEntryOpensTheFeatureFlagSettings() {
        DebugMainActivity activity = Robolectric.buildActivity(DebugMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup entries = activity.findViewById(R.id.debug_main_linear_layout);
        // The rows come in a fixed order with a divider between each pair: the feature flags entry is the second row.
        View entry = entries.getChildAt(2);
        assertNotNull(entry.findViewById(R.id.date_view));
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureFlagsSettingsActivity.class.getName(), next.getComponent().getClassName());
    }
}
