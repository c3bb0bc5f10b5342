/*
 * Contract for showing the log entries under a date string, with access to a Context and the
 * launching Intent.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.content.Intent;

import com.velvalix.app.model.LogEntry;

import java.util.List;

public interface DebugLogViewBase {

    void showLogEntries(String date, List<LogEntry> logEntries);

    Context getContext();

    Intent getIntent();

}
