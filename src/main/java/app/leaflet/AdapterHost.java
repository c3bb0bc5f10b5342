package app.leaflet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets callers create, bind and identify view holders without knowing the concrete adapter.
 */
public interface AdapterHost {
    void bindViewHolder(g1.j0_2 viewHolder, int position);

    g1.j0_2 createViewHolder(RecyclerView recyclerView);

    long getItemId(int position);
}
