/*
 * Robolectric tests drive the search screen against one local backend started for the class and
 * shared by every test. Each test reaches search through Home's menu action and sends a term. It
 * then taps the follow toggle or the page's follow text, and reads the stored searchsubscriptions
 * records back to count follows for that term. Every test uses its own terms, so records left by
 * other tests don't change these counts.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The search toggle's first follow prompts; results come back after a recreate; the toggle and the page's follow agree. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class SearchFollowStateTest {
    /**
     * Static so the single backend started in startBackend outlives each test; offers and
     * subscriptions stored by one test stay for the rest.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Stores one configurations record with id android before any activity is built.
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Home's search action, then the term typed and sent; two offers answer it, or none. */
    private static ActivityController<SearchActivity> search(String term, boolean found) throws Exception {
        // Offers are stored before the screen opens, so the first sent search can already find
        // them.
        offers(term, found);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingListFragmentTest.settle(main);
        shadowOf(main).clickMenuItem(com.velvalix.app.R.id.action_search);
        // Uses the intent Home's search action really started, so SearchActivity gets whatever
        // extras Home puts on it.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, next).setup();
        UserSteps.settle();
        send(controller.get(), term);
        return controller;
    }

    private static void send(SearchActivity activity, String term) throws Exception {
        activity.vb.searchInput.setText(term);
        // Fires the keyboard's search action on the field, the path a user's search key takes,
        // instead of calling into the activity.
        activity.vb.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        UserSteps.settle();
    }

    private static void offers(String term, boolean found) {
        // With found false the array is just [] and nothing is stored; offers("Rowan", true)
        // stores two offers described "Rowan jelly 200 g" and "Rowan syrup 0.25 l", with products
        // "Rowan jelly" and "Rowan syrup".
        for (com.google.gson.JsonElement offer : JsonParser.parseString("[" + (found
                ? "{\"id\":80301,\"description\":\"" + term + " jelly 200 g\",\"product\":{\"id\":80311,\"name\":\"" + term + " jelly\"},\"price\":3.29,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":80321,\"name\":\"Fellside Pantry\"}]},"
                + "{\"id\":80302,\"description\":\"" + term + " syrup 0.25 l\",\"product\":{\"id\":80312,\"name\":\"" + term + " syrup\"},\"price\":4.59,"
                + "\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],\"advertisers\":[{\"id\":80322,\"name\":\"Moorgate Stores\"}]}" : "") + "]").getAsJsonArray()) backend.put("offers", offer.getAsJsonObject());
    }

    private static long followed(String term) {
        // Matches searchTerm exactly, so a keyword stored twice counts 2, not 1.
        return backend.all("searchsubscriptions").stream().filter(o -> term.equals(o.get("searchTerm").getAsString())).count();
    }

    @Test
    public void theTogglesFirstFollowShowsTheNotificationPrompt() throws Exception {
        SearchActivity activity = search("Rowan", true).get();
        // Finding a result first ensures the offers have loaded before the toggle is tapped.
        UserSteps.find(activity, "Rowan syrup");
        UserSteps.tap(activity.vb.notificationToggle);
        UserSteps.settle();
        assertEquals(1, followed("Rowan"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown at all, hence the null check before
        // isShowing.
        assertTrue("no prompt after the first follow", prompt != null && prompt.isShowing());
        UserSteps.assertOnScreen(UserSteps.find(prompt.getWindow().getDecorView(), "Stay up to date"));
    }

    @Test
    public void afterARecreateTheResultsAndTheFollowedToggleShowAgain() throws Exception {
        ActivityController<SearchActivity> controller = search("Sloe", true);
        // This tap follows the search, so after the recreate the toggle is expected selected.
        UserSteps.tap(controller.get().vb.notificationToggle);
        UserSteps.settle();
        // As a rotation does.
        controller.recreate();
        UserSteps.settle();
        UserSteps.assertOnScreen(UserSteps.find(controller.get().vb.viewPager, "Sloe jelly"));
        assertTrue("the toggle shows the search not followed", UserSteps.assertOnScreen(controller.get().vb.notificationToggle).isSelected());
    }

    @Test
    public void thePagesFollowAndTheToggleShowOneStateAndStoreTheKeywordOnce() throws Exception {
        SearchActivity activity = search("Medlar jelly", false).get();
        // Follows from the no-results page's text, not the toggle, so the toggle has to pick up a
        // follow it did not make.
        UserSteps.tap(activity, "Follow this search");
        UserSteps.settle();
        assertEquals(1, followed("Medlar jelly"));
        assertTrue("the toggle shows the page's follow not", activity.vb.notificationToggle.isSelected());
        // The toggle now unfollows it, and the page says so.
        UserSteps.tap(activity.vb.notificationToggle);
        UserSteps.settle();
        // Zero shows the toggle's unfollow removed the same record the page stored.
        assertEquals(0, followed("Medlar jelly"));
        UserSteps.assertOnScreen(UserSteps.find(activity, "Follow this search"));
    }

    /** A search after one with no offers shows its offers without the old no-results page. */
    @Test
    public void aSecondSearchShowsOnlyItsOwnOffers() throws Exception {
        SearchActivity activity = search("Quince curd", false).get();
        UserSteps.find(activity, "No offers found for this search.");
        // Tapping the shown term returns to the editable field, so a second search runs in the
        // same activity.
        UserSteps.tap(activity, "Quince curd");
        UserSteps.assertOnScreen(activity.vb.searchInput);
        // These offers are stored only after the empty first search has run.
        offers("Cloudberry", true);
        send(activity, "Cloudberry");
        UserSteps.assertOnScreen(UserSteps.find(activity, "Cloudberry syrup"));
        assertTrue("the first search's no-results page still shows",
                UserSteps.withText(activity.getWindow().getDecorView(), "No offers found for this search.").stream().noneMatch(android.view.View::isShown)
                && UserSteps.withText(activity.getWindow().getDecorView(), "Follow this search").stream().noneMatch(android.view.View::isShown));
    }

    /** The toolbar dot follows and unfollows on a no-results page, which stays as it is. */
    @Test
    public void theDotOnANoResultsPageKeepsThatPage() throws Exception {
        SearchActivity activity = search("Tayberry", true).get();
        UserSteps.find(activity, "Tayberry jelly");
        UserSteps.tap(activity, "Tayberry");
        offers("Loganberry", false);
        send(activity, "Loganberry");
        // The first pass taps to follow and expects "Search followed" with the dot selected; the
        // second taps again to unfollow and expects "Follow this search" with it cleared.
        for (boolean follow : new boolean[] {true, false}) {
            UserSteps.tap(activity.vb.notificationToggle);
            UserSteps.settle();
            UserSteps.find(activity, follow ? "Search followed" : "Follow this search");
            assertEquals("the dot and the page disagree", follow, activity.vb.notificationToggle.isSelected());
            // Each pass also checks the earlier Tayberry results stay gone: the tabs are hidden
            // and no Tayberry text is shown.
            assertTrue("the last search's tabs or offers show again", !activity.vb.tabLayout.isShown()
                    && UserSteps.withText(activity.getWindow().getDecorView(), "Tayberry").stream().noneMatch(android.view.View::isShown));
        }
    }
}
