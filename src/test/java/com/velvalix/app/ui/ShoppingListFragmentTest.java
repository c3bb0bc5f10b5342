/*
 * Robolectric tests of the shopping-list tab and its scheduled reminder, all talking to one local
 * backend that is started once for the class and whose address is published as a system property
 * before any activity starts. Lists put by one test stay in the backend for the later tests of the
 * class. Two tests open MainActivity on the Savings tab, let queued work run, then read the
 * visible texts or the backend's stored lists. The reminder test schedules the daily WorkManager
 * check, finds the JobScheduler job that WorkManager registered for it, starts SystemJobService
 * with parameters built by reflection, and waits for notification 100. PlatformJobs.newProcess
 * runs before every test.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import app.work.MgWorkManager;

import backend.LocalBackend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvalix.app.R;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.schedule.PlatformJobs;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The shopping-list tab shows the lists the backend holds; the lists' morning alert. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShoppingListFragmentTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The app reads the API address once per test JVM, so a later test class serves on the same port.
        String url = System.getProperty("velvalix.api.base_url");
        backend = TestBackend.start();
        // Set only after start, so it carries the address of this class's backend.
        System.setProperty("velvalix.api.base_url", backend.url());
        backend.put("configurations", (JsonObject) JsonParser.parseString("{\"id\":\"android\"}"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void newProcess() throws Exception {
        // Runs before every test, ahead of any activity or job it starts.
        PlatformJobs.newProcess();
    }

    /**
     * Depth-first walk in view-tree order; a view that is not VISIBLE ends the walk for its whole
     * subtree, and TextViews with empty text, including empty EditTexts, are skipped.
     */
    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Forty rounds of idling the main looper and sleeping 50 ms, about two seconds, give
     * background work time to post results before a fresh snapshot of visible texts is taken.
     */
    static List<String> settle(android.app.Activity activity) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void shoppingListTabShowsSavedLists() throws Exception {
        // Put before the activity is built, so this list is already stored when the tab loads.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":7,\"name\":\"Weekend groceries\",\"state\":\"active\","
                + "\"description\":null,\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T10:00:00Z\","
                + "\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":[]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        List<String> shown = settle(activity);
        // The message lists every collected text when the check fails.
        assertTrue(shown.toString(), shown.contains("Weekend groceries"));
    }

    /**
     * Looks only two levels deep, in the activity's fragments and their child fragments; returns
     * null when none matches.
     */
    private static ShoppingListFragment find(MainActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof ShoppingListFragment) return (ShoppingListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void createdListIsSavedAndShown() throws Exception {
        // No list is put here, but lists from other tests of this class may still be stored.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.savingsHostFragment);
        settle(activity);
        // A null from find would make this line throw.
        find(activity).getView().findViewById(R.id.create_new_list).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((R1.k) dialog).g).setText("Party");
        // The positive button submits the name typed into the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<String> shown = settle(activity);
        boolean saved = false;
        // The |= keeps saved true once any stored list is named Party; a stored list without a
        // name would make get return null and throw.
        for (JsonObject o : backend.all("shoppinglist")) saved |= "Party".equals(o.get("name").getAsString());
        assertTrue(saved);
        assertTrue(shown.toString(), shown.contains("Party"));
    }

    /**
     * The id is reused for the item, its data and the product; the offer is valid from a fixed
     * start to the given end.
     */
    private static String offerItem(int id, String name, String to) {
        return "{\"id\":" + id + ",\"type\":\"offer\",\"sortOrder\":0,\"state\":\"open\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"data\":{\"id\":" + id
                + ",\"product\":{\"id\":" + id + ",\"name\":\"" + name + "\"},\"price\":1.99,\"validityDates\":[{\"from\":\"2026-12-01T00:00:00Z\",\"to\":\""
                + to + "\"}],\"comment\":null,\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"categories\":[],\"advertisers\":[]}}";
    }

    @Test
    public void theMorningCheckPostsTheListsAlertInAProcessThatHasNotOpenedThem() throws Exception {
        // Two lists: offers on the first end in five hours, the second's run on.
        String soon = java.time.Instant.now().plus(java.time.Duration.ofHours(5)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        // Both offers of this list end at the time computed above.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":61,\"name\":\"Picnic basket\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + offerItem(611, "Cherry tomatoes", soon) + "," + offerItem(612, "Goat cheese", soon) + "]}"));
        // This list's offers end much later.
        backend.put("shoppinglist", (JsonObject) JsonParser.parseString("{\"id\":62,\"name\":\"Paint job\",\"state\":\"active\",\"description\":null,"
                + "\"sortOrderType\":\"manual\",\"createdOn\":\"2026-12-01T10:00:00Z\",\"lastModifiedOn\":\"2026-12-01T10:00:00Z\",\"items\":["
                + offerItem(621, "Wall paint", "2027-12-31T00:00:00Z") + "," + offerItem(622, "Roller set", "2027-12-31T00:00:00Z") + "]}"));
        // The zone this returns is put back as the default in the finally block.
        TimeZone zone = PlatformJobs.localTimeIs(9, 40);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The daily check that an earlier run scheduled (the lists schedule it when they load); the platform
            // starts WorkManager's job service for it in the morning.
            MgWorkManager.scheduleWork(MgWorkManager.getInstance());
            // get() blocks on the future; get(0) throws if no work of that unique name is queued.
            String work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("shopping_list_check_and_notify_work").get().get(0).getId().toString();
            JobInfo info = null;
            // Up to 100 rounds of about 50 ms, matching pending jobs by the work id in their
            // extras; info stays null if none appears.
            for (int i = 0; i < 100 && info == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (JobInfo pending : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                    if (work.equals(pending.getExtras().getString("EXTRA_WORK_SPEC_ID"))) info = pending;
                }
                Thread.sleep(50);
            }
            // onStartJob is called directly with the job's parameters.
            JobService service = Robolectric.buildService(SystemJobService.class).create().get();
            service.onStartJob(jobParameters(info));
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // Waits up to 600 rounds, about 30 seconds, for notification id 100.
            for (int i = 0; i < 600 && shadowOf(manager).getNotification(100) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            Notification alert = shadowOf(manager).getNotification(100);
            assertEquals("Shopping list reminder", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            // The quantity 2 picks the plural form and fills its number, matching the two offers
            // of the first list.
            assertTrue(alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
                    .startsWith(app.getResources().getQuantityString(R.plurals.info_shoppinglist_offers_are_expired, 2, 2)));
        } finally {
            // Runs even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    /** The parameters the system hands a job service: the job's id and extras. */
    private static JobParameters jobParameters(JobInfo info) throws Exception {
        // Starts from the first public constructor and keeps the one with the most parameters; on
        // a tie the earlier one stays.
        java.lang.reflect.Constructor<?> constructor = JobParameters.class.getConstructors()[0];
        for (java.lang.reflect.Constructor<?> c : JobParameters.class.getConstructors()) {
            if (c.getParameterCount() > constructor.getParameterCount()) constructor = c;
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        // Arguments are filled by type: the first int gets the job id and later ints 0, booleans
        // false, the PersistableBundle the extras, the Bundle the transient extras, and any other
        // type stays null; for (int, PersistableBundle, boolean, int) that gives (id, extras,
        // false, 0).
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = idSet ? 0 : info.getId();
                idSet = true;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == android.os.PersistableBundle.class) {
                args[i] = info.getExtras();
            } else if (types[i] == android.os.Bundle.class) {
                args[i] = info.getTransientExtras();
            }
        }
        return (JobParameters) constructor.newInstance(args);
    }
}
