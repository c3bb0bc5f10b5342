package com.velvalix.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import backend.LocalBackend;
import backend.TestBackend;
import com.velvalix.app.di.VelvalixApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The debug screen's value dialogs: the no-cache, Brotli and bucket values picked are stored and shown on its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DebugScreenPicksTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
        // A device with 16 GiB free on 64 GiB: APIClient makes its HTTP caches, whose rows the screen shows.
        ShadowStatFs.registerStats("/", 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void noCacheBrotliAndBucketPicksAreStoredAndShownOnReopening() throws Exception {
        LinearLayout content = open();
        assertTrue(shows(content, "Default, use server/client caching system"));
        assertTrue(shows(content, "Brotli compression is disabled"));
        pick(content, "SEND NO-CACHE DIRECTIVE", 1);
        pick(content, "BROTLI COMPRESSION", 1);
        // The app drew a random bucket at its start; the user picks another one: bucket n is the dialog's line n - 1.
        int bucket = shows(content, "37") ? 38 : 37;
        pick(content, "LOCAL USER GROUP ID", bucket - 1);

        // The dialogs say the values apply after a restart: the screen opened again shows them.
        LinearLayout again = open();
        assertTrue(shows(again, "DISABLED server/client caching by sending the no-cache header with each request"));
        assertTrue(shows(again, "Brotli compression is enabled"));
        assertTrue(shows(again, String.valueOf(bucket)));
    }

    private static LinearLayout open() throws Exception {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        LinearLayout content = (LinearLayout) activity.viewBinding.content;
        for (int i = 0; i < 300 && !shows(content, "BROTLI COMPRESSION"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return content;
    }

    /** Taps the row with this title and picks the given line of the dialog it opens. */
    private static void pick(LinearLayout content, String title, int line) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            if (shows(row, title)) {
                row.performClick();
                break;
            }
        }
        ListView list = (ListView) ((app.ui.list.AlertDialog) ShadowDialog.getLatestDialog()).view;
        list.performItemClick(null, line, line);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
