/*
 * Handles taps inside a suggestion row, with the kind number picking the action. Kind 0 sends the
 * tapped string to onItemClick, kind 1 sends it to onRemove, and any other kind sends it to
 * onSelect. Each looks up the item by the holder's adapter position at click time. It does nothing
 * when that position is -1 or the target callback is null. Kinds other than 0 also skip an empty
 * items list.
 */
package app.leaflet;

import android.view.View;

import app.dispatch.DispatchingCallback;

import callbacks.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final SuggestionViewHolder holder;
    public final SuggestionAdapter adapter;

    public SuggestionClickListener(SuggestionViewHolder suggestionViewHolder, SuggestionAdapter suggestionAdapter, int i) {
        this.kind = i;
        this.holder = suggestionViewHolder;
        this.adapter = suggestionAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SuggestionViewHolder suggestionViewHolder = this.holder;
                Intrinsics.checkNotNullParameter(suggestionViewHolder, "$holder");
                SuggestionAdapter suggestionAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(suggestionAdapter, "this$0");
                // -1 is RecyclerView's NO_POSITION, reported while the row is not bound to an
                // item, such as during removal.
                if (suggestionViewHolder.getAdapterPosition() != -1) {
                    Consumer consumer = suggestionAdapter.onItemClick;
                    if (consumer != null) {
                        List list2 = suggestionAdapter.items;
                        Intrinsics.checkNotNull(list2);
                        consumer.onTeaserClick(list2.get(suggestionViewHolder.getAdapterPosition()));
                    }
                }
                return;
            case 1:
                SuggestionViewHolder suggestionViewHolder2 = this.holder;
                SuggestionAdapter suggestionAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(suggestionAdapter2, "this$0");
                // Removal needs a bound position, a callback and a non-empty list; a null items
                // list throws at checkNotNull.
                if (suggestionViewHolder2.getAdapterPosition() != -1 && suggestionAdapter2.onRemove != null) {
                    List list = suggestionAdapter2.items;
                    Intrinsics.checkNotNull(list);
                    if (!list.isEmpty()) {
                        DispatchingCallback dispatchingCallback = suggestionAdapter2.onRemove;
                        if (dispatchingCallback != null) {
                            List list3 = suggestionAdapter2.items;
                            Intrinsics.checkNotNull(list3);
                            // For example, with items [a, b, c] and the row at position 1, b is
                            // sent to onRemove.
                            dispatchingCallback.accept(list3.get(suggestionViewHolder2.getAdapterPosition()));
                        }
                    }
                }
                return;
            // Kind 2 and any other value land here and send the item to onSelect.
            default:
                SuggestionViewHolder suggestionViewHolder3 = this.holder;
                Intrinsics.checkNotNullParameter(suggestionViewHolder3, "$holder");
                SuggestionAdapter suggestionAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(suggestionAdapter3, "this$0");
                if (suggestionViewHolder3.getAdapterPosition() != -1 && suggestionAdapter3.onSelect != null) {
                    List list5 = suggestionAdapter3.items;
                    Intrinsics.checkNotNull(list5);
                    if (!list5.isEmpty()) {
                        Consumer consumer2 = suggestionAdapter3.onSelect;
                        if (consumer2 != null) {
                            List list4 = suggestionAdapter3.items;
                            Intrinsics.checkNotNull(list4);
                            consumer2.onTeaserClick(list4.get(suggestionViewHolder3.getAdapterPosition()));
                        }
                    }
                }
                return;
        }
    }
}
