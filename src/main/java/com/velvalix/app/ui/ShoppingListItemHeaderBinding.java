package com.velvalix.app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.holder.MultiRoleHolder;

import pairs.Pair2;

/**
 * The views of a shopping list item's header row (ShoppingListItemHeaderPartView), found once in
 * its constructor: the advertiser logo, the cashback bar, the labels, the validity row, the image,
 * the title and the price row. Readers cast each view to its type.
 */
public final class ShoppingListItemHeaderBinding {
    public final ConstraintLayout root;
    public final View logoView;
    public final View cashbackBarView;
    public final View firstLabel;
    public final View secondLabel;
    public final Object validityRow;
    public final View thirdLabel;
    public final View discountLabel;
    public final View expiredLabel;
    public final View initialsLabel;
    public final View contentLayout;
    public final View imageView;
    public final View titleText;
    public final Object priceRow;
    public final View detailLabel;
    public final View advertiserLabel;

    public ShoppingListItemHeaderBinding(ConstraintLayout root, View logoView, View cashbackBarView, View firstLabel,
            View secondLabel, Pair2 validityRow, View thirdLabel, View discountLabel, View expiredLabel,
            View initialsLabel, View contentLayout, View imageView, View titleText, MultiRoleHolder priceRow,
            View detailLabel, View advertiserLabel) {
        this.root = root;
        this.logoView = logoView;
        this.cashbackBarView = cashbackBarView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.validityRow = validityRow;
        this.thirdLabel = thirdLabel;
        this.discountLabel = discountLabel;
        this.expiredLabel = expiredLabel;
        this.initialsLabel = initialsLabel;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.priceRow = priceRow;
        this.detailLabel = detailLabel;
        this.advertiserLabel = advertiserLabel;
    }
}
