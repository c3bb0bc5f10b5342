/*
 * Common base type for the reminder list holders in this package; it passes the row view straight
 * to RecyclerView.ViewHolder.
 */
package com.velvalix.app.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ReminderListHolder extends RecyclerView.ViewHolder {

	public ReminderListHolder(View itemView) {
		super(itemView);
	}
}
