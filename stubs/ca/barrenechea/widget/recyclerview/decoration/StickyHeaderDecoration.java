// Stand-in for header-decor's StickyHeaderDecoration (the library is not served), on AndroidX's RecyclerView as the app's callers use it,
// over the release build's form of its adapter interface (app.leaflet.AdapterHost: getItemId is a position's header id, createViewHolder
// makes a header, bindViewHolder binds it): draws each group's header above its first item, and keeps the current group's header at the
// top while the list scrolls.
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

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final AdapterHost adapter;
    private final boolean renderInline;
    private final Map<Long, BaseViewHolder> headers = new HashMap<>();

    public StickyHeaderDecoration(AdapterHost adapter) {
        this(adapter, false);
    }

    public StickyHeaderDecoration(AdapterHost adapter, boolean renderInline) {
        this.adapter = adapter;
        this.renderInline = renderInline;
    }

    public void clearHeaderCache() {
        headers.clear();
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getItemId(position);
        BaseViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.createViewHolder(parent);
            adapter.bindViewHolder(holder, position);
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
        return position == 0 || adapter.getItemId(position - 1) != adapter.getItemId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int height = 0;
        if (position != RecyclerView.NO_POSITION && adapter.getItemId(position) != StickyHeaderAdapter.NO_HEADER_ID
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
            long id = adapter.getItemId(position);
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
                    if (nextPosition != RecyclerView.NO_POSITION && adapter.getItemId(nextPosition) != id) {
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
