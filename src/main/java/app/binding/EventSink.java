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
    // Kind 3, the stores list: its list (also firstView). The feedback selection screen (no kind):
    // its header and the five option buttons.
    public View firstView;
    public Object header;
    public View firstOptionButton;
    public View secondOptionButton;
    public View thirdOptionButton;
    public View fourthOptionButton;
    public View fifthOptionButton;
    // The store list (kind 3): its list, empty layout, empty message and content layout.
    public View listView, emptyLayout, emptyMessageView, contentLayout;

    public EventSink(View root, View card, View icon, View logo, View container, int kind) {
        this.root = root;
        this.card = card;
        this.icon = icon;
        this.logo = logo;
        this.container = container;
        this.kind = kind;
        this.firstView = card;
        if (kind == 3) {
            this.listView = card;
            this.emptyLayout = icon;
            this.emptyMessageView = logo;
            this.contentLayout = container;
        }
    }

    public EventSink(View root, View firstOptionButton, View secondOptionButton, View thirdOptionButton, Object header,
            View fourthOptionButton, View fifthOptionButton) {
        this(root, null, null, null, null, 0);
        this.header = header;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.fourthOptionButton = fourthOptionButton;
        this.fifthOptionButton = fifthOptionButton;
    }
}
