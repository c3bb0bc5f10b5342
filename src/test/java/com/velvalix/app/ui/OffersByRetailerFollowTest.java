package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeRecyclerHolder;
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

/** Offers by retailer, opened from the classic home's footer: the star of a retailer's row follows the retailer; the industry chips filter the retailers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OffersByRetailerFollowTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // The page of offers by advertiser is built from the stored advertisers and their offers.
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/23\",\"name\":\"Harbor Fish\",\"industryId\":31}"));
        backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/24\",\"name\":\"Petal Stall\",\"industryId\":32}"));
        // The industry filter's chips.
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":31,\"name\":\"Seafood\",\"uniqueName\":\"seafood\"}"));
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":32,\"name\":\"Florist\",\"uniqueName\":\"florist\"}"));
        // A category without retailers.
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":33,\"name\":\"Deli\",\"uniqueName\":\"deli\"}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":71,\"description\":\"Smoked trout\",\"product\":{\"id\":9,\"name\":\"Trout\"},\"price\":5.49,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/23\",\"name\":\"Harbor Fish\"}]}"));
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":72,\"description\":\"Tulip bunch\",\"product\":{\"id\":10,\"name\":\"Tulips\"},\"price\":6.99,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":\"retailers/24\",\"name\":\"Petal Stall\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static OfferGridPartView grid(View view) {
        if (view instanceof OfferGridPartView) return (OfferGridPartView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                OfferGridPartView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    private static ExtendedDataFooterPartView footer(View view) {
        if (view instanceof ExtendedDataFooterPartView) return (ExtendedDataFooterPartView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExtendedDataFooterPartView found = footer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theStarFollowsTheRetailerAndTheIndustryChipsFilter() throws Exception {
        // A returning user on the classic home (the new home switched off on the flag screen).
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        ClassicHomeTest.switchNewHome();
        Intent intent;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            OnboardingTest.settle();
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            RecyclerView list = ((HomeRecyclerHolder) home.getBinding().third).recycler;
            // The footer at the end of the home: its all-leaflets button opens the leaflet list, its all-offers
            // button the offers by retailer.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            OnboardingTest.settle();
            ((View) footer(list).vb.second).performClick();
            assertEquals(LeafletListByIndustryActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            ((View) footer(list).vb.third).performClick();
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OfferListByAdvertiserActivity.class.getName(), intent.getComponent().getClassName());
        } finally {
            ClassicHomeTest.switchNewHome();
        }
        OfferListByAdvertiserActivity activity = Robolectric.buildActivity(OfferListByAdvertiserActivity.class, intent).setup().get();
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Harbor Fish");
        settle();
        // The list takes the page below the filters.
        View rows = (View) activity.viewBinding.sixth;
        UserSteps.layout(rows.getRootView());
        assertTrue("list height " + rows.getHeight(), rows.getHeight() > rows.getRootView().getHeight() / 2);
        UserSteps.assertOnScreen(UserSteps.find(activity, "Harbor Fish"));
        // The other retailer's row follows further down.
        ((androidx.recyclerview.widget.LinearLayoutManager) ((RecyclerView) rows).getLayoutManager())
                .scrollToPositionWithOffset(((RecyclerView) rows).getAdapter().getItemCount() - 1, 0);
        settle();
        UserSteps.assertOnScreen(UserSteps.find(activity, "Petal Stall"));
        ((RecyclerView) rows).scrollToPosition(0);
        settle();
        OfferGridPartView row = grid(activity.getWindow().getDecorView());
        ((ImageView) row.viewBinding.second).performClick();
        for (int i = 0; i < 60 && backend.all("favourites").isEmpty(); i++) settle();
        settle();
        // Followed: the backend holds the retailer among the user's favourites.
        assertEquals(1, backend.all("favourites").size());
        assertEquals("retailers/23", backend.all("favourites").get(0).get("advertiserId").getAsString());
        // The star now shows the retailer followed; a second tap unfollows it.
        ((ImageView) grid(activity.getWindow().getDecorView()).viewBinding.second).performClick();
        for (int i = 0; i < 60 && !backend.all("favourites").isEmpty(); i++) settle();
        settle();
        assertEquals(0, backend.all("favourites").size());

        // The industry filter: a chip shows that industry's retailers only, "All categories" all of them again.
        UserSteps.tap(activity, "Florist");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Petal Stall");
        // The chosen chip's tile, which shows the selection, holds its label.
        UserSteps.assertOnScreen((View) UserSteps.find(activity, "Florist").getParent());
        assertEquals(R.id.container, ((View) UserSteps.find(activity, "Florist").getParent()).getId());
        UserSteps.find(activity, "Petal Stall");
        assertTrue(UserSteps.withText(activity.getWindow().getDecorView(), "Harbor Fish").isEmpty());
        UserSteps.tap(activity, "All categories");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Harbor Fish");
        UserSteps.find(activity, "Harbor Fish");

        // While the list shows, its empty view's button does not. A category without offers: the list gives way
        // to the empty view, whose button shows all categories again.
        assertTrue(UserSteps.withText(activity.getWindow().getDecorView(), "Show all categories").isEmpty());
        UserSteps.tap(activity, "Deli");
        settle();
        UserSteps.assertOnScreen(UserSteps.find(activity, "No offers in this category."));
        UserSteps.tap(activity, "Show all categories");
        OfferDetailsPageViewActivityTest.shownAfterLoading(activity, "Harbor Fish");
        UserSteps.find(activity, "Harbor Fish");
    }
}
