/*
 * Declares the icon and title views of a settings row; both ids come from the imported library R
 * class, and SettingsItemHolder_ViewBinding assigns them.
 */
package com.velvalix.app.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.common.R;

public class SettingsItemHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.icon) public ImageView mIcon;
	@BindView(R.id.title) public TextView mTitle;

	protected SettingsItemHolder() {
		super(null);
	}
}
