/*
 * Checks that prompts, dialogs and icons on several screens show the expected words and meet
 * contrast thresholds, on a 360 by 640 dp screen with one test in night mode. A class-level setup
 * points the app at a local backend and seeds a configuration, two offers, a user and a shopping
 * list. behind finds the opaque colour under a view, and reads combines it with the text colour to
 * check the 4.5 contrast ratio for text; the follow icon is checked against 3. Each test reaches
 * its screen as a user would, through the main screen, a search, a shopping list or the profile,
 * and checks the latest or a still-showing dialog.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import backend.LocalBackend;
import backend.TestBackend;
import backend.TestSignIn;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
/** The prompts say what they ask, the words say what happens, and the colours read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class, qualifiers = "w360dp-h640dp")
public class PromptsAndWordsTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // Set before any app is built so the app's requests go to this backend rather than the
        // configured address.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", JsonParser.parseString("{\"id\":\"android\",\"apiMinorVersion\":0,\"maximumSearchSubscriptionItems\":8}").getAsJsonObject());
        // The two offers are stored one record each under "offers".
        for (String offer : new String[] {"{\"id\":7481,\"product\":{\"name\":\"Rowan jelly\"}}", "{\"id\":7482,\"product\":{\"name\":\"Bilberry jam\"}}"}) backend.put("offers", JsonParser.parseString(offer).getAsJsonObject());
        backend.put("users", JsonParser.parseString("{\"id\":74,\"uaid\":\"sp-7406\",\"email\":\"ines@example.org\",\"password\":\"pw-7406\",\"email_verified\":true,"
                + "\"profile\":{\"firstName\":\"Ines\",\"lastName\":\"Moor\",\"email\":\"ines@example.org\",\"authenticationProvider\":\"sevenpass\"}}").getAsJsonObject());
        // The list holds two free-text items built by item, so the list can be opened and the item
        // "Buckwheat" tapped.
        backend.put("shoppinglist", JsonParser.parseString("{\"id\":74,\"name\":\"Pantry refill\",\"state\":\"active\",\"description\":null,\"sortOrderType\":\"dateDesc\","
                + "\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + item(741, 1, "Quince paste") + "," + item(742, 2, "Buckwheat") + "]}").getAsJsonObject());
    }

    /**
     * Builds a free-text shopping list item whose data record shares the item's id; the text is
     * inserted without escaping, so it must contain no quote or backslash.
     */
    private static String item(int id, int order, String text) {
        return "{\"id\":" + id + ",\"type\":\"freeText\",\"sortOrder\":" + order + ",\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":" + id
                + ",\"freeText\":\"" + text + "\",\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
    }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    /** The colour painted behind a view: its own or a parent's opaque background, else the window's. */
    private static int behind(View view) {
        // Walks from the view up through its parents; the first background that yields a fully
        // opaque colour wins, since a translucent one would blend with whatever lies below it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable d = v.getBackground();
            // Only plain colour drawables and gradient drawables with a solid colour give a
            // colour; any other background is passed over as if absent.
            Integer c = d instanceof ColorDrawable ? (Integer) ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? (Integer) ((GradientDrawable) d).getColor().getDefaultColor() : null;
            if (c != null && Color.alpha(c) == 255) return c;
        }
        TypedValue value = new TypedValue();
        // With no opaque background found, the theme's colorBackground stands in for the window;
        // if the attribute does not resolve, 0 is returned.
        return view.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, value, true) ? value.data : 0;
    }

    private static void reads(View root, String text) {
        TextView view = (TextView) UserSteps.assertOnScreen(UserSteps.find(root, text));
        int back = behind(view);
        // The text colour is composited over the background first, so translucent text is judged
        // by the colour actually seen; 4.5 is the usual minimum ratio for normal text, where black
        // on white gives 21.
        double contrast = ColorUtils.calculateContrast(ColorUtils.compositeColors(view.getCurrentTextColor(), back), back);
        assertTrue("\"" + text + "\" on #" + Integer.toHexString(back) + ": " + contrast, contrast >= 4.5);
    }

    /**
     * Marks onboarding done and consent given so the main screen opens straight to its content.
     */
    private static void returningUser() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("onboarding_repository", 0).edit().putBoolean("is_onboarded", true).commit();
        app.getSharedPreferences("consent_sdk_stand_in", 0).edit().putBoolean("consent_given", true).commit();
    }

    @Test
    public void theStartLocationPromptSaysWhatItAsks() throws Exception {
        returningUser();
        Robolectric.buildActivity(MainActivity.class).setup();
        UserSteps.settle();
        // The location prompt is taken as the latest dialog shown once the main screen has
        // settled.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        reads(root, "Allow location access?");
        reads(root, "We show offers from stores near this location.");
        reads(root, "1010, Wien");
    }

    @Test
    public void theHomeFeedsCardsSayWhatTheyAsk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Presets the first visit date, total usage time and leaflet page use, and notifications
        // are switched off, so the home feed offers the notifications and satisfaction prompts
        // this test reads.
        app.getSharedPreferences("global_prefs", 0).edit().putLong("first_visit_date", System.currentTimeMillis() - 44L * 24 * 3600 * 1000).commit();
        app.getSharedPreferences("in_content_prompt_repository", 0).edit().putInt("app_usage_seconds_total", 6100).putBoolean("leaflet_page_view_used", true).commit();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        NotificationsPromptPartView notifications = (NotificationsPromptPartView) shown(activity, NotificationsPromptPartView.class, 2030);
        reads(notifications, "Turn on notifications?");
        reads(notifications, "Get a notification when the retailers you follow have new leaflets and offers.");
        UserSteps.tap(notifications, "Not now");
        // A second main screen is built after the first is dismissed; on it the feed shows the
        // satisfaction prompt.
        activity.finish();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        View rating = shown(activity, SatisfactionPromptPartView.class, 2010);
        reads(rating, "Do you like the app?");
        UserSteps.tap(rating, "Not really");
        // Answering "Not really" replaces the question with a follow-up in the same card.
        reads(rating, "Would you tell us what we could do better?");
    }

    /** Scrolls the home feed's leaflets tab to its row of that type, as a user scrolls down to it, and returns the card. */
    private static View shown(MainActivity activity, Class<? extends View> type, int row) throws Exception {
        app.ui.HomeLeafletsTabFragment tab = null;
        for (androidx.fragment.app.Fragment host : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof app.ui.HomeLeafletsTabFragment) tab = (app.ui.HomeLeafletsTabFragment) f;
        int at = 0;
        while (at < tab.items.size() && tab.items.get(at).type != row) at++;
        assertTrue("no row " + row, at < tab.items.size());
        androidx.recyclerview.widget.RecyclerView list = find(tab.getView(), androidx.recyclerview.widget.RecyclerView.class);
        list.scrollToPosition(at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        UserSteps.layout(activity.getWindow().getDecorView());
        // Measuring and laying out the list again at its current size makes it bind the row at the
        // new position, so the card's view exists when it is searched for.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return find(list, type);
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first match among
     * its children in order, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** A search that finds nothing offers to follow it: the icon reads on the window, and a tap confirms it followed. */
    private static void followTheSearch(String term) throws Exception {
        returningUser();
        SearchActivity activity = SearchActivityTest.searchFromHome(term);
        UserSteps.settle();
        View text = UserSteps.find(activity, "Follow this search");
        ImageView icon = activity.findViewById(R.id.action_icon);
        UserSteps.assertOnScreen(icon);
        // The icon's shape colour is used unless a tint list is set, in which case the tint's
        // default colour is what is drawn.
        int colour = ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor();
        if (icon.getImageTintList() != null) colour = icon.getImageTintList().getDefaultColor();
        double contrast = ColorUtils.calculateContrast(colour, behind(icon));
        // Icons only need a ratio of 3, the usual threshold for graphics, rather than the 4.5
        // required for text.
        assertTrue("follow icon #" + Integer.toHexString(colour) + " on #" + Integer.toHexString(behind(icon)) + ": " + contrast, contrast >= 3);
        UserSteps.tap(text);
        // The confirmation, under the notifications prompt that a follow brings when they are off.
        Dialog confirmed = null;
        // All shown dialogs are searched because the notifications prompt may lie on top; the last
        // one still showing whose text contains " followed" is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !UserSteps.withText(d.getWindow().getDecorView(), " followed").isEmpty()) confirmed = d;
        assertNotNull("no dialog confirms the follow", confirmed);
        reads(confirmed.getWindow().getDecorView(), term + " followed");
    }

    @Test
    public void aKeywordAddedIsConfirmedFollowedAndItsIconReads() throws Exception {
        followTheSearch("Medlar");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-night")
    public void theFollowIconAndThePickersYearReadAtNight() throws Exception {
        // Same checks as the day test, with night-mode resources and colours.
        followTheSearch("Sorrel");
        birthDatePicker();
    }

    @Test
    public void anItemsDeleteDialogSaysItDeletesTheItem() throws Exception {
        returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserSteps.settle();
        UserSteps.tap(activity.findViewById(R.id.savingsHostFragment));
        UserSteps.tap(activity, "Pantry refill");
        UserSteps.tap(activity, "Buckwheat");
        View minus = null;
        // The item's sheet is found as the showing dialog that has a decrease button, since other
        // dialogs may also be open.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.decrease_button) != null) minus = d.findViewById(R.id.decrease_button);
        assertNotNull("the item's sheet shows no quantity", minus);
        UserSteps.tap(minus);
        // Tapping the decrease button opens a confirmation as the newest dialog, whose title and
        // question are checked here.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        reads(confirm, "Delete item");
        reads(confirm, "Delete this item?");
    }

    @Test
    public void theBirthDatePickersYearReads() throws Exception {
        birthDatePicker();
    }

    /** Signed in: the profile, "My data", then "Date of birth": the picker's header year on its header. */
    private static void birthDatePicker() throws Exception {
        assertTrue(TestSignIn.signIn("ines@example.org", "pw-7406").isFinishing());
        ProfileActivity profile = ProfileScreensTest.openProfile();
        UserSteps.tap(ProfileScreensTest.scrolledTo(profile, "My data"));
        Intent next;
        // Skips intents for other screens until the data overview's intent comes up.
        do next = shadowOf(profile).getNextStartedActivity(); while (!UserDataOverviewActivity.class.getName().equals(next.getComponent().getClassName()));
        UserDataOverviewActivity data = ProfileScreensTest.open(UserDataOverviewActivity.class, next);
        UserSteps.tap(ProfileScreensTest.scrolledTo(data, "Date of birth"));
        View root = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        // The header year's id is looked up by name in the android package because the framework
        // does not expose it in its public R class; the year's own text is then checked for
        // contrast.
        reads(root, ((TextView) root.findViewById(root.getResources().getIdentifier("date_picker_header_year", "id", "android"))).getText().toString());
    }
}
