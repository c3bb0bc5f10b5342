package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of filter_layout: a row holding the list of filter chips.
 */
public final class FilterLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public FilterLayoutBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
