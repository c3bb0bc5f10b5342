package app.binding;

import android.view.View;

/**
 * The views of one inflated layout with up to three child views; kind tells which layout they
 * come from, and the slots also carry the names their readers give them:
 * 3 the leaflet selection screen (list, label), 4 the store map's two buttons (firstView,
 * secondView), 5 a grid list fragment (recyclerView, contentFrame), 6 a data grid row (grid,
 * firstView, secondView), 7 a feedback section (firstView, secondView), 8 the cashback teaser part
 * (button, recyclerView). root is the layout's root. Readers cast each view to its type.
 */
public final class GridBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final int kind;

    public View list;
    public View label;
    public View firstView;
    public View secondView;
    public View recyclerView;
    public View contentFrame;
    public View grid;
    public View button;
    public View emptyView;

    public GridBinding(View root, View first, View second, int kind) {
        this(root, first, second, null, kind);
    }

    public GridBinding(View root, View first, View second, View third, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        switch (kind) {
            case 3:
                this.list = first;
                this.label = second;
                break;
            case 4:
                this.firstView = first;
                this.secondView = second;
                break;
            case 5:
                this.recyclerView = second;
                this.contentFrame = third;
                break;
            case 6:
                this.grid = first;
                this.firstView = second;
                this.secondView = third;
                break;
            case 7:
                this.firstView = first;
                this.secondView = third;
                break;
            case 8:
                this.button = first;
                this.recyclerView = second;
                break;
            default:
                break;
        }
    }
}
