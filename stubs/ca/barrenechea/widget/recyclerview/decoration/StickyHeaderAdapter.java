// Stand-in for header-decor's StickyHeaderAdapter (the library is not served; this is on AndroidX's RecyclerView).
package ca.barrenechea.widget.recyclerview.decoration;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long NO_HEADER_ID = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
