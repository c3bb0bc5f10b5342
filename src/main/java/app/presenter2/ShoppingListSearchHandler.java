/*
 * Handles the outcomes of a search started from the shopping list, one callback per type value,
 * all sharing one SearchPresenter and the typed query. Type 0 takes a ResultsHolder of categories
 * and suggestions, shows free-text chips with the query first, and shows or hides the suggestion
 * list. Type 1 stores the keyword and sets view state 400; type 2 stores the keyword and shows the
 * error state. Any other type passes the error to the activity's result handler with code 501.
 * Each branch leaves the view alone when none is attached, and each returns Unit.
 */
package app.presenter2;

import app.ui.adapter.MixedListAdapter;
import app.ui.SearchFromShoppingListCallbacks;
import camera.processing.ActivityBinding;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.ui.SearchFromShoppingListActivity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;

public final class ShoppingListSearchHandler extends Lambda implements Function1 {

    /**
     * 0 when built with the two-argument constructor; otherwise whatever the three-argument
     * constructor was given.
     */
    public final int type;
    public final SearchPresenter presenter;
    public final String query;

    public ShoppingListSearchHandler(SearchPresenter presenter, String query, int type) {
        super(1);
        this.type = type;
        this.presenter = presenter;
        this.query = query;
    }

    /**
     * Fixes type to 0, the branch that builds chips from a ResultsHolder.
     */
    public ShoppingListSearchHandler(String query, SearchPresenter presenter) {
        super(1);
        this.type = 0;
        this.query = query;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.type) {
            case 0: {
                ResultsHolder holder = (ResultsHolder) o;
                ResultsContainer categories = holder.results;
                List results;
                ArrayList names;
                // Every category must have a non-null name; a missing container or results list
                // leaves names null, and the check below then throws.
                if (categories != null && (results = categories.getResults()) != null) {
                    Iterable iterable = (Iterable) results;
                    names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Category category : (Iterable<Category>) iterable) {
                        String name = category.getName();
                        Intrinsics.checkNotNull(name);
                        names.add(name);
                    }
                } else {
                    names = null;
                }
                Intrinsics.checkNotNull(names);
                ArrayList terms = mf.j.P(names);
                String query = this.query;
                // the typed query is moved to the front of the category names
                mf.p_2.p(terms, new Hf.v_2(query, 1));
                // Inserted at index 0 after the reordering step above, so the query is always the
                // first chip.
                terms.add(0, query);
                SearchPresenter presenter = this.presenter;
                Object view = presenter.view;
                if (view != null) {
                    ((SearchFromShoppingListActivity) view).showFreeTextChips(query, terms);
                }
                Object view1 = presenter.view;
                if (view1 != null) {
                    List suggestions = holder.items;
                    Intrinsics.checkNotNull(suggestions);
                    SearchFromShoppingListActivity activity = (SearchFromShoppingListActivity) view1;
                    // State 102 is set with the query before the suggestion list is shown or
                    // hidden.
                    SearchFromShoppingListActivity.setViewState(activity, 102, query, false);
                    // With no suggestions, both the list and its heading are set to View.GONE (8);
                    // otherwise both become View.VISIBLE (0) and a new adapter holding the
                    // suggestions is attached.
                    if (suggestions.isEmpty()) {
                        ActivityBinding vb = activity.binding;
                        // A binding that was never created throws an uninitialized-property
                        // exception; the throw null only satisfies the compiler.
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) vb.recentOffersList).setVisibility(8);
                        ActivityBinding vb1 = activity.binding;
                        if (vb1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) vb1.searchForOffers).setVisibility(8);
                    } else {
                        ActivityBinding vb = activity.binding;
                        if (vb == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) vb.recentOffersList).setVisibility(0);
                        ActivityBinding vb1 = activity.binding;
                        if (vb1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) vb1.searchForOffers).setVisibility(0);
                        MixedListAdapter adapter = new MixedListAdapter(suggestions, new SearchFromShoppingListCallbacks(activity), 6);
                        ActivityBinding vb2 = activity.binding;
                        if (vb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) vb2.recentOffersList).setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SearchPresenter presenter = this.presenter;
                Object view = presenter.view;
                if (view != null) {
                    // The keyword is stored only when a view is attached, whereas the error branch
                    // below stores it in every case.
                    presenter.searchKeyword = this.query;
                    SearchFromShoppingListActivity.setViewState((SearchFromShoppingListActivity) view, 400, null, false);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable it = (Throwable) o;

                // Store keyword and show failure state
                String query = this.query;
                SearchPresenter presenter = this.presenter;
                presenter.searchKeyword = query;
                StatefulActivity view = (StatefulActivity) presenter.view;
                if (view != null) {
                    // The error state gets the failure itself, so the view decides how to present
                    // it.
                    view.setStateError(it);
                }
                return Unit.INSTANCE;
            }
            default: {
                Throwable it = (Throwable) o;
                Object view = this.presenter.view;
                if (view != null) {
                    ((SearchFromShoppingListActivity) view).handleSearchResult(501, Boolean.FALSE, it, this.query);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
