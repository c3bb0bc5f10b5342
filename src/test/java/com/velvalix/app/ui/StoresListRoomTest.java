/*
 * Opens the stores list through a store chain's deep link on a 360 by 640 dp screen and checks
 * that the list's rows reach the bottom of the content area. The backend serves twenty stores of
 * chain 8951, which is more rows than the height can show. The test compares the window positions
 * of the list and of the content view, allowing two dp of slack.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A store chain's link opens its stores list, whose rows have the room down to the screen's foot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class StoresListRoomTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0}"));
        // Twenty stores, ids 8961 to 8980, with addresses "Quay Road 1" to "Quay Road 20", enough
        // to overflow 640 dp.
        for (int i = 1; i <= 20; i++) {
            backend.put("stores", (JsonObject) JsonParser.parseString("{\"id\":" + (8960 + i) + ",\"storechainid\":8951,\"name\":\"Harbour Grocer\","
                    + "\"location\":{\"latitude\":48.2,\"longitude\":16.37,\"address\":\"Quay Road " + i + "\",\"name\":\"Portwick\",\"zipCodes\":[\"8951\"]}}"));
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theStoresListReachesTheScreensFoot() throws Exception {
        // The sizes are compared only after a row is found on screen, so by then the list holds
        // its data.
        StoresListActivity stores = ProfileScreensTest.open(StoresListActivity.class, ProfileScreensTest.deepLink("velvalix://storechain/8951"));
        UserSteps.assertOnScreen(UserSteps.find(stores, "Quay Road"));
        ListView list = stores.findViewById(R.id.listView);
        View content = stores.findViewById(android.R.id.content);
        int[] at = new int[2], foot = new int[2];
        list.getLocationInWindow(at);
        content.getLocationInWindow(foot);
        // Pixels between the content's bottom and the list's bottom. For example, content top 100
        // and height 1000, with list top 300 and height 790, give 1100 − 1090 = 10.
        int gap = foot[1] + content.getHeight() - (at[1] + list.getHeight());
        float dp = stores.getResources().getDisplayMetrics().density;
        // Three conditions must all hold: a gap of at most 2 dp, more than two rows laid out, and
        // the last laid-out row ending within 2 dp of the list's height, so the rows fill the list
        // and not only its frame.
        assertTrue("the stores' list ends " + gap + " px above the screen's foot, the second list takes " + stores.findViewById(R.id.stores_list).getHeight() + " px",
                gap <= 2 * dp && list.getChildCount() > 2 && list.getChildAt(list.getChildCount() - 1).getBottom() >= list.getHeight() - 2 * dp);
    }
}
