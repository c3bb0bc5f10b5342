/*
 * Writes debug log files into a logs folder under the app's data directory and opens the log list
 * screen. The list's RecyclerView is laid out by hand so its rows are bound, and a row's intent is
 * followed into the log viewer. One test, run with the night qualifier, checks the listing, the
 * opening of the viewer and the contrast of the filter field's hint over a fixed light surface
 * colour. The other checks that sharing an empty log neither finishes the viewer nor starts
 * another screen.
 */
package com.velvalix.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import backend.LocalBackend;
import backend.TestBackend;
import backend.UserSteps;
import com.velvalix.android.R;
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

import java.io.File;
import java.nio.file.Files;

/** Debug log files (opened by its intent), at night: two saved logs are listed by name, a row opens the log viewer, and its filter field's hint reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = VelvalixApp.class)
public class DebugLogListActivityTest {
    private static LocalBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test @Config(qualifiers = "+night")
    public void listsTwoLogsByNameAndARowOpensTheViewer() throws Exception {
        // The log files live in a logs folder under the app's data directory, created if absent.
        File logs = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "logs");
        logs.mkdirs();
        Files.writeString(new File(logs, "run-2026-12-09.sdt").toPath(), "09 12:00:01 D/Net: GET /leaflets\n");
        Files.writeString(new File(logs, "run-2026-12-08.sdt").toPath(), "08 08:30:00 I/App: start\n");

        DebugLogListActivity activity = Robolectric.buildActivity(DebugLogListActivity.class).setup().get();
        // Runs the work queued on the main looper so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.erv_logs_list);
        // Measured with unspecified specs and laid out in a fixed 1080 by 1600 box; without a
        // layout pass the RecyclerView has no child rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        assertEquals(2, list.getChildCount());
        // Labels show the file names without the .sdt extension, and the file written second comes
        // first.
        assertEquals("run-2026-12-08", ((TextView) list.getChildAt(0).findViewById(R.id.label)).getText().toString());
        assertEquals("run-2026-12-09", ((TextView) list.getChildAt(1).findViewById(R.id.label)).getText().toString());

        list.getChildAt(1).findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugLogViewActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the full file name, extension included.
        assertEquals("run-2026-12-09.sdt", next.getStringExtra("log_name"));
        DebugLogViewActivity viewer = Robolectric.buildActivity(DebugLogViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("run-2026-12-09.sdt", viewer.getTitle().toString());

        // At night, the filter's field, emptied, shows its hint at 4.5:1 on the dialog's light surface.
        shadowOf(viewer).clickMenuItem(2131361873);
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = editText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Emptying the field makes the hint show, so the hint colour is the one drawn.
        field.setText("");
        UserSteps.assertOnScreen(field);
        int hint = field.getCurrentHintTextColor();
        // The hint is laid over the opaque surface colour before the ratio is taken. For example,
        // a hint of alpha 0 would composite to the surface itself and give a ratio of 1.
        double ratio = ColorUtils.calculateContrast(ColorUtils.compositeColors(hint, 0xFFF1F8E9), 0xFFF1F8E9);
        assertTrue(String.format("hint #%08X reads %.2f:1", hint, ratio), ratio >= 4.5);
    }

    @Test
    public void sharingAnEmptyLogLeavesTheViewerOpen() throws Exception {
        File logs = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "logs");
        logs.mkdirs();
        // An empty log, so the viewer has no entries to share.
        Files.writeString(new File(logs, "run-2026-12-10.sdt").toPath(), "");

        DebugLogListActivity activity = Robolectric.buildActivity(DebugLogListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.erv_logs_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1600);
        // Only the empty log is listed.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        DebugLogViewActivity viewer = Robolectric.buildActivity(DebugLogViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Share: with no entries there is nothing to share, and the viewer stays.
        assertTrue(shadowOf(viewer).clickMenuItem(2131361887));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewer.isFinishing());
        // No intent was started, so no share screen was opened.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    private static EditText editText(View view) {
        // Depth-first search returning the first EditText found, or null when there is none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
