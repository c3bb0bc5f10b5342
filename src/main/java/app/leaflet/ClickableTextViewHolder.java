/*
 * Holds one title TextView and attaches the row's click handler once, at construction, rather than
 * on every bind. The handler is built with the FilterChipAdapter and this holder. A missing title
 * view makes the constructor throw.
 */
package app.leaflet;

import android.view.View;
import android.widget.TextView;

import app.leaflet.BaseViewHolder;
import app.ui.helpers.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextViewHolder extends BaseViewHolder {
    public final TextView title;

    public ClickableTextViewHolder(FilterChipAdapter adapter, View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(2131362403);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;

        itemView.setOnClickListener(new ClickHandler(adapter, 25, this));
    }
}
