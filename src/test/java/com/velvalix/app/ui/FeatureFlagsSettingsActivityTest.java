/*
 * Builds FeatureFlagsSettingsActivity and checks that its list has one row for each FeatureFlag
 * value. It also toggles the new-home flag through that flag's row and checks the home that a
 * freshly built MainActivity then shows. switchNewHome taps the row and expects the state that
 * follows, both on the switch and in the shared FeatureFlags.instance. The second test therefore
 * expects the flag to start enabled, and it must turn it off before turning it back on.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.FeatureFlags;
import com.velvalix.app.R;

import app.presenter.FeatureFlag;
import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feature flag settings: one row for each feature flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FeatureFlagsSettingsActivityTest {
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
    public void listsEveryFeatureFlag() {
        FeatureFlagsSettingsActivity activity = Robolectric.buildActivity(FeatureFlagsSettingsActivity.class).setup().get();
        // Idling the main looper lets the adapter bind its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.binding.list;
        assertEquals(FeatureFlag.values().length, list.getAdapter().getItemCount());
    }

    private static void switchNewHome(boolean expected) {
        FeatureFlagsSettingsActivity activity = Robolectric.buildActivity(FeatureFlagsSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.binding.list;
        View row = null;
        // Only rows attached as children are scanned; a row that is not laid out is not found, and
        // the null check below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.shopping_list_adapter_title_view);
            if (FeatureFlag.FF_NEW_HOME_SCREEN.getDescription().equals(title.getText().toString())) row = list.getChildAt(i);
        }
        assertNotNull(row);
        // The tap goes to the row's container, not to the switch itself.
        row.findViewById(R.id.shopping_list_adapter_container_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, ((SwitchCompat) row.findViewById(R.id.toggle_view)).isChecked());
        // The shared flag state is what home() reads when it builds the next MainActivity.
        assertEquals(expected, FeatureFlags.instance.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN));
    }

    private static Fragment home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity finish its start-up before the fragment is read.
        OnboardingTest.settle();
        // The nav host's primary navigation fragment is the destination currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    @Test
    public void theNewHomeSwitchBringsTheClassicHomeAndBack() throws Exception {
        switchNewHome(false);
        Fragment classic = home();
        // With the flag off, the classic HomeFragment is expected; with it on,
        // NewHomeScreenFragment.
        assertTrue(String.valueOf(classic), classic instanceof HomeFragment);

        switchNewHome(true);
        Fragment fresh = home();
        assertTrue(String.valueOf(fresh), fresh instanceof NewHomeScreenFragment);
    }
}
