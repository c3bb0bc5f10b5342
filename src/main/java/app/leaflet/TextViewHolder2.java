/*
 * Wraps a clickable TextView. Its clicks go to a DispatchingClickListener built with the owning
 * CategoryAdapter, code 3 and this holder.
 */
package app.leaflet;

import android.widget.TextView;

import app.holder.MultiTaskHelper;

public final class TextViewHolder2 extends BaseViewHolder {
    public final MultiTaskHelper binding;
    public final CategoryAdapter owner;

    public TextViewHolder2(CategoryAdapter categoryAdapter, MultiTaskHelper multiTaskHelper) {
        super((TextView) multiTaskHelper.target);
        this.owner = categoryAdapter;
        this.binding = multiTaskHelper;
        ((TextView) multiTaskHelper.target).setOnClickListener(new DispatchingClickListener(categoryAdapter, 3, this));
    }
}
