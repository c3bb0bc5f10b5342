/*
 * Declares the header title view of a custom reminder row;
 * ReminderListCustomHeaderHolder_ViewBinding assigns titleText from the child_title id.
 */
package com.velvalix.app.ui.viewholder;

import android.widget.TextView;

import butterknife.BindView;

import com.velvalix.android.R;

public class ReminderListCustomHeaderHolder extends ReminderListHolder {

	@BindView(R.id.child_title) public TextView titleText;

	protected ReminderListCustomHeaderHolder() {
		super(null);
	}
}
