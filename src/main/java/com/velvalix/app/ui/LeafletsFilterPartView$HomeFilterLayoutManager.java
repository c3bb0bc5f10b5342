package com.velvalix.app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the home feed's filter row; the argument is the orientation, handed to
 * LinearLayoutManager (which does not use the context).
 */
public final class LeafletsFilterPartView$HomeFilterLayoutManager extends LinearLayoutManager {

    public LeafletsFilterPartView$HomeFilterLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
