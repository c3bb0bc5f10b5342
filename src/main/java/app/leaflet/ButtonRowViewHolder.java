/*
 * Holds a button row and sends its button's clicks through ActionClickListener code 0, which
 * invokes the adapter's favoritesFilter when it is set.
 */
package app.leaflet;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.rows.ButtonRowBinding;

public final class ButtonRowViewHolder extends g1.j0_2 {
    public final ButtonRowBinding binding;

    public ButtonRowViewHolder(FavoritesAdapter favoritesAdapter, ButtonRowBinding buttonRowBinding) {
        super((LinearLayout) buttonRowBinding.root);
        this.binding = buttonRowBinding;
        ((AppCompatButton) buttonRowBinding.button).setOnClickListener(new ActionClickListener(favoritesAdapter, 0));
    }
}
