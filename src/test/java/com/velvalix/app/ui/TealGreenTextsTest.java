/*
 * Checks in Robolectric that texts drawn on teal and green backgrounds reach a 4.5:1 contrast,
 * using a local backend seeded once per class with shopping lists, retailer favourites,
 * advertisers and offers. The light test walks from the Savings tab's lists page to the favourites
 * page, taps a retailer's alert bell and measures the dialog's message; the night test, on a
 * night-qualified device, measures the lists page, a list's all-retailers chip and an offer's
 * price label. Each measured text goes through reads, which finds its backdrop with behind and
 * paint by climbing the view's parents to the first non-zero colour. Both tests build their own
 * activity and destroy it at the end.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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

/** Texts on the project's teal and green read in the light mode: the Savings tab's list names and dates, and the favourites' alert bell message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class TealGreenTextsTest {
    /**
     * Shared by both tests; started once before the class and stopped after it.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set right after the backend starts and before any activity is built, so the app's API
        // calls reach this backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}"));
        String[] lists = {"Kelp harvest", "Saltmarsh picnic"};
        String[] retailers = {"Brackwater Mill", "Cobblerow Dairy"};
        for (int i = 0; i < lists.length; i++) {
            // Ids run 7341 and 7342; the day digit of the created and modified times is i, so the
            // two lists' dates differ by one day and show as day.month.year on the lists page.
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + (7341 + i) + ",\"name\":\"" + lists[i] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-11-1" + i + "T10:00:00Z\",\"lastModifiedOn\":\"2026-11-1" + i + "T10:00:00Z\",\"items\":[]}"));
            // One id per retailer, shared by its advertiser, its favourite and the favourite's
            // data, with the advertiser id written as "retailers/<id>".
            int id = 7351 + i;
            backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + retailers[i] + "\"}"));
            // Alerts start off, so the bell tap in the light test turns them on and the dialog
            // says "Alerts turned on for …".
            backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + retailers[i] + "\",\"shortName\":null,\"industryId\":null}}"));
        }
        // For the night device: a list with two items of two retailers, and two offers on the Offers tab.
        String[] shops = {"Driftwood Larder", "Oarsman Provisions"};
        String[] goods = {"Sea buckthorn", "Rockpool crisps"};
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < shops.length; i++) {
            // Offsets keep the ids apart: for the first shop 7391, its offer is 7395, its product
            // 7397 and its list item 7399; prices come out as 2.79 and 3.79.
            int id = 7391 + i;
            String adv = "{\"id\":\"retailers/" + id + "\",\"name\":\"" + shops[i] + "\"}";
            backend.put("advertisers", (JsonObject) JsonParser.parseString(adv));
            backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":" + (id + 4) + ",\"description\":\"" + goods[i] + "\",\"price\":" + (i + 2) + ".79,"
                    + "\"validityDates\":[{\"from\":\"2026-12-10T00:00:00Z\",\"to\":\"2027-01-10T00:00:00Z\"}],"
                    + "\"advertisers\":[" + adv + "],\"product\":{\"id\":" + (id + 6) + ",\"name\":\"" + goods[i] + "\"}}"));
            // Items are joined with a comma before every item but the first, giving a valid JSON
            // array.
            items.append(i == 0 ? "" : ",").append("{\"id\":" + (id + 8) + ",\"type\":\"freeText\",\"sortOrder\":" + (i + 1) + ",\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                    + "\"data\":{\"id\":" + (id + 8) + ",\"freeText\":\"" + goods[i] + "\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\","
                    + "\"categories\":[],\"advertisers\":[" + adv + "]}}");
        }
        // The list holds both items, each tied to a different advertiser, so its all-retailers
        // chip reads "All Advertisers – 2".
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7390,\"name\":\"Tideline supper\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-11-09T10:00:00Z\",\"lastModifiedOn\":\"2026-11-09T10:00:00Z\",\"items\":[" + items + "]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Solid colour of a ColorDrawable, or the default of a GradientDrawable's colour list; 0 for
     * null, for other drawable kinds and for a gradient without a colour list.
     */
    static int paint(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    /**
     * Climbs from the view through each parent that is a View, returning the first non-zero
     * colour; a background tint is taken before the drawable's own colour, and 0 is returned when
     * no ancestor paints one.
     */
    static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int c = v.getBackground() != null && v.getBackgroundTintList() != null ? v.getBackgroundTintList().getDefaultColor() : paint(v.getBackground());
            // A colour of 0 is transparent as well as "none", so a view whose tint or paint is
            // fully transparent is skipped in favour of its parent.
            if (c != 0) return c;
        }
        return 0;
    }

    private static void reads(TextView text) {
        int bg = behind(text);
        // The text colour is laid over the backdrop first, so any alpha in it counts; ColorUtils
        // needs the backdrop itself opaque and throws otherwise.
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.getCurrentTextColor(), bg), bg);
        assertTrue("'" + text.getText() + "' " + Integer.toHexString(text.getCurrentTextColor()) + " on " + Integer.toHexString(bg) + ": " + contrast, contrast >= 4.5);
    }

    /** The bell in a retailer's favourites row, scrolled into view. */
    private static View bell(View window, String retailer) throws Exception {
        // Up to 100 rounds; each scrolls every adapter position to the top in turn and lays the
        // window out so the row is bound before it is read; a list or adapter not yet present just
        // skips to the next round.
        for (int tries = 0; tries < 100; tries++) {
            RecyclerView list = window.findViewById(R.id.recycler_view);
            for (int at = 0; list != null && list.getAdapter() != null && at < list.getAdapter().getItemCount(); at++) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
                UserSteps.layout(window);
                View row = list.getLayoutManager().findViewByPosition(at);
                // The row is matched by the retailer's text, and only its toggle icon is returned,
                // after checking that it is on screen.
                if (row != null && !UserSteps.withText(row, retailer).isEmpty()) return UserSteps.assertOnScreen(row.findViewById(R.id.toggle_icon));
            }
            // Between rounds the main looper runs its pending tasks and the thread waits 100 ms,
            // so the favourites can load; the rounds give up after about ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        throw new AssertionError("no row shows " + retailer);
    }

    @Test
    public void theSavingsListsAndTheAlertMessageReadOnTheirTealAndGreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        UserSteps.settle();
        // The Savings tab's lists page: each list's name and date on the page's teal.
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        for (String name : new String[]{"Kelp harvest", "10.11.2026", "Saltmarsh picnic", "11.11.2026"}) {
            reads((TextView) UserSteps.assertOnScreen(UserSteps.find(main, name)));
        }
        // The favourites page: a tap on a retailer's bell shows its message on the dialogs' green.
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        UserSteps.tap(bell(main.getWindow().getDecorView(), "Cobblerow Dairy"));
        UserSteps.settle();
        // The message is read from the latest dialog shown, which the bell tap opens.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txv_message);
        assertEquals("Alerts turned on for Cobblerow Dairy", message.getText().toString());
        reads(message);
        // Lets main-looper tasks queued up to two seconds ahead run before the activity is torn
        // down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().stop().destroy();
    }

    /** On a night device: the Savings lists page's names and dates, a list's all-retailers chip, and the Offers tab's price labels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theTealTextsReadOnANightDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // Unlike the light test, the user is also marked as not new before the activity is built.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("new_user", false).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.settle();
        // "Tideline supper" is the list seeded for this test; its created day shows as
        // "09.11.2026".
        for (String name : new String[]{"Kelp harvest", "10.11.2026", "Tideline supper", "09.11.2026"}) {
            reads((TextView) UserSteps.assertOnScreen(UserSteps.find(main, name)));
        }
        // A list's all-retailers chip, in shopping_list_adapter_secondary_color.
        UserSteps.tap(main, "Tideline supper");
        UserSteps.assertOnScreen(UserSteps.find(main, "Rockpool crisps"));
        reads((TextView) UserSteps.assertOnScreen(UserSteps.find(main.findViewById(R.id.advertiser_filter_list), "All Advertisers – 2")));
        // The Offers tab: an offer's price label on its teal.
        UserSteps.tap(main.findViewById(R.id.menu_offers));
        UserSteps.settle();
        for (String price : new String[]{"Sea buckthorn"}) {
            View tile = UserSteps.assertOnScreen(UserSteps.find(main, price));
            while (tile.findViewById(R.id.offer_list_adapter_title_view) == null) tile = (View) tile.getParent();
            TextView label = tile.findViewById(R.id.offer_list_adapter_title_view);
            // Passing true scrolls the label into view immediately, and the following layout
            // settles the new positions before the on-screen check.
            label.requestRectangleOnScreen(new android.graphics.Rect(0, 0, label.getWidth(), label.getHeight()), true);
            UserSteps.layout(main.getWindow().getDecorView());
            reads(UserSteps.assertOnScreen(label));
        }
        controller.pause().stop().destroy();
    }
}
