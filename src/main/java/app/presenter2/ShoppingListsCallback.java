/*
 * Handles results for a ShoppingListPresenter, with kind choosing the branch in invoke. A
 * configuration result, or its failure, sets the presenter's pendingCount list limit and calls
 * loadShoppingList. The list result annotates each ShoppingList with item counts from the
 * repository's cached details, stores the lists on the presenter and pushes them with that limit
 * into the ShoppingListFragment view. A load failure puts the view into its error state. The view
 * gets the configured limit only if the configuration branch ran before the list branch; otherwise
 * it gets the field's earlier value.
 */
package app.presenter2;

import app.ui.ErrorDialogHelper2;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import analytics.CashbackInfoBinding;

import app.leaflet.FlyerContentAdapter;
import app.shopping.ShoppingListManager;

import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.ShoppingList;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.ui.ShoppingListFragment;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import presentation.StatefulFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListsCallback extends Lambda implements Function1 {
    public final int kind;
    public final ShoppingListPresenter owner;

    public ShoppingListsCallback(ShoppingListPresenter shoppingListPresenter, int i) {
        super(1);
        this.kind = i;
        this.owner = shoppingListPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Kind 3, larger values and negative values all end in error branches that behave the same
        // way.
        switch (this.kind) {
            case 0: {
                Configuration it = (Configuration) p1;
                Integer maximumShoppingLists = it.getMaximumShoppingLists();
                // A configuration without a maximum falls back to 6, the same limit the failure
                // branch uses. The limit is stored before loadShoppingList so that the list branch
                // can pass it to the view.
                this.owner.pendingCount = maximumShoppingLists != null ? maximumShoppingLists.intValue() : 6;
                this.owner.loadShoppingList();
                return Unit.INSTANCE;
            }
            case 1: {
                Throwable throwable = (Throwable) p1;
                // Fall back to the default limit when the configuration could not be loaded
                this.owner.pendingCount = 6;
                this.owner.loadShoppingList();
                return Unit.INSTANCE;
            }
            case 2: {
                List<ShoppingList> shoppingLists = (List) p1;
                Intrinsics.checkNotNull(shoppingLists);
                // Each list is annotated in place with two counts, and each count repeats the same
                // lookup by id.
                Iterator<ShoppingList> it2 = shoppingLists.iterator();
                while (it2.hasNext()) {
                    // i is reset on every pass and stays 0 when nothing matches, so a list without
                    // cached details ends with both counts at 0.
                    int i = 0;
                    ShoppingList shoppingList = it2.next();
                    ShoppingListManager repository = this.owner.getShoppingListRepository();
                    int id = shoppingList.getId();
                    // The first ShoppingListDetails with the same id supplies the items. A null
                    // details list or no match leaves the items null.
                    ArrayList listDetails = repository.shoppingListDetails;
                    List<ShoppingListItem> itemsForListMatchingId = null;
                    if (listDetails != null) {
                        ShoppingListDetails details = null;
                        for (Object candidate : listDetails) {
                            if (((ShoppingListDetails) candidate).getId() == id) {
                                details = (ShoppingListDetails) candidate;
                                break;
                            }
                        }
                        if (details != null) {
                            itemsForListMatchingId = details.getItems();
                        }
                    }
                    int expiringSoonCount;
                    if (itemsForListMatchingId != null) {
                        ArrayList<ShoppingListItem> destination = new ArrayList<>();
                        for (ShoppingListItem item : itemsForListMatchingId) {
                            // Only validity 3 counts here. For example, validities [3, 2, 3, 4]
                            // give an expiringSoonCount of 2.
                            if (item.getItemValidity() == 3) {
                                destination.add(item);
                            }
                        }
                        expiringSoonCount = destination.size();
                    } else {
                        expiringSoonCount = 0;
                    }
                    shoppingList.setExpiringSoonCount(expiringSoonCount);
                    // The second lookup is identical to the first and finds the same details.
                    ShoppingListManager repository2 = this.owner.getShoppingListRepository();
                    int id2 = shoppingList.getId();
                    ArrayList listDetails2 = repository2.shoppingListDetails;
                    List<ShoppingListItem> itemsForListMatchingId2 = null;
                    if (listDetails2 != null) {
                        ShoppingListDetails details2 = null;
                        for (Object candidate : listDetails2) {
                            if (((ShoppingListDetails) candidate).getId() == id2) {
                                details2 = (ShoppingListDetails) candidate;
                                break;
                            }
                        }
                        if (details2 != null) {
                            itemsForListMatchingId2 = details2.getItems();
                        }
                    }
                    if (itemsForListMatchingId2 != null) {
                        ArrayList<ShoppingListItem> destination2 = new ArrayList<>();
                        for (ShoppingListItem item2 : itemsForListMatchingId2) {
                            // Validities 2 and 4 count toward validSoonCount, so [3, 2, 3, 4]
                            // again gives 2. An item can count in at most one of the two totals.
                            if (item2.getItemValidity() != 2 && item2.getItemValidity() != 4) {
                                continue;
                            }
                            destination2.add(item2);
                        }
                        i = destination2.size();
                    }
                    shoppingList.setValidSoonCount(i);
                }
                // The annotated lists are stored on the presenter whether or not a view is
                // attached.
                this.owner.shoppingItems = shoppingLists;
                ShoppingListFragment j = (ShoppingListFragment) this.owner.view;
                if (j != null) {
                    // pendingCount is read here, after the configuration branch may have set it.
                    int maxLists = this.owner.pendingCount;
                    j.setShoppingLists(shoppingLists);
                    j.setMaxListCount(maxLists);
                    // The action button is re-enabled on every successful load, whether or not the
                    // result is empty.
                    CashbackInfoBinding binding = j.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((DrawableAlignedButton) binding.actionButton).setEnabled(true);
                    Collection collection = shoppingLists;
                    // An empty result shows the empty-state layout and hides the recycler view. A
                    // non-empty one does the reverse, sets the other background and refills the
                    // adapter.
                    if (collection.isEmpty()) {
                        CashbackInfoBinding binding1 = j.getBinding();
                        Intrinsics.checkNotNull(binding1);
                        ((ConstraintLayout) binding1.container).setBackgroundResource(2131100561);
                        CashbackInfoBinding binding2 = j.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        ((LinearLayout) binding2.emptyState).setVisibility(View.VISIBLE);
                        CashbackInfoBinding binding3 = j.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        ((RecyclerView) binding3.recyclerView).setVisibility(View.GONE);
                    } else {
                        CashbackInfoBinding binding1 = j.getBinding();
                        Intrinsics.checkNotNull(binding1);
                        ((ConstraintLayout) binding1.container).setBackgroundResource(2131099677);
                        CashbackInfoBinding binding2 = j.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        ((LinearLayout) binding2.emptyState).setVisibility(View.GONE);
                        CashbackInfoBinding binding3 = j.getBinding();
                        Intrinsics.checkNotNull(binding3);
                        ((RecyclerView) binding3.recyclerView).setVisibility(View.VISIBLE);
                        FlyerContentAdapter adapter = j.getAdapter();
                        if (adapter != null) {
                            // The adapter gets its own mutable copy of the lists, and
                            // notifyDataSetChanged then redraws every row.
                            adapter.items = CollectionsKt.toMutableList(collection);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    ((ErrorDialogHelper2) j.getLazyViewModel().getValue()).dismissDialog();
                    // After dismissDialog on the lazily obtained ErrorDialogHelper2, the options
                    // menu is rebuilt only when the fragment has an activity.
                    Activity activity = j.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                    // hasData is set just before setStateContent switches the fragment to its
                    // content state.
                    j.hasData = true;
                    j.setStateContent();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable) p1;
                // A null view means the failure is dropped. Otherwise the throwable goes to
                // setStateError, just as in the default branch.
                ShoppingListFragment j2 = (ShoppingListFragment) this.owner.view;
                if (j2 != null) {
                    ((StatefulFragment) j2).setStateError(throwable);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable) p1;
                ShoppingListFragment j3 = (ShoppingListFragment) this.owner.view;
                if (j3 != null) {
                    ((StatefulFragment) j3).setStateError(e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
