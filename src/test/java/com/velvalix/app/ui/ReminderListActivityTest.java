/*
 * Tests the reminder list against a local backend holding two offers from one retailer: offer 81,
 * whose validity ends when the class starts, and offer 82, which stays valid longer. Before each
 * test, an HTTP PUT replaces the backend's reminder list with three of offer 81 and one of offer
 * 82. One test runs the scheduled reminder job at a set morning time, reads the notification it
 * posts, opens the list from that notification's tap intent, and follows a reminder into the offer
 * details. The other test opens the list through NavigationManager, deletes a reminder in edit
 * mode, and waits until the backend holds only the remaining reminder after the screen is
 * destroyed.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.android.R;
import com.velvalix.app.NavigationManager;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.schedule.PlatformJobs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The reminder list: its morning job notifies a reminder that expires soon and the tap opens the
 * list, where a reminder's tap opens the offers at it; the list shows the stored reminders and saves a removal when the user leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReminderListActivityTest {
    /**
     * Started once for the class; each test stores its own reminders on it.
     */
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
        // Offer 81's validity ends at Instant.now(), so by the time the job runs it counts as
        // expiring; its old price of 1.99 against 1.49 gives the 0.50 saving per item that the
        // removal test checks.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":81,\"imageType\":\"offer\",\"product\":{\"id\":8,\"name\":\"Oat Drink\"},\"brand\":{\"id\":\"14\",\"name\":\"Fjordhaven\"},\"categories\":[{\"id\":31,\"name\":\"Drinks\"}],"
                + "\"price\":1.49,\"oldPrice\":1.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"" + Instant.now() + "\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/8\",\"name\":\"Harbour Foods\"}]}"));
        // Offer 82 has no old price and stays valid well past offer 81, so it is not the expiring
        // reminder and adds nothing to the saving.
        backend.put("offers", (JsonObject) JsonParser.parseString("{\"id\":82,\"imageType\":\"offer\",\"product\":{\"id\":9,\"name\":\"Rye Bread\"},\"brand\":{\"id\":\"15\",\"name\":\"Millstone\"},\"categories\":[{\"id\":32,\"name\":\"Bakery\"}],"
                + "\"price\":2.19,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\"2027-12-31T00:00:00Z\"}],"
                + "\"advertisers\":[{\"id\":\"retailers/8\",\"name\":\"Harbour Foods\"}]}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The user's stored reminders, as the backend's reminder list holds them (PUT replaces it). */
    @Before
    public void storedReminders() throws Exception {
        // Runs before each test so the job scheduler starts from a new process state, as
        // PlatformJobs models it.
        PlatformJobs.newProcess();
        HttpURLConnection put = (HttpURLConnection) new URL(backend.url() + "/reminderlist").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // Three of offer 81 and one of offer 82; after the removal, the test expects 81x3 to be
        // the only entry left.
        put.getOutputStream().write("[{\"offerId\":81,\"quantity\":3},{\"offerId\":82,\"quantity\":1}]".getBytes(StandardCharsets.UTF_8));
        // A non-200 answer fails the setup, so a test never runs on an earlier test's list.
        assertEquals(200, put.getResponseCode());
    }

    /** The list row (the recycler's child) that shows this text. */
    private static View rowShowing(ViewGroup list, String text) {
        // Gathers each child's texts in turn and returns the first row whose texts contain the
        // given text exactly; returns null when no laid-out row shows it, for example when the row
        // is scrolled out of the recycler.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            ShoppingListFragmentTest.texts(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void expiringReminderIsNotifiedAndTheTapOpensTheList() throws Exception {
        // Sets the default time zone so that local time reads 09:40 and returns the previous zone,
        // which the finally block restores even if the job throws.
        TimeZone zone = PlatformJobs.localTimeIs(9, 40);
        try {
            // With lazy loading on, this call creates the application under the changed zone
            // before the job is scheduled.
            RuntimeEnvironment.getApplication();
            // The reminder repository schedules this after each change to the list.
            MgJobManager.scheduleReminderJob(60_000L);
            // Runs the job by its tag, as the platform would, instead of waiting out the 60 s
            // delay it was scheduled with.
            PlatformJobs.run("reminder_list_check_and_alert_job");
        } finally {
            TimeZone.setDefault(zone);
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // 100 is the notification id the reminder job posts under.
        Notification notification = shadowOf(manager).getNotification(100);
        // The singular form of the plural, for a count of 1: only offer 81 is about to expire.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getQuantityString(R.plurals.reminder_list_notification_text, 1, 1),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A PendingIntent built from several intents keeps them as saved intents, and one built
        // from a single intent keeps that as its saved intent; in both cases the last intent is
        // the screen that opens on top.
        List<Intent> tapped = shadowOf(notification.contentIntent).getSavedIntents() == null
                ? List.of(shadowOf(notification.contentIntent).getSavedIntent())
                : List.of(shadowOf(notification.contentIntent).getSavedIntents());
        Intent tap = tapped.get(tapped.size() - 1);
        assertEquals(ReminderListActivity.class.getName(), tap.getComponent().getClassName());
        ReminderListActivity activity = Robolectric.buildActivity(ReminderListActivity.class, tap).setup().get();
        // Waits for the list to load and returns the texts it shows.
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        assertTrue(shown.toString(), shown.contains("Harbour Foods") && shown.contains("Oat Drink"));
        // Tapping the second reminder opens the offers at that offer.
        UserSteps.tap(activity, "Rye Bread");
        Intent offers = shadowOf(activity).getNextStartedActivity();
        assertNotNull(offers);
        // The started intent carries an OffersProvider whose initial target is offer 82, the
        // reminder that was tapped.
        assertEquals(82, (int) ((com.velvalix.app.provider.OffersProvider) offers.getParcelableExtra("target_offer_provider")).getInitTargetOfferId());
        // The offer's details show the tapped reminder's offer with its price.
        OfferDetailsPageViewActivity details = Robolectric.buildActivity(OfferDetailsPageViewActivity.class, offers).setup().get();
        // Waits until 2,19 shows, the price written with a comma as the decimal separator.
        shown = OfferDetailsPageViewActivityTest.shownAfterLoading(details, "2,19");
        assertTrue(shown.toString(), shown.contains("Millstone Rye Bread") && shown.contains("2,19 €"));
    }

    @Test
    public void removedReminderIsSavedWhenTheListCloses() throws Exception {
        // NavigationManager.openReminders, as the older home screen's menu calls it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new NavigationManager(RuntimeEnvironment.getApplication()).openReminders(caller);
        // openReminders starts the list from the caller, and the intent it started is used to
        // build the screen.
        Intent open = shadowOf(caller).getNextStartedActivity();
        ActivityController<ReminderListActivity> controller = Robolectric.buildActivity(ReminderListActivity.class, open).setup();
        ReminderListActivity activity = controller.get();
        ShoppingListFragmentTest.settle(activity);

        // Edit mode makes rows selectable and offers the bulk delete action used below.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        ViewGroup list = activity.findViewById(R.id.shopping_list_recycler_view);
        ((android.support.v7.widget.RecyclerView) list).scrollToPosition(2);
        List<String> shown = ShoppingListFragmentTest.settle(activity);
        assertTrue(shown.toString(), shown.contains("Rye Bread"));
        // Selecting the row marks it for the bulk delete that follows.
        rowShowing(list, "Rye Bread").performClick();
        shadowOf(activity).clickMenuItem(R.id.bulk_delete);
        shown = ShoppingListFragmentTest.settle(activity);
        assertFalse(shown.toString(), shown.contains("Rye Bread"));
        // Three Oat Drinks at 0.50 off each.
        assertTrue(shown.toString(), shown.contains("You save € 1.50"));

        // Calling finish and then running pause, stop and destroy takes the screen through
        // leaving, which is when the removal is saved.
        activity.finish();
        controller.pause().stop().destroy();
        List<String> saved = new ArrayList<>();
        // Settles up to 100 times, stopping once the backend's list holds exactly one entry; an
        // empty list or two entries means the save has not arrived yet.
        for (int i = 0; i < 100 && (saved.isEmpty() || saved.size() > 1); i++) {
            ShoppingListFragmentTest.settle(activity);
            saved.clear();
            // Each entry becomes offerId, x, quantity; offer 81 with quantity 3 reads 81x3.
            for (JsonObject entry : backend.all("reminderlist")) saved.add(entry.get("offerId").getAsString() + "x" + entry.get("quantity"));
        }
        assertEquals(List.of("81x3"), saved);
    }
}
