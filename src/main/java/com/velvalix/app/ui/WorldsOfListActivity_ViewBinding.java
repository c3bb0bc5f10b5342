/*
 * Binds a WorldsOfListActivity's mListContainer to the LinearLayout with id
 * worlds_of_list_container, throwing if the layout lacks it, and nulls the field on unbind.
 */
package com.velvalix.app.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class WorldsOfListActivity_ViewBinding implements Unbinder {

    private WorldsOfListActivity target;

    public WorldsOfListActivity_ViewBinding(WorldsOfListActivity target, View view) {
        this.target = target;
        target.mListContainer = Utils.findRequiredViewAsType(view, R.id.worlds_of_list_container, "field 'mListContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorldsOfListActivity target = this.target;
        // Unbind works only once; target is nulled, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListContainer = null;
    }
}
