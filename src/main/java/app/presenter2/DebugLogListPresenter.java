/*
 * Lists the file names in the app's logs folder and passes them, together with the saved
 * "debug_logs_save" flag, to the log list activity. attachView ignores its argument and works from
 * this.view. It calls listLogFiles, which returns null when there is no view and an empty list
 * when the folder is missing or empty.
 */
package app.presenter2;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.velvalix.app.ui.DebugLogListActivity;

import app.callbacks.ItemComparator;
import app.presenter3.InjectablePresenter;
import app.shopping.AppPreferences;
import presentation.ContentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class DebugLogListPresenter extends InjectablePresenter {
    public AppPreferences globalPrefs;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void attachView(Object debugLogListBase) {
        DebugLogListActivity currentView = (DebugLogListActivity) this.view;
        if (currentView != null) {
            ArrayList<String> logFiles = listLogFiles();
            // Defaults to false when the preference was never written.
            boolean saveLogs = globalPrefs.prefs.getBoolean("debug_logs_save", false);
            ((DebugLogListActivity) currentView).showLogList(logFiles, saveLogs);
        }
    }

    public final ArrayList<String> listLogFiles() {
        if (this.view == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        DebugLogListActivity currentView = (DebugLogListActivity) this.view;
        String dataDir = null;
        if (currentView != null) {
            ApplicationInfo applicationInfo = ((ContentActivity) currentView).getApplicationInfo();
            if (applicationInfo != null) {
                dataDir = applicationInfo.dataDir;
            }
        }
        // Built from the app's dataDir. If that could not be read, StringBuilder appends "null"
        // and the listing runs against the relative path "null/logs".
        String logsPath = builder.append(dataDir).append("/logs").toString();
        // listFiles returns null for a missing or unreadable folder, which yields a new empty
        // list, the same as when the folder holds no files.
        File[] files = new File(logsPath).listFiles();
        if (files != null && files.length != 0) {
            // The files are put in ItemComparator(29) order before their names are copied, so the
            // returned names keep that order.
            Arrays.sort(files, new ItemComparator(29));
            ArrayList<String> names = new ArrayList<>();
            for (File file : files) {
                names.add(file.getName());
            }
            return names;
        }
        return new ArrayList<>();
    }
}
