/*
 * Contract for showing log names with a restart-required flag, closing, and providing a Context.
 */
package com.velvalix.app.ui;

import android.content.Context;

import java.util.List;

public interface DebugLogListBase {

    void showLogFiles(List<String> logs, boolean restartRequired);

    void finish();

    Context getContext();

}
