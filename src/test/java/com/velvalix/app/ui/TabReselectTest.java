package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeLeafletsTabFragment;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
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

/** Home chosen again in the bottom navigation: the home's list goes back to its top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class TabReselectTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        String[] names = {"Amber Market", "Brook Foods", "Cedar Shop", "Dune Grocer", "Elm Corner", "Fern Store", "Grove Mart", "Heath Deli"};
        for (int i = 0; i < names.length; i++) {
            backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":" + (70 + i) + ",\"mainLeafletId\":" + (80 + i)
                    + ",\"mainLeafletPageIndex\":0,\"pageCount\":2,\"advertiser\":{\"id\":" + (60 + i) + ",\"name\":\"" + names[i] + "\"},"
                    + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void choosingHomeAgainScrollsItsListToTheTop() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
        HomeLeafletsTabFragment leaflets = (HomeLeafletsTabFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = leaflets.binding.recyclerView;
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // One row for each of the eight leaflets, shown once.
        int rows = 0;
        for (section.SectionItem item : leaflets.items) if (item.type == 1) rows++;
        assertEquals(8, rows);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        OnboardingTest.settle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        main.getVb().bottomNav.setSelectedItemId(R.id.homePageHost);
        OnboardingTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        OnboardingTest.settle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals(R.id.homePageHost, main.getMNavController().getCurrentDestination().getId());
    }
}
