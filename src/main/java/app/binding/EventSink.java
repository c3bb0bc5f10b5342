package app.binding;

import android.view.View;

/**
 * The views of one inflated list item, found once when its holder is made; kind tells which
 * item layout they come from (6: the advertiser card).
 */
public final class EventSink {
    public final View root;
    public final View card;
    public final View icon;
    public final View logo;
    public final View container;
    public final int kind;

    public EventSink(View root, View card, View icon, View logo, View container, int kind) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.logo = logo;
        this.container = container;
        this.kind = kind;
    }
}
