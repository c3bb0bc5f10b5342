/*
 * Lists debug log entries in a RecyclerView, showing each entry's timestamp, tag and message next
 * to a colour bar picked from its log priority. inflateViewHolder creates holders, takes the
 * context from the first parent and applies font styles, and bindEntry fills a holder for one
 * position. It also implements the scrollbar library's ICustomAdapter, answering with a prefix of
 * the entry's timestamp. A tap passes the entry at the holder's current adapter position to the
 * click listener.
 */
package com.velvalix.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.LogEntry;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.turingtechnologies.materialscrollbar.ICustomAdapter;

import java.util.List;

public class DebugLogEntriesAdapter extends RecyclerView.Adapter<DebugLogEntriesAdapter.ViewHolder> implements ICustomAdapter {

    private Context context;
    private List<LogEntry> entries;
    private ItemClickListener<LogEntry> clickListener;

    public DebugLogEntriesAdapter(final List<LogEntry> logEntries, ItemClickListener<LogEntry> clickListener) {
        this.entries = logEntries;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public DebugLogEntriesAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindEntry(holder, position);
    }

    public void bindEntry(final ViewHolder holder, final int pos) {
        holder.timeStamp.setText(entries.get(pos).getTimeStamp());
        holder.tag.setText(entries.get(pos).getTag());
        // Tabs become three spaces before display; the holder also caps the message at four lines
        // with an end ellipsis.
        holder.message.setText(entries.get(pos).getMessage().replace("\t", "   "));

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION, returned while the holder no longer maps to an
                // item, and such clicks are dropped. Looking the entry up at click time, rather
                // than using pos, yields the right item after rows have moved.
                if(holder.getAdapterPosition() != -1) {
                    if (clickListener != null) {
                        clickListener.onItemClick(entries.get(holder.getAdapterPosition()));
                    }
                }
            }
        });

        // Cases are android.util.Log priority constants; VERBOSE, ASSERT and any other value fall
        // through to the default colour.
        switch (entries.get(pos).getPriority()) {
            case Log.DEBUG:
                holder.severity.setBackgroundColor(Color.parseColor("#5F707E")); break;
            case Log.INFO:
                holder.severity.setBackgroundColor(Color.parseColor("#515E6A")); break;
            case Log.WARN:
                holder.severity.setBackgroundColor(Color.parseColor("#E0D68A")); break;
            case Log.ERROR:
                holder.severity.setBackgroundColor(Color.parseColor("#E84855")); break;
            default:
                holder.severity.setBackgroundColor(Color.parseColor("#CFD4D8")); break;
        }
    }

    public ViewHolder inflateViewHolder(final ViewGroup parent, final int viewType) {
        if(context == null) {
            context = parent.getContext();
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_entry, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        final FontHelper fontHelper = FontHelper.getInstance(context);
        fontHelper.applyStyle(1011, -2, holder.tag);
        fontHelper.applyStyle(1012, -4, holder.timeStamp)
                .setTextColor2(context.getResources().getColor(R.color.mg_grey_03), holder.timeStamp);
        fontHelper.applyStyle(1062, -2, holder.message);

        return holder;
    }

    @Override
    public String d(int position) {
        // Returns the first five characters of the timestamp, so "12:34:56" gives "12:34"; a
        // timestamp shorter than five characters makes substring throw
        // StringIndexOutOfBoundsException.
        return entries.get(position).getTimeStamp().substring(0, 5);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ViewGroup container;
        View severity;
        TextView timeStamp;
        TextView tag;
        TextView message;

        public ViewHolder(View view) {
            super(view);

            container = (ViewGroup) view.findViewById(R.id.item_container);
            severity = view.findViewById(R.id.log_severity);
            timeStamp = (TextView) view.findViewById(R.id.time_stamp);
            tag = (TextView) view.findViewById(R.id.tag);
            message = (TextView) view.findViewById(R.id.message);

            // Every message row uses the same truncation, so it is set once per holder and never
            // has to be reset during binding.
            message.setEllipsize(TextUtils.TruncateAt.END);
            message.setMaxLines(4);
        }
    }
}
