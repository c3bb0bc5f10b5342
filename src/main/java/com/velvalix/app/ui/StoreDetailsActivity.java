/*
 * Hosts store details. createContentView inflates the layout straight into container and sets up
 * the toolbar. showStoreDetails puts a StoreMapSheetFragment into a container view, passing store
 * and advertorial values through a Bundle, and then marks the screen as having content. A map menu
 * item is shown unless RefreshConfig.mapProvider is 0; choosing it reads the store from the
 * StoreDetailsPresenter2 in presenterDelegate and starts StoreMapActivity for provider 1 or
 * StoreMapHmsActivity for provider 2.
 */
package com.velvalix.app.ui;

import app.navigation.Navigator;
import app.navigation.RefreshConfig;

import annotations.ViewModelBinding;

import app.presenter2.StoreListHolder;
import app.presenter2.StoreDetailsPresenter2;

import app.ui.IntentHolder2;
import app.ui.StoreMapSheetFragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import presentation.StatefulActivity;

import com.velvalix.app.model.Store;

import java.util.List;
import java.util.Objects;

import app.support.ToolbarSupport;

import ya.x_2;

@ViewModelBinding(StoreDetailsPresenter2.class)
public final class StoreDetailsActivity extends StatefulActivity implements IntentHolder2 {
   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      // With attachToRoot true, inflate returns container itself rather than the layout's top
      // view, and that is what this method returns.
      View view = inflater.inflate(2131558484, container, true);
      ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018230);

      // Unlike SettingsAlertsActivity, the orientation request happens here during content
      // creation, and only when isTabletWidth is false.
      if (!this.isTabletWidth()) {
         this.setRequestedOrientation(1);
      }

      // Throws NullPointerException if inflate gave null, so callers never receive a null view.
      Objects.requireNonNull(view);
      return view;
   }

   /**
    * store must be non-null because its id is read first; the fragment receives the id, the three
    * booleans and source in every case.
    */
   public final void showStoreDetails(x_2 picasso, Store store, List openIntervalsForDates, Location currentLocation, boolean hideAllStoresOption, boolean hideStoresNearby, String source, String advertorialType, Integer advertorialId, Integer advertorialFlightId, boolean informationTabFirst) {
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      int storeId = store.getId();
      Fragment fragment = new StoreMapSheetFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("target_store_id", storeId);
      arguments.putBoolean("target_store_hide_all_stores_option", hideAllStoresOption);
      arguments.putBoolean("target_store_hide_stores_nearby", hideStoresNearby);
      arguments.putBoolean("target_is_information_tab_first", informationTabFirst);
      arguments.putString("common_source", source);

      // Optional values are put only when non-null, so the fragment sees a missing key rather than
      // a default value.
      if (advertorialType != null) {
         arguments.putString("target_store_advertorial_type", advertorialType);
      }

      if (advertorialId != null) {
         arguments.putInt("target_store_advertorial_id", advertorialId);
      }

      if (advertorialFlightId != null) {
         arguments.putInt("target_store_advertorial_flight_id", advertorialFlightId);
      }

      fragment.setArguments(arguments);
      // replace removes any fragment already in that container, so a repeat call swaps in a new
      // fragment with fresh arguments.
      transaction.replace(2131362458, fragment, null);
      transaction.commit();
      // commit only schedules the transaction, so the fragment may attach after the state switch
      // and hasData are set here.
      this.setStateContent();
      this.hasData = true;
   }

   @Override
   public final Context getContext() {
      throw null;
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(2131689491, menu);
      // Provider 0 has no map activity in onOptionsItemSelected, so its item is removed; every
      // other value keeps the item.
      if (RefreshConfig.mapProvider == 0) {
         menu.removeItem(2131361889);
      }

      return true;
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Returns true for this item even when a missing store, missing context or unknown provider
      // means no activity starts.
      if (item.getItemId() == 2131361889) {
         StoreDetailsPresenter2 presenter = (StoreDetailsPresenter2) this.presenterDelegate.getPresenter();
         Object view = presenter.view;
         StoreListHolder storeHolder = presenter.storeParams;
         if (storeHolder != null) {
            Store store = storeHolder.store;
            if (store != null) {
               Integer storeId = store.getId();
               Context context = Navigator.resolveContext(view);
               if (context != null) {
                  Intent intent;
                  // Two separate tests: provider 1 picks StoreMapActivity, provider 2 replaces the
                  // null with StoreMapHmsActivity, and any other value leaves intent null so
                  // nothing starts.
                  if (RefreshConfig.mapProvider == 1) {
                     intent = new Intent(context, StoreMapActivity.class);
                  } else {
                     intent = null;
                  }

                  if (RefreshConfig.mapProvider == 2) {
                     intent = new Intent(context, StoreMapHmsActivity.class);
                  }

                  if (intent != null) {
                     // The store id is sent under the same key the fragment arguments use.
                     intent.putExtra("target_store_id", storeId);
                     context.startActivity(intent);
                  }
               }
            }
         }

         return true;
      }

      // Every other item is left to the superclass.
      return super.onOptionsItemSelected(item);
   }
}
