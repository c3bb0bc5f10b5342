package toggle;

import android.widget.CompoundButton;

import app.leaflet.ShoppingListAdapter2;

/**
 * Switch changes of a list row; kind picks the list. 3: a feature flag row of ShoppingListAdapter2
 * (variant 0): the flag and its new state go to the listener the adapter keeps for that variant
 * (a PairCallback in allAdvertisersKey, the same one the long press reports to); nothing happens
 * while none is set.
 */
public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ToggleChangeListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 3: {
                Object listener = ((ShoppingListAdapter2) owner).allAdvertisersKey;
                if (listener instanceof callbacks.PairCallback) {
                    ((callbacks.PairCallback) listener).onPairChanged(item, Boolean.valueOf(isChecked));
                }
                return;
            }
            default:
                return;
        }
    }
}
