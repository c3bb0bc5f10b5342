/*
 * Lists search strings in a RecyclerView either as history rows with a delete button or as
 * suggestion rows without one, depending on the type fixed at construction. newViewHolder inflates
 * each row and keeps the Context of the first parent. bindItem later needs that Context for the
 * icon drawables, so rows must be created before they are bound, which RecyclerView does. Row
 * clicks and delete clicks both pass the string at the holder's current adapter position to the
 * matching listener given to the constructor.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.ui.listener.ItemClickListener;

import java.util.List;

public class SearchInputListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<String> items;
    /**
     * The type selects the icon and delete-button visibility in bindItem; a null type matches
     * neither branch, leaving icon and button as the layout or an earlier bind left them.
     */
    public enum SearchInputType {HISTORY, AUTO_SUGGESTION};
    private SearchInputType type = null;
    private ItemClickListener<String> itemClickListener;
    private ItemClickListener<String> deleteClickListener;


    public SearchInputListAdapter(SearchInputType type, List<String> items, ItemClickListener<String> itemClickListener, ItemClickListener<String> deleteClickListener){
        this.items = items;
        this.type = type;
        this.itemClickListener = itemClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(items!=null){
            return items.size();
        } else{
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder bindHolder = (ViewHolder) holder;
        bindItem(bindHolder, position);
    }

    /**
     * Bind row data to created viewHolder
     * @param holder the holder to fill
     * @param position position of the row
     */
    public void bindItem(final ViewHolder holder, final int position){
        // The string is looked up at click time through getAdapterPosition rather than the bound
        // position, so a row that moved after binding reports its current text; NO_POSITION, as
        // for a row being removed, sends nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && itemClickListener != null){
                    itemClickListener.onItemClick(items.get(holder.getAdapterPosition()));
                }
            }
        });

        // set text for row
        holder.title.setText(items.get(position));

        // set icon for autocomplete row
        if(type==SearchInputType.AUTO_SUGGESTION){
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vdv_search_row_suggestion));
            // Suggestion rows hide the delete button with GONE, so it takes no space in the row.
            holder.deleteButton.setVisibility(View.GONE);
        }

        // set icon for search history row
        if(type==SearchInputType.HISTORY){
            holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vdv_search_row_history));
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Delete uses the same click-time lookup as the row click, and the listener is set on
            // every history bind, so a reused row deletes the string it currently shows.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && deleteClickListener != null){
                        deleteClickListener.onItemClick(items.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Creates a new viewholder and inflates the layout to store the view data in
     * @param parent the viewgroup used for parent of our holder
     * @param viewType not used
     * @return viewholder for {@link SearchInputListAdapter.ViewHolder} objects
     */
    public ViewHolder newViewHolder(ViewGroup parent, int viewType){
        // Only the first parent's Context is kept; it serves FontHelper here and the drawables in
        // bindItem.
        if (context == null){
            context = parent.getContext();
        }
        View viewCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_input, parent, false);
        ViewHolder holder = new ViewHolder(viewCell);

        FontHelper.getInstance(context)
                .applyTextStyle(1013, new View[]{holder.title});

        return holder;

    }


    /**
     * Stores an item view
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // Holders for layout elements
        public ViewGroup container;       // container
        public ImageView icon;       // icon
        public TextView title;        // title
        public ImageView deleteButton;       // delete button

        /**
         * The ids looked up here must exist in item_search_input; as an inner class, each holder
         * also keeps a reference to this adapter.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.container = (ViewGroup) ButterKnife.findById(itemView, R.id.item_container);
            this.icon = (ImageView) ButterKnife.findById(itemView, R.id.row_icon);
            this.title = (TextView) ButterKnife.findById(itemView, R.id.item);
            this.deleteButton = (ImageView) ButterKnife.findById(itemView, R.id.delete);
        }
    }
}
