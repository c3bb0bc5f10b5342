package com.velvalix.app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import annotations.ViewModelBinding;
import app.leaflet.SearchResultsPagerAdapter;
import app.presenter.AppUtilsKt;
import app.presenter2.KeywordFollowRunnable;
import app.presenter2.SearchPresenter2;
import app.shopping.FavoritesManager;
import app.ui.ErrorDialogHelper;
import app.ui.FavoriteSearchFragment;
import app.ui.IntentActivity;
import app.ui.MultiActionListener;
import app.ui.SearchCallbacks;
import app.ui.SearchClickListener2;
import app.ui.SearchView;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.FilterItem;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.model.SearchResultsContainer;
import mvp.PresenterHolder;
import presentation.NotificationPermissionActivity;
import screens.SearchBinding;

/**
 * The offer search screen, driven by SearchPresenter2. Before a search it shows the input with the
 * favourite keywords, the search history or the suggestions for the typed text; a submitted query
 * replaces the input by the query text and shows the result tabs (leaflets, offers, campaigns).
 * View states: 100 editing, 101 suggestions loading, 200/201 search started (201 from the intent),
 * 300/301 results as list/grid, 302 advertiser search started.
 */
@ViewModelBinding(SearchPresenter2.class)
public final class SearchActivity extends NotificationPermissionActivity implements SearchView, IntentActivity {
    public static final int NO_STATE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int stableFlags = 0;

    public SearchBinding vb;
    /** The same binding as vb. */
    public SearchBinding binding;
    /** The presenter holder under the name the result handlers read. */
    public final PresenterHolder presenter = presenterHolder;
    public ErrorDialogHelper tracker;
    public SearchResultsPagerAdapter resultsAdapter;
    public SearchResultsContainer searchResults;
    public int selectedTab;
    public int viewState = NO_STATE;
    /** The items of the filter sheet being opened; each sheet refills it with its own type. */
    public final ArrayList<FilterItem> pendingItems = new ArrayList<>();
    public final ArrayList<Integer> selectedRetailers = new ArrayList<>();
    public final ArrayList<Integer> selectedBrands = new ArrayList<>();
    public final ArrayList<Integer> selectedCategories = new ArrayList<>();
    public final ArrayList<Integer> selectedSorting = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.vb = SearchBinding.inflate(inflater, container);
        this.binding = this.vb;
        this.tracker = new ErrorDialogHelper(this);
        vb.closeButton.setOnClickListener(new SearchClickListener2(this, 2));
        vb.clear.setOnClickListener(new SearchClickListener2(this, 1));
        vb.queryText.setOnClickListener(new SearchClickListener2(this, 0));
        vb.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                vb.clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        final SearchCallbacks submit = new SearchCallbacks(this, 3);
        vb.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                String text = view.getText().toString().trim();
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || enter) && text.length() > 0) {
                    submit.onValue(text);
                    return true;
                }
                return false;
            }
        });
        vb.tabLayout.addOnTabSelectedListener(new MultiActionListener(2, this));
        vb.notificationToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFollow();
            }
        });
        return vb.root;
    }

    /**
     * The follow toggle: a followed search is no longer followed (the repository's addSubscription
     * removes it), any other is saved for the user's zip code and place; KeywordFollowRunnable then
     * shows the result.
     */
    private void toggleFollow() {
        final SearchPresenter2 presenter = searchPresenter();
        final String term = presenter.getSearchKeyword();
        LocationData location = presenter.getLocation();
        String zipCode = location != null && location.getZipCode() != null ? location.getZipCode() : LocalConfig.LOCATION_DEFAULT_ZIP;
        boolean followed = vb.notificationToggle.isSelected();
        He.b_2 request = followed
                ? presenter.mFavoriteKeywordsRepo.addSubscription(term, zipCode)
                : presenter.mFavoriteKeywordsRepo.saveSubscription(term, zipCode, location != null ? location.getPlaceName() : null);
        xe.a_2 completable = new He.f_2(request.g(if_.f_2.b), ze.b_2.a(), 1);
        Ce.c_2 onError = new Ce.c_2() {
            @Override
            public void accept(Object throwable) {
                tracker.showError(followed ? 201 : 200, term, (Throwable) throwable);
            }
        };
        completable.e(new Ge.b_2(onError, 0, new KeywordFollowRunnable(presenter, term, null, false, followed ? 0 : 1)));
    }

    /** The presenter this screen is bound to. */
    private SearchPresenter2 searchPresenter() {
        return (SearchPresenter2) presenterHolder.getPresenter();
    }

    /** Shows a submitted query: the input gives way to the query text and the search starts. */
    public final void runSearch(String query) {
        // Kept in the intent, so that a recreate (rotation, a colour mode picked) searches it again.
        getIntent().putExtra("target_search_term", query);
        vb.searchInput.setText(query);
        vb.queryText.setText(query);
        vb.queryText.setVisibility(View.VISIBLE);
        vb.searchBar.setVisibility(View.GONE);
        // A new search drops the last one's no-results page and heading, and shows the tabs again.
        Fragment serp = getSupportFragmentManager().findFragmentByTag("SERP");
        if (serp != null) getSupportFragmentManager().beginTransaction().remove(serp).commit();
        findViewById(R.id.search_serp_container).setVisibility(View.GONE);
        vb.tabLayout.setVisibility(View.VISIBLE);
        vb.viewPager.setVisibility(View.VISIBLE);
        vb.searchText.setText("");
        updateViewState(200);
    }

    /** Searches offers for a term, optionally of one advertiser, and shows the query. */
    public final void fetchOffers(String searchTerm, Advertiser advertiser, boolean hasFilter, boolean fromSuggestion) {
        runSearch(searchTerm);
        searchPresenter().startSearch(searchTerm, false);
    }

    /** The default-argument form of fetchOffers: bit 1 drops the advertiser, bit 3 the suggestion flag. */
    public static void fetchOffers$default(SearchActivity activity, String searchTerm, Advertiser advertiser, boolean hasFilter, boolean fromSuggestion, int mask) {
        activity.fetchOffers(searchTerm, (mask & 2) != 0 ? null : advertiser, hasFilter, (mask & 8) != 0 ? false : fromSuggestion);
    }

    /** Switches the view state after the given delay's caller has prepared the input. */
    public static void scheduleUpdate(SearchActivity activity, int state, Object unused, int mask) {
        activity.updateViewState(state);
    }

    public static void updateViewStateDefault(SearchActivity activity, int state, Object unused, int mask) {
        activity.updateViewState(state);
    }

    public final void updateViewState(int state) {
        this.viewState = state;
        switch (state) {
            case 100:
                vb.keywordsContainer.setVisibility(View.VISIBLE);
                vb.resultsContainer.setVisibility(View.GONE);
                break;
            case 101:
                vb.keywordsContainer.setVisibility(View.VISIBLE);
                break;
            case 200:
            case 201:
            case 302:
                vb.keywordsContainer.setVisibility(View.GONE);
                setStateLoading();
                break;
            case 300:
            case 301:
                vb.keywordsContainer.setVisibility(View.GONE);
                vb.resultsContainer.setVisibility(View.VISIBLE);
                setStateContent();
                break;
            default:
                break;
        }
    }

    public final void showState(int state) {
        updateViewState(state);
    }

    /** The result state for a term; searchContext is the presenter's description of the search. */
    public final void setViewState(int state, String searchTerm, Object searchContext) {
        vb.searchText.setText(searchTerm);
        updateViewState(state);
    }

    public final void closeSearch() {
        AppUtilsKt.hideKeyboard(this);
        finish();
    }

    /** Adds the advertiser to the favourites or removes it, and keeps its flag in step. */
    public final void updateFavoriteAdvertiser(Advertiser advertiser, boolean favorite) {
        FavoritesManager favorites = searchPresenter().mFavoriteAdvertisersRepo;
        if (favorite) {
            favorites.addFavorite(advertiser.getId()).c();
        } else {
            favorites.removeFavorite(advertiser.getId()).c();
        }
        advertiser.setFavorite(favorite);
    }

    public final void setOfferResults(SearchResultsContainer results) {
        this.searchResults = results;
        // The offers page is built again from the presenter's provider; a reload that finds no
        // offers leaves it in place, where the presenter's provider event shows its empty view.
        if (resultsAdapter != null && !results.getResults().isEmpty()) {
            resultsAdapter.offersProvider = searchPresenter().offersProvider;
            resultsAdapter.searchResults = results;
            resultsAdapter.notifyDataSetChanged();
        }
    }

    public final void displaySortedResults(SearchResultsContainer results) {
        // The offers page is built again from the adapter's provider: the presenter's, seeded sorted.
        if (resultsAdapter != null) resultsAdapter.offersProvider = searchPresenter().offersProvider;
        setOfferResults(results);
    }

    public final void displayResults(String keyword, boolean hasFilters, boolean fromFavorites, boolean advertiserFound, String description, Advertiser advertiser) {
        vb.notificationToggle.setSelected(fromFavorites);
        // On the no-results page its "Follow this search" shows the same state; the page stays as it is.
        FavoriteSearchFragment serp = (FavoriteSearchFragment) getSupportFragmentManager().findFragmentByTag("SERP");
        if (serp != null) { serp.setKeywordFollowed(fromFavorites); return; }
        vb.searchText.setText(description != null ? description : keyword);
        vb.stateText.setVisibility(View.GONE);
        vb.tabLayout.setVisibility(View.VISIBLE);
        vb.viewPager.setVisibility(View.VISIBLE);
        updateViewState(300);
    }

    public final void displayEmptyResults(String keyword, boolean hasFilters) {
        vb.searchText.setText(keyword);
        vb.stateText.setText(keyword);
        vb.stateText.setVisibility(View.VISIBLE);
        vb.tabLayout.setVisibility(View.GONE);
        vb.viewPager.setVisibility(View.GONE);
        updateViewState(300);
    }

    /** The alert state of the query: selected while the user gets alerts for it. */
    public final void setNotificationState(String query, Boolean subscribed) {
        vb.notificationToggle.setVisibility(View.VISIBLE);
        vb.notificationToggle.setSelected(Boolean.TRUE.equals(subscribed));
    }

    public final void setupStateViews(String query, Boolean subscribed, Boolean fromFavorites, Boolean advertiserFound, String description, Object extra) {
        setNotificationState(query, subscribed);
        if (description != null) {
            vb.searchText.setText(description);
        }
        if (viewState == 302) {
            // Nothing found: the page that follows the search (and the matching advertiser), as
            // SearchFromShoppingListActivity shows it.
            LocationData location = searchPresenter().getLocation();
            Bundle arguments = new Bundle();
            arguments.putBoolean("target_readonly", false);
            arguments.putString("target_search_term", query);
            arguments.putParcelable("target_location_data", location != null ? location : new LocationData(LocalConfig.LOCATION_DEFAULT_ZIP));
            arguments.putParcelable("target_advertiser_favorite_candidate", (Advertiser) extra);
            arguments.putString("target_search_description", description);
            FavoriteSearchFragment fragment = new FavoriteSearchFragment();
            fragment.setArguments(arguments);
            vb.tabLayout.setVisibility(View.GONE);
            vb.viewPager.setVisibility(View.GONE);
            findViewById(R.id.search_serp_container).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.search_serp_container, fragment, "SERP").commit();
            updateViewState(300);
        }
    }

    /** Before a search: the favourite keywords, then the recent queries. */
    public final void showHistory(ArrayList history, ArrayList favoriteKeywords) {
        vb.suggestionsList.removeAllViews();
        addRows(favoriteKeywords);
        addRows(history);
        vb.emptyHistoryView.setVisibility(vb.suggestionsList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        vb.keywordsContainer.setVisibility(View.VISIBLE);
        vb.resultsContainer.setVisibility(View.GONE);
        setStateContent();
    }

    /** While typing: the favourite keywords that match, then the suggestions for the text. */
    public final void showSuggestions(String query, List suggestions, ArrayList favoriteKeywords) {
        vb.suggestionsList.removeAllViews();
        if (favoriteKeywords != null && query != null) {
            ArrayList matching = new ArrayList();
            for (Object keyword : favoriteKeywords) {
                if (String.valueOf(keyword).toLowerCase().contains(query.toLowerCase())) {
                    matching.add(keyword);
                }
            }
            addRows(matching);
        }
        addRows(suggestions);
        vb.emptyHistoryView.setVisibility(View.GONE);
        vb.keywordsContainer.setVisibility(View.VISIBLE);
        setStateContent();
    }

    /** One row per entry; a tap searches for the entry's text. */
    private void addRows(List entries) {
        if (entries == null) {
            return;
        }
        final SearchCallbacks submit = new SearchCallbacks(this, 3);
        for (Object entry : entries) {
            final String text = String.valueOf(entry);
            TextView row = new TextView(this);
            row.setText(text);
            int padding = AppUtilsKt.dpToPx(this, 12.0f);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit.onValue(text);
                }
            });
            vb.suggestionsList.addView(row);
        }
    }

    /** Back to the empty search: input shown, results and selections dropped. */
    public final void resetSearch() {
        getIntent().removeExtra("target_search_term");
        vb.searchInput.setText("");
        vb.queryText.setText("");
        vb.queryText.setVisibility(View.GONE);
        vb.searchBar.setVisibility(View.VISIBLE);
        vb.viewPager.setAdapter(null);
        Fragment serp = getSupportFragmentManager().findFragmentByTag("SERP");
        if (serp != null) {
            getSupportFragmentManager().beginTransaction().remove(serp).commit();
        }
        findViewById(R.id.search_serp_container).setVisibility(View.GONE);
        vb.tabLayout.setVisibility(View.VISIBLE);
        vb.viewPager.setVisibility(View.VISIBLE);
        this.resultsAdapter = null;
        this.searchResults = null;
        this.selectedTab = 0;
        pendingItems.clear();
        selectedRetailers.clear();
        selectedBrands.clear();
        selectedCategories.clear();
        selectedSorting.clear();
        updateViewState(100);
    }
}
