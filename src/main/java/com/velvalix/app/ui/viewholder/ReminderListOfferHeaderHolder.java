/*
 * Header row holder for offer reminders. The constructor binds mTextView from the row view through
 * ButterKnife, then gives it to FontHelper with style code 1003.
 */
package com.velvalix.app.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;

public class ReminderListOfferHeaderHolder extends ReminderListHolder {

	@BindView(R.id.child_title) public TextView mTextView;

	public ReminderListOfferHeaderHolder(Context context, View itemView) {
		super(itemView);
		// Binding must run before styling, or mTextView would still be null when it reaches
		// FontHelper.
		ButterKnife.bind(this, itemView);
		FontHelper.getInstance(context).applyTextStyle(1003, new View[]{mTextView});
	}
}
