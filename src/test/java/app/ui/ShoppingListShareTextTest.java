/*
 * Serves two shopping lists from a local backend, opens the app's main screen, walks into one list
 * and shares it, then reads the text handed to the system chooser. The backend starts once for the
 * class, and its data is fixed before any activity exists, so the app's first requests already
 * find both lists. The test checks that the share text holds each item's name line followed
 * directly by a price line in comma-decimal euro form.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list's shared text puts each item's price on a line of its own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class ShoppingListShareTextTest {
    private static LocalBackend backend;

    /**
     * Builds one free-text item as JSON. The text goes in unescaped, so it must hold no quote, and
     * day is a two-digit day of the month placed into each timestamp.
     */
    private static String item(int id, String text, double price, String day) {
        return "{\"id\":" + id + ",\"type\":\"freeText\",\"sortOrder\":1,\"state\":\"open\",\"createdOn\":\"2026-12-" + day + "T10:00:00Z\",\"data\":{\"id\":" + id
                + ",\"freeText\":\"" + text + "\",\"price\":" + price + ",\"comment\":null,\"createdOn\":\"2026-12-" + day + "T10:00:00Z\",\"lastModifiedOn\":\"2026-12-" + day
                + "T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Each row is the list id, the list name, then the names of its two items. Item ids follow
        // as id * 10 + 1 and id * 10 + 2, so 6731 yields 67311 and 67312. The first item gets
        // price 11.49, the second 8.25.
        String[][] lists = {{"6731", "Porch corner", "Solar lantern", "Bird feeder"}, {"6732", "Wash room", "Peg basket", "Lint brush"}};
        for (String[] list : lists) {
            int id = Integer.parseInt(list[0]);
            backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + list[1] + "\",\"state\":\"active\",\"description\":null,"
                    + "\"sortOrderType\":\"dateDesc\",\"createdOn\":\"2026-12-04T10:00:00Z\",\"lastModifiedOn\":\"2026-12-04T10:00:00Z\",\"items\":["
                    + item(id * 10 + 1, list[2], 11.49, "05") + "," + item(id * 10 + 2, list[3], 8.25, "04") + "]}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void eachItemsPriceIsOnItsOwnLine() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both flags are written with commit, which is synchronous, so they are stored before the
        // activity is built.
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(main.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(main, "Porch corner");
        UserSteps.assertOnScreen(UserSteps.find(main, "Solar lantern"));
        shadowOf(main).clickMenuItem(R.id.menu_share);
        UserSteps.settle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // 11.49 is expected as 11,49 €, so the share text uses a comma decimal. The text itself is
        // the assertion message, so a failure shows it whole.
        assertTrue(text, text.contains("- 1x Solar lantern\nPrice: 11,49 €\n"));
        assertTrue(text, text.contains("- 1x Bird feeder\nPrice: 8,25 €\n"));
    }
}
