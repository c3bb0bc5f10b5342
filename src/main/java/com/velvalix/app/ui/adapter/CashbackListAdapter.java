/*
 * Shows a RecyclerView list of cashback offers, each row with a title, its first image and a
 * formatted amount. setCashbacks copies the given list and keeps only offers that have images and
 * are of the absolute or percent type, the two types bindCashback knows how to format. The context
 * used for the image placeholder is taken from the parent in inflateViewHolder, and RecyclerView
 * always creates a holder before binding it. Row taps go to an optional listener set through the
 * chainable setOnItemClickListener.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class CashbackListAdapter extends RecyclerView.Adapter<CashbackListAdapter.ViewHolder> {

    private final Picasso picasso;
    private final int imageSize;
    private Context context;
    private ItemClickListener<Cashback> clickListener;

    private List<Cashback> cashbacks;

    public CashbackListAdapter(final Picasso picasso, final List<Cashback> cashbacks) {
        imageSize = 125;
        this.picasso = picasso;
        setCashbacks(cashbacks);
    }

    @Override
    public int getItemCount() {
        return cashbacks.size();
    }

    @Override
    public CashbackListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CashbackListAdapter setOnItemClickListener(ItemClickListener<Cashback> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindCashback(holder, position);
    }

    public void bindCashback(final ViewHolder holder, final int pos) {

        final Cashback cashback = cashbacks.get(pos);

        holder.title.setText(cashback.getFeedTitle());

        if (cashback.getCashbackImageURLs().size() > 0) {
            // Only the first image URL is loaded, at "xlarge" size, with the square grey
            // placeholder shown until the bitmap arrives.
            RequestCreator requestCreator =
                    picasso
                            .load(cashback.getCashbackImageURLs().get(0).getUrl("xlarge"))
                            .placeholder(ContextCompat.getDrawable(context, R.drawable.vdv_placeholder_grey_square_guru));

            requestCreator.into(holder.image);
        }

        if (cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_ABSOLUTE())) {
            // A whole absolute value is printed as an integer after the euro sign, so 5.0 becomes
            // "€ 5"; a fractional one such as 5.5 is formatted by RegionLocaleHelper.formatEuro.
            if((cashback.getCashbackValue() % 1 != 0)) {
                holder.amount.setText(RegionLocaleHelper.formatEuro(cashback.getCashbackValue()));
            } else {
                holder.amount.setText(String.format(LocalConfig.LOCALE, "\u20ac %d", Math.round(cashback.getCashbackValue())));;
            }
        } else if (cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_PERCENT())) {
            // Percent values use the same split with the test reversed: 10.0 becomes "10%", while
            // 2.5 goes through formatEuro with false as its second argument and then gets a "%"
            // appended.
            if((cashback.getCashbackValue() % 1 == 0)) {
                holder.amount.setText(String.format(LocalConfig.LOCALE, "%d%%", Math.round(cashback.getCashbackValue())));
            } else {
                holder.amount.setText(String.format(LocalConfig.LOCALE, "%s%%", RegionLocaleHelper.formatEuro(cashback.getCashbackValue(), false)));
            }
        }

        holder.container.setVisibility(View.VISIBLE);

        // The click reports the Cashback captured at bind time rather than looking up the adapter
        // position; clickListener is read on each click, so a listener set after binding still
        // takes effect.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(clickListener != null) {
                    clickListener.onItemClick(cashback);
                }
            }
        });

        // Both branches set a background because holders are recycled across positions; row 0 gets
        // its own drawable and every other row the second one.
        if(pos == 0) {
            holder.container.setBackgroundResource(R.drawable.background_part_full_bleed_white_drop_b);
        } else {
            holder.container.setBackgroundResource(R.drawable.background_part_full_bleed_white_drop_tb);
        }
    }

    /**
     * Builds a new list instead of keeping the caller's, so later changes to the argument do not
     * reach the adapter, and it sends no change notification. Example: an absolute offer with two
     * images is kept; a percent offer whose images are null is dropped.
     */
    public void setCashbacks(final List<Cashback> cashbacks) {
        this.cashbacks = new ArrayList<>();

        for(Cashback cashback : cashbacks) {
            boolean hasImages = cashback.getImages() != null && cashback.getImages().getCount() > 0;
            // Matching ignores case, as the type checks in bindCashback do.
            boolean isCashback = cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_ABSOLUTE())
                            || cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_PERCENT());

            if(hasImages && isCashback)  {
                this.cashbacks.add(cashback);
            }
        }
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        // The first parent's context is kept and reused for fonts and placeholders from then on.
        if(context == null) {
            context = parent.getContext();
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashback, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        final FontHelper fontHelper = FontHelper.getInstance(context);
        fontHelper.applyTextStyle(1012, holder.title);
        fontHelper.applyTextStyle(1042, holder.amount);
        fontHelper.applyStyle(1044, -3, holder.label);

        return holder;
    }

    /**
     * Finds the row's child views once per holder so binding never has to look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        ImageView image;
        TextView title;
        TextView amount;
        TextView label;

        public ViewHolder(final View view) {
            super(view);
            container = ButterKnife.findById(view, R.id.cashback_container);
            image = ButterKnife.findById(view, R.id.cashback_image);
            title = ButterKnife.findById(view, R.id.cashback_title);
            amount = ButterKnife.findById(view, R.id.cashback_amount);
            label = ButterKnife.findById(view, R.id.cashback_label);
        }
    }
}
