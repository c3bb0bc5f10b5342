/*
 * Reads one log file, named by the "log_name" intent extra, into LogEntry objects, one per line,
 * and shows them through the view, optionally narrowed by a text filter. The required order is set
 * by onTakeView: it sets logName, loadLogEntries fills logEntries, and showAllEntries then passes
 * a null filter so the full list appears. filterEntries relies on logEntries having been loaded
 * first.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvalix.app.model.LogEntry;
import com.velvalix.app.presenter.base.PresenterBase;
import com.velvalix.app.ui.DebugLogViewBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DebugLogViewPresenter extends PresenterBase<DebugLogViewBase> {

    /**
     * Replaced with a fresh list on each load; it stays empty if the file cannot be opened.
     */
    private List<LogEntry> logEntries;
    private String logName;

    /**
     * Null or empty text shows every entry. Otherwise an entry is kept when its message or its tag
     * contains the text, ignoring case: "net" matches a tag "Network" because both sides are
     * lowercased before the comparison.
     */
    private void filterEntries(String text) {
        if (getView() == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            getView().showLogEntries(logName, logEntries);
            return;
        }

        text = text.toLowerCase();

        List<LogEntry> filteredEntries = new ArrayList<>();
        for (LogEntry entry : logEntries) {
            if (entry.getMessage().toLowerCase().contains(text)
                    || entry.getTag().toLowerCase().contains(text)) {
                filteredEntries.add(entry);
            }
        }

        if (getView() != null) {
            getView().showLogEntries(logName, filteredEntries);
        }
    }

    private void loadLogEntries() {
        if (getView() == null) {
            return;
        }

        String dataDir = getView().getContext().getApplicationInfo().dataDir;
        String logPath = dataDir + "/logs";
        logPath += "/" + logName;

        // The list is created before reading, so a failed open leaves it empty rather than null
        // and filterEntries can still iterate it.
        logEntries = new ArrayList<>();

        File file = new File(logPath);
        // try-with-resources closes the reader on every path. An IOException part-way through
        // keeps the lines already read.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;

            while ((line = br.readLine()) != null) {
                LogEntry entry = new LogEntry(line);
                logEntries.add(entry);
            }
            br.close();
        } catch (IOException e) {
            //fail silently
        }
    }

    private void showAllEntries() {
        filterEntries(null);
    }

    @Override
    protected void onTakeView(DebugLogViewBase view) {
        super.onTakeView(view);

        if (getView() == null) {
            return;
        }

        Bundle inputBundle = getView().getIntent().getExtras();
        if (inputBundle != null && inputBundle.containsKey("log_name")) {
            // Left null when the extra is absent.
            logName = inputBundle.getString("log_name", null);
        }

        loadLogEntries();
        showAllEntries();
    }

}
