/*
 * Handles three callbacks of a debug log screen for its activity: apply a filter from dialog
 * input, clear that filter, and show one log entry in a dialog built with R1.g_2. Applying and
 * clearing both update the activity's filterText and the presenter's filtered entries together.
 * They then swap the filter menu item's icon between two drawables, and skip that step when the
 * menu item is null.
 */
package app.ui;

import android.text.Editable;
import android.view.MenuItem;

import app.listeners.ValueCallback;
import app.presenter2.DebugLogPresenter;

import com.velvalix.app.model.LogEntry;
import com.velvalix.app.ui.DebugLogViewActivity;

import java.util.Arrays;
import java.util.Locale;

public final class DebugLogListener implements R1.j, R1.i_2, ValueCallback {
    public final DebugLogViewActivity activity;

    public DebugLogListener(DebugLogViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(R1.k dialog, Editable input) {
        int noFlag = DebugLogViewActivity.STABLE;
        DebugLogViewActivity this$0 = this.activity;
        String stringValue = input.toString();
        int startIndex = 0;
        // Empty input gives endIndex -1, so the loop never runs and the filter becomes the empty
        // string.
        int endIndex = stringValue.length() - 1;
        boolean done = false;
        // Trims characters up to and including the space from both ends.
        while (startIndex <= endIndex) {
            int checkStartIndex = !done ? startIndex : endIndex;
            boolean isWhitespace = Integer.compare(stringValue.charAt(checkStartIndex), 32) <= 0;
            if (done) {
                if (!isWhitespace) {
                    break;
                } else {
                    endIndex--;
                }
            } else if (!isWhitespace) {
                done = true;
            } else {
                startIndex++;
            }
        }
        // Example: for "  err " the start stops at 2 and the end at 4, so the filter is "err". For
        // all-blank input the start passes the end, and the result is empty.
        this$0.filterText = stringValue.subSequence(startIndex, endIndex + 1).toString();
        ((DebugLogPresenter) this$0.presenterHolder.getPresenter()).filterEntries(this$0.filterText);
        MenuItem menuItem = this$0.filterItem;
        if (menuItem != null) {
            menuItem.setIcon(2131231481);
        }
    }

    @Override
    public void onValue(Object obj) {
        LogEntry entry = (LogEntry) obj;
        int noFlag = DebugLogViewActivity.STABLE;
        DebugLogViewActivity this$0 = this.activity;
        R1.g_2 builder = new R1.g_2(this$0);
        // The title is the tag plus the first five characters of the timestamp, formatted with
        // Locale.US. A timestamp shorter than five characters makes substring throw.
        builder.b = String.format(Locale.US, "%s @ %s", Arrays.copyOf(new Object[]{entry.getTag(), entry.getTimeStamp().substring(0, 5)}, 2));
        builder.b(entry.getMessage());
        builder.h(2132017421);
        builder.j();
    }

    @Override
    public void j(R1.k dialog, R1.c_2 dialogAction) {
        int noFlag = DebugLogViewActivity.STABLE;
        DebugLogViewActivity this$0 = this.activity;
        // Clearing stores an empty string in the activity but passes null to the presenter.
        // Applying, by contrast, passes the trimmed text.
        this$0.filterText = "";
        ((DebugLogPresenter) this$0.presenterHolder.getPresenter()).filterEntries(null);
        MenuItem menuItem = this$0.filterItem;
        if (menuItem != null) {
            menuItem.setIcon(2131231480);
        }
    }
}
