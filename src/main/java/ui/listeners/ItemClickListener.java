package ui.listeners;

import android.view.View;

import app.leaflet.AdvertiserItemViewHolder;
import app.leaflet.AdvertiserListAdapter;
import app.leaflet.FavoritesAdapter;
import app.leaflet.FilterAdapter;
import app.leaflet.SelectableViewHolder;
import app.leaflet.ToggleViewHolder;
import app.ui.FavoritesAdvertiserActions;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Row clicks of several lists; kind picks the row and how the three captured values are read:
 * 1 an advertiser row (holder, adapter, selected ids) toggles the advertiser's selection (with stars
 * shown, asks for the follow state the star does not show) and tells the adapter's item click listener,
 * 2 a feature flag row (adapter, holder, flag) flips the display-only switch, whose change
 * listener stores the flag, 3 a filter row (adapter, item, holder) toggles the item's id among the
 * selected ids and posts it added (TypedIndex) or removed (TypeCode) for the sheet's filter type (a sort row replaces the picked order), 4 an industry row (adapter, holder, industry) toggles the industry among the
 * adapter's picked items, 5 a favourite advertiser's alert bell (advertiser, adapter, holder)
 * asks the adapter's alert switch (sortOption) for the state the bell does not show, 6 a shopping-list row (adapter, holder,
 * list) flips the row's check box in selection mode.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ItemClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AdvertiserItemViewHolder holder = (AdvertiserItemViewHolder) first;
                AdvertiserListAdapter adapter = (AdvertiserListAdapter) second;
                int position = holder.c();
                if (position < 0) {
                    return;
                }
                Advertiser advertiser = (Advertiser) adapter.items.get(position);
                boolean checked = !holder.checkBox.isChecked();
                if (adapter.showFavorites) {
                    // The star shows adapter.favorites: the tap asks for the state it does not show.
                    checked = true;
                    for (Object favorite : adapter.favorites) {
                        if (advertiser.getId().equals(((com.velvalix.app.model.FavoriteItem) favorite).getAdvertiserCompositeId())) checked = false;
                    }
                }
                holder.checkBox.setChecked(checked);
                if (adapter.selectedAdvertisers == null) {
                    adapter.selectedAdvertisers = new ArrayList();
                }
                if (checked) {
                    adapter.selectedAdvertisers.add(advertiser);
                } else {
                    String nativeId = String.valueOf(advertiser.getNativeId());
                    for (int i = adapter.selectedAdvertisers.size() - 1; i >= 0; i--) {
                        Advertiser selected = (Advertiser) adapter.selectedAdvertisers.get(i);
                        if (nativeId.equals(String.valueOf(selected.getNativeId()))) {
                            adapter.selectedAdvertisers.remove(i);
                        }
                    }
                }
                // The page that listens for row clicks (adding a favourite) gets the advertiser and its new state.
                if (adapter.itemClickListener != null) {
                    adapter.itemClickListener.invoke(advertiser, checked);
                }
                return;
            }
            case 2: {
                ToggleViewHolder holder = (ToggleViewHolder) second;
                holder.toggle.setChecked(!holder.toggle.isChecked());
                return;
            }
            case 3: {
                FilterAdapter adapter = (FilterAdapter) first;
                FilterItem item = (FilterItem) second;
                SelectableViewHolder holder = (SelectableViewHolder) third;
                ArrayList<Integer> selectedIds = adapter.getSelectedIds();
                Integer id = item.getId();
                // A sort is one choice: its ticked order stays ticked, and another replaces it.
                boolean sort = "SEARCH_SORT".equals(adapter.getFilterType()) || "FAV_SORT".equals(adapter.getFilterType());
                if (selectedIds.contains(id)) {
                    if (sort) return;
                    selectedIds.remove(id);
                    holder.checkBox.setChecked(false);
                    Tg.d_2.b().e(new app.ui.TypeCode(adapter.getFilterType(), id));
                } else {
                    if (sort) {
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();
                    }
                    selectedIds.add(id);
                    holder.checkBox.setChecked(true);
                    Tg.d_2.b().e(new app.ui.TypedIndex(adapter.getFilterType(), id));
                }
                return;
            }
            case 4: {
                g1.L_2 adapter = (g1.L_2) first;
                g1.j0_2 holder = (g1.j0_2) second;
                if (adapter instanceof app.ui.adapter.MixedListAdapter) {
                    // The picked industries' ids (the adapter's items; its extra holds the rows).
                    Object picked = ((app.ui.adapter.MixedListAdapter) adapter).items;
                    if (picked instanceof List) {
                        List list = (List) picked;
                        Integer id = ((com.velvalix.app.model.Industry) third).getId();
                        if (!list.remove(id)) {
                            list.add(id);
                        }
                    }
                }
                int position = holder.c();
                if (position >= 0) {
                    adapter.i(position);
                }
                return;
            }
            case 5: {
                FavoritesAdapter adapter = (FavoritesAdapter) second;
                // The bell's tag is the alert state it shows; the tap asks for the other one.
                boolean alertsOn = Boolean.TRUE.equals(((app.leaflet.LeafletViewHolder4) third).binding.toggleIcon.getTag());
                if (adapter.sortOption != null) {
                    adapter.sortOption.invoke(first, !alertsOn);
                }
                return;
            }
            case 6: {
                app.leaflet.FlyerContentAdapter adapter = (app.leaflet.FlyerContentAdapter) first;
                app.leaflet.ShoppingListViewHolder holder = (app.leaflet.ShoppingListViewHolder) second;
                // In selection mode (the adapter's flag) a tap flips the row's check box, whose
                // listener records the list's id; outside it the tap opens the list through the
                // adapter's open callback (context).
                if (adapter.flag) {
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                } else if (adapter.context != null) {
                    ((callbacks.Consumer) adapter.context).accept(third);
                }
                return;
            }
            default:
                return;
        }
    }
}
