package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the receipt reward dialog (the cashback receipt fragment's layout): the headline,
 * the reward and message texts, the caption, the close, continue and done buttons and the loading
 * overlay.
 */
public final class ActivityBcspRewardBinding implements ViewBinding {
    public final LinearLayout root;
    public final View headlineText;
    public final View rewardText;
    public final View caption;
    public final View closeBtn;
    public final View continueBtn;
    public final View doneBtn;
    public final View loading;
    public final View messageText;

    public ActivityBcspRewardBinding(LinearLayout root, View headlineText, View rewardText, View caption,
            View closeBtn, View continueBtn, View doneBtn, View loading, View messageText) {
        this.root = root;
        this.headlineText = headlineText;
        this.rewardText = rewardText;
        this.caption = caption;
        this.closeBtn = closeBtn;
        this.continueBtn = continueBtn;
        this.doneBtn = doneBtn;
        this.loading = loading;
        this.messageText = messageText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
