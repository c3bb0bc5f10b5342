/*
 * Lists log file names in a RecyclerView so one can be picked. Each row shows its name with ".sdt"
 * removed, while a tap hands the listener the unchanged name at the holder's current position. The
 * context comes from the first parent in inflateViewHolder and is used only for font styling.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.ui.listener.ItemClickListener;

import java.util.List;

public class DebugLogListAdapter extends RecyclerView.Adapter<DebugLogListAdapter.ViewHolder> {

    private Context context;
    private List<String> logNames;
    private ItemClickListener<String> clickListener;

    public DebugLogListAdapter(final List<String> logNames, ItemClickListener<String> clickListener) {
        this.logNames = logNames;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return logNames.size();
    }

    @Override
    public DebugLogListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindLogFile(holder, position);
    }

    public void bindLogFile(final ViewHolder holder, final int pos) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION: the holder has no item any more, so the click is
                // dropped instead of indexing the list with -1.
                if(holder.getAdapterPosition() != -1) {
                    if (clickListener != null) {
                        clickListener.onItemClick(logNames.get(holder.getAdapterPosition()));
                    }
                }
            }
        });

        // replace drops every occurrence, not only a trailing one: "app.sdt" shows as "app" and
        // "a.sdt.sdt" as "a".
        holder.name.setText(logNames.get(pos).replace(".sdt", ""));
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        // Captured once and reused for every later holder.
        if(context == null) {
            context = parent.getContext();
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_file, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        final FontHelper fontHelper = FontHelper.getInstance(context);
        fontHelper.applyStyle(1013, 2, holder.name);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup container;
        TextView name;

        public ViewHolder(View view) {
            super(view);

            container = ButterKnife.findById(view, R.id.item_container);
            name = ButterKnife.findById(view, R.id.log_name);
        }
    }
}
