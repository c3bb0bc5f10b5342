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

/** Issue 66 (3): texts on the project's teal and green read in the light mode: the Savings tab's list names and dates, and the favourites' alert bell message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class TealGreenTextsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}"));
        String[] lists = {"Kelp harvest", "Saltmarsh picnic"};
        String[] retailers = {"Brackwater Mill", "Cobblerow Dairy"};
        for (int i = 0; i < lists.length; i++) {
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + (7341 + i) + ",\"name\":\"" + lists[i] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-11-1" + i + "T10:00:00Z\",\"lastModifiedOn\":\"2026-11-1" + i + "T10:00:00Z\",\"items\":[]}"));
            int id = 7351 + i;
            backend.put("advertisers", (JsonObject) JsonParser.parseString("{\"id\":\"retailers/" + id + "\",\"name\":\"" + retailers[i] + "\"}"));
            backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"type\":\"retailer\",\"alert\":false,\"advertiserId\":\"retailers/" + id + "\","
                    + "\"data\":{\"id\":" + id + ",\"name\":\"" + retailers[i] + "\",\"shortName\":null,\"industryId\":null}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static int paint(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    static int behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            int c = paint(v.getBackground());
            if (c != 0) return c;
        }
        return 0;
    }

    private static void reads(TextView text) {
        int bg = behind(text);
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(text.getCurrentTextColor(), bg), bg);
        assertTrue("'" + text.getText() + "' " + Integer.toHexString(text.getCurrentTextColor()) + " on " + Integer.toHexString(bg) + ": " + contrast, contrast >= 4.5);
    }

    /** The bell in a retailer's favourites row, scrolled into view. */
    private static View bell(View window, String retailer) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            RecyclerView list = window.findViewById(R.id.recycler_view);
            for (int at = 0; list != null && list.getAdapter() != null && at < list.getAdapter().getItemCount(); at++) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
                UserSteps.layout(window);
                View row = list.getLayoutManager().findViewByPosition(at);
                if (row != null && !UserSteps.withText(row, retailer).isEmpty()) return UserSteps.assertOnScreen(row.findViewById(R.id.toggle_icon));
            }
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
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txv_message);
        assertEquals("Alerts turned on for Cobblerow Dairy", message.getText().toString());
        reads(message);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.pause().stop().destroy();
    }
}
