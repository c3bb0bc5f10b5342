package app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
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

/** The favourites tab: a favourite advertiser saved on the backend shows with its current leaflet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoritesFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        backend.put("favourites", (JsonObject) JsonParser.parseString("{\"id\":1,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/3\","
                + "\"data\":{\"id\":3,\"name\":\"Corner Market\",\"shortName\":null,\"industryId\":null}}"));
        backend.put("flights", (JsonObject) JsonParser.parseString("{\"id\":11,\"advertiserId\":\"retailers/3\",\"mainLeafletId\":5,\"pageCount\":8,"
                + "\"validFrom\":\"2026-12-10T00:00:00Z\",\"validTo\":\"2026-12-31T00:00:00Z\",\"advertiser\":{\"id\":\"retailers/3\",\"name\":\"Corner Market\"}}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheFavouriteAdvertiser() throws Exception {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FavoritesFragment fragment = new FavoritesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 300 && !shown.contains("CORNER MARKET"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            shown.clear();
            texts(fragment.getView(), shown);
        }
        // The row title is the advertiser name upper-cased; the row lists the advertiser's current leaflet.
        assertTrue(shown.toString(), shown.contains("CORNER MARKET"));
        assertTrue(shown.toString(), shown.contains("10.12. - 31.12."));
    }
}
