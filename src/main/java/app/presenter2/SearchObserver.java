/*
 * Callbacks for SearchPresenter2 that are tied to one query string. Variant 0 passes a Boolean to
 * setFromFavorites and to the view's notification state for the query. Variant 1 sets up the state
 * views, and variant 2 shows suggestions together with the favorite keywords. On error, variant 3
 * shows an empty suggestion list and the default variant shows the error state, and both store the
 * query on the presenter.
 */
package app.presenter2;

import app.ui.IntentActivity;

import kotlin.collections.EmptyList;

import com.velvalix.app.ui.SearchActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import presentation.StatefulActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchObserver extends Lambda implements Function1 {
   // Selects which of the presenter callbacks this instance implements.
   public final int variant;
   public final SearchPresenter2 presenter;
   public final String query;

   public SearchObserver(SearchPresenter2 presenter, String query, int variant) {
      super(1);
      this.variant = variant;
      this.presenter = presenter;
      this.query = query;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.variant) {
         case 0: {
            Boolean value = (Boolean) o;
            // A null value throws here even when no view is attached, unlike the other branches,
            // which check only inside the view test.
            Intrinsics.checkNotNull(value);
            boolean booleanValue = value;
            SearchPresenter2 presenter = this.presenter;
            presenter.setFromFavorites(booleanValue);
            IntentActivity view = (IntentActivity) presenter.view;
            if (view != null) {
               // The primitive is boxed again because setNotificationState takes a Boolean.
               Boolean state = booleanValue;
               ((SearchActivity) view).setNotificationState(this.query, state);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Boolean value = (Boolean) o;
            SearchPresenter2 presenter = this.presenter;
            IntentActivity view = (IntentActivity) presenter.view;
            if (view != null) {
               // Both flags after the value are FALSE and the last argument is null. Only the
               // value and the target description vary between calls.
               Boolean no = Boolean.FALSE;
               String description = presenter.getTargetSearchDescription();
               ((SearchActivity) view).setupStateViews(this.query, value, no, no, description, null);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            List list = (List) o;
            SearchPresenter2 presenter = this.presenter;
            IntentActivity view = (IntentActivity) presenter.view;
            if (view != null) {
               // A null list throws only when a view is attached, since the check sits inside the
               // view test.
               Intrinsics.checkNotNull(list);
               ArrayList favoriteKeywords = presenter.getFavoriteKeywords();
               ((SearchActivity) view).showSuggestions(this.query, list, favoriteKeywords);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Throwable throwable = (Throwable) o;
            SearchPresenter2 presenter = this.presenter;
            Object view = presenter.view;
            if (view != null) {
               // This branch stores the query only when a view is attached, while the default
               // branch stores it regardless.
               presenter.setQuery(this.query);
               String currentQuery = this.query;
               IntentActivity activity = (IntentActivity) view;
               // An error here shows an empty suggestion list for the query instead of an error
               // state.
               ArrayList favoriteKeywords = presenter.getFavoriteKeywords();
               ((SearchActivity) activity).showSuggestions(currentQuery, EmptyList.INSTANCE, favoriteKeywords);
            }
            return Unit.INSTANCE;
         }
         default: {
            Throwable throwable = (Throwable) o;
            SearchPresenter2 presenter = this.presenter;
            // Stored before the view check, so the presenter's query is updated even when no view
            // is attached.
            presenter.setQuery(this.query);
            IntentActivity view = (IntentActivity) presenter.view;
            if (view != null) {
               ((StatefulActivity) view).setStateError(throwable);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
