/*
 * Lists the files in the logs folder under the app's data directory, sorted by name, and hands
 * them to the view along with the current save-logs flag. It also lets the view turn log saving on
 * or off, delete every listed log file, share log text through navigationManager, or end the
 * process after a short delay. Each public entry point that needs the view checks getView() first,
 * because it may return null. The folder path is rebuilt from the view's Context on each call
 * rather than stored.
 */
package com.velvalix.app.presenter;

import android.os.Handler;

import com.velvalix.app.presenter.base.PresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.ui.DebugLogListBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DebugLogListPresenter extends PresenterBase<DebugLogListBase> {

    /**
     * Holds the save-logs preference. No assignment appears in this class, so it must be set
     * before onTakeView or setLoggingEnabled runs.
     */
    GlobalPrefsRepository prefsRepository;

    /**
     * Bound to the looper of the thread that constructs the presenter; restartApp posts its
     * delayed task here.
     */
    private Handler handler = new Handler();

    /**
     * Returns null when no view is attached. Returns an empty list when the folder holds no files,
     * including when listFiles returns null because the folder is missing or unreadable. Otherwise
     * returns bare file names, not paths.
     */
    private List<String> loadLogFileNames() {

        if (getView() == null) {
            return null;
        }

        String dataDir = getView().getContext().getApplicationInfo().dataDir;
        String logPath = dataDir + "/logs";

        File logDir = new File(logPath);
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return new ArrayList<>();
        }

        // Plain String.compareTo on names, so ordering is lexicographic: for example "log-10"
        // sorts before "log-9" because '1' comes before '9'.
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return f1.getName().compareTo(f2.getName());
            }
        });

        List<String> fileNames = new ArrayList<>();
        for (File file : files) {
            fileNames.add(file.getName());
        }

        return fileNames;
    }

    @Override
    protected void onTakeView(DebugLogListBase view) {
        super.onTakeView(view);

        if (getView() == null) {
            return;
        }

        // Sends the save flag with the list so the view's toggle matches the stored preference.
        getView().showLogFiles(loadLogFileNames(), prefsRepository.isDebugLogsSave());
    }

    public void shareText(String data) {
        if (getView() == null) {
            return;
        }
        navigationManager.openDebugLog(getView(), data);
    }

    public void setLoggingEnabled(boolean isEnabled) {
        prefsRepository.setDebugLogsSave(isEnabled);
    }

    public void deleteAllLogs() {
        if (getView() == null) {
            return;
        }

        // Deletes only the names found at this moment; a null or empty listing returns early
        // without refreshing the view.
        List<String> fileNames = loadLogFileNames();
        if (fileNames == null || fileNames.size() == 0) {
            return;
        }

        String dataDir = getView().getContext().getApplicationInfo().dataDir;
        String logPath = dataDir + "/logs";

        for (String fileName : fileNames) {
            File file = new File(logPath + "/" + fileName);
            // The boolean from delete is ignored, so a file that could not be removed will still
            // appear in the listing shown below.
            file.delete();
        }

        // Lists the folder again after deleting, so the view shows what actually remains.
        if (getView() != null) {
            getView().showLogFiles(loadLogFileNames(), prefsRepository.isDebugLogsSave());
        }
    }

    public void restartApp() {
        // After 600 ms it finishes the view if one is still attached, then System.exit(0) ends the
        // whole process, not just this screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    getView().finish();
                }
                System.exit(0);
            }
        }, 600);
    }
}
