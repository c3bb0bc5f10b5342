/*
 * Checks that the by-industry leaflet list shows the industry and the advertiser seeded in a local
 * backend. Setup points the app's API base URL at that backend and stores the industries answer
 * under the id the request path ends with. The test builds the activity and polls until it reports
 * hasData. It then walks the window's view tree, collects the text of every TextView, and looks
 * for both names.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** All leaflets by industry: the seeded industry and its leaflets are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class LeafletListByIndustryActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set as a system property in class setup, before the test builds the activity, so the
        // app's requests can be pointed at this backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        // GET /leafletflights/industries: served as the resource of that id.
        backend.put("leafletflights", JsonParser.parseString("{\"id\":\"industries\",\"totalResults\":1,\"skippedResults\":0,"
                + "\"results\":[{\"id\":\"4\",\"name\":\"Groceries\",\"leafletFlights\":[{\"id\":5,\"mainLeafletId\":3,"
                + "\"mainLeafletPageIndex\":0,\"pageCount\":3,\"advertiser\":{\"id\":9,\"name\":\"Corner Market\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\"}]}]}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Depth-first walk. A TextView adds its text, a ViewGroup recurses into each child in order,
     * and other views add nothing. Visibility is not checked, so hidden text counts too.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void listsTheSeededIndustryAndItsLeaflets() throws Exception {
        LeafletListByIndustryActivity activity = Robolectric.buildActivity(LeafletListByIndustryActivity.class).setup().get();
        // The industries are fetched on background threads; the list is filled on the main looper.
        for (int i = 0; i < 600 && !activity.hasData; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Runs posted and delayed main-looper work for one more simulated second, so rows bound
        // after the data arrives are in the tree before it is walked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        // The collected texts serve as the failure message, so a miss shows everything that was
        // found instead.
        assertTrue(shown.toString(), shown.contains("Groceries"));
        assertTrue(shown.toString(), shown.contains("Corner Market"));
    }
}
