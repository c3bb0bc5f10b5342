package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.HomeRecyclerHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.presenter.FeatureFlag;
import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

/** The classic home (the new home switched off on the flag screen): its sections, show-all links and follow star. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ClassicHomeTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // A retailer's leaflet flights: the home's leaflets and the retailer's row. (No offers: the row draws their
        // images through a blend transformation that Robolectric's legacy graphics can't draw on RGB_565 bitmaps.)
        backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":31,\"mainLeafletId\":32,\"mainLeafletPageIndex\":0,\"pageCount\":2,"
                + "\"advertiser\":{\"id\":\"retailers/41\",\"name\":\"Birch Grocers\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}"));
        backend.put("leafletflights", (JsonObject) JsonParser.parseString("{\"id\":35,\"mainLeafletId\":36,\"mainLeafletPageIndex\":0,\"pageCount\":4,"
                + "\"advertiser\":{\"id\":\"retailers/41\",\"name\":\"Birch Grocers\"},"
                + "\"validFrom\":\"2026-12-02T00:00:00Z\",\"validTo\":\"2026-12-30T00:00:00Z\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void switchNewHome() {
        FeatureFlagsSettingsActivity activity = Robolectric.buildActivity(FeatureFlagsSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.binding.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.shopping_list_adapter_title_view);
            if (FeatureFlag.FF_NEW_HOME_SCREEN.getDescription().equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.shopping_list_adapter_container_view).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLeafletCardOfTheClassicHomeOpensItsLeaflet() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            LeafletStackedSushiPartView leaflets = find(((HomeRecyclerHolder) home.getBinding().third).recycler, LeafletStackedSushiPartView.class);
            // The retailer's second leaflet (its card shows the dates it runs): its tap opens that leaflet.
            UserSteps.tap(leaflets, "02.12. - 30.12.");
            android.content.Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(LeafletPageViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(35, page.getIntExtra("target_flight_id", -1));
        } finally {
            switchNewHome();
        }
    }

    @Test
    public void theClassicHomeShowsItsSectionsTheirShowAllLinksAndTheRetailerStar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user who switched the new home off on the flag screen.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        switchNewHome();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;

            // The leaflets section; its show-all link opens the leaflet list.
            LeafletStackedSushiPartView leaflets = find(list, LeafletStackedSushiPartView.class);
            ((View) leaflets.binding.allButton).performClick();
            assertEquals(LeafletListByIndustryActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());

            // The retailer's row, below it.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            OnboardingTest.settle();
            AdvertiserSushiPartView retailer = find(list, AdvertiserSushiPartView.class);
            assertEquals("Birch Grocers", ((TextView) retailer.binding.fourthView).getText().toString());

            // Its star follows the retailer (the stand-in stores the favourite), a second tap unfollows it.
            ((ImageView) retailer.binding.fifthView).performClick();
            OnboardingTest.settle();
            assertEquals(1, backend.all("favourites").size());
            assertEquals("retailers/41", backend.all("favourites").get(0).get("advertiserId").getAsString());
            retailer = find(list, AdvertiserSushiPartView.class);
            assertTrue(retailer.getFavoriteStarChecked());
            ((ImageView) retailer.binding.fifthView).performClick();
            OnboardingTest.settle();
            assertEquals(0, backend.all("favourites").size());

            // Its show-all link opens the retailer's offers.
            ((View) find(list, AdvertiserSushiPartView.class).binding.seventhView).performClick();
            android.content.Intent offers = shadowOf(main).getNextStartedActivity();
            assertEquals(OfferListPlainActivity.class.getName(), offers.getComponent().getClassName());
            assertEquals("retailers/41", ((com.velvalix.app.provider.OffersProvider) offers.getParcelableExtra("target_offer_provider"))
                    .getAdvertiser().getId());
        } finally {
            switchNewHome();
        }
    }
}
