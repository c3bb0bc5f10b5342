package app.leaflet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets callers create, bind and identify view holders without knowing the concrete adapter; it is
 * the sticky-header adapter that StickyHeaderDecoration draws the section headers from.
 */
public interface AdapterHost {
    void bindViewHolder(BaseViewHolder viewHolder, int position);

    BaseViewHolder createViewHolder(RecyclerView recyclerView);

    long getItemId(int position);
}
