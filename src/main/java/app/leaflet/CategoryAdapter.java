/*
 * Binds Category items to rows that are each a single TextView. o inflates a layout whose root is
 * the TextView and wraps it in a MultiTaskHelper inside a TextViewHolder2. m takes the Category
 * for a position and sets its label. It then switches the view's activated flag, its text colour
 * and the tint of its left compound drawable between a selected and an unselected pair of colours.
 * One static ProductLineDiffCallback is shared by all instances and handed to the superclass.
 */
package app.leaflet;

import app.holder.MultiTaskHelper;
import app.preferences2.ProductLineDiffCallback;
import app.ui.LeafletScannerOfferHandler;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvalix.app.model.Category;

public final class CategoryAdapter extends g1.H_2 {
    public static final ProductLineDiffCallback DIFF_CALLBACK = new ProductLineDiffCallback(3);
    public final LeafletScannerOfferHandler categoryCallback;

    public CategoryAdapter(LeafletScannerOfferHandler leafletScannerOfferHandler) {
        super(DIFF_CALLBACK);
        this.categoryCallback = leafletScannerOfferHandler;
    }

    @Override
    public final void m(g1.j0_2 baseViewHolder, int i) {
        TextViewHolder2 textViewHolder2 = (TextViewHolder2) baseViewHolder;
        Category item = (Category) u(i);
        // A null item leaves the holder untouched, so it keeps whatever it last showed.
        if (item != null) {
            MultiTaskHelper binding = textViewHolder2.binding;
            // The category with id -1 stands for "all" and shows a fixed label
            ((TextView) binding.extra)
                    .setText(item.getId() == -1 ? ((TextView) binding.target).getContext().getString(2132017907)
                    : item.getName());
            boolean selected = item.isSelected();
            TextView textView = (TextView) binding.extra;
            // Both branches set the activated flag, the text colour and the tint, so a reused
            // holder always has all three reset; the left drawable is tinted only when present.
            if (selected) {
                textView.setActivated(true);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100577));
                Drawable drawable = textView.getCompoundDrawables()[0];
                if (drawable != null) {
                    drawable.setTint(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100543));
                }
            } else {
                textView.setActivated(false);
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100576));
                Drawable drawable = textView.getCompoundDrawables()[0];
                if (drawable != null) {
                    drawable.setTint(androidx.core.content.ContextCompat.getColor(textView.getContext(), 2131100539));
                }
            }
            // The same background resource is applied on every bind, whatever the selection.
            textView.setBackgroundResource(2131231641);
        }
    }

    @Override
    public final g1.j0_2 o(int i, ViewGroup viewGroup) {
        View inflate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        inflate = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.e(viewGroup, 2131558628, viewGroup, false);
        // The layout root must itself be the TextView. It is passed as both views of the binding
        // below, and binding reads it through binding.extra.
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) inflate;
        return new TextViewHolder2(this, new MultiTaskHelper(textView, 9, textView));
    }
}
