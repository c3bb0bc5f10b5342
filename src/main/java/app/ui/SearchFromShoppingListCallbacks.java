/*
 * Routes callbacks from the shopping-list search screen to its activity and presenter. onClear
 * resets the search field and reopens the keyboard. The permission result is forwarded to the
 * activity's tracking. accept takes a chosen query string, stores it in the search history, runs
 * the search and reflects it in the input field. Each path throws if the activity binding or the
 * history repository was never set.
 */
package app.ui;

import android.widget.EditText;

import com.velvalix.app.ui.SearchFromShoppingListActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.ClickListener;
import listeners.Consumer;
import listeners.SearchEventListener;
import mvp.PresenterHolder;
import app.presenter2.SearchPresenter;
import app.shopping.SearchHistory;
import app.presenter.AppUtilsKt;
import camera.processing.ActivityBinding;

public final class SearchFromShoppingListCallbacks implements Consumer, SearchEventListener,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    public final SearchFromShoppingListActivity activity;

    public SearchFromShoppingListCallbacks(SearchFromShoppingListActivity searchFromShoppingListActivity) {
        this.activity = searchFromShoppingListActivity;
    }

    /**
     * Clearing the text before showing the keyboard means the user starts typing into an empty
     * field. The result handler's dismiss listener is then removed.
     */
    @Override
    public final void onClear() {
        SearchFromShoppingListActivity searchFromShoppingListActivity = this.activity;
        int emptyTextResId = SearchFromShoppingListActivity.emptyTextResId;
        Intrinsics.checkNotNullParameter(searchFromShoppingListActivity, "this$0");
        ActivityBinding activityBinding = searchFromShoppingListActivity.binding;
        if (activityBinding != null) {
            ((EditText) activityBinding.searchInput).setText("");
            ActivityBinding activityBinding2 = searchFromShoppingListActivity.binding;
            if (activityBinding2 != null) {
                AppUtilsKt.showKeyboard(searchFromShoppingListActivity, (EditText) activityBinding2.searchInput);
                ((ErrorDialogHelper2) searchFromShoppingListActivity.getResultHandler().getValue()).setDismissListener(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    // The permission result is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        onValue(granted);
    }

    /**
     * Throws if the result Boolean is null, because checkNotNull runs before tracking.
     */
    public final void onValue(Object obj) {
        Boolean bool = (Boolean) obj;
        SearchFromShoppingListActivity searchFromShoppingListActivity = this.activity;
        int emptyTextResId = SearchFromShoppingListActivity.emptyTextResId;
        Intrinsics.checkNotNullParameter(searchFromShoppingListActivity, "this$0");
        Intrinsics.checkNotNull(bool);
        searchFromShoppingListActivity.trackPermissionResult(bool);
    }

    /**
     * The order matters: history is updated before the search runs, and only afterwards does the
     * UI show the query and hide the keyboard.
     */
    @Override
    public final void accept(Object obj) {
        String charSequence = (String) obj;
        SearchFromShoppingListActivity searchFromShoppingListActivity = this.activity;
        int emptyTextResId = SearchFromShoppingListActivity.emptyTextResId;
        Intrinsics.checkNotNullParameter(searchFromShoppingListActivity, "this$0");
        PresenterHolder presenterHolder = searchFromShoppingListActivity.presenterHolder;
        ((SearchPresenter) presenterHolder.getPresenter()).getClass();
        SearchPresenter searchPresenter = (SearchPresenter) presenterHolder.getPresenter();
        // A null query throws before anything is recorded.
        Intrinsics.checkNotNull(charSequence);
        searchPresenter.getClass();
        SearchHistory searchHistory = searchPresenter.searchRepository;
        if (searchHistory != null) {
            // Each accepted query is written to history, even if the same text was searched
            // before.
            searchHistory.addSearch(charSequence);
            searchPresenter.performSearch(charSequence);
            ActivityBinding activityBinding = searchFromShoppingListActivity.binding;
            if (activityBinding != null) {
                ((EditText) activityBinding.searchInput).setText(charSequence);
                ActivityBinding activityBinding2 = searchFromShoppingListActivity.binding;
                if (activityBinding2 != null) {
                    ((EditText) activityBinding2.searchInput).setSelection(charSequence.length());
                    AppUtilsKt.hideKeyboard(searchFromShoppingListActivity);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // Reached only when the presenter has no history repository; nothing was searched or
        // displayed.
        Intrinsics.throwUninitializedPropertyAccessException("mSearchHistoryRepository");
        throw null;
    }
}
