/*
 * Rebuilds the footer entry of FavoritesPresenter's displayItems from one CombinedResults2 and
 * shows the result. invoke merges the flights with any retailer feeds and sorts them with
 * ItemComparator(4). It then either replaces the first Footer in the list or appends a new one.
 * Finally it hands a copy of the list to the FavoritesFragment view and schedules a scroll reset.
 */
package app.presenter2;

import com.velvalix.app.model.FavoritesAdapterItem;
import com.velvalix.app.model.LeafletRepresentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.ui.FavoritesFragment;
import app.callbacks.ItemComparator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FooterUpdateAction extends Lambda implements Function0 {
    public final CombinedResults2 state;
    public final FavoritesPresenter owner;

    public FooterUpdateAction(CombinedResults2 state, FavoritesPresenter presenter) {
        super(0);
        this.state = state;
        this.owner = presenter;
    }

    @Override
    public final Object invoke() {
        CombinedResults2 combinedResults2 = this.state;
        // Copying flights into a new mutable list lets feeds be appended without changing the
        // state's own list. A null retailerFeeds adds nothing.
        ArrayList container = (ArrayList) CollectionsKt.toMutableList((Collection) combinedResults2.flights);
        List list = combinedResults2.retailerFeeds;
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                container.add((LeafletRepresentation) iterator.next());
            }
        }

        FavoritesPresenter presenter = this.owner;
        ArrayList<FavoritesAdapterItem> currentItems = presenter.displayItems;
        // Stays -1 when no Footer is found, and the loop stops at the first Footer, so only that
        // one is replaced. For example, three entries with the Footer last give 2. Two entries
        // with no Footer keep -1, and the new footer is appended at index 2.
        int footerIndex = -1;
        Iterator<FavoritesAdapterItem> iterator2 = currentItems.iterator();
        int index = 0;
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            }
            FavoritesAdapterItem item = iterator2.next();
            if (item instanceof FavoritesAdapterItem.Footer) {
                footerIndex = index;
                break;
            }
            index = index + 1;
        }

        List sortedItems = CollectionsKt.sortedWith(container, new ItemComparator(4));
        ArrayList<FavoritesAdapterItem> mutableItems = presenter.displayItems;

        if (footerIndex == -1) {
            FavoritesAdapterItem.Footer footer = new FavoritesAdapterItem.Footer(sortedItems);
            mutableItems.add(footer);
        } else {
            FavoritesAdapterItem.Footer footer2 = new FavoritesAdapterItem.Footer(sortedItems);
            mutableItems.set(footerIndex, footer2);
        }

        FavoritesFragment fragment = (FavoritesFragment) presenter.view;
        if (fragment != null) {
            // The view gets a new list, so later edits to displayItems do not reach the list it
            // holds. The scroll reset below runs even when there is no view.
            ArrayList<FavoritesAdapterItem> copy = (ArrayList<FavoritesAdapterItem>) CollectionsKt.toMutableList(mutableItems);
            fragment.updateItems(copy);
        }
        FavoritesPresenter.scheduleScrollReset(presenter);
        return Unit.INSTANCE;
    }
}
