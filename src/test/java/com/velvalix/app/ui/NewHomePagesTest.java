/*
 * Starts MainActivity as a returning user against a local backend seeded with a configuration, a
 * published cashback, two advertisement collections and one industry, then checks the industry
 * chips on two pages of the home pager. The configuration's media host is the backend's address
 * without its scheme, so media requests also reach the backend. The test sets the pager, switches
 * tabs by a real touch on a tab label, finds the deals and campaigns fragments by ViewPager2's
 * fragment tags, and reads their chip labels through chips.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AdCollectionsFragment;
import app.ui.IndustryCampaignsFragment;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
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

/** A returning user's new home: the campaigns and deals pages show the industries as chips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class NewHomePagesTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false,\"mediaHostAddress\":\""
                + backend.url().substring("http://".length()) + "\"}").getAsJsonObject());
        backend.put("cashbacks", JsonParser.parseString("{\"id\":77,\"type\":\"absolute\",\"workflowState\":\"published\","
                + "\"cashbackValue\":2.5,\"name\":\"Honey jar\",\"images\":{\"count\":1}}").getAsJsonObject());
        backend.put("advertisementcollections", JsonParser.parseString("{\"id\":61,\"type\":\"teaser\","
                + "\"name\":\"Frost week\",\"title\":\"Frost week\",\"images\":{\"count\":1}}").getAsJsonObject());
        backend.put("industries", JsonParser.parseString("{\"id\":4,\"name\":\"Bakeries\",\"uniqueName\":\"bakeries\"}").getAsJsonObject());
        // This leaflet's advertiser links to industry 4, the only industry seeded, so Bakeries has
        // content to show as a chip.
        backend.put("advertisementcollections", JsonParser.parseString("{\"id\":62,\"type\":\"leaflet\","
                + "\"name\":\"Crust and crumb\",\"title\":\"Crust and crumb\",\"images\":{\"count\":1},"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-24T00:00:00Z\","
                + "\"advertisers\":[{\"id\":15,\"name\":\"Golden Loaf\",\"industryId\":4}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Reads the labels in order from the first child of the custom container inside the given
     * view; each item must hold the text holder view, or findViewById returns null and reading its
     * text fails.
     */
    private static List<String> chips(Fragment page, int chipsViewId) {
        List<String> out = new ArrayList<>();
        ViewGroup list = (ViewGroup) ((ViewGroup) page.getView().findViewById(chipsViewId).findViewById(R.id.custom_container)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.clickable_text_view_holder_view)).getText().toString());
        }
        return out;
    }

    @Test
    public void theCampaignsAndDealsPagesShowTheIndustryChips() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A returning user (onboarded, consent given) with a published cashback in the backend.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // new_user false keeps the home on the returning user's path.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.settle();
        // The view with id tvNoAds is the ViewPager2 here.
        ViewPager2 pager = main.findViewById(R.id.tvNoAds);
        // Jumps without smooth scrolling, so no scroll animation has to finish.
        pager.setCurrentItem(1, false);
        OnboardingTest.settle();
        // A tap on the third tab's label, where a user's finger lands (no blank button over it), selects its page.
        View label = UserSteps.find(main.findViewById(R.id.tv_deals), "Favourites");
        int[] at = new int[2];
        // These are window coordinates, the same space the decor view's dispatchTouchEvent works
        // in; the touch lands on the label's centre.
        label.getLocationInWindow(at);
        View window = main.getWindow().getDecorView();
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        // A down event and an up event 50 ms later at the same point make a tap, and both go
        // through the whole window, so any view covering the label would take the tap instead.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        OnboardingTest.settle();
        // Favourites is the third tab, so its index is 2.
        assertEquals(2, pager.getCurrentItem());

        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is the position, so f1 is the second page and f2 the third.
        Fragment deals = home.getChildFragmentManager().findFragmentByTag("f1");
        Fragment campaigns = home.getChildFragmentManager().findFragmentByTag("f2");
        assertTrue(String.valueOf(deals), deals instanceof AdCollectionsFragment);
        assertTrue(String.valueOf(campaigns), campaigns instanceof IndustryCampaignsFragment);
        // "All" comes first, followed by one chip per industry.
        assertEquals(List.of("All", "Bakeries"), chips(campaigns, R.id.industry_campaigns_view_id));
        assertEquals(List.of("All", "Bakeries"), chips(deals, R.id.categories));
    }
}
