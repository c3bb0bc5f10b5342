package bindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of a screen's list content: its root and the list.
 */
public final class ListContentBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public ListContentBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
