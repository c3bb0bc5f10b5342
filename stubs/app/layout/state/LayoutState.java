// Stands for an Airship layout view state (release name app.layout.state.LayoutState): nine properties a..i, and copy,
// a Kotlin data-class copy where each set bit of mask (bit n for property n) keeps that property of state and each clear
// bit takes the value passed. Airship never takes off here, so no layout makes one.
package app.layout.state;

public final class LayoutState {
    public final int a;
    public final int b;
    public final boolean c;
    public final Object d;
    public final Object e;
    public final int f;
    public final boolean g;
    public final boolean h;
    public final boolean i;

    public LayoutState(int a, int b, boolean c, Object d, Object e, int f, boolean g, boolean h, boolean i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public static LayoutState copy(LayoutState state, int a, int b, boolean c, Object d, Object e, int f, boolean g, boolean h, boolean i, int mask) {
        return new LayoutState(
                (mask & 1) != 0 ? state.a : a,
                (mask & 2) != 0 ? state.b : b,
                (mask & 4) != 0 ? state.c : c,
                (mask & 8) != 0 ? state.d : d,
                (mask & 16) != 0 ? state.e : e,
                (mask & 32) != 0 ? state.f : f,
                (mask & 64) != 0 ? state.g : g,
                (mask & 128) != 0 ? state.h : h,
                (mask & 256) != 0 ? state.i : i);
    }
}
