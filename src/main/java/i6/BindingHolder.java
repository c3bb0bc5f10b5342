package i6;

import android.view.View;

/**
 * The binding of the "worlds of" teaser row (TapWorldsOfPartView): the root, the "all" button, the
 * title and the list. kind is the number the release build gave this layout among its bindings.
 */
public final class BindingHolder {
    public final View root;
    public final Object button;
    public final Object title;
    public final Object recycler;
    public final int kind;

    public BindingHolder(View root, Object button, Object title, Object recycler, int kind) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.recycler = recycler;
        this.kind = kind;
    }
}
