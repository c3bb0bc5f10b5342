/*
 * Callbacks for SearchActivity, one object serving as tab configurator, value listener and click
 * listener. d gives each tab the title at its position from the results pager adapter. onValue
 * takes a query and calls cancelSearch before anything else. Kinds 0 and 4 run the query only
 * through the presenter's view. Kind 3 records it in search history, then starts it and runs it on
 * the activity. Other kinds do the same without history. Kind 3 and the other kinds also hide the
 * keyboard. onClick forwards a Boolean permission result.
 */
package app.ui;

import app.callbacks.ClickListener;
import app.callbacks.ValueListener;
import app.leaflet.SearchResultsPagerAdapter;
import mvp.PresenterHolder;
import app.presenter.AppUtilsKt;
import app.presenter2.SearchPresenter2;
import com.velvalix.app.ui.SearchActivity;

public final class SearchCallbacks implements ValueListener, g5.l_2, ClickListener {
    public final int kind;
    /**
     * The same activity is used by all three interfaces. Only onValue looks at kind.
     */
    public final SearchActivity activity;

    public SearchCallbacks(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override
    public void d(g5.g_2 tab, int i) {
        SearchResultsPagerAdapter searchResultsPagerAdapter;
        String str;
        int i2 = SearchActivity.NO_STATE;
        SearchActivity searchActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        searchResultsPagerAdapter = searchActivity.resultsAdapter;
        if (searchResultsPagerAdapter != null) {
            // The tab position indexes headers directly. Without an adapter, the tab gets a null
            // title.
            str = (String) searchResultsPagerAdapter.tabTitles.get(i);
        } else {
            str = null;
        }
        tab.a(str);
    }

    @Override
    public void onValue(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                int i = SearchActivity.NO_STATE;
                SearchActivity searchActivity = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The holder is read twice, once to cancel and once to get the presenter for the
                // new query.
                PresenterHolder presenterHolder = searchActivity.presenterHolder;
                ((SearchPresenter2) presenterHolder.get()).cancelSearch();
                SearchPresenter2 searchPresenter = (SearchPresenter2) presenterHolder.get();
                // A null query throws here, after the cancel but before any search is started.
                kotlin.jvm.internal.Intrinsics.checkNotNull(str);
                searchPresenter.getClass();
                Object view = searchPresenter.view;
                // Kinds 0 and 4 search only through the presenter's view. Without one, only the
                // subscriptions are cleared. There is no history entry, no startSearch and no
                // keyboard hiding.
                if (view != null) {
                    ((SearchActivity) (SearchView) view).runSearch(str);
                }
                return;
            case 3:
                String str2 = (String) obj;
                int i2 = SearchActivity.NO_STATE;
                SearchActivity searchActivity2 = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity2, "this$0");
                PresenterHolder presenterHolder2 = searchActivity2.presenterHolder;
                ((SearchPresenter2) presenterHolder2.get()).cancelSearch();
                SearchPresenter2 searchPresenter2 = (SearchPresenter2) presenterHolder2.get();
                kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
                searchPresenter2.getClass();
                // Only kind 3 writes history, and it does so before startSearch, so the entry is
                // stored even if starting the search throws.
                searchPresenter2.getMSearchHistoryRepository().addSearch(str2);
                searchPresenter2.startSearch(str2, false);
                searchActivity2.runSearch(str2);
                AppUtilsKt.hideKeyboard(searchActivity2);
                return;
            case 4:
                String str3 = (String) obj;
                int i3 = SearchActivity.NO_STATE;
                SearchActivity searchActivity3 = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity3, "this$0");
                PresenterHolder presenterHolder3 = searchActivity3.presenterHolder;
                ((SearchPresenter2) presenterHolder3.get()).cancelSearch();
                SearchPresenter2 searchPresenter3 = (SearchPresenter2) presenterHolder3.get();
                kotlin.jvm.internal.Intrinsics.checkNotNull(str3);
                searchPresenter3.getClass();
                Object view3 = searchPresenter3.view;
                if (view3 != null) {
                    ((SearchActivity) (SearchView) view3).runSearch(str3);
                }
                return;
            // Covers every kind except 0, 3 and 4, for example 1 or 2. It is the same as kind 3
            // without the history entry.
            default:
                String str4 = (String) obj;
                int i4 = SearchActivity.NO_STATE;
                SearchActivity searchActivity4 = activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity4, "this$0");
                PresenterHolder presenterHolder4 = searchActivity4.presenterHolder;
                ((SearchPresenter2) presenterHolder4.get()).cancelSearch();
                SearchPresenter2 searchPresenter4 = (SearchPresenter2) presenterHolder4.get();
                kotlin.jvm.internal.Intrinsics.checkNotNull(str4);
                searchPresenter4.getClass();
                searchPresenter4.startSearch(str4, false);
                searchActivity4.runSearch(str4);
                AppUtilsKt.hideKeyboard(searchActivity4);
                return;
        }
    }

    @Override
    public void onClick(Object obj) {
        // Ignores kind. A null Boolean fails checkNotNull before it reaches trackPermissionResult.
        Boolean bool = (Boolean) obj;
        int i = SearchActivity.NO_STATE;
        SearchActivity searchActivity = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
        searchActivity.trackPermissionResult(bool);
    }
}
