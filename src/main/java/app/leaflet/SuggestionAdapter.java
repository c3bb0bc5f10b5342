/*
 * Shows search suggestions or history entries as rows and reports taps through optional callbacks.
 * Each row's label is the string at its position in items. Its icon and clear button depend on
 * whether that string matches an entry in history and on the current mode. onBindViewHolder
 * attaches SuggestionClickListener instances for row, clear and delete taps, and each listener
 * reads items again at click time. items, history, mode, context and the callbacks are public
 * fields set from outside, and a null items list shows no rows.
 */
package app.leaflet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dispatch.DispatchingCallback;
import app.regex.StringUtils;

import callbacks.Consumer;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.R;
import com.velvalix.app.ui.adapter.SearchInputListAdapter.SearchInputType;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import recycler.BaseListAdapter;
import app.leaflet.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapter extends BaseListAdapter {
    /**
     * Taken from the first parent view when unset. onBindViewHolder needs it for the icon
     * drawables and throws if it is still null.
     */
    public Context context;
    public ArrayList history;
    /**
     * Null counts as empty in getItemCount, but binding requires it to be non-null.
     */
    public List items;
    public SearchInputType mode;
    public Consumer onItemClick;
    public DispatchingCallback onRemove;
    public Consumer onSelect;

    @Override // recycler.BaseListAdapter
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // recycler.BaseListAdapter
    public final BaseViewHolder onCreateViewHolder(int i, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (this.context == null) {
            this.context = viewGroup.getContext();
        }
        View itemView = o0.e(viewGroup, R.layout.search_suggestions_item, viewGroup, false);
        Intrinsics.checkNotNull(itemView);
        SuggestionViewHolder suggestionViewHolder = new SuggestionViewHolder(itemView);
        // The row layout must contain topcontainer, tiv_leading, tv_entry, clear and cancel; a
        // missing one throws at these checks.
        View findViewById = itemView.findViewById(R.id.topcontainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        suggestionViewHolder.container = (ViewGroup) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tiv_leading);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        suggestionViewHolder.icon = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_entry);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        suggestionViewHolder.label = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.clear);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        suggestionViewHolder.clearButton = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        suggestionViewHolder.deleteButton = (ImageView) findViewById5;
        return suggestionViewHolder;
    }

    @Override // recycler.BaseListAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        SuggestionViewHolder suggestionViewHolder = (SuggestionViewHolder) baseViewHolder;
        // A new listener is made on each bind. It reads the holder's position when clicked, so a
        // recycled row reports its current item.
        SuggestionClickListener suggestionClickListener = new SuggestionClickListener(suggestionViewHolder, this, 0);
        suggestionViewHolder.container.setOnClickListener(suggestionClickListener);
        List list = this.items;
        Intrinsics.checkNotNull(list);
        suggestionViewHolder.label.setText((CharSequence) list.get(i));
        List list2 = this.items;
        Intrinsics.checkNotNull(list2);
        String entry = (String) list2.get(i);
        ArrayList arrayList = this.history;
        ImageView icon = suggestionViewHolder.icon;
        ImageView clearButton = suggestionViewHolder.clearButton;
        // Entries already in the history get their own icon and no clear action.
        boolean inHistory = false;
        // A null or empty history skips the search, so the entry is treated as not in history.
        if (arrayList != null && !arrayList.isEmpty()) {
            ArrayList arrayList2 = this.history;
            Intrinsics.checkNotNull(arrayList2);
            Iterator iterator = arrayList2.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.equals((String) iterator.next(), entry, true)) {
                    inHistory = true;
                    break;
                }
            }
        }
        if (inHistory) {
            Context context = this.context;
            Intrinsics.checkNotNull(context);
            icon.setImageDrawable(ContextCompat.getDrawable(context, 2131231791));
            // In AUTO_SUGGESTION mode GONE removes the button's space; in other modes INVISIBLE
            // keeps the row layout stable.
            clearButton.setVisibility(this.mode != SearchInputType.AUTO_SUGGESTION ? View.INVISIBLE : View.GONE);
            // Clearing the listener stops a recycled row from firing a clear action set by an
            // earlier bind.
            clearButton.setOnClickListener(null);
        } else {
            // Only AUTO_SUGGESTION and HISTORY set the icon and clear button here. In any other
            // mode, null included, the row keeps what an earlier bind left.
            SearchInputType functionWrapper = this.mode;
            if (functionWrapper == SearchInputType.AUTO_SUGGESTION) {
                Context context = this.context;
                Intrinsics.checkNotNull(context);
                icon.setImageDrawable(ContextCompat.getDrawable(context, 2131231793));
                clearButton.setVisibility(View.GONE);
                clearButton.setOnClickListener(null);
            } else if (functionWrapper == SearchInputType.HISTORY) {
                Context context = this.context;
                Intrinsics.checkNotNull(context);
                icon.setImageDrawable(ContextCompat.getDrawable(context, 2131231792));
                clearButton.setVisibility(View.VISIBLE);
                clearButton.setOnClickListener(new SuggestionClickListener(suggestionViewHolder, this, 1));
            }
        }
        // The delete button is wired in every case and leads to onSelect through kind 2.
        SuggestionClickListener selectClickListener = new SuggestionClickListener(suggestionViewHolder, this, 2);
        suggestionViewHolder.deleteButton.setOnClickListener(selectClickListener);
    }
}
