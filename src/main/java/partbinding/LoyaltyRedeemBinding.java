package partbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velvalix.app.ui.LoyaltyRewardCompletionPartView;

/**
 * The views of the loyalty redeem card (CashbackLoyaltyRedeemPartView): the card, its icon, the
 * campaign line (redeemCampaign), the claims line (redeemClaims) and the completion bar.
 */
public final class LoyaltyRedeemBinding {
    public final CardView root;
    public final ImageView rewardIcon;
    public final Object redeemCampaign;
    public final Object redeemClaims;
    public final LoyaltyRewardCompletionPartView rewardCompletion;
    public final int kind;

    public LoyaltyRedeemBinding(CardView root, ImageView rewardIcon, TextView redeemCampaign, TextView redeemClaims,
            LoyaltyRewardCompletionPartView rewardCompletion, int kind) {
        this.root = root;
        this.rewardIcon = rewardIcon;
        this.redeemCampaign = redeemCampaign;
        this.redeemClaims = redeemClaims;
        this.rewardCompletion = rewardCompletion;
        this.kind = kind;
    }
}
