/*
 * Feeds a RecyclerView with a user's history, where each entry is either a cashback or a payout
 * and gets its own layout and holder. getItemViewType chooses the kind from the entry's runtime
 * class, and onCreateViewHolder inflates and styles the matching layout. onBindViewHolder turns
 * the entry's state string into status text, colors and the set of dated rows shown. The Context
 * is taken from the first parent seen and then shared by every string and color lookup, so binding
 * depends on a holder having been created first. Only cashback headers react to clicks, through
 * the optional listener.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.model.UserHistoryItemCashback;
import com.velvalix.app.model.UserHistoryItemPayout;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Picasso picasso;
    /**
     * Held by reference as passed to the constructor. getItemCount, getItemViewType and
     * onBindViewHolder all read it by position, so all three must see the same contents.
     */
    private List<UserHistoryItem> items;

    /**
     * Optional; while it is null, header clicks do nothing. It is typed to cashback entries
     * because only cashback holders register a click handler.
     */
    private ItemClickListener<UserHistoryItemCashback> itemClickListener;

    /**
     * Set in onCreateViewHolder from the first parent view and never replaced. getString and every
     * color lookup throw a NullPointerException if called before the first holder exists.
     */
    private Context context;
    /**
     * Final fields with constant initializers are constant variables, which lets them serve as
     * case labels in the switches below. Removing final or the literal value would stop those
     * switches compiling.
     */
    private final int viewTypeDefault = 0;
    private final int viewTypeCashback = 1;
    private final int viewTypePayout = 2;

    public UserHistoryListAdapter(Picasso picasso, List<UserHistoryItem> items) {
        this.picasso = picasso;
        this.items = items;
    }

    /**
     * Maps a rejection code to a localized message by case-insensitive comparison, so
     * "RECEIPTBLURRY" and "receiptBlurry" give the same text. A null reason, or a code matching
     * none of the branches, returns the default message fetched up front, so new codes fall back
     * to the generic text instead of failing.
     */
    private String getRejectReasonMessage(String reason) {
        String rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_default);

        if (reason == null) {
            return rejectedReasonMessage;
        }

        if (reason.equalsIgnoreCase("receiptToOld")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_too_old);

        } else if (reason.equalsIgnoreCase("receiptAlreadyUsed")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_already_used);

        } else if (reason.equalsIgnoreCase("importantDetailsMissing")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_important_details_missing);

        } else if (reason.equalsIgnoreCase("receiptNotAvailable")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_not_available);

        } else if (reason.equalsIgnoreCase("receiptBlurry")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_blurry);

        } else if (reason.equalsIgnoreCase("wrongProduct")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_wrong_product);

        } else if (reason.equalsIgnoreCase("priceTooLow")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_price_too_low);

        } else if (reason.equalsIgnoreCase("retailerNotVisible")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_retailer_not_visible);

        } else if (reason.equalsIgnoreCase("dateNotVisible")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_date_not_visible);

        } else if (reason.equalsIgnoreCase("totalSumNotVisible")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_total_sum_not_visible);

        } else if (reason.equalsIgnoreCase("noReceipt")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_no_receipt);

        } else if (reason.equalsIgnoreCase("receiptInvalid")) {
            rejectedReasonMessage = getString(R.string.user_history_ticket_cashback_mess_rejected_receipt_invalid);

        }

        return rejectedReasonMessage;
    }

    private String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Font styling is applied here, once per inflated view, rather than on every bind, because it
     * does not depend on the entry; recycled holders keep it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the first parent's Context for the adapter's lifetime; later calls keep that
        // first one.
        if(context == null) {
            context = parent.getContext();
        }

        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        switch (viewType) {
            case viewTypeCashback:
                // attachToRoot is false because the RecyclerView attaches item views itself;
                // parent is passed only so the layout parameters resolve.
                view = LayoutInflater.from(context).inflate(R.layout.item_user_history_cashback, parent, false);
                UserHistoryItemCashbackHolder holder = new UserHistoryItemCashbackHolder(view);

                // The chained calls share one FontHelper instance, and the last call receives
                // whole row containers rather than single TextViews.
                FontHelper.getInstance(context)
                        .applyTextStyle(1011, holder.titleText)
                        .applyTextStyle(1021, holder.statusLabelText)
                        .applyStyle(1011, -2.0F, holder.statusValueText)
                        .applyTextStyle(1061, holder.firstRowContainer, holder.secondRowContainer);

                viewHolder = holder;
                break;

            case viewTypePayout:
                view = LayoutInflater.from(context).inflate(R.layout.item_user_history_payout, parent, false);
                UserHistoryItemPayoutHolder holderP = new UserHistoryItemPayoutHolder(view);

                // Uses the same styles as the cashback branch, with thirdRowContainer added to the
                // last group.
                FontHelper.getInstance(context)
                        .applyTextStyle(1011, holderP.titleText)
                        .applyTextStyle(1021, holderP.statusLabelText)
                        .applyStyle(1011, -2.0F, holderP.statusValueText)
                        .applyTextStyle(1061, holderP.firstRowContainer, holderP.secondRowContainer, holderP.thirdRowContainer);

                viewHolder = holderP;
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's view type, which RecyclerView took from getItemViewType for
        // this position, so the casts below match the entry's class.
        switch (holder.getItemViewType()) {
            case viewTypeCashback:
                UserHistoryItemCashbackHolder holderC = (UserHistoryItemCashbackHolder) holder;
                final UserHistoryItemCashback cashback = (UserHistoryItemCashback) items.get(position);

                // getState must be non-null or these calls throw. At most one of the three flags
                // can be true, because each compares the same string with a different literal.
                boolean created = cashback.getState().equalsIgnoreCase("created");
                boolean accepted = cashback.getState().equalsIgnoreCase("accepted");
                boolean rejected = cashback.getState().equalsIgnoreCase("rejected");

                String statusText = "";
                holderC.titleText.setText(cashback.getName());

                // Later assignments override earlier ones. Since the flags are exclusive, at most
                // one applies, and an unrecognised state leaves the status empty.
                statusText = created ? getString(R.string.user_history_ticket_cashback_stat_created) : statusText;
                statusText = accepted ? getString(R.string.user_history_ticket_cashback_stat_accepted) : statusText;
                statusText = rejected ? getString(R.string.user_history_ticket_cashback_stat_rejected) : statusText;

                holderC.statusValueText.setText(statusText);

                // Each recognised state sets the text, the text color and the strip background
                // together, because a recycled holder may still show an entry in another state.
                // For created, the strip background is cleared to null instead of being colored.
                if(created) {
                    holderC.statusValueText.setText(R.string.user_history_ticket_cashback_stat_created);
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_grey_01), holderC.statusValueText);
                    holderC.frStatusStrip.setBackground(null);
                } else if(accepted) {
                    holderC.statusValueText.setText(R.string.user_history_ticket_cashback_stat_accepted);
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_green_01), holderC.statusValueText);
                    holderC.frStatusStrip.setBackgroundColor(context.getResources().getColor(R.color.mg_green_01));
                } else if(rejected) {
                    holderC.statusValueText.setText(R.string.user_history_ticket_cashback_stat_rejected);
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_red_02), holderC.statusValueText);
                    holderC.frStatusStrip.setBackgroundColor(context.getResources().getColor(R.color.mg_red_02));
                }

                // Asks the image object for its "large" URL. fit() makes Picasso wait until the
                // ImageView is measured, then scale the image to its bounds.
                String imageUrl = cashback.getCashbackImageURL().getUrl("large");
                picasso
                        .load(imageUrl)
                        .fit()
                        .into(holderC.cashbackImage);

                // The listener field is read at click time, not at bind time, so
                // setItemClickListener also affects rows already on screen. The entry passed is
                // the one captured by this bind.
                holderC.headerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null) {
                            itemClickListener.onItemClick(cashback);
                        }
                    }
                });

                // The first row appears only when the entry has a modified date, and its text
                // depends on the state.
                if (cashback.getModifiedDate() != null) {
                    holderC.firstRowContainer.setVisibility(View.VISIBLE);
                    holderC.frDateText.setText(RegionLocaleHelper.formatDate(cashback.getModifiedDate(), "dd.MM.yyyy"));

                    // For accepted entries, the message template is filled with the amount
                    // formatted as euros, so getAmount must be non-null here.
                    if(!created && accepted) {
                        String acceptedStateMessage = String.format(getString(R.string.user_history_ticket_cashback_mess_accepted), RegionLocaleHelper.formatEuro(cashback.getAmount().doubleValue(), true));
                        holderC.frContentText.setText(acceptedStateMessage);
                    }

                    // Every state that is neither created nor accepted, including unknown ones,
                    // shows the rejection reason. For created items frContentText is cleared.
                    if(created) {
                        holderC.frContentText.setText("");
                    }

                    if(!created && !accepted) {
                        String rejectedReason = getRejectReasonMessage(cashback.getRejectReason());
                        holderC.frContentText.setText(rejectedReason);
                    }
                } else {
                    holderC.firstRowContainer.setVisibility(View.GONE);
                }

                // The second row shows the created date with a fixed message, whatever the state.
                if (cashback.getCreatedDate() != null) {
                    holderC.secondRowContainer.setVisibility(View.VISIBLE);
                    holderC.srDateText.setText(RegionLocaleHelper.formatDate(cashback.getCreatedDate(), "dd.MM.yyyy"));
                    holderC.srContentText.setText(R.string.user_history_ticket_cashback_mess_created);
                } else {
                    holderC.secondRowContainer.setVisibility(View.GONE);
                }

                // The entry at position 0 gets a different background drawable from every later
                // entry. Because this runs on every bind, a recycled view that moves to or from
                // the top is restyled.
                holderC.mainContainer.setBackgroundResource(position == 0 ? R.drawable.background_part_full_bleed_white_drop_b : R.drawable.background_part_full_bleed_white_drop_tb);
                break;
            case viewTypePayout:
                UserHistoryItemPayoutHolder holderP = (UserHistoryItemPayoutHolder) holder;
                UserHistoryItemPayout payout = (UserHistoryItemPayout) items.get(position);

                // Four payout states are recognised. failed and externalFailed share the failed
                // status text and the red color, and differ only in which dated rows appear.
                boolean created2 = payout.getState().equalsIgnoreCase("created");
                boolean submitted = payout.getState().equalsIgnoreCase("submitted");
                boolean failed = payout.getState().equalsIgnoreCase("failed");
                boolean extFailed = payout.getState().equalsIgnoreCase("externalFailed");

                // Worked cases: externalFailed shows row one (failed date, failed message, red
                // strip), row two (submitted date, submitted message, green strip) and row three.
                // failed shows only rows two and three, with the declined message in red.
                // submitted shows rows two and three. created shows only row three.
                boolean isSecondRowVisible = extFailed || submitted || failed;
                String statusText2 = "";
                // Payouts use a fixed title string rather than a name from the entry.
                holderP.titleText.setText(R.string.user_history_ticket_payout_label);

                statusText2 = created2 ? getString(R.string.user_history_ticket_payout_stat_created) : statusText2;
                statusText2 = submitted ? getString(R.string.user_history_ticket_payout_stat_submitted) : statusText2;
                statusText2 = failed ? getString(R.string.user_history_ticket_payout_stat_failed) : statusText2;
                statusText2 = extFailed ? getString(R.string.user_history_ticket_payout_stat_failed) : statusText2;

                holderP.statusValueText.setText(statusText2);

                // Only the text color depends on state here; the strip colors are set inside the
                // row branches below.
                if(created2) {
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_grey_01), holderP.statusValueText);
                } else if(submitted) {
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_green_01), holderP.statusValueText);
                } else if(failed || extFailed) {
                    FontHelper.getInstance(context).setTextColor2(context.getResources().getColor(R.color.mg_red_02), holderP.statusValueText);
                }

                // Only externalFailed shows the first row, dated by the payout's failed date.
                if (extFailed) {
                    holderP.firstRowContainer.setVisibility(View.VISIBLE);
                    holderP.frDateText.setText(RegionLocaleHelper.formatDate(payout.getPayoutFailedDate(), "dd.MM.yyyy"));
                    holderP.frContentText.setText(R.string.user_history_ticket_payout_mess_failed);
                    holderP.frStatusStrip.setBackgroundColor(context.getResources().getColor(R.color.mg_red_02));
                } else {
                    holderP.firstRowContainer.setVisibility(View.GONE);
                }

                if (isSecondRowVisible) {
                    holderP.secondRowContainer.setVisibility(View.VISIBLE);
                    // Both submitted and failed payouts are dated here by the submitted date.
                    holderP.srDateText.setText(RegionLocaleHelper.formatDate(payout.getSubmittedDate(), "dd.MM.yyyy"));

                    // externalFailed counts as submitted in this row, so only a plain failed
                    // payout gets the declined message and the red strip.
                    if(submitted || extFailed) {
                        holderP.srContentText.setText(R.string.user_history_ticket_payout_mess_submitted);
                        holderP.srStatusStrip.setBackgroundColor(context.getResources().getColor(R.color.mg_green_01));
                    } else {
                        holderP.srContentText.setText(R.string.user_history_ticket_payout_mess_declined);
                        holderP.srStatusStrip.setBackgroundColor(context.getResources().getColor(R.color.mg_red_02));
                    }
                } else {
                    holderP.secondRowContainer.setVisibility(View.GONE);
                }

                // The third row, holding the created date, is always shown, so every payout lists
                // at least its creation.
                holderP.thirdRowContainer.setVisibility(View.VISIBLE);
                holderP.trDateText.setText(RegionLocaleHelper.formatDate(payout.getCreatedDate(), "dd.MM.yyyy"));
                holderP.trContentText.setText(R.string.user_history_ticket_payout_mess_created);

                holderP.mainContainer.setBackgroundResource(position == 0 ? R.drawable.background_part_full_bleed_white_drop_b : R.drawable.background_part_full_bleed_white_drop_tb);
                break;
        }
    }

    /**
     * Can be set or replaced at any time, because the click handler reads the field only when a
     * click happens.
     */
    public void setItemClickListener(ItemClickListener<UserHistoryItemCashback> clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Picks the layout from the entry's runtime class, checking cashback first. An entry of
     * neither class gets viewTypeDefault.
     */
    @Override
    public int getItemViewType(int position) {
        if(items.get(position) instanceof UserHistoryItemCashback) {
            return viewTypeCashback;
        } else if(items.get(position) instanceof UserHistoryItemPayout) {
            return viewTypePayout;
        }
        return viewTypeDefault;
    }

    /**
     * Holder for a cashback row. ButterKnife fills the annotated fields through the binding class
     * in this package, so they must stay non-private. Every id must exist in
     * item_user_history_cashback, or construction throws.
     */
    class UserHistoryItemCashbackHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_container)
        ViewGroup mainContainer;

        @BindView(R.id.cashback_image)
        ImageView cashbackImage;

        @BindView(R.id.title_text)
        TextView titleText;

        @BindView(R.id.status_label_text)
        TextView statusLabelText;

        @BindView(R.id.status_value_text)
        TextView statusValueText;

        @BindView(R.id.header_container)
        ConstraintLayout headerContainer;

        @BindView(R.id.campaign_button)
        ImageView campaignButton;

        @BindView(R.id.fr_status_strip)
        View frStatusStrip;

        @BindView(R.id.fr_date_text)
        TextView frDateText;

        @BindView(R.id.fr_content_text)
        TextView frContentText;

        @BindView(R.id.first_row_container)
        ConstraintLayout firstRowContainer;

        @BindView(R.id.sr_date_text)
        TextView srDateText;

        @BindView(R.id.sr_content_text)
        TextView srContentText;

        @BindView(R.id.second_row_container)
        ConstraintLayout secondRowContainer;

        UserHistoryItemCashbackHolder(View view) {
            super(view);
            // Runs the binding constructor, which fills every annotated field from view before the
            // adapter touches them.
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Payout counterpart of the cashback holder, with srStatusStrip and three tr fields for the
     * extra row, and no campaign button. The same non-private rule applies, and every id must
     * exist in item_user_history_payout.
     */
    class UserHistoryItemPayoutHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_container)
        ViewGroup mainContainer;

        @BindView(R.id.payout_image)
        ImageView payoutImage;

        @BindView(R.id.title_text)
        TextView titleText;

        @BindView(R.id.status_label_text)
        TextView statusLabelText;

        @BindView(R.id.status_value_text)
        TextView statusValueText;

        @BindView(R.id.header_container)
        ConstraintLayout headerContainer;

        @BindView(R.id.fr_status_strip)
        View frStatusStrip;

        @BindView(R.id.fr_date_text)
        TextView frDateText;

        @BindView(R.id.fr_content_text)
        TextView frContentText;

        @BindView(R.id.first_row_container)
        ConstraintLayout firstRowContainer;

        @BindView(R.id.sr_status_strip)
        View srStatusStrip;

        @BindView(R.id.sr_date_text)
        TextView srDateText;

        @BindView(R.id.sr_content_text)
        TextView srContentText;

        @BindView(R.id.second_row_container)
        ConstraintLayout secondRowContainer;

        @BindView(R.id.tr_date_text)
        TextView trDateText;

        @BindView(R.id.tr_content_text)
        TextView trContentText;

        @BindView(R.id.third_row_container)
        ConstraintLayout thirdRowContainer;

        UserHistoryItemPayoutHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
