/*
 * Reacts to search text changes from the shopping-list search screen in one of two modes, chosen
 * by kind. Both trim the text first, so whitespace-only input counts as empty. Kind 0 shows
 * free-text chips for non-empty text. Any other kind runs two API requests for the query and
 * combines them. It hands the combined result to the presenter's success and error handlers, and
 * shows the plain search input when the text is empty.
 */
package app.ui;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.api.ApiCall2;
import com.velvalix.app.ui.SearchFromShoppingListActivity;

import java.util.ArrayList;

import app.events.TextChangeEvent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.presenter2.LambdaAdapter;
import app.presenter2.SearchCombiners;
import app.presenter2.SearchPresenter;
import app.presenter2.ShoppingListSearchHandler;
import app.presenter.AppUtilsKt;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final int kind;
    public final SearchFromShoppingListActivity activity;

    public SearchQueryHandler(SearchFromShoppingListActivity searchFromShoppingListActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = searchFromShoppingListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Trimming means "  cola " becomes "cola" (length 4), while "   " becomes "" and
                // is ignored.
                String obj3 = StringsKt.trim(((TextChangeEvent) obj).text.toString()).toString();
                if (obj3.length() > 0) {
                    // The chip list holds exactly one entry, the trimmed text itself.
                    ArrayList arrayList = CollectionsKt.arrayListOf(new String[]{obj3});
                    this.activity.showFreeTextChips(obj3, arrayList);
                }
                return Unit.INSTANCE;
            default:
                String obj4 = StringsKt.trim(((TextChangeEvent) obj).text.toString()).toString();
                int length = obj4.length();
                SearchFromShoppingListActivity searchFromShoppingListActivity = this.activity;
                if (length > 0) {
                    ((SearchPresenter) searchFromShoppingListActivity.presenterHolder.getPresenter()).getClass();
                    SearchPresenter searchPresenter2 = (SearchPresenter) searchFromShoppingListActivity.presenterHolder.getPresenter();
                    searchPresenter2.getClass();
                    // Without an attached presenter view, non-empty input starts no request and
                    // changes nothing on screen.
                    if (searchPresenter2.view != null) {
                        if (obj4.length() > 0) {
                            String query = StringsKt.trim(obj4).toString();
                            APIClient apiClient = (APIClient) searchPresenter2.apiClient;
                            apiClient.getClass();
                            Intrinsics.checkNotNullParameter(query, "query");
                            // Both requests use the same query and flags and differ only in the
                            // ApiCall2 code (4 versus 6); each is set up with g and a new-thread
                            // scheduler.
                            Le.d_2 firstSource = apiClient.createObservable(2, false, new ApiCall2(apiClient, query, 4)).g(AppUtilsKt.newThreadScheduler());
                            APIClient apiClient2 = (APIClient) searchPresenter2.apiClient;
                            apiClient2.getClass();
                            Le.d_2 secondSource = apiClient2.createObservable(2, false, new ApiCall2(apiClient2, query, 6)).g(AppUtilsKt.newThreadScheduler());
                            // The combiner merges one result from each request into a single
                            // value; if either request fails, the combined result fails too.
                            SearchCombiners combiner = new SearchCombiners(2, 11);
                            // Both requests are combined, then the result is delivered on the main thread
                            xe.r_2 zipped = xe.r_2.i(firstSource, secondSource, new LambdaAdapter(combiner, 1)).g(AppUtilsKt.ioScheduler());
                            ze.d_2 mainThread = ze.b_2.a();
                            // Success and error handling both receive the query and the presenter,
                            // so results can be matched to the text that produced them.
                            ShoppingListSearchHandler shoppingListSearchHandler = new ShoppingListSearchHandler(query, searchPresenter2);
                            LambdaAdapter onSuccess = new LambdaAdapter(shoppingListSearchHandler, 2);
                            ShoppingListSearchHandler shoppingListSearchHandler2 = new ShoppingListSearchHandler(searchPresenter2, query, 1);
                            LambdaAdapter onError = new LambdaAdapter(shoppingListSearchHandler2, 3);
                            Ge.b_2 observer = new Ge.b_2(onSuccess, 1, onError);
                            try {
                                // Subscribing starts both requests. A NullPointerException is
                                // rethrown unchanged, while any other Throwable is passed with the
                                // message "subscribeActual failed" to L1.l_2.j, and that method's
                                // result is thrown.
                                zipped.e(new Le.g_2(observer, mainThread));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw L1.l_2.j(e, "subscribeActual failed", e);
                            }
                        } else {
                            ScreenIntentProvider searchEventListener = (ScreenIntentProvider) searchPresenter2.view;
                            if (searchEventListener != null) {
                                ((SearchFromShoppingListActivity) searchEventListener).showSearchInput();
                            }
                        }
                    }
                } else {
                    // Empty or whitespace-only text goes straight back to the plain search input
                    // without calling the presenter.
                    searchFromShoppingListActivity.showSearchInput();
                }
                return Unit.INSTANCE;
        }
    }
}
