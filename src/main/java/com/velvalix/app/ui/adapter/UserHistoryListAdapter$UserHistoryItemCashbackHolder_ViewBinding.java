/*
 * Wires the views of one cashback history row into the fields of a
 * UserHistoryListAdapter.UserHistoryItemCashbackHolder, and clears them again. The constructor
 * looks up each view by id in the source view and assigns it to the matching holder field. unbind
 * drops the holder reference and nulls every field the constructor set, and it can run only once
 * per instance.
 */
package com.velvalix.app.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvalix.android.R;

/**
 * ButterKnife.bind finds this class from the holder's binary name plus the _ViewBinding suffix,
 * which is why the name keeps the dollar sign. Renaming the holder without renaming this class
 * breaks that lookup.
 */
public class UserHistoryListAdapter$UserHistoryItemCashbackHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private UserHistoryListAdapter.UserHistoryItemCashbackHolder target;

    public UserHistoryListAdapter$UserHistoryItemCashbackHolder_ViewBinding(UserHistoryListAdapter.UserHistoryItemCashbackHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type than
        // requested, and the message names the quoted field. So a layout that drops or retypes any
        // of these views fails when the holder is created, not later when it is bound.
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
        target.cashbackImage = Utils.findRequiredViewAsType(source, R.id.cashback_image, "field 'cashbackImage'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.statusLabelText = Utils.findRequiredViewAsType(source, R.id.status_label_text, "field 'statusLabelText'", TextView.class);
        target.statusValueText = Utils.findRequiredViewAsType(source, R.id.status_value_text, "field 'statusValueText'", TextView.class);
        target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", ConstraintLayout.class);
        target.campaignButton = Utils.findRequiredViewAsType(source, R.id.campaign_button, "field 'campaignButton'", ImageView.class);
        // frStatusStrip is fetched as a plain View, so no type check applies to it.
        target.frStatusStrip = Utils.findRequiredView(source, R.id.fr_status_strip, "field 'frStatusStrip'");
        target.frDateText = Utils.findRequiredViewAsType(source, R.id.fr_date_text, "field 'frDateText'", TextView.class);
        target.frContentText = Utils.findRequiredViewAsType(source, R.id.fr_content_text, "field 'frContentText'", TextView.class);
        target.firstRowContainer = Utils.findRequiredViewAsType(source, R.id.first_row_container, "field 'firstRowContainer'", ConstraintLayout.class);
        target.srDateText = Utils.findRequiredViewAsType(source, R.id.sr_date_text, "field 'srDateText'", TextView.class);
        target.srContentText = Utils.findRequiredViewAsType(source, R.id.sr_content_text, "field 'srContentText'", TextView.class);
        target.secondRowContainer = Utils.findRequiredViewAsType(source, R.id.second_row_container, "field 'secondRowContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        UserHistoryListAdapter.UserHistoryItemCashbackHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContainer = null;
        target.cashbackImage = null;
        target.titleText = null;
        target.statusLabelText = null;
        target.statusValueText = null;
        target.headerContainer = null;
        target.campaignButton = null;
        target.frStatusStrip = null;
        target.frDateText = null;
        target.frContentText = null;
        target.firstRowContainer = null;
        target.srDateText = null;
        target.srContentText = null;
        target.secondRowContainer = null;
    }
}
