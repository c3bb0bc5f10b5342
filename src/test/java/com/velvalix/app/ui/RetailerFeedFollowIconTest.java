/*
 * Opens a retailer feed through its deep link, against a local backend holding one feed of two
 * offers. It finds the toolbar's follow item by its content description and checks which drawable
 * the item shows. Tapping the item stores a favourite for the feed's retailer and shows the filled
 * heart; a second tap removes the favourite and brings back the outlined heart. Each wait polls
 * the backend for up to 30 settles, because the follow reaches it later than the tap.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The retailer feed's follow item is an icon in the toolbar that shows whether the retailer is followed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class RetailerFeedFollowIconTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\"}").getAsJsonObject());
        backend.put("retailerfeeds", JsonParser.parseString("{\"id\":936,\"advertiser\":{\"id\":9361,\"name\":\"Lanternwick Lighting\"},"
                + "\"validFrom\":\"2026-12-01T00:00:00Z\",\"validTo\":\"2027-12-31T00:00:00Z\",\"offerCount\":2,"
                + "\"categories\":[{\"category\":\"Wall lights\",\"counter\":1},{\"category\":\"Pendants\",\"counter\":1}],"
                + "\"offers\":{\"totalResults\":2,\"skippedResults\":0,\"results\":["
                + "{\"id\":9362,\"title\":\"Gildfern wall light\",\"category\":\"Wall lights\",\"price\":24.5,\"link\":\"https://example.org/9362\"},"
                + "{\"id\":9363,\"title\":\"Gildfern pendant\",\"category\":\"Pendants\",\"price\":59.0,\"link\":\"https://example.org/9363\"}]}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Searches the view tree depth first for an action item view whose content description equals
     * the given text, and returns null when no view matches.
     */
    private static ActionMenuItemView actionIcon(View view, String description) {
        if (view instanceof ActionMenuItemView && description.contentEquals(view.getContentDescription())) return (ActionMenuItemView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuItemView found = actionIcon(((ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Lays out the whole window first, so the icon has bounds before they are checked.
     */
    private static int shownIcon(RetailerFeedActivity feed) {
        View window = feed.getWindow().getDecorView();
        UserSteps.layout(window);
        ActionMenuItemView follow = UserSteps.assertOnScreen(actionIcon(window, "Add to favorite"));
        // The item's icon is its left compound drawable; the bounds check fails if it would be
        // drawn at zero size.
        android.graphics.drawable.Drawable icon = follow.getCompoundDrawables()[0];
        assertTrue(icon.getBounds().toString(), icon.getBounds().width() > 0 && icon.getBounds().height() > 0);
        // Returns the resource id the drawable was inflated from, which the test compares with the
        // two heart drawables.
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void theFollowIconShowsTheRetailersStateAndTogglesIt() throws Exception {
        RetailerFeedActivity feed = ProfileScreensTest.open(RetailerFeedActivity.class, ProfileScreensTest.deepLink("velvalix://retailerfeed/936"));
        UserSteps.assertOnScreen(UserSteps.find(feed, "Gildfern wall light"));
        // The content description stays "Add to favorite" in both states; only the drawable
        // changes.
        assertEquals(R.drawable.ic_favorite_border, shownIcon(feed));

        UserSteps.tap(actionIcon(feed.getWindow().getDecorView(), "Add to favorite"));
        // Polls for up to 30 settles until a favourite appears on the backend.
        for (int i = 0; i < 30 && backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        // The favourite names the retailer as retailers/ followed by the feed advertiser's id,
        // 9361.
        assertEquals("retailers/9361", backend.all("favourites").get(0).get("advertiserId").getAsString());
        assertEquals(R.drawable.ic_favorite, shownIcon(feed));

        UserSteps.tap(actionIcon(feed.getWindow().getDecorView(), "Add to favorite"));
        // Polls until the backend's favourites are empty again after the second tap.
        for (int i = 0; i < 30 && !backend.all("favourites").isEmpty(); i++) UserSteps.settle();
        assertTrue(backend.all("favourites").isEmpty());
        assertEquals(R.drawable.ic_favorite_border, shownIcon(feed));
    }
}
