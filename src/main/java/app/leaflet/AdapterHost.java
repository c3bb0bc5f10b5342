package app.leaflet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets callers create, bind and identify view holders without knowing the concrete adapter.
 */
public interface AdapterHost {
    void bindViewHolder(BaseViewHolder viewHolder, int position);

    BaseViewHolder createViewHolder(RecyclerView recyclerView);

    long getItemId(int position);
}
