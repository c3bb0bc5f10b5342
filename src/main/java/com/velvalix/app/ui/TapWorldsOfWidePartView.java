/*
 * Shows up to two ad collections side by side as wide images under a header with a show-all
 * button, and reports taps on an image or on the button to listeners set by the caller. The layout
 * is inflated and bound once, in the constructor. Callers then set Picasso, the listeners and the
 * button options through the chained with* methods, and finally call bindCollections or
 * withCollections with the collections and the available width. bindCollections sizes both images
 * from that width, loads them through Picasso, and hides the whole view if either load fails.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TapWorldsOfWidePartView extends LinearLayout {
    @BindView(R.id.tap_worlds_of_container) LinearLayout mTapContainer;
    @BindView(R.id.tap_worlds_of_image_1) ImageView mTapImage1;
    @BindView(R.id.tap_worlds_of_image_2) ImageView mTapImage2;
    @BindView(R.id.all_worlds_of) Button mShowAllButton;
    @BindView(R.id.tap_worlds_of_wide_title) TextView mTapName;
    @BindView(R.id.tap_worlds_of_header_container) LinearLayout mHeaderContainer;

    private List<AdCollection> adCollections;
    private ItemClickListener<AdCollection> adCollectionClickListener;

    private SimpleClickListener showAllClickListener;
    private Picasso picasso;
    /**
     * The width left for the images after 75 dp is subtracted. It stays -1 until bindCollections
     * receives valid input.
     */
    private int availableWidth = -1;
    /**
     * The first image's background as inflated, saved so it can be restored when a two-item bind
     * follows a one-item bind that removed it.
     */
    private Drawable tapImage1Background;

    public TapWorldsOfWidePartView(Context context) {
        super(context);
        initView();
    }

    public TapWorldsOfWidePartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TapWorldsOfWidePartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Runs once, from the constructor, and does not call removeAllViews. Calling initView
        // again would therefore attach a second copy of the layout.
        View.inflate(getContext(), R.layout.part_view_tap_worlds_of_wide, this);
        ButterKnife.bind(this);
        tapImage1Background = mTapImage1.getBackground();

        FontHelper.getInstance(getContext())
                .applyTextStyle(1001, mTapName)
                .applyTextStyle(1031, mShowAllButton);
    }

    public TapWorldsOfWidePartView withAdCollectionClick(ItemClickListener<AdCollection> clickListener) {
        this.setOnAdCollectionClick(clickListener);

        return this;
    }

    public TapWorldsOfWidePartView withShowAllClick(SimpleClickListener clickListener) {
        this.setShowAllClick(clickListener);

        return this;
    }

    public TapWorldsOfWidePartView withPicasso(Picasso picasso) {
        this.setPicasso(picasso);

        return this;
    }

    public TapWorldsOfWidePartView withAllButtonText(String text) {
        this.setAllButtonText(text);

        return this;
    }

    public TapWorldsOfWidePartView withShowAllButtonVisible(boolean visible) {
        this.setShowAllButtonVisible(visible);

        return this;
    }

    public void bindCollections(List<AdCollection> collections, int width) {
        // Null, empty or non-positive input returns before anything changes, so the view keeps
        // whatever it showed last.
        if (collections == null || collections.size() == 0 || width <= 0) {
            return;
        }

        availableWidth = width - LayoutHelper.dpToPx(getContext(), 75.0F);

        this.adCollections = collections;

        // Each image gets half of the remaining width, with a height 2.5 times smaller. For
        // example, if 75 dp came to 225 px, a width of 1080 would leave 855, making imageSize 427
        // by integer division and shortSide round(170.8) = 171.
        int imageSize = availableWidth / 2;
        final int shortSide = Math.round(imageSize / 2.5f);

        final AdCollection collection1 = adCollections.get(0);
        // Picasso must already be set through setPicasso or withPicasso, because it is used here
        // without a check. A failed load hides this whole part, and nothing in this class makes it
        // visible again.
        picasso
                .load(collection1.getFrontImageURL().getUrl("xxlarge"))
                .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.vdv_placeholder_grey_teaser_guru))
                .resize(imageSize, shortSide)
                .into(mTapImage1, new Callback() {
                    @Override
                    public void onSuccess() {}

                    @Override
                    public void onError(Exception e) {
                        TapWorldsOfWidePartView.this.setVisibility(View.GONE);
                    }
                });

        // The listener captures collection1 at bind time but reads adCollectionClickListener at
        // tap time, so the listener can be attached after binding.
        mTapImage1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adCollectionClickListener != null) {
                    adCollectionClickListener.onItemClick(collection1);
                }
            }
        });

        // Any collections after the second are ignored.
        if (adCollections.size() >= 2) {
            final AdCollection collection2 = adCollections.get(1);
            mTapImage2.setVisibility(VISIBLE);
            // Restores the background saved in initView, which an earlier one-item bind may have
            // removed.
            mTapImage1.setBackgroundDrawable(tapImage1Background);
            picasso
                    .load(collection2.getFrontImageURL().getUrl("xxlarge"))
                    .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.vdv_placeholder_grey_teaser_guru))
                    .resize(imageSize, shortSide)
                    .into(mTapImage2, new Callback() {
                        @Override
                        public void onSuccess() {}

                        @Override
                        public void onError(Exception e) {
                            TapWorldsOfWidePartView.this.setVisibility(View.GONE);
                        }
                    });

            mTapImage2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adCollectionClickListener != null) {
                        adCollectionClickListener.onItemClick(collection2);
                    }
                }
            });
        } else {
            // With a single collection, the second slot collapses and the first image loses its
            // background.
            mTapImage2.setVisibility(GONE);
            mTapImage1.setBackgroundDrawable(null);
        }
    }

    public TapWorldsOfWidePartView withCollections(List<AdCollection> collections, int width) {
        this.bindCollections(collections, width);

        return this;
    }

    @OnClick(R.id.all_worlds_of)
    public void onShowAllClick() {
        if (showAllClickListener != null) {
            showAllClickListener.onClick();
        }
    }

    /**
     * Unlike the cashback view, this view does not cache the text. No cache is needed because this
     * view never re-inflates.
     */
    public void setAllButtonText(String text) {
        this.mShowAllButton.setText(text);
    }

    public void setOnAdCollectionClick(ItemClickListener<AdCollection> clickListener) {
        this.adCollectionClickListener = clickListener;
    }

    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }

    public void setShowAllButtonVisible(boolean visible) {
        this.mShowAllButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowAllClick(SimpleClickListener clickListener) {
        this.showAllClickListener = clickListener;
    }
}
