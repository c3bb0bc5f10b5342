/*
 * Opens the add-favourite page from the favourites screen against a local backend with three
 * retailers, one of them followed, and taps retailers one after another. After each tap it checks
 * the dialog that came up, the favourites the backend then holds and the star drawable each row
 * shows. A refused request leaves the backend as it was, the next tap follows, and a tap on a
 * followed retailer unfollows it.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A tap on "Add favourite" asks for what the star does not show, also after a refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class AddFavouriteTapTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        String[] names = {"Quillan Grocer", "Rushmere Fishmonger", "Tolland Bakehouse"};
        for (int i = 0; i < names.length; i++) {
            // Ids 7741 to 7743 go to the names in order, so 7742 is the second retailer and 7743
            // the third.
            backend.put("advertisers", JsonParser.parseString("{\"id\":\"retailers/" + (7741 + i) + "\",\"data\":{\"id\":" + (7741 + i) + ",\"name\":\"" + names[i] + "\"}}").getAsJsonObject());
        }
        // Tolland Bakehouse is followed when the page opens.
        backend.put("favourites", JsonParser.parseString("{\"id\":7743,\"type\":\"retailer\",\"alert\":true,\"advertiserId\":\"retailers/7743\","
                + "\"data\":{\"id\":7743,\"name\":\"Tolland Bakehouse\",\"shortName\":null,\"industryId\":null}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    private static List<String> followed() {
        // Sorted, so the lists asserted below do not depend on the order in which the backend
        // keeps its favourites.
        return backend.all("favourites").stream().map(f -> f.get("advertiserId").getAsString()).sorted().collect(Collectors.toList());
    }

    /** The dialog the tap brought up shows the words; an error is closed with OK, a success closes itself. */
    private static void dialogSaysAndCloses(String words) throws Exception {
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        UserSteps.assertOnScreen(UserSteps.find(shown.getWindow().getDecorView(), words));
        // A text starting with "Something" marks the error dialog, which stays until OK is tapped.
        // Otherwise five seconds of main-looper time are run at once, long enough for the success
        // dialog to close itself.
        if (words.startsWith("Something")) UserSteps.tap(shown.getWindow().getDecorView(), "OK");
        else shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertFalse(shown.isShowing());
    }

    /** The drawable resource the retailer's star shows. */
    private static int star(FavoriteAddActivity activity, String retailer) {
        View row = UserSteps.find(activity, retailer);
        while (row.findViewById(R.id.favorite_icon_view) == null) row = (View) row.getParent();
        android.widget.ImageView star = UserSteps.assertOnScreen((android.widget.ImageView) row.findViewById(R.id.favorite_icon_view));
        // Rows are compared by the resource their drawable was created from, so a filled star and
        // an empty star differ.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTapAsksForWhatTheStarDoesNotShowAlsoAfterARefusal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
        // The prompt that a first follow brings up is AddFavouriteFollowPromptTest's: here it was shown before.
        app.getSharedPreferences("global_prefs", 0).edit().putBoolean("notification_prompt_shown_for_favorites", true).commit();
        // With the prompt flag already stored, every dialog below is one that a tap brought up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("velvalix://favorites"), app, MainActivity.class)).resume();
        UserSteps.settle();
        shadowOf(main.get()).clickMenuItem(R.id.add_favorite);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The menu item must have started the add page; the page is then built from that same
        // intent.
        assertEquals(FavoriteAddActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteAddActivity activity = Robolectric.buildActivity(FavoriteAddActivity.class, intent).setup().get();
        UserSteps.settle();

        // The star shows Tolland Bakehouse followed and Rushmere Fishmonger not.
        int filled = star(activity, "Tolland Bakehouse");
        // Fixes which resource means followed, for the checks after each tap.
        assertNotEquals(filled, star(activity, "Rushmere Fishmonger"));
        // A refused follow says so; the next tap follows.
        backend.refuseOnce("PUT favourites");
        // Only the next follow request is refused, so this tap fails and the following one is
        // answered normally.
        UserSteps.tap(activity, "Rushmere Fishmonger");
        dialogSaysAndCloses("Something went wrong. Please try again.");
        // After the refusal, the backend still holds only the retailer that was followed from the
        // start.
        assertEquals(List.of("retailers/7743"), followed());
        UserSteps.tap(activity, "Rushmere Fishmonger");
        // On success the dialog names the retailer.
        dialogSaysAndCloses("Rushmere Fishmonger");
        assertEquals(List.of("retailers/7742", "retailers/7743"), followed());
        // The row now shows the same star as a followed retailer.
        assertEquals(filled, star(activity, "Rushmere Fishmonger"));
        // The retailer followed when the page opened: the tap unfollows it.
        UserSteps.tap(activity, "Tolland Bakehouse");
        dialogSaysAndCloses("Tolland Bakehouse");
        // Only the retailer followed after the refusal remains.
        assertEquals(List.of("retailers/7742"), followed());
        assertNotEquals(filled, star(activity, "Tolland Bakehouse"));
    }
}
