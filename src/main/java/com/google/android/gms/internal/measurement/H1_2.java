package com.google.android.gms.internal.measurement;

import android.view.View;

/**
 * The app's view-binding holder under the short name R8 gave it: a is the root view, b and c the
 * bound child views (or a flag), kind tells which layout it was made for.
 */
public final class H1_2 implements androidx.viewbinding.ViewBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public H1_2(Object root, Object first, Object second, int kind) {
        this.a = root;
        this.b = first;
        this.c = second;
        this.kind = kind;
    }

    /**
     * A layout of a root and one bound child (the flag is unused): b is the root, c the child, as
     * their callers read them.
     */
    public H1_2(Object root, Object child, boolean flag, int kind) {
        this.a = root;
        this.b = root;
        this.c = child;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return (View) a;
    }
}
