package app.holder;

import android.view.View;

/**
 * The views of one inflated layout, by kind: 8 the legal info screen (container), 9 the favourites
 * overview (pager, also viewPager, and tabs), 10 a status row (logo, title), 11 a list part view
 * (recyclerView). root is the layout's root; first and second hold a toggle's two style sources.
 */
public final class FavoritesOverviewBinding {
    public View root;
    public View container;
    public View pager;
    public View viewPager;
    public View tabs;
    public View logo;
    public View title;
    public View recyclerView;
    public Object first;
    public Object second;
    public final int kind;

    public FavoritesOverviewBinding(View root, View a, View b, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 9) {
            this.pager = this.viewPager = a;
            this.tabs = b;
        } else {
            this.logo = a;
            this.title = b;
        }
    }

    public FavoritesOverviewBinding(View root, int kind, View view) {
        this.root = root;
        this.kind = kind;
        if (kind == 8) {
            this.container = view;
        } else {
            this.recyclerView = view;
        }
    }
}
