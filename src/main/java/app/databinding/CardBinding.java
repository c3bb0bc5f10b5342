package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a card layout: its root view.
 */
public final class CardBinding implements ViewBinding {
    public final View root;

    public CardBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
