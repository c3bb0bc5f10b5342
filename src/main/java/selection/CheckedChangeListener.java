package selection;

import android.widget.CompoundButton;

import app.leaflet.FlyerContentAdapter;
import app.presenter2.DebugLogListPresenter;
import app.shopping.AppPreferences;

import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.ui.DebugLogListActivity;

import java.util.ArrayList;

/**
 * Check box and switch changes; kind picks what the new state goes to: 2 the debug log screen's
 * "save logs" switch (stored as the debug_logs_save preference), 4 a shopping list row's
 * selection check box (the list's id joins or leaves the adapter's selected ids, passed on to
 * its data callback).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CheckedChangeListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public CheckedChangeListener(int kind, Object owner) {
        this(owner, kind, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 2: {
                DebugLogListActivity activity = (DebugLogListActivity) owner;
                DebugLogListPresenter presenter = (DebugLogListPresenter) activity.presenterDelegate.getPresenter();
                AppPreferences globalPrefs = presenter.globalPrefs;
                if (globalPrefs != null) {
                    globalPrefs.prefs.putBoolean("debug_logs_save", isChecked);
                }
                return;
            }
            case 4: {
                FlyerContentAdapter adapter = (FlyerContentAdapter) owner;
                ArrayList selectedIds = (ArrayList) adapter.callbackOrSelection;
                Integer id = ((ShoppingList) payload).getId();
                if (isChecked) {
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                    }
                } else {
                    selectedIds.remove(id);
                }
                ((app.functional.ClickListener) adapter.data).onClick(selectedIds);
                return;
            }
            default:
                return;
        }
    }
}
