/*
 * Checks the keywords page's toolbar menu for a returning user who reaches the page through the
 * searchsubscriptions deep link. The backend holds two keyword subscriptions and two followed
 * retailers with running flights. Once the page shows both keywords, the test compares the visible
 * item titles in the normal menu and checks that the alert item has an action view laid out on
 * screen. It then switches to edit mode and back through menu clicks, checking the titles each
 * time. titles() lists visible items in menu order, and actionIcon() searches the view tree depth
 * first for the toolbar view showing a given item.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The keywords page's menu names what each item does, and edit mode's menu is its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class KeywordsMenuTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        // Neither record sets isEnabled; the test reads only the menu, not the state of the
        // keyword rows.
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":5301,\"searchTerm\":\"Juniper berries\"}").getAsJsonObject());
        backend.put("searchsubscriptions", JsonParser.parseString("{\"id\":5302,\"searchTerm\":\"Sorrel leaves\"}").getAsJsonObject());
        // Two followed retailers, each with a running flight, as a user of the keywords page has.
        for (int id = 5311; id <= 5312; id++) {
            String name = id == 5311 ? "Quarry Hill Market" : "Fenwick Corner Shop";
            backend.put("favourites", JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + name + "\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
            // The flight id is id + 10 and the leaflet id is id + 20, so retailer 5311 gets flight
            // 5321 and leaflet 5331.
            backend.put("flights", JsonParser.parseString("{\"id\":" + (id + 10) + ",\"advertiserId\":\"retailers/" + id + "\",\"mainLeafletId\":" + (id + 20) + ",\"pageCount\":3,"
                    + "\"validFrom\":\"2020-01-01T00:00:00Z\",\"validTo\":\"2099-01-01T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/" + id + "\",\"name\":\"" + name + "\"}}").getAsJsonObject());
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static List<String> titles(Menu menu) {
        List<String> out = new ArrayList<>();
        // Hidden items are left out, so the list shows only what the current mode offers. Titles
        // keep their menu order, which the equality checks depend on.
        for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) out.add(String.valueOf(menu.getItem(i).getTitle()));
        return out;
    }

    /** The action icon on the toolbar showing the item of that id, or null. */
    private static View actionIcon(View view, int id) {
        // Matches by item id, so the icon is found whatever its title or its position in the
        // toolbar.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) return view;
        // Depth-first search through the children that returns the first match. It returns null
        // when the subtree holds none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = actionIcon(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theKeywordsMenuNamesItsItemsInEachMode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        MainActivity activity = controller.get();
        // The deep link is delivered to the screen that is already running, through pause,
        // newIntent and resume.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://searchsubscriptions"), app, MainActivity.class)).resume();
        UserSteps.settle();
        // The overview selects the keywords page 400 ms after its content shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        UserSteps.settle();
        // Both keywords are awaited, in capitals as shown, before the menu is read, so the page
        // has finished loading.
        UserSteps.find(activity, "JUNIPER BERRIES");
        UserSteps.find(activity, "SORREL LEAVES");
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Create, bell and edit each say what they do; the bell shows as an icon on the toolbar.
        assertEquals(List.of("Create a search", "Refresh alerts", "Edit"), titles(toolbar.getMenu()));
        // Lays out the whole window so that the icon has a position before assertOnScreen checks
        // it.
        UserSteps.layout(toolbar.getRootView());
        UserSteps.assertOnScreen(actionIcon(toolbar, R.id.favorite_keywords_item));
        // The bell item is clicked before edit mode is entered. The menu checks that follow run
        // after this click.
        shadowOf(activity).clickMenuItem(R.id.favorite_keywords_item);
        UserSteps.settle();

        // Edit mode's menu holds only its way out, which brings the normal menu back.
        shadowOf(activity).clickMenuItem(R.id.favorite_keywords_view_2);
        UserSteps.settle();
        assertEquals(List.of("Done"), titles(toolbar.getMenu()));
        // Leaving edit mode through its single item must bring back all three items in the same
        // order.
        shadowOf(activity).clickMenuItem(R.id.favorite_keywords_view_3);
        UserSteps.settle();
        assertEquals(List.of("Create a search", "Refresh alerts", "Edit"), titles(toolbar.getMenu()));
    }
}
