package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of a layout that is one list: root is the layout's root (the list itself on the home
 * screen, a ConstraintLayout around it in the recommended advertisers part), recyclerView (also
 * named recycler) the list.
 */
public final class HomeRecyclerHolder {
    public final View root;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;

    public HomeRecyclerHolder(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = this.recycler = recyclerView;
    }
}
