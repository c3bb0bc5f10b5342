/*
 * Lists stores and opens a store's details when one is tapped. createContentView inflates the
 * layout into the container, builds an EventSink binding over the list, loader and empty views,
 * and attaches a StoresListScrollListener to the list. onItemClick reads the tapped Store from
 * adapter. It passes the presenter's options to Navigator.openStoreDetails, together with the
 * first offer, leaflet or cashback id that is set.
 */
package com.velvalix.app.ui;

import app.navigation.Navigator;

import annotations.ViewModelBinding;

import app.presenter2.StoresListPresenter;

import app.ui.IntentProvider6;
import app.ui.StoresListScrollListener;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import app.leaflet.StoreListAdapter;

import presentation.StatefulActivity;

import com.velvalix.app.R;
import com.velvalix.app.model.Store;

import app.binding.EventSink;

import java.util.ArrayList;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(StoresListPresenter.class)
public final class StoresListActivity extends StatefulActivity
        implements IntentProvider6, AdapterView.OnItemClickListener {

    public ArrayList items;

    /**
     * Read by onItemClick. It must be set before any item is tapped, because the not-null check
     * throws otherwise.
     */
    public StoreListAdapter adapter;

    public int pageIndex;

    public boolean isLoading;

    public Toolbar toolbar;

    public EventSink binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");

        // Without a third argument the layout attaches to container. The lookups below therefore
        // search container, and container becomes the binding root.
        inflater.inflate(R.layout.activity_stores, container);

        View f1 = ViewBindings.findChildViewById(container, R.id.guidelineStartList);
        View f2 = ViewBindings.findChildViewById(container, R.id.guidelineEndList);
        // listView, loaderContainer and loading are required and throw with their resource name
        // when missing. emptyLayout is not checked, so an absent one is passed on as null.
        View f3 = ViewBindings.findChildViewById(container, R.id.listView);
        if (f3 == null) {
            throw new NullPointerException("Missing required view with ID: " + container.getResources().getResourceName(R.id.listView));
        }
        View f4 = ViewBindings.findChildViewById(container, R.id.loaderContainer);
        if (f4 == null) {
            throw new NullPointerException("Missing required view with ID: " + container.getResources().getResourceName(R.id.loaderContainer));
        }
        View f5 = ViewBindings.findChildViewById(container, R.id.loading);
        if (f5 == null) {
            throw new NullPointerException("Missing required view with ID: " + container.getResources().getResourceName(R.id.loading));
        }
        View f6 = ViewBindings.findChildViewById(container, R.id.emptyLayout);
        View f7 = ViewBindings.findChildViewById(container, R.id.text1);
        this.binding = new EventSink(container, (ListView) f3, (RelativeLayout) f4, (TextView) f5, (LinearLayout) f6, 3);

        toolbar = ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.storesTitle);

        // Phone widths are locked to portrait.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        EventSink eventSink = binding;
        StoresListScrollListener listener = new StoresListScrollListener(0, this);
        ((ListView) eventSink.firstView).setOnScrollListener(listener);

        EventSink b = binding;
        ViewGroup result = (ViewGroup) b.root;
        Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.stores, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(view, "view");

        StoresListPresenter presenter = (StoresListPresenter) this.presenterDelegate.getPresenter();

        ArrayAdapter listAdapter = adapter;
        Intrinsics.checkNotNull(listAdapter);

        Object item = listAdapter.getItem(position);
        Intrinsics.checkNotNull(item);
        Store store = (Store) item;

        // the screen name falls back to the presenter's source when no content id is set
        String deepLinkScreen = presenter.source;
        Integer contentId = presenter.offerId;
        String contentType;
        // The first non-null id wins, in the order offer, leaflet, cashback. For example, with
        // offerId 7 and leafletId 3 the result is contentType offer, contentId 7 and screen Offer
        // details page. With none set, both type and id are null.
        if (contentId != null) {
            contentType = "offer";
            deepLinkScreen = "Offer details page";
        } else {
            contentId = presenter.leafletId;
            if (contentId != null) {
                contentType = "leaflet";
                deepLinkScreen = "Leaflet pageflip page";
            } else {
                contentId = presenter.cashbackId;
                if (contentId != null) {
                    contentType = "cashback";
                    deepLinkScreen = "Cashback details page";
                } else {
                    contentType = null;
                    contentId = null;
                }
            }
        }

        Navigator navigator = presenter.navigator;
        Object target = presenter.view;
        int storeId = store.getId();
        boolean hideAllStores = presenter.hideAllStoresOption;
        Integer flightId = presenter.flightId;
        boolean infoTabFirst = presenter.infoTabFirst;

        navigator.getClass();
        // The store id and presenter options pass straight through, and the fourth argument is
        // always false from this screen.
        Navigator.openStoreDetails(target, storeId, hideAllStores, false, contentType, contentId, flightId, infoTabFirst, deepLinkScreen);
    }

}
