package app.filter;

import android.view.View;

/**
 * The views of an offer card, found once when its holder is made; kind tells which item layout
 * they come from (16: the offer card of an offer list).
 */
public final class FilterPartViewBinding {
    public final View root;
    public final View brandView;
    public final View imageView;
    public final View priceView;
    public final View incentiveView;
    public final View favoriteButton;
    public final View nameView;
    public final int kind;

    public FilterPartViewBinding(View root, View brandView, View imageView, View priceView, View incentiveView, View favoriteButton, View nameView, int kind) {
        this.root = root;
        this.brandView = brandView;
        this.imageView = imageView;
        this.priceView = priceView;
        this.incentiveView = incentiveView;
        this.favoriteButton = favoriteButton;
        this.nameView = nameView;
        this.kind = kind;
    }
}
