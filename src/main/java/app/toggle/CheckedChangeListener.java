package app.toggle;

import android.widget.CompoundButton;

import app.leaflet.HomeFeedAdapter2;
import app.ui.HomeItemClickHandler;

/**
 * Switch changes of the home feed; kind picks where the new state goes: 4 the feed's "valid
 * soon" switch row (HomeFeedAdapter2) hands the new state to the adapter's validSoonClickListener.
 * No listener set: the change goes nowhere.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public CheckedChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 4: {
                HomeFeedAdapter2 adapter = (HomeFeedAdapter2) owner;
                HomeItemClickHandler listener = adapter.validSoonClickListener;
                if (listener != null) {
                    listener.onItemClick(Boolean.valueOf(isChecked));
                }
                return;
            }
            default:
                return;
        }
    }
}
