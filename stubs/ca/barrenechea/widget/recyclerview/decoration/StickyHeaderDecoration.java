// Stand-in for header-decor's StickyHeaderDecoration (the library is not served), on AndroidX's RecyclerView as the app's callers use it,
// over the release build's form of its adapter interface (app.leaflet.AdapterHost: getItemId is a position's header id, createViewHolder
// makes a header, bindViewHolder binds it): draws each group's header above its first item, and keeps the current group's header at the
// top while the list scrolls. The older screens hand it the library's own StickyHeaderAdapter instead.
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.AdapterHost;
import app.leaflet.BaseViewHolder;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Each header id gets one header view, made, bound, measured and laid out on first use and then
 * reused from the cache, so a header whose content changes is not redrawn until clearHeaderCache
 * empties that cache; offsets are added above each group's first item only when headers are not
 * inline, and onDrawOver pushes the top header up as the next group's header reaches it.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final AdapterHost adapter;
    private final StickyHeaderAdapter headerAdapter;
    private final boolean renderInline;
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(AdapterHost adapter) {
        this(adapter, false);
    }

    public StickyHeaderDecoration(AdapterHost adapter, boolean renderInline) {
        this.adapter = adapter;
        this.headerAdapter = null;
        this.renderInline = renderInline;
    }

    public StickyHeaderDecoration(StickyHeaderAdapter headerAdapter, boolean renderInline) {
        this.adapter = null;
        this.headerAdapter = headerAdapter;
        this.renderInline = renderInline;
    }

    private long headerId(int position) {
        return adapter != null ? adapter.getItemId(position) : headerAdapter.getHeaderId(position);
    }

    public void clearHeaderCache() {
        headers.clear();
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = headerId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            if (adapter != null) {
                BaseViewHolder created = adapter.createViewHolder(parent);
                adapter.bindViewHolder(created, position);
                holder = created;
            } else {
                holder = headerAdapter.onCreateHeaderViewHolder(parent);
                headerAdapter.onBindHeaderViewHolder(holder, position);
            }
            View v = holder.itemView;
            int w = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int h = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            v.measure(ViewGroup.getChildMeasureSpec(w, parent.getPaddingLeft() + parent.getPaddingRight(), lp == null ? -1 : lp.width),
                    ViewGroup.getChildMeasureSpec(h, parent.getPaddingTop() + parent.getPaddingBottom(), lp == null ? -2 : lp.height));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            headers.put(id, holder);
        }
        return holder.itemView;
    }

    private boolean startsGroup(int position) {
        return position == 0 || headerId(position - 1) != headerId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int height = 0;
        if (position != RecyclerView.NO_POSITION && headerId(position) != StickyHeaderAdapter.NO_HEADER_ID
                && startsGroup(position) && !renderInline) {
            height = header(parent, position).getHeight();
        }
        outRect.set(0, height, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        long previous = StickyHeaderAdapter.NO_HEADER_ID;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long id = headerId(position);
            if (id == StickyHeaderAdapter.NO_HEADER_ID || id == previous || !(i == 0 || startsGroup(position))) {
                continue;
            }
            previous = id;
            View header = header(parent, position);
            int top = Math.max(0, (int) child.getY() - (renderInline ? 0 : header.getHeight()));
            if (i == 0) {
                for (int j = 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && headerId(nextPosition) != id) {
                        int limit = (int) next.getY() - (renderInline ? 0 : header(parent, nextPosition).getHeight()) - header.getHeight();
                        top = Math.min(top, limit);
                        break;
                    }
                }
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
