package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A new user's first start: the consent SDK has consent still to collect, so MainActivity opens the
 * onboarding; its pages run (welcome, consent, the personalisation hub with location by zip code,
 * recommended retailers and keywords, success) and the chosen retailer and keyword reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class OnboardingTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,"
                + "\"maximumSearchSubscriptionItems\":10,\"publicTracking\":false}").getAsJsonObject());
        backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":31,\"name\":\"Harbor Foods\"}").getAsJsonObject());
        backend.put("recommendedfavourites", JsonParser.parseString("{\"id\":32,\"name\":\"Maple Pharmacy\"}").getAsJsonObject());
        backend.put("recommendedkeywords", JsonParser.parseString("{\"id\":41,\"termName\":\"Oat milk\",\"termValue\":\"oat milk\"}").getAsJsonObject());
        backend.put("recommendedkeywords", JsonParser.parseString("{\"id\":42,\"termName\":\"Rye bread\",\"termValue\":\"rye bread\"}").getAsJsonObject());
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Riverton\",\"state\":\"East\",\"zipCodes\":[\"5020\"],\"latitude\":47.8,\"longitude\":13.0}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the background requests answer and their results reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(android.app.Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the add button of one part of the personalisation hub. */
    static void openPart(android.app.Activity activity, int part) throws InterruptedException {
        activity.findViewById(part).findViewById(R.id.app_personalization_part_view_primary_button).performClick();
        settle();
    }

    @Test
    public void aNewUsersFirstStartGoesThroughOnboardingAndSavesTheChoices() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnboardingIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("configuration", -1));

        OnboardingIntroActivity onboarding = Robolectric.buildActivity(OnboardingIntroActivity.class, next).setup().get();
        settle();
        assertEquals("1 / 3", ((TextView) onboarding.findViewById(R.id.pageCounter)).getText().toString());
        click(onboarding, R.id.onboarding_app_compat_button);
        // The consent page: accepting stores the answer in the consent SDK.
        assertEquals("2 / 3", ((TextView) onboarding.findViewById(R.id.pageCounter)).getText().toString());
        // Its settings button (its label is the consent page's layout's) opens the consent SDK's settings layer;
        // closing it leaves the page as it was.
        UserSteps.tap(onboarding.findViewById(R.id.settings_button));
        android.app.AlertDialog layer = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(layer.isShowing());
        assertTrue(shadowOf(layer).getTitle().toString().startsWith("Consent SDK stand-in"));
        layer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2 / 3", ((TextView) onboarding.findViewById(R.id.pageCounter)).getText().toString());
        click(onboarding, R.id.accept_button);
        assertTrue(onboarding.getSharedPreferences("consent_sdk_stand_in", 0).getBoolean("consent_given", false));

        // Location by zip code: the zip code screen finds the place and saves it.
        openPart(onboarding, R.id.location_part);
        click(onboarding, R.id.onboarding_location_select_findMyLocationButton);
        Intent zipScreen = shadowOf(onboarding).getNextStartedActivity();
        LocationSetZipActivity place = Robolectric.buildActivity(LocationSetZipActivity.class, zipScreen).setup().get();
        ((EditText) place.vb.search).setText("5020");
        for (int i = 0; i < 100 && place.items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        RecyclerView places = (RecyclerView) place.vb.list;
        places.measure(0, 0);
        places.layout(0, 0, 480, 800);
        places.getChildAt(0).findViewById(R.id.container).performClick();
        settle();
        SharedPreferences location = onboarding.getSharedPreferences("location_repository_prefs", 0);
        assertEquals("5020", location.getString("manual_override_zip", null));
        click(onboarding, R.id.onboarding_location_select_setLocationButton);

        // Recommended retailers: the first card is chosen.
        openPart(onboarding, R.id.partner_part);
        ViewGroup retailers = onboarding.findViewById(R.id.recommended_list);
        assertTrue(retailers.getChildCount() > 0);
        retailers.getChildAt(0).performClick();
        settle();
        click(onboarding, R.id.continueButton);
        // Confirming the choice asks for notifications: the app's prompt, then the system's permission request.
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        UserSteps.tap(prompt.getWindow().getDecorView(), "Turn on");
        assertEquals(List.of("android.permission.POST_NOTIFICATIONS"),
                List.of(shadowOf(onboarding).getLastRequestedPermission().requestedPermissions));
        // The page closes a moment after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        settle();

        // Keywords: the suggestions are chips; "Oat milk" is chosen.
        openPart(onboarding, R.id.offers_part);
        ViewGroup chips = onboarding.findViewById(R.id.favorite_suggestion_group_chip_sub);
        assertEquals("Oat milk", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        settle();
        click(onboarding, R.id.favorite_chip_group_sub);

        // Continue to the success page; tapping it opens the home screen.
        click(onboarding, R.id.action_continue);
        ((ViewGroup) onboarding.findViewById(R.id.container)).getChildAt(0).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertTrue(onboarding.getSharedPreferences("onboarding_repository", 0).getBoolean("is_onboarded", false));

        List<JsonObject> favourites = backend.all("favourites");
        assertEquals(1, favourites.size());
        assertEquals("31", favourites.get(0).get("advertiserId").getAsString());
        List<JsonObject> subscriptions = backend.all("searchsubscriptions");
        assertEquals(1, subscriptions.size());
        assertEquals("oat milk", subscriptions.get(0).get("searchTerm").getAsString());
    }
}
