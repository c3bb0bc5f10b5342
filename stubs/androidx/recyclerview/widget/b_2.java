// Stands for androidx.recyclerview.widget.RecyclerView.LayoutManager (R8 short name androidx.recyclerview.widget.b_2): N and J give a child's decorated top and bottom, o the height, F the child at an index.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class b_2 extends RecyclerView.LayoutManager {
    public static int N(View child) { return child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.top; }
    public static int J(View child) { return child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.bottom; }
    /** getDecoratedLeft and getDecoratedRight of a child. */
    public static int L(View child) { return child.getLeft() - ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.left; }
    public static int M(View child) { return child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets.right; }
    public int getO() { return getHeight(); }
    public int getN() { return getWidth(); }
    public View F(int index) { return getChildAt(index); }
}
