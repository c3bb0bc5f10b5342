/*
 * Contract for listing DebugItem entries, closing, and providing a Context.
 */
package com.velvalix.app.ui;

import android.content.Context;

import com.velvalix.app.model.manip.DebugItem;

import java.util.ArrayList;

public interface DebugBase {

    void showDebugItems(ArrayList<DebugItem> debugItems);

    void finish();

    Context getContext();

}
