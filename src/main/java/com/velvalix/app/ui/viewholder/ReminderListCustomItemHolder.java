/*
 * Declares the title, validity and bulk-delete views of a custom reminder row, which
 * ReminderListCustomItemHolder_ViewBinding assigns from the row layout.
 */
package com.velvalix.app.ui.viewholder;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.velvalix.android.R;

public class ReminderListCustomItemHolder extends ReminderListHolder {

	/**
	 * The title id comes from the library R class, while the other two ids come from the app's own
	 * R.
	 */
	@BindView(com.facebook.common.R.id.title) public TextView mTitle;
	@BindView(R.id.validity) public TextView mDescription;
	@BindView(R.id.bulk_delete) public CheckBox mBulkDelete;

	protected ReminderListCustomItemHolder() {
		super(null);
	}
}
