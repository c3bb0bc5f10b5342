/*
 * Function4 whose $arity picks one of three bodies. Values 0 and 1 pack a SearchResultsContainer,
 * three ResultsContainer arguments and the Advertiser captured at construction into a
 * SearchResultsHolder or an AdvertiserSearchState. Value 2, set by the l1.e_2 constructor, wraps
 * the SQLiteQuery in an m1.h_2 and passes it to the captured object's h. It then returns a new
 * SQLiteCursor built from the driver, the string and the query.
 */
package app.presenter2;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import app.presenter3.TrackedPresenter;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;

public final class ResultsCombiner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    // Selects which of the combiner bodies below runs
    public final int $arity;
    public final Object $tmp0;

    /**
     * Only the advertiser is kept, so $tmp0 holds an Advertiser here and an l1.e_2 in the other
     * constructor; each body casts it to the type its constructor stored.
     */
    public ResultsCombiner(TrackedPresenter presenter, Advertiser advertiser, int i) {
        super(4);
        this.$arity = i;
        this.$tmp0 = advertiser;
    }

    public ResultsCombiner(l1.e_2 query) {
        super(4);
        this.$arity = 2;
        this.$tmp0 = query;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$arity) {
            case 0: {
                // Arguments map in order: search container, then leaflet, store and retailer
                // results.
                SearchResultsContainer searchResultsContainer = (SearchResultsContainer) obj;
                ResultsContainer resultsContainer = (ResultsContainer) obj2;
                ResultsContainer resultsContainer2 = (ResultsContainer) obj3;
                ResultsContainer resultsContainer3 = (ResultsContainer) obj4;
                SearchResultsHolder searchResultsHolder = new SearchResultsHolder();
                searchResultsHolder.searchResults = searchResultsContainer;
                searchResultsHolder.leafletResults = resultsContainer;
                searchResultsHolder.storeResults = resultsContainer2;
                searchResultsHolder.retailerResults = resultsContainer3;
                searchResultsHolder.advertiser = (Advertiser) this.$tmp0;
                return searchResultsHolder;
            }
            case 1: {
                SearchResultsContainer searchResultsContainer2 = (SearchResultsContainer) obj;
                ResultsContainer resultsContainer4 = (ResultsContainer) obj2;
                ResultsContainer resultsContainer5 = (ResultsContainer) obj3;
                ResultsContainer resultsContainer6 = (ResultsContainer) obj4;
                // Same shape as case 0, but the three ResultsContainer values go to results,
                // pageResults and bannerResults.
                AdvertiserSearchState advertiserSearchState = new AdvertiserSearchState();
                advertiserSearchState.searchResults = searchResultsContainer2;
                advertiserSearchState.results = resultsContainer4;
                advertiserSearchState.pageResults = resultsContainer5;
                advertiserSearchState.bannerResults = resultsContainer6;
                advertiserSearchState.advertiser = (Advertiser) this.$tmp0;
                return advertiserSearchState;
            }
            default: {
                // The String becomes the cursor's editTable in SQLiteCursor(driver, editTable,
                // query); the SQLiteDatabase argument is not passed on.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
                String str = (String) obj3;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
                m1.h_2 program = new m1.h_2(sQLiteQuery);
                ((l1.e_2) this.$tmp0).h(program);
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            }
        }
    }
}
