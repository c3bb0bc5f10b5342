/*
 * Looks up the history list, the empty-state container and its text view under the given root view
 * and stores them in the fields of UserHistoryActivity. unbind clears them again. The layout must
 * already hold these ids when the constructor runs, and unbind works only once.
 */
package com.velvalix.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserHistoryActivity_ViewBinding implements Unbinder {
    private UserHistoryActivity target;

    public UserHistoryActivity_ViewBinding(UserHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing under source or the view
        // has the wrong type. The quoted description goes into that message and names the field,
        // so a layout mismatch fails here at bind time.
        target.mHistoryList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'mHistoryList'", RecyclerView.class);
        target.mEmptyList = Utils.findRequiredView(source, R.id.empty_list, "field 'mEmptyList'");
        target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'mEmptyListText'", TextView.class);
    }

    @Override
    public void unbind() {
        UserHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryList = null;
        target.mEmptyList = null;
        target.mEmptyListText = null;
    }
}
