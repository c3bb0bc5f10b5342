package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.LocationData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Following a search keyword: a tap on the keyword action saves the search for the location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class FavoriteSearchFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    @Test
    public void tappingTheKeywordActionSavesTheSearch() throws Exception {
        androidx.appcompat.app.AppCompatActivity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        FavoriteSearchFragment fragment = new FavoriteSearchFragment();
        Bundle args = new Bundle();
        args.putString("target_search_term", "coffee");
        args.putParcelable("target_location_data", new LocationData("10115", "Berlin"));
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        fragment.getView().findViewById(com.velvalix.app.R.id.favorite_search_action_text).performClick();
        for (int i = 0; i < 50 && backend.all("searchsubscriptions").isEmpty(); i++) settle();
        assertEquals(1, backend.all("searchsubscriptions").size());
        assertEquals("coffee", backend.all("searchsubscriptions").get(0).get("searchTerm").getAsString());
    }
}
