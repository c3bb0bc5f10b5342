/*
 * Routes asynchronous results for a store-and-leaflet screen into its view, with one handler class
 * whose behaviour depends on an integer kind fixed at construction. Each call casts the payload to
 * the type that its kind expects, reads the owner's current view and does nothing to the view when
 * that view is null. Every branch returns kotlin.Unit, so it can serve as a one-argument Kotlin
 * function.
 */
package app.presenter2;

import app.ui.LeafletFeedView;

import android.location.Location;
import android.util.Log;

import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;

import java.util.List;

public final class ApiResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Branch selector: 0 through 4 each have their own case, and any other value is treated as a
    * Location payload.
    */
   public final int kind;
   public final StoreMapOverviewPresenter owner;

   public ApiResponseHandler(final StoreMapOverviewPresenter owner, final int kind) {
      // The arity 1 passed to Lambda matches the single-argument invoke below.
      super(1);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(final Object o) {
      // The payload type must match the kind, or the cast in the chosen case throws
      // ClassCastException.
      switch (kind) {
         case 0: {
            final Configuration it = (Configuration) o;
            final LeafletFeedView view = (LeafletFeedView) owner.view;
            if (view != null) {
               // The threshold is inclusive: a minor version of 103 turns refreshing on, and 102
               // turns it off.
               view.setRefreshing(it.getApiMinorVersion() >= 103);
            }
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            final ResultsContainer resultsContainer = (ResultsContainer) o;
            // A null container or a null results list is dropped without touching the view, but an
            // empty list is still shown.
            if (resultsContainer != null && resultsContainer.getResults() != null) {
               final LeafletFeedView view = (LeafletFeedView) owner.view;
               if (view != null) {
                  final List out = resultsContainer.getResults();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(out);
                  view.showLeaflets(out);
               }
            }
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            // Same guard as kind 1, except that the list goes to showStores instead of
            // showLeaflets.
            final ResultsContainer resultsContainer = (ResultsContainer) o;
            if (resultsContainer != null && resultsContainer.getResults() != null) {
               final LeafletFeedView view = (LeafletFeedView) owner.view;
               if (view != null) {
                  final List out = resultsContainer.getResults();
                  kotlin.jvm.internal.Intrinsics.checkNotNull(out);
                  view.showStores(out);
               }
            }
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            // The throwable's text is logged here. The view is then told a refresh started.
            final Throwable throwable = (Throwable) o;
            final d2.d_2 logger = ch.a_2.a;
            final String s = throwable.toString();
            Log.e("ApiResponseHandler", s, throwable);
            final Object[] args = new Object[0];
            // getClass() here only fails fast on a null logger field before the static call with
            // no arguments.
            logger.getClass();
            d2.d_2.s(args);
            final LeafletFeedView view = (LeafletFeedView) owner.view;
            if (view != null) {
               view.onRefreshStarted();
            }
            return kotlin.Unit.INSTANCE;
         }
         case 4: {
            final LocationData locationData = (LocationData) o;
            final StoreMapOverviewPresenter owner = this.owner;
            final LeafletFeedView view = (LeafletFeedView) owner.view;
            if (view != null) {
               // The payload's location is copied into a new Location before it reaches the view.
               view.onLocationChanged(new Location(locationData.getLocation()));
            }
            final LeafletFeedView view2 = (LeafletFeedView) owner.view;
            if (view2 != null) {
               // The list is cleared only after the view has the new location, and clearing uses a
               // fresh read of owner.view.
               view2.clearList();
            }
            // The flag is cleared even when no view is attached, so the owner treats later loads
            // as not initial.
            owner.initialLoad = false;
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // Any kind other than 0 to 4 lands here, so the payload must be a Location.
            final Location location = (Location) o;
            final LeafletFeedView view = (LeafletFeedView) owner.view;
            if (view != null) {
               view.setCoordinates(location.getLatitude(), location.getLongitude());
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
