package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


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
        backend.put("locations", JsonParser.parseString(
                "{\"name\":\"Oakvale\",\"state\":\"East\",\"zipCodes\":[\"5020\"],\"latitude\":47.9,\"longitude\":13.1}").getAsJsonObject());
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

    /** Scrolls the page's scroll container until the view shows, as a user's swipe does. */
    static void scrollTo(View view) {
        UserSteps.layout(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        UserSteps.layout(view.getRootView());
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
        UserSteps.find(onboarding, "1 / 3");
        UserSteps.tap(onboarding, "Get started");
        // The consent page shows the consent service's first layer; accepting stores the answer in the consent SDK.
        UserSteps.find(onboarding, "2 / 3");
        UserSteps.find(onboarding, "Your privacy");
        UserSteps.find(onboarding, "We and our partners use cookies");
        UserSteps.find(onboarding, "More settings");
        // Its settings button (its label is the consent page's layout's) opens the consent SDK's settings layer;
        // closing it leaves the page as it was.
        UserSteps.tap(onboarding, "More settings");
        android.app.AlertDialog layer = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(layer.isShowing());
        assertTrue(shadowOf(layer).getTitle().toString().startsWith("Consent SDK stand-in"));
        layer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        UserSteps.find(onboarding, "2 / 3");
        UserSteps.tap(onboarding, "Accept all");
        assertTrue(onboarding.getSharedPreferences("consent_sdk_stand_in", 0).getBoolean("consent_given", false));

        // Location by zip code: the zip code screen finds the place, a tap on it saves it.
        UserSteps.tap(onboarding, "Set location");
        UserSteps.tap(onboarding, "Enter zip code");
        Intent zipScreen = shadowOf(onboarding).getNextStartedActivity();
        LocationSetZipActivity place = Robolectric.buildActivity(LocationSetZipActivity.class, zipScreen).setup().get();
        ((EditText) place.vb.search).setText("5020");
        for (int i = 0; i < 600 && place.items.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        UserSteps.find(place, "Oakvale");
        UserSteps.tap(place, "Riverton");
        SharedPreferences location = onboarding.getSharedPreferences("location_repository_prefs", 0);
        assertEquals("5020", location.getString("manual_override_zip", null));
        assertEquals(47.8, Double.longBitsToDouble(location.getLong("manual_override_latitude", 0)), 1e-9);
        UserSteps.tap(onboarding, "Done");

        // Recommended retailers: the card further down the page; the first retailer is chosen.
        View retailers = onboarding.findViewById(R.id.partner_part);
        scrollTo(retailers);
        View add = UserSteps.find(retailers, "Add");
        Rect shown = new Rect();
        assertTrue(add.getGlobalVisibleRect(shown) && shown.height() == add.getHeight());
        UserSteps.tap(add);
        // The retailers show as logo cards (no names): the first of the two is tapped.
        ViewGroup cards = onboarding.findViewById(R.id.recommended_list);
        assertEquals(2, cards.getChildCount());
        UserSteps.tap(cards.getChildAt(0));
        UserSteps.tap(onboarding, "Continue");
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
        UserSteps.tap(onboarding.findViewById(R.id.offers_part), "Add");
        UserSteps.find(onboarding, "Rye bread");
        UserSteps.tap(onboarding, "Oat milk");
        // The sub page's count of chosen keywords shows at the top, and goes with the sub page.
        UserSteps.find(onboarding, "Keywords chosen");
        String count = ((android.widget.TextView) onboarding.findViewById(R.id.footerView)).getText().toString();
        assertTrue(count, count.startsWith("1/"));
        UserSteps.find(onboarding, count);
        UserSteps.tap(onboarding, "Close");
        assertTrue(UserSteps.withText(onboarding.getWindow().getDecorView(), "Keywords chosen").isEmpty());
        assertTrue(UserSteps.withText(onboarding.getWindow().getDecorView(), count).isEmpty());

        // Continue to the success page; tapping it opens the home screen.
        UserSteps.tap(onboarding, "Continue");
        UserSteps.find(onboarding, "All set");
        UserSteps.tap(((ViewGroup) onboarding.findViewById(R.id.container)).getChildAt(0));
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
