/*
 * ConstraintLayout holding public, mutable references to two bindings, an event relay and an
 * active flag; the constructor sets none of them.
 */
package app.ui;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CardBinding;
import app.leaflet.HomeEventRelay;

public final class CardLayout extends ConstraintLayout {
    public CardBinding binding;
    public databinding.FilterLayoutBinding vb;
    public HomeEventRelay listener;
    public boolean active;

    public CardLayout(Context context) {
        super(context);
    }
}
