package ib;

import android.view.View;

/**
 * The views of the home screen layout (kind 4): root is the layout's root; first and second are
 * the two action rows above the feed, third the feed list's holder, fourth the mega deal part
 * view and fifth the navigation header. Each slot holds the binding of its part, so callers cast
 * it to the type that part has.
 */
public final class FlyerViewHolder {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public FlyerViewHolder(View root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }
}
