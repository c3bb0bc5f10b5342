package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The onboarding's location page: the place found by zip code is kept by the onboarding, so the
 * personalisation hub shows it instead of the default place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OnboardingLocationTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Lakeside\",\"state\":\"West\",\"zipCodes\":[\"6020\"],\"latitude\":47.3,\"longitude\":11.4}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void thePlaceFoundByZipCodeShowsOnTheHub() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnboardingTest.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<OnboardingIntroActivity> controller = Robolectric.buildActivity(OnboardingIntroActivity.class, next).setup();
        OnboardingIntroActivity onboarding = controller.get();
        OnboardingTest.settle();
        OnboardingTest.click(onboarding, R.id.onboarding_app_compat_button);
        OnboardingTest.click(onboarding, R.id.accept_button);

        OnboardingTest.openPart(onboarding, R.id.location_part);
        OnboardingTest.click(onboarding, R.id.onboarding_location_select_findMyLocationButton);
        // The zip code screen opens over the onboarding; the user types a zip code and picks the place.
        controller.pause();
        LocationSetZipActivity place = Robolectric.buildActivity(LocationSetZipActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        ((EditText) place.vb.search).setText("6020");
        for (int i = 0; i < 100 && place.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView places = (RecyclerView) place.vb.list;
        places.measure(0, 0);
        places.layout(0, 0, 480, 800);
        places.getChildAt(0).findViewById(R.id.container).performClick();
        OnboardingTest.settle();
        assertTrue(place.isFinishing());
        // Back on the location page, "Set location" returns to the hub, which shows the place.
        controller.resume();
        OnboardingTest.settle();
        OnboardingTest.click(onboarding, R.id.onboarding_location_select_setLocationButton);
        assertTrue(shows(onboarding.findViewById(R.id.location_part), "6020 Lakeside"));
        assertEquals(true, onboarding.getSharedPreferences("onboarding_repository", 0)
                .getString("selected_location_data", "").contains("\"zipCode\":\"6020\""));
    }
}
