package app.holder;

import android.view.View;

/**
 * The views of a user-history row, found once when its holder is made; kind tells which row
 * layout they come from (1: a cashback, 2: a payout, whose views sit in the same slots).
 */
public final class CashbackItemBinding {
    public final View root;
    public final View image;
    public final View modifiedContainer;
    public final View freeTextView;
    public final View modifiedDateView;
    public final View stripe;
    public final View guideline;
    public final View detailsContainer;
    public final View createdContainer;
    public final View createdLabel;
    public final View createdDateView;
    public final View statusText;
    public final View nameText;
    public final View ticketLink;
    public final int kind;

    public CashbackItemBinding(View root, View image, View modifiedContainer, View freeTextView, View modifiedDateView,
            View stripe, View guideline, View detailsContainer, View createdContainer, View createdLabel,
            View createdDateView, View statusText, View nameText, View ticketLink, int kind) {
        this.root = root;
        this.image = image;
        this.modifiedContainer = modifiedContainer;
        this.freeTextView = freeTextView;
        this.modifiedDateView = modifiedDateView;
        this.stripe = stripe;
        this.guideline = guideline;
        this.detailsContainer = detailsContainer;
        this.createdContainer = createdContainer;
        this.createdLabel = createdLabel;
        this.createdDateView = createdDateView;
        this.statusText = statusText;
        this.nameText = nameText;
        this.ticketLink = ticketLink;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
