/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them in one list. Positions run headers, then wrapped items, then footers, and each part
 * gets its own view type range so onCreateViewHolder can tell from the type alone which header,
 * footer or inner type is meant. A data observer on the wrapped adapter forwards its change
 * notifications shifted by the header count. Header and footer rows are fixed views and are never
 * rebound.
 */
package com.velvalix.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View type ranges: headers, footers, then a block of 100 per wrapped adapter class
    private static final int VIEWTYPE_HEADER_ITEM = Integer.MIN_VALUE;
    /**
     * Footer types start ten above header types, so decoding stays correct only with at most ten
     * headers and at most ten footers.
     */
    private static final int VIEWTYPE_FOOTER_ITEM = Integer.MIN_VALUE + 10;
    /**
     * The first wrapped adapter class gets base MIN_VALUE + 20 and a second one MIN_VALUE + 120,
     * so inner view types must stay within 0 to 99.
     */
    private static final int VIEWTYPE_WRAPPED_ITEM0 = Integer.MIN_VALUE + 20;

    private List<View> headers = new ArrayList<>();
    private List<View> footers = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Maps each wrapped adapter class to its view type base, handed out in registration order.
     */
    private Map<Class, Integer> viewTypes = new HashMap<>();
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            HeaderViewRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // Inner positions become outer ones by adding the header count: with two headers,
            // inner position 3 is outer position 5.
            HeaderViewRecyclerAdapter.this.notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            HeaderViewRecyclerAdapter.this.notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            HeaderViewRecyclerAdapter.this.notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            // notifyItemMoved moves one item only, so a move of several items falls back to a full
            // refresh.
            if (itemCount == 1) {
                HeaderViewRecyclerAdapter.this.notifyItemMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount());
            } else {
                HeaderViewRecyclerAdapter.this.notifyDataSetChanged();
            }
        }
    };


    public HeaderViewRecyclerAdapter(final RecyclerView.Adapter wrappedAdapter) {
        setAdapter(wrappedAdapter);
    }

    private void setAdapter(RecyclerView.Adapter wrappedAdapter) {
        // Only the current wrapped adapter feeds dataObserver: the old one is unregistered before
        // the new one is registered. On the constructor's call the field is still null and nothing
        // is unregistered.
        if(this.wrappedAdapter != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }

        this.wrappedAdapter = wrappedAdapter;

        Class viewType = this.wrappedAdapter.getClass();

        if (!viewTypes.containsKey(viewType)) {
            registerViewType(viewType);
        }

        this.wrappedAdapter.registerAdapterDataObserver(dataObserver);
    }

    private void registerViewType(final Class clazz) {
        // size() is read before put, so the first class gets block 0 and the second block 1, each
        // 100 types wide.
        viewTypes.put(clazz, VIEWTYPE_WRAPPED_ITEM0 + viewTypes.size() * 100);
    }

    private int getViewTypeBase() {
        // Unboxing would throw NullPointerException for an unregistered class; setAdapter
        // registers the class before it is used.
        return viewTypes.get(wrappedAdapter.getClass());
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getWrappedItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ranges are tested in ascending order: with two headers and one footer, MIN_VALUE + 1
        // picks header 1, MIN_VALUE + 10 picks footer 0, and any higher type goes to the wrapped
        // adapter with its base subtracted.
        if (viewType< VIEWTYPE_HEADER_ITEM + getHeaderCount()) {
            return new StaticViewHolder(headers.get(viewType-VIEWTYPE_HEADER_ITEM));
        } else if (viewType< VIEWTYPE_FOOTER_ITEM + getFooterCount()) {
            return new StaticViewHolder(footers.get(viewType- VIEWTYPE_FOOTER_ITEM));
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType-getViewTypeBase());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        // Header and footer positions are skipped because their holders wrap fixed views with
        // nothing to bind.
        if (position >= headerCount && position < headerCount + wrappedAdapter.getItemCount()) {
            wrappedAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    public void addHeaderView(View headerView) {
        headers.add(headerView);
    }

    @Override
    public int getItemViewType(final int position) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return VIEWTYPE_HEADER_ITEM + position;
        }

        int wrappedItemCount = wrappedAdapter.getItemCount();
        if (position < headerCount + wrappedItemCount) {
            return getViewTypeBase() + wrappedAdapter.getItemViewType(position-headerCount);
        }

        // Example: with 2 headers and 5 wrapped items, position 7 gives MIN_VALUE + 10 + 0, the
        // first footer.
        return VIEWTYPE_FOOTER_ITEM + position - headerCount -wrappedItemCount;
    }

    public int getWrappedItemCount() {
        return wrappedAdapter.getItemCount();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    /**
     * Holds a header or footer view as given, so the list shows that exact view instance.
     */
    private static class StaticViewHolder extends RecyclerView.ViewHolder {

        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }
}
