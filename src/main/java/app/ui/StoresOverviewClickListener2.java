/*
 * Handles five kinds of clicks on a store map overview fragment, chosen by the action code. They
 * are: select the industry or retailer filter type, open an industry picker sheet, open a retailer
 * filter sheet built from the fragment's store chains, or toggle the open-stores-only filter. The
 * sheets get their current selection and their items through argument bundles, and are shown on
 * the fragment's child fragment manager.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.binding.FilterPartViewBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.StoreMapOverviewPresenter;

import com.velvalix.app.model.FilterItem;
import com.velvalix.app.model.StoreChain;
import com.velvalix.app.ui.FilterPartView;
import com.velvalix.app.ui.StoresOverviewHmsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoresOverviewClickListener2 implements View.OnClickListener {

    public final int action;
    public final StoresOverviewHmsFragment fragment;

    public StoresOverviewClickListener2(StoresOverviewHmsFragment this$0, int action) {
        this.action = action;
        this.fragment = this$0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StoresOverviewHmsFragment this$0 = this.fragment;
        switch (action) {
            case 0:
                // Selecting a filter type is followed by handing a new StoreFilterOpenedEvent to
                // Tg.d_2.b().e. Action 1 does the same for the retailer type.
                this$0.selectFilterType("SMO_INDUSTRY");
                ((StoreMapOverviewPresenter) this$0.presenterHolder.getPresenter()).getClass();
                Tg.d_2.b().e(new StoreFilterOpenedEvent());
                return;
            case 1:
                this$0.selectFilterType("SMO_RETAILER");
                ((StoreMapOverviewPresenter) this$0.presenterHolder.getPresenter()).getClass();
                Tg.d_2.b().e(new StoreFilterOpenedEvent());
                return;
            case 2:
                e5.h_2 banner = this$0.offlineBanner;
                // The offline banner is acted on only if the field is set and its f() returns
                // true. The field is then read again as e5.g_2 and passed 3.
                if (banner != null && banner.f()) {
                    e5.g_2 shownBanner = this$0.offlineBanner;
                    if (shownBanner != null) {
                        shownBanner.a(3);
                    }
                }
                ArrayList<Integer> selectedItems = this$0.selectedIndustryIds;
                List<FilterItem> items = this$0.industries;
                PickerSheetFragment pickerSheetFragment = new PickerSheetFragment();
                Bundle bundle = new Bundle();
                // The picker receives the selected industry ids as they are, together with the
                // list produced by AppUtilsKt.copyList from the fragment's industries.
                bundle.putIntegerArrayList("selected_items", selectedItems);
                bundle.putParcelableArrayList("filter_items", AppUtilsKt.copyList(items));
                pickerSheetFragment.setArguments(bundle);
                pickerSheetFragment.show(this$0.getChildFragmentManager(), "IndustryFilterFragment");
                return;
            case 3:
                this$0.dismissBanner();
                // Each store chain becomes a FilterItem with its id, name and logo URL. A null
                // chain list leaves the sheet with no items.
                ArrayList<FilterItem> allStoreChains = new ArrayList<>();
                List<StoreChain> list = this$0.allStoreChains;
                if (list != null) {
                    Iterator<StoreChain> it = list.iterator();
                    while (it.hasNext()) {
                        StoreChain storeChain = it.next();
                        int id2 = storeChain.getId();
                        String name = storeChain.getName();
                        allStoreChains.add(new FilterItem(id2, name, 0, storeChain.getStoreLogoImageURL(), 4, null));
                    }
                }
                ArrayList<Integer> selectedItems2 = this$0.selectedStoreChainIds;
                FilterSheetFragment filterSheetFragment = new FilterSheetFragment();
                Bundle bundle2 = new Bundle();
                // The type argument and the fragment tag are both SMO_RETAILER, the same string
                // that action 1 selects.
                bundle2.putString("type", "SMO_RETAILER");
                bundle2.putIntegerArrayList("selected_items", selectedItems2);
                bundle2.putParcelableArrayList("filter_items", allStoreChains);
                filterSheetFragment.setArguments(bundle2);
                filterSheetFragment.show(this$0.getChildFragmentManager(), "SMO_RETAILER");
                return;
            default:
                // The branch reads the old flag. If it was on, the title takes the first string,
                // the view is marked inactive, and the flag turns off. If it was off, the title
                // takes the second string and markActive is called, and the flag turns on.
                if (this$0.onlyOpenStores) {
                    FilterPartViewBinding filterPartViewBinding = this$0.binding;
                    String string = this$0.getString(2132017527);
                    FilterPartView filterPartView = (FilterPartView) filterPartViewBinding.filterPartView;
                    filterPartView.getClass();
                    filterPartView.setTitle(string);
                    filterPartView.markInactive();
                } else {
                    FilterPartViewBinding filterPartViewBinding2 = this$0.binding;
                    String string2 = this$0.getString(2132017526);
                    FilterPartView filterPartView2 = (FilterPartView) filterPartViewBinding2.filterPartView;
                    filterPartView2.getClass();
                    filterPartView2.setTitle(string2);
                    filterPartView2.markActive();
                }
                this$0.onlyOpenStores = !this$0.onlyOpenStores;
                // refreshStores runs after the flip, so it sees the new value of onlyOpenStores.
                this$0.refreshStores();
                return;
        }
    }
}
