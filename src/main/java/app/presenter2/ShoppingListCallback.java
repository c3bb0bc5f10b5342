/*
 * Handles results and failures for the screen of an OfferListPresenter. That screen must be an
 * OfferListPlainActivity when it reaches a cast. Type 0 takes a list of shopping lists and stores
 * its items' ids as favourites on the activity and its adapter. Types 1 and 2 put the screen into
 * its error state. Any other type logs, flags loadingMore and may check the list for more. Every
 * call returns Unit, and none touches a screen when the presenter has no view.
 */
package app.presenter2;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.delegate.DelegatingHolder;
import app.holder.AvailableStoresBinding;
import app.leaflet.OfferListAdapter;
import app.logging.LoggerHolder;
import app.ui.IntentSource2;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItem;
import com.velvalix.app.ui.OfferListPlainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import presentation.StatefulActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShoppingListCallback extends Lambda implements Function1 {
    /**
     * 0 is the favourites result and 1 and 2 the error state. Any other value takes the
     * loadingMore path.
     */
    public final int type;
    public final OfferListPresenter presenter;

    public ShoppingListCallback(OfferListPresenter offerListPresenter, int type) {
        super(1);
        this.type = type;
        this.presenter = offerListPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        List<ShoppingListDetails> it;
        switch (this.type) {
            case 0:
                // A null list makes checkNotNull throw. Ids are collected from every item of every
                // list in order, and duplicates are kept: lists holding ids [3, 7] and [3] give
                // [3, 7, 3].
                it = (List) obj;
                ArrayList arrayList = new ArrayList();
                Intrinsics.checkNotNull(it);
                for (ShoppingListDetails items : it) {
                    Iterable<ShoppingListItem> iterable = (Iterable) items.getItems();
                    // Pre-sized to the item count, or to 10 when the items are not a Collection.
                    Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ShoppingListItem data : iterable) {
                        arrayList2.add(Integer.valueOf(data.getData().getId()));
                    }
                    arrayList.addAll(arrayList2);
                }
                IntentSource2 intentSource2 = (IntentSource2) this.presenter.view;
                if (intentSource2 != null) {
                    OfferListPlainActivity offerListPlainActivity = (OfferListPlainActivity) intentSource2;
                    // The activity and the adapter receive the same list instance, so a change
                    // made through one shows in the other.
                    offerListPlainActivity.favoriteIds = arrayList;
                    OfferListAdapter offerListAdapter = offerListPlainActivity.adapter;
                    if (offerListAdapter != null) {
                        offerListAdapter.favoriteIds = arrayList;
                    }
                    if (offerListAdapter != null) {
                        offerListAdapter.h();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Types 1 and 2 behave the same way: the throwable goes to setStateError
                // unchanged.
                Throwable th = (Throwable) obj;
                IntentSource2 intentSource22 = (IntentSource2) this.presenter.view;
                if (intentSource22 != null) {
                    StatefulActivity statefulActivity = (StatefulActivity) intentSource22;
                    statefulActivity.setStateError(th);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                IntentSource2 intentSource23 = (IntentSource2) this.presenter.view;
                if (intentSource23 != null) {
                    StatefulActivity statefulActivity2 = (StatefulActivity) intentSource23;
                    statefulActivity2.setStateError(th2);
                }
                return Unit.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj;
                DelegatingHolder delegatingHolder = LoggerHolder.instance;
                delegatingHolder.getClass();
                LoggerHolder.logVerbose(new Object[0]);
                IntentSource2 intentSource24 = (IntentSource2) this.presenter.view;
                if (intentSource24 != null) {
                    OfferListPlainActivity offerListPlainActivity2 = (OfferListPlainActivity) intentSource24;
                    Intrinsics.checkNotNull(th3);
                    // loadingMore is set to true, and checkLoadMore runs on the binding's
                    // RecyclerView only on a compact layout. An unset binding throws
                    // UninitializedPropertyAccessException for vb.
                    offerListPlainActivity2.loadingMore = true;
                    if (offerListPlainActivity2.isCompact) {
                        AvailableStoresBinding availableStoresBinding = offerListPlainActivity2.binding;
                        if (availableStoresBinding != null) {
                            offerListPlainActivity2.checkLoadMore((RecyclerView) availableStoresBinding.recyclerView);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
