/*
 * Item row holder for offer reminders. It binds seven views from the row, then styles five of its
 * text views through chained FontHelper calls.
 */
package com.velvalix.app.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;

public class ReminderListOfferItemHolder extends ReminderListHolder {

	@BindView(com.facebook.common.R.id.title) public TextView mTitle;
	@BindView(R.id.brand) public TextView mBrand;
	@BindView(R.id.validity) public TextView mValidity;
	@BindView(R.id.price_new) public TextView mNewPrice;
	@BindView(R.id.price_original) public TextView mOriginalPrice;
	@BindView(R.id.bulk_delete) public CheckBox mBulkDelete;
	@BindView(R.id.offer_image) public ImageView mOfferImage;

	public ReminderListOfferItemHolder(Context context, View itemView) {
		super(itemView);
		// ButterKnife.bind runs first so every field is set before FontHelper receives it. The
		// checkbox and image are bound but not styled.
		ButterKnife.bind(this, itemView);
		// Each applyTextStyle call returns the object the next call is made on. mBrand and
		// mValidity share code 1022.
		FontHelper.getInstance(context)
				.applyTextStyle(1011, new View[]{mTitle})
				.applyTextStyle(1022, new View[]{mBrand})
				.applyTextStyle(1022, new View[]{mValidity})
				.applyTextStyle(1043, new View[]{mNewPrice})
				.applyTextStyle(1044, new View[]{mOriginalPrice});
	}
}
