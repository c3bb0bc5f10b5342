// Hands on to package-private members of androidx.recyclerview.widget.RecyclerView that the R8-inlined
// item-animation callbacks call (R8 names: RecyclerView.Z = postAnimationRunner, RecyclerView.c = mRecycler,
// Recycler.l = unscrapView, ViewHolder isRemoved, RecyclerView.h = addAnimatingView).
package androidx.recyclerview.widget;

public final class RecyclerViewAccess {
    private RecyclerViewAccess() {}

    public static void postAnimationRunner(RecyclerView rv) { rv.postAnimationRunner(); }

    public static void unscrapView(RecyclerView rv, RecyclerView.ViewHolder holder) { rv.mRecycler.unscrapView(holder); }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) { return holder.isRemoved(); }

    /** RecyclerView.h in the release build: the private addAnimatingView, reached by reflection. */
    public static void addAnimatingView(RecyclerView rv, RecyclerView.ViewHolder holder) {
        try {
            java.lang.reflect.Method m = RecyclerView.class.getDeclaredMethod("addAnimatingView", RecyclerView.ViewHolder.class);
            m.setAccessible(true);
            m.invoke(rv, holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
