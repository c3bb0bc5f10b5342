package app.binding;

import android.view.View;

/**
 * The views of one inflated list row, found once when its holder is made. kind tells which row
 * layout they come from, and each slot has the name of its view in that layout: 15 is the
 * favourite-advertiser row (toggleContainer, divider, title, toggleIcon, sushiView, actionIcon),
 * 17 the promotion row of the user history (image, descriptionText, dateText, detailsContainer,
 * colorText, nameText). root (also named layout) is the row itself. A filter chip (no kind) has
 * clearButton, dropdown, filterCount, title, icon, arrow and container.
 */
public final class FilterPartViewBinding {
    public final View root;
    public final View layout;
    public final View toggleContainer;
    public final View image;
    public final View divider;
    public final View descriptionText;
    public final View title;
    public final View dateText;
    public final View toggleIcon;
    public final View detailsContainer;
    public final View sushiView;
    public final View colorText;
    public final View actionIcon;
    public final View nameText;
    public final View clearButton;
    public final View dropdown;
    public final View filterCount;
    public final View icon;
    public final View arrow;
    public final View container;
    public final int kind;

    public FilterPartViewBinding(View root, View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.root = this.layout = root;
        this.toggleContainer = this.image = first;
        this.divider = this.descriptionText = second;
        this.title = this.dateText = third;
        this.toggleIcon = this.detailsContainer = fourth;
        this.sushiView = this.colorText = fifth;
        this.actionIcon = this.nameText = sixth;
        this.clearButton = this.dropdown = this.filterCount = this.icon = this.arrow = this.container = null;
        this.kind = kind;
    }

    public FilterPartViewBinding(View root, View clearButton, View dropdown, View filterCount, View title, View icon, View arrow, View container) {
        this.root = this.layout = root;
        this.toggleContainer = this.clearButton = clearButton;
        this.dropdown = dropdown;
        this.filterCount = filterCount;
        this.title = title;
        this.sushiView = this.icon = icon;
        this.actionIcon = this.arrow = arrow;
        this.container = container;
        this.image = this.divider = this.descriptionText = this.dateText = this.toggleIcon = null;
        this.detailsContainer = this.colorText = this.nameText = null;
        this.kind = 0;
    }
}
