package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of the views of a user history row (balance removal, cashback, bonus, payout…) and of the
 * booking and payout forms that name it; the views are set one by one by the code that inflates
 * the layout, and those of another layout stay null.
 */
public final class BalanceRemovalItemBinding implements ViewBinding {
    public Object root;
    public Object titleText;
    public Object nameText;
    public Object descriptionText;
    public Object detailsContainer;
    public Object statusText;
    public Object statusStripe;
    public Object stripe;
    public Object dateText;
    public Object reasonText;
    public Object warningContainer;
    public Object expiredContainer;
    public Object expiredLabel;
    public Object expiredDateText;
    public Object createdContainer;
    public Object createdLabel;
    public Object createdDateView;
    public Object modifiedContainer;
    public Object modifiedDateView;
    public Object freeTextView;
    public Object amountText;
    public Object accentText;
    public Object image;
    public Object guideline;
    public Object ticketLink;
    public Object containerLayout;

    public BalanceRemovalItemBinding() {
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
