/*
 * Wires UserPayoutActivity to its layout. The constructor finds twelve views under source, assigns
 * them to the activity's fields and routes clicks on the payout, close and continue buttons to the
 * activity's handler methods. The three button views are also kept here, because unbind must
 * remove their listeners; each listener holds the activity, so the views would otherwise keep it
 * reachable. unbind nulls the fields first and the listeners second, and it throws if called
 * again.
 */
package com.velvalix.app.ui;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvalix.android.R;

public class UserPayoutActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private UserPayoutActivity target;

    /**
     * Raw views of the three clickable buttons, kept only so that unbind can detach their click
     * listeners.
     */
    private View payoutButtonView;
    private View closeButtonView;
    private View continueButtonView;

    public UserPayoutActivity_ViewBinding(final UserPayoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the given class. The quoted description ends up in that message.
        target.mPartPayoutNotAllowed = Utils.findRequiredViewAsType(source, R.id.part_payout_not_allowed, "field 'mPartPayoutNotAllowed'", RelativeLayout.class);
        target.mPayoutNotAllowedTitleText = Utils.findRequiredViewAsType(source, R.id.payout_not_allowed_title_text, "field 'mPayoutNotAllowedTitleText'", TextView.class);
        target.mPayoutNotAllowedReasonText = Utils.findRequiredViewAsType(source, R.id.payout_not_allowed_reason_text, "field 'mPayoutNotAllowedReasonText'", TextView.class);
        target.mPartUserData = Utils.findRequiredViewAsType(source, R.id.part_user_data, "field 'mPartUserData'", ViewGroup.class);
        target.mUserMoneyText = Utils.findRequiredViewAsType(source, R.id.item_user_money_text, "field 'mUserMoneyText'", TextView.class);
        target.mUserMoneyValueText = Utils.findRequiredViewAsType(source, R.id.item_user_money_value_text, "field 'mUserMoneyValueText'", TextView.class);
        target.mIbanTextInput = Utils.findRequiredViewAsType(source, R.id.iban_text_input, "field 'mIbanTextInput'", TextInputLayout.class);
        target.mAccountHolderTextInput = Utils.findRequiredViewAsType(source, R.id.account_holder_text_input, "field 'mAccountHolderTextInput'", TextInputLayout.class);
        // Clickable views are fetched as plain View first, so the same object can both be cast
        // into the field and receive the listener. The description names the handler as well,
        // because a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.payout_button, "field 'mPayoutButton' and method 'onPayoutButtonClick'");
        target.mPayoutButton = Utils.castView(view, R.id.payout_button, "field 'mPayoutButton'", Button.class);
        payoutButtonView = view;
        // DebouncingOnClickListener forwards clicks to doClick but drops repeat clicks in quick
        // succession, so a rapid double tap on payout does not start two payout calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayoutButtonClick();
            }
        });
        target.mPartPayout = Utils.findRequiredViewAsType(source, R.id.part_payout, "field 'mPartPayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.close_button, "field 'mCloseButton' and method 'onCloseButtonClick'");
        target.mCloseButton = Utils.castView(view, R.id.close_button, "field 'mCloseButton'", Button.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'mContinueButton' and method 'onContinueButtonClick'");
        target.mContinueButton = Utils.castView(view, R.id.continue_button, "field 'mContinueButton'", Button.class);
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserPayoutActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching the cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPartPayoutNotAllowed = null;
        target.mPayoutNotAllowedTitleText = null;
        target.mPayoutNotAllowedReasonText = null;
        target.mPartUserData = null;
        target.mUserMoneyText = null;
        target.mUserMoneyValueText = null;
        target.mIbanTextInput = null;
        target.mAccountHolderTextInput = null;
        target.mPayoutButton = null;
        target.mPartPayout = null;
        target.mCloseButton = null;
        target.mContinueButton = null;

        // Listeners are removed after the fields are nulled. Each anonymous listener captured the
        // final target parameter, so without this step the button would keep the activity alive
        // for as long as the view lives.
        payoutButtonView.setOnClickListener(null);
        payoutButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
