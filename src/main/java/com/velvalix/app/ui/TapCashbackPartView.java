/*
 * Shows one cashback offer as a card with a header, a show-all button, an image, a title and a
 * formatted amount, and passes taps on the card and on the button to listeners set by the caller.
 * Callers configure it through the chained with* methods or the matching setters. withPicasso must
 * come before withCashback whenever the offer has images, because setData loads the first image
 * through that Picasso instance. Each setData call re-inflates the layout through initView, so
 * header text, button text and button visibility are cached in fields and written back into the
 * fresh views.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

public class TapCashbackPartView extends FrameLayout {
    /**
     * These fields cache the last values given to setAllButtonText, setTapTitle and
     * setShowAllButtonVisible, so initView can restore them after it replaces the child views.
     * Null means that setter was never called, and the layout's own value is kept. showAllVisible
     * is a boxed Boolean so that it can hold this third, unset state.
     */
    private String allButtonText = null;
    private String tapTitle = null;
    private Boolean showAllVisible = null;

    @BindView(R.id.tap_cashback_main_container) LinearLayout mTapCashbackMainContainer;
    @BindView(R.id.header_container) LinearLayout mHeaderContainer;
    @BindView(R.id.header_title) TextView mCashbackHeaderTitle;
    @BindView(R.id.all_cashbacks) Button mShowAllCashbacksButton;
    @BindView(R.id.cashback_title) TextView mCashbackTitle;
    @BindView(R.id.cashback_image) ImageView mCashbackImage;
    @BindView(R.id.cashback_amount) TextView mCashbackAmount;
    @BindView(R.id.cashback_label) TextView mCashbackLabel;
    @BindView(R.id.cashback_container) RelativeLayout mCashbackContainer;

    /**
     * The offer last passed to setData, handed unchanged to the cashback listener when the card is
     * tapped. It is null until setData runs.
     */
    private Cashback cashback;

    private ItemClickListener<Cashback> cashbackClickListener;
    private SimpleClickListener showAllClickListener;
    /**
     * Must be set before setData receives an offer with at least one image URL, because setData
     * uses it without a null check.
     */
    private Picasso picasso;

    public TapCashbackPartView(Context context) {
        super(context);
        initView();
    }

    public TapCashbackPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TapCashbackPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** Inflates the layout again, as initView does on construction. */
    public void inflateViews() {
        // The cashback field is kept but not redrawn, so the title, image and amount show the
        // layout's defaults until setData runs again.
        initView();
    }

    private void initView() {
        // Removes the children of the previous inflation first. Without this, each setData call
        // would stack another copy of the layout inside this FrameLayout.
        removeAllViews();

        View.inflate(getContext(), R.layout.part_view_tap_cashback, this);

        // Points every @BindView field and click handler at the newly inflated children. It must
        // come after the inflate and before any of the fields below are used.
        ButterKnife.bind(this);

        FontHelper.getInstance(getContext())
                .applyTextStyle(1001, mCashbackHeaderTitle)
                .applyTextStyle(1031, mShowAllCashbacksButton)
                .applyTextStyle(1012, mCashbackTitle)
                .applyTextStyle(1042, mCashbackAmount)
                .applyStyle(1044, -3.0F, mCashbackLabel);
        // The styles' grey and white don't read on the card's white or the night button: the card's own colours.
        mCashbackHeaderTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tap_cashback_header_title));
        mShowAllCashbacksButton.setTextColor(ContextCompat.getColor(getContext(), R.color.tap_cashback_show_all));
        mCashbackTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.tap_cashback_title));
        mCashbackAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.tap_cashback_amount));

        mCashbackContainer.setBackgroundColor(getResources().getColor(R.color.mg_white));

        // Restores the cached values into the fresh views. Each setter writes both the cache and
        // the view, so setting the same value again changes nothing else.
        if (tapTitle != null) {
            setTapTitle(tapTitle);
        }

        if (allButtonText != null) {
            setAllButtonText(allButtonText);
        }

        if (showAllVisible != null) {
            setShowAllButtonVisible(showAllVisible);
        }
    }

    /**
     * Builder-style wrappers: each one delegates to its setter and returns this, so calls can be
     * chained in a safe order, e.g. withPicasso(p).withCashback(c).
     */
    public TapCashbackPartView withCashback(Cashback cashback) {
        this.setData(cashback);

        return this;
    }

    public TapCashbackPartView withCashbackClick(ItemClickListener<Cashback> clickListener) {
        this.setOnCashbackClick(clickListener);

        return this;
    }

    public TapCashbackPartView withShowAllClick(SimpleClickListener clickListener) {
        this.setShowAllClick(clickListener);

        return this;
    }

    public TapCashbackPartView withPicasso(Picasso picasso) {
        this.setPicasso(picasso);

        return this;
    }

    public TapCashbackPartView withAllButtonText(String text) {
        this.setAllButtonText(text);

        return this;
    }

    public TapCashbackPartView withShowAllButtonVisible(boolean visible) {
        this.setShowAllButtonVisible(visible);

        return this;
    }

    @OnClick(R.id.cashback_container_outer)
    public void onCashbackClick() {
        // The listener is read at tap time, so it can be attached before or after setData. The
        // offer passed to it is null if setData was never called.
        if (this.cashbackClickListener != null) {
            this.cashbackClickListener.onItemClick(cashback);
        }
    }

    @OnClick(R.id.all_cashbacks)
    public void onShowAllClick() {
        if (this.showAllClickListener != null) {
            this.showAllClickListener.onClick();
        }
    }

    /**
     * Caches the text so that it survives the re-inflation done by setData.
     */
    public void setAllButtonText(String text) {
        this.allButtonText = text;
        this.mShowAllCashbacksButton.setText(text);
    }

    public void setData(Cashback cashback) {
        // Starts from a freshly inflated layout, which clears the previous image, title and amount
        // and reapplies the cached header, button text and visibility. cashback must not be null,
        // because its getters are called directly.
        initView();

        this.cashback = cashback;

        mCashbackTitle.setText(cashback.getFeedTitle());

        // Only the "xlarge" variant of the first URL is loaded, with a placeholder drawable shown
        // while it loads. With an empty list the image view stays as the layout inflates it.
        if (cashback.getCashbackImageURLs().size() > 0) {
            picasso
                    .load(cashback.getCashbackImageURLs().get(0).getUrl("xlarge"))
                    .placeholder(ContextCompat.getDrawable(getContext(), R.drawable.vdv_placeholder_grey_square_guru))
                    .into(mCashbackImage);
        }

        // The type is matched case-insensitively against the two Companion constants. Any other
        // type leaves the amount text as inflated.
        if (cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_ABSOLUTE())) {
          // % 1 is non-zero only for fractional values. For example, 12.5 goes through formatEuro,
          // while 12.0 is rounded to 12 and printed as "€ 12" using LocalConfig.LOCALE.
          if (cashback.getCashbackValue() % 1 != 0) {
                mCashbackAmount.setText(RegionLocaleHelper.formatEuro(cashback.getCashbackValue()));
            } else {
                mCashbackAmount.setText(String.format(LocalConfig.LOCALE, "\u20ac %d", Math.round(cashback.getCashbackValue())));
            }
        } else if (cashback.getType().equalsIgnoreCase(Cashback.Companion.getTYPE_PERCENT())) {
            // Percentages use the same whole/fractional split. For example, 3.0 prints as "3%",
            // while 2.5 is passed to formatEuro with false and a percent sign is appended to the
            // result.
            if (cashback.getCashbackValue() % 1 != 0) {
                mCashbackAmount.setText(String.format(LocalConfig.LOCALE, "%s%%", RegionLocaleHelper.formatEuro(cashback.getCashbackValue(), false)));
            } else {
                mCashbackAmount.setText(String.format(LocalConfig.LOCALE, "%d%%", Math.round(cashback.getCashbackValue())));
            }
        }
    }

    public void setOnCashbackClick(ItemClickListener<Cashback> clickListener) {
        this.cashbackClickListener = clickListener;
    }

    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes up no space. The value is also cached
     * for initView.
     */
    public void setShowAllButtonVisible(boolean visible) {
        this.showAllVisible = visible;
        this.mShowAllCashbacksButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowAllClick(SimpleClickListener clickListener) {
        this.showAllClickListener = clickListener;
    }

    /**
     * Caches the header text so that it survives the re-inflation done by setData.
     */
    public void setTapTitle(String text) {
        this.tapTitle = text;
        this.mCashbackHeaderTitle.setText(text);
    }
}
