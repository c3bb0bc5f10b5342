/*
 * Loads a named log file from the app's data directory and shows its entries in a debug log
 * screen, optionally narrowed by a search text. attachView reads the log name from the screen's
 * intent extras, turns each line of the file into a LogEntry, and then calls filterEntries with no
 * filter so that everything is shown. filterEntries lowercases and trims the filter and keeps the
 * entries whose message or tag passes the match check. It relies on attachView having set logName
 * and logEntries first.
 */
package app.presenter2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;

import app.presenter3.InjectablePresenter;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.LogEntry;
import com.velvalix.app.ui.DebugLogViewActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.ContentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class DebugLogPresenter extends InjectablePresenter {

    /**
     * Set from the log_name extra and left unchanged when that extra is absent; filterEntries
     * requires it to be non-null before it shows anything.
     */
    public String logName;
    /**
     * Replaced with a new list on each attach that reaches the file read; it is null before that,
     * and filterEntries requires it to be non-null.
     */
    public ArrayList logEntries;

    @Override
    public final void attachView(Object debugLogViewBase) {
        Intrinsics.checkNotNullParameter(debugLogViewBase, "debugLogViewBase");
        // The argument is only null-checked; the work is done on the presenter's own view field,
        // and nothing happens if that field is null.
        Object view = this.view;
        if (view != null) {
            Intent intent = ((DebugLogViewActivity) view).getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null && extras.containsKey("log_name")) {
                this.logName = extras.getString("log_name", null);
            }

            if (this.view != null) {
                StringBuilder builder = new StringBuilder();
                DebugLogViewActivity logView = (DebugLogViewActivity) this.view;
                ApplicationInfo applicationInfo;
                String dataDir;
                if (logView != null && (applicationInfo = ((ContentActivity) logView).getApplicationInfo()) != null) {
                    dataDir = applicationInfo.dataDir;
                } else {
                    dataDir = null;
                }
                // Example: with dataDir D and logName net.log, the path is D/logs/net.log. A null
                // dataDir or logName is appended as the text null.
                String path = builder.append(dataDir).append("/logs/").append(this.logName).toString();
                this.logEntries = new ArrayList();
                File file = new File(path);

                // Each line of the file becomes one LogEntry, in file order.
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(file));
                    Gf.l_2 lineSupplier = new Gf.l_2(3, reader);
                    for (Iterator iterator = new Gf.a_2(lineSupplier).iterator(); iterator.hasNext();) {
                        String line = (String) iterator.next();
                        ArrayList entries = this.logEntries;
                        Intrinsics.checkNotNull(entries);
                        entries.add(new LogEntry(line));
                    }
                    reader.close();
                } catch (IOException e) {
                    // an unreadable log leaves the entry list as read so far
                }
            }

            // A null filter takes the show-everything branch of filterEntries.
            this.filterEntries(null);
        }
    }

    public final void filterEntries(String filter) {
        if (this.view == null) {
            return;
        }
        // Null or empty filters skip all matching and show the full list under the log name.
        if (TextUtils.isEmpty(filter)) {
            DebugLogViewActivity activity = (DebugLogViewActivity) this.view;
            if (activity != null) {
                String name = this.logName;
                Intrinsics.checkNotNull(name);
                ArrayList entries = this.logEntries;
                Intrinsics.checkNotNull(entries);
                activity.showLogs(name, entries);
            }

            return;
        }

        Intrinsics.checkNotNull(filter);
        Locale locale = LocalConfig.DEFAULT_LOCALE;
        String lowerFilter = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.i(locale, "DEFAULT_LOCALE",
                filter, locale, "toLowerCase(...)");
        // trim leading and trailing whitespace
        int end = lowerFilter.length() - 1;
        // Example: for the text "  err ", start stops at 2 and end at 4, giving the query err. A
        // filter made only of blanks pushes start past end and yields an empty query.
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            // Any char whose code is 32 or below counts as whitespace, so control characters are
            // trimmed as well as spaces.
            boolean isWhitespace = Intrinsics.compare(lowerFilter.charAt(!startFound ? start : end), 32) <= 0;
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!isWhitespace) {
                break;
            }
            end--;
        }
        String query = lowerFilter.subSequence(start, end + 1).toString();
        ArrayList matches = new ArrayList();
        ArrayList entries = this.logEntries;
        Intrinsics.checkNotNull(entries);
        Iterator iterator = entries.iterator();

        // An entry is kept when Hf.k.q holds for its lowercased message; only if it does not is
        // the lowercased tag tried, so no entry is added twice.
        while(iterator.hasNext()) {
            LogEntry theLogEntry = (LogEntry)iterator.next();
            String message = theLogEntry.getMessage();
            Locale locale1 = LocalConfig.DEFAULT_LOCALE;
            if (!Hf.k.q(com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.i(locale1, "DEFAULT_LOCALE",
                    message, locale1, "toLowerCase(...)"), query, false)) {
                String tag = theLogEntry.getTag().toLowerCase(locale1);
                Intrinsics.checkNotNullExpressionValue(tag, "toLowerCase(...)");
                if (!Hf.k.q(tag, query, false)) {
                    continue;
                }
            }

            matches.add(theLogEntry);
        }

        // Only the filtered copy goes to the view and logEntries is left unchanged, so each new
        // filter starts again from the full log.
        DebugLogViewActivity activity = (DebugLogViewActivity)this.view;
        if (activity != null) {
            String name = this.logName;
            Intrinsics.checkNotNull(name);
            activity.showLogs(name, matches);
        }

    }

}
