/*
 * Shows the LogEntry items in logs, one row each, with the time stamp, tag and message plus a
 * divider coloured by priority. o inflates a row, wires a LogViewHolder and limits the message to
 * four ellipsized lines. m fills the row from the entry at that position and hands row clicks to
 * ClickHandler with this adapter.
 */
package app.leaflet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.DebugLogListener;
import app.ui.helpers.ClickHandler;

import com.velvalix.app.R;
import com.velvalix.app.model.LogEntry;

import java.util.ArrayList;

public final class LogAdapter extends g1.L_2 {
    /**
     * When this is null, o fills it from the parent.
     */
    public Context context;
    /**
     * Held by reference, so the count and every bind read the list's current contents.
     */
    public final ArrayList logs;
    public final DebugLogListener listener;

    public LogAdapter(ArrayList logs, DebugLogListener listener) {
        this.logs = logs;
        this.listener = listener;
    }

    @Override
    public final int e() {
        ArrayList logs = this.logs;
        return logs.size();
    }

    @Override
    public final void m(g1.j0_2 viewHolder, int position) {
        LogViewHolder logViewHolder = (LogViewHolder) viewHolder;
        ArrayList logs = this.logs;
        String timeStamp = ((LogEntry) logs.get(position)).getTimeStamp();
        logViewHolder.timeStamp.setText(timeStamp);
        String tag = ((LogEntry) logs.get(position)).getTag();
        logViewHolder.tag.setText(tag);
        String message = ((LogEntry) logs.get(position)).getMessage();
        // Each tab becomes three spaces, so "a\tb" shows as "a   b". The false argument keeps the
        // match case-sensitive.
        String formattedMessage = kotlin.text.StringsKt.replace(message, "\t", "   ", false);
        logViewHolder.message.setText(formattedMessage);
        // A new listener is set on each bind, replacing the one left from the row's previous
        // entry.
        logViewHolder.container.setOnClickListener(new ClickHandler(logViewHolder, 21, this));
        int priority = ((LogEntry) logs.get(position)).getPriority();
        View view = logViewHolder.divider;
        // Colour by log priority: 3 debug, 4 info, 5 warn, 6 error
        if (priority == 3) {
            view.setBackgroundColor(Color.parseColor("#5F707E"));
            return;
        }
        // Priorities other than 3 to 6, such as 2 or 7, fall through to the last colour branch.
        if (priority != 4) {
            if (priority != 5) {
                if (priority == 6) {
                    view.setBackgroundColor(Color.parseColor("#E84855"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#CFD4D8"));
                }
            } else {
                view.setBackgroundColor(Color.parseColor("#E0D68A"));
            }
        } else {
            view.setBackgroundColor(Color.parseColor("#515E6A"));
        }
    }

    @Override
    public final g1.j0_2 o(int viewType, ViewGroup parent) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View itemView = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(parent, 2131558640, parent, false);
        LogViewHolder logViewHolder = new LogViewHolder(itemView);
        View containerView = itemView.findViewById(2131362602);
        logViewHolder.container = (ViewGroup) containerView;
        View dividerView = itemView.findViewById(R.id.divider);
        logViewHolder.divider = dividerView;
        View timeStampView = itemView.findViewById(R.id.time_stamp);
        logViewHolder.timeStamp = (TextView) timeStampView;
        View tagView = itemView.findViewById(R.id.tag);
        logViewHolder.tag = (TextView) tagView;
        View messageView = itemView.findViewById(R.id.message);
        TextView textView = (TextView) messageView;
        logViewHolder.message = textView;
        // Long messages are cut after four lines with an ellipsis at the end.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(4);
        return logViewHolder;
    }
}
