package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IndustryCampaignsFragment;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The new home's campaigns page (tab link velvalix://leafletcampaigns): its teaser, its campaigns list, its industry chips and a campaign's save. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class HomeCampaignsPageTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":8,\"name\":\"Garden\",\"uniqueName\":\"garden\"}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":91,\"type\":\"teaser\","
                + "\"name\":\"Spring bulbs\",\"title\":\"Spring bulbs\",\"images\":{\"count\":1},\"command\":{\"type\":\"leaflet\",\"leafletId\":93}}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":92,\"type\":\"leaflet\","
                + "\"name\":\"Seeds and soil\",\"title\":\"Seeds and soil\",\"images\":{\"count\":1},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\",\"command\":{\"type\":\"leafletFlight\",\"leafletFlightId\":94},"
                + "\"advertisers\":[{\"id\":19,\"name\":\"Green Thumb\",\"industryId\":8}]}"));
        // A second industry with a campaign of its own.
        backend.put("industries", (JsonObject) JsonParser.parseString("{\"id\":9,\"name\":\"Aquarium\",\"uniqueName\":\"aquarium\"}"));
        backend.put("advertisementcollections", (JsonObject) JsonParser.parseString("{\"id\":95,\"type\":\"leaflet\","
                + "\"name\":\"Reef lights\",\"title\":\"Reef lights\",\"images\":{\"count\":1},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\",\"command\":{\"type\":\"leafletFlight\",\"leafletFlightId\":96},"
                + "\"advertisers\":[{\"id\":20,\"name\":\"Coral Corner\",\"industryId\":9}]}"));
        // Two shopping lists, for the campaigns' saves.
        for (String list : new String[] {"{\"id\":86,\"name\":\"Seed trays\"", "{\"id\":87,\"name\":\"Pond care\""}) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString(list + ",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-02T10:00:00Z\",\"lastModifiedOn\":\"2026-12-02T10:00:00Z\",\"items\":[]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theCampaignsPageShowsTheTeaserAndTheCampaigns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user, onboarded with consent given, who opens the campaigns page's tab link.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // A user for some weeks: not a new user any more, so the pages show the teaser.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false)
                .putLong("first_visit_date", System.currentTimeMillis() - 60L * 86400000L)
                .putLong("total_app_usage_time", 9L * 86400000L).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://leafletcampaigns"), app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        OnboardingTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        OnboardingTest.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
        IndustryCampaignsFragment campaigns = (IndustryCampaignsFragment) home.getChildFragmentManager().findFragmentByTag("f2");
        // The campaign, in a list with room below the chips and the teaser.
        RecyclerView list = campaigns.getBinding().recyclerView;
        assertTrue(list.isShown() && list.getHeight() > 0);
        // Both industries' headings and campaigns; an industry's chip leaves its own.
        assertEquals(4, list.getAdapter().getItemCount());
        UserSteps.tap(campaigns.getBinding().filterView, "Aquarium");
        UserSteps.find(list, "Reef lights");
        assertTrue(UserSteps.withText(list, "Seeds and soil").isEmpty());
        UserSteps.tap(campaigns.getBinding().filterView, "Garden");
        UserSteps.find(list, "Seeds and soil");
        // Its industry's heading, then the campaign.
        assertEquals(2, list.getAdapter().getItemCount());
        View campaign = clickable(list.getChildAt(1));
        // The teaser shows; its tap opens what its command names (a leaflet's page).
        View teaser = campaigns.getBinding().teaserView;
        assertTrue(teaser.isShown() && teaser.getHeight() > 0);
        clickable(teaser).performClick();
        OnboardingTest.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(93, next.getIntExtra("target_leaflet_id", -1));
        // A campaign's tap opens its leaflet flight.
        campaign.performClick();
        OnboardingTest.settle();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeafletPageViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(94, next.getIntExtra("target_flight_id", -1));
    }

    @Test
    public void aCampaignsAddToListSavesItToThePickedListAndASecondTapRemovesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://leafletcampaigns"), app, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        UserSteps.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UserSteps.settle();
        // The campaign's "Add to list" button, on screen: the sheet asks which list; the second takes it.
        UserSteps.tap(saveButton(main));
        UserSteps.tap(OfferAddToListTest.inShownDialog("Pond care"));
        for (int i = 0; i < 30 && backend.all("shoppinglist").get(1).getAsJsonArray("items").isEmpty(); i++) UserSteps.settle();
        assertTrue(backend.all("shoppinglist").get(1).toString().contains("Seeds and soil"));
        assertEquals("[]", backend.all("shoppinglist").get(0).getAsJsonArray("items").toString());
        // The app then asks to notify about the list (once its lists are read again); "Not now" goes back to the page.
        // A second tap removes the campaign.
        UserSteps.tap(shownDialog("Not now"));
        UserSteps.tap(saveButton(main));
        for (int i = 0; i < 30 && !backend.all("shoppinglist").get(1).getAsJsonArray("items").isEmpty(); i++) UserSteps.settle();
        assertEquals("[]", backend.all("shoppinglist").get(1).getAsJsonArray("items").toString());
    }

    @Test
    public void theCampaignsLinkSentToTheRunningAppOpensTheCampaignsPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        MainActivity main = controller.get();
        // (a) The home in front, on its first page.
        UserSteps.find(main, "Deals");
        campaignsLink(controller);
        // (b) Back to the home's first page, then another tab in front.
        UserSteps.tap(((NewHomeScreenFragment) main.findHomeFragment()).binding.tabs, "Deals");
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        campaignsLink(controller);
    }

    /** The link as the platform delivers it to the running screen; the home's campaigns page then shows both campaigns. */
    private static void campaignsLink(ActivityController<MainActivity> controller) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://leafletcampaigns"), app, MainActivity.class)).resume();
        UserSteps.settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View list = UserSteps.assertOnScreen(UserSteps.find(controller.get(), "Seeds and soil"));
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // The other campaign further down the same list.
        UserSteps.find(list, "Reef lights");
    }

    private static View saveButton(MainActivity main) {
        View row = UserSteps.find(main, "Seeds and soil");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        View save = UserSteps.assertOnScreen(row.findViewById(R.id.offer_list_adapter_logo_view));
        assertEquals("Add to list", save.getContentDescription());
        return save;
    }

    /** The view of a shown dialog with this text, waited for (at most some 30 s): the app answers the sheet's pick after its calls. */
    static View shownDialog(String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; ; UserSteps.settle()) {
            try {
                return OfferAddToListTest.inShownDialog(text);
            } catch (AssertionError e) {
                if (System.currentTimeMillis() > end) throw e;
            }
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners() && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
