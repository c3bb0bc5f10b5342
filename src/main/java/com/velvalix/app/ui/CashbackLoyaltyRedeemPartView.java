/*
 * Frame layout that inflates the cashback_loyalty_redeem card into itself. The constructor checks
 * that five child views exist, wraps the card root and four of them in a LoyaltyRedeemBinding and
 * attaches a click handler to the card. A missing child makes it throw, naming the first missing
 * ID.
 */
package com.velvalix.app.ui;

import partbinding.LoyaltyRedeemBinding;

import app.dispatch.DispatchingCallback;

import app.ui.listeners.ViewClickHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;

public final class CashbackLoyaltyRedeemPartView extends FrameLayout {
    public DispatchingCallback callback;
    public Cashback cashback;
    /**
     * Final and assigned only on the constructor's success path; every other path throws, so a
     * constructed view always has it.
     */
    public final LoyaltyRedeemBinding viewBinding;

    public CashbackLoyaltyRedeemPartView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.cashback_loyalty_redeem, this, false);
        this.addView(root);

        // missingId is advanced just before each lookup, so when a check fails it still holds that
        // view's ID for the exception. The first view is checked for presence only and is not
        // kept.
        int missingId = 2131362542;
        if ((ImageView) ViewBindings.findChildViewById(root, 2131362542) != null) {
            missingId = 2131362839;
            ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362839);
            if (rewardIcon != null) {
                missingId = 2131362911;
                TextView rewardTitle = (TextView) ViewBindings.findChildViewById(root, 2131362911);
                if (rewardTitle != null) {
                    missingId = 2131362950;
                    TextView rewardSubtitle = (TextView) ViewBindings.findChildViewById(root, 2131362950);
                    if (rewardSubtitle != null) {
                        missingId = 2131363271;
                        LoyaltyRewardCompletionPartView rewardCompletion = (LoyaltyRewardCompletionPartView) ViewBindings.findChildViewById(root,
                                2131363271);
                        if (rewardCompletion != null) {
                            // The layout root must be a CardView; ViewClickHandler mode 10 makes
                            // the whole card clickable.
                            CardView card = (CardView) root;
                            this.viewBinding = new LoyaltyRedeemBinding(card, rewardIcon, rewardTitle, rewardSubtitle, rewardCompletion, 9);
                            card.setOnClickListener(new ViewClickHandler(10, this));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
