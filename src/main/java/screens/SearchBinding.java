/*
 * Inflates the search screen's layout, attaches it to the given parent and then resolves each
 * child view by id into a final field, so a screen holds all its views after one call. The private
 * constructor leaves inflate as the only way to build it, and the lookups run only after the view
 * is attached. Nothing is looked up again later; the fields keep the views found at construction.
 */
package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvalix.android.R;

/**
 * The views of the search screen (activity_search_main). clear and clearButton are the same view,
 * the button that empties the input.
 */
public final class SearchBinding {
    public final LinearLayout root;
    public final LinearLayout topBar;
    public final ImageView closeButton;
    public final View searchBar;
    public final EditText searchInput;
    public final ImageView clear;
    public final ImageView clearButton;
    public final TextView queryText;
    public final ImageView notificationToggle;
    public final LinearLayout keywordsContainer;
    public final TextView resultsHeader;
    public final LinearLayout suggestionsList;
    public final TextView emptyHistoryView;
    public final LinearLayout resultsContainer;
    public final TextView searchText;
    public final TextView stateText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Each lookup searches only root's subtree. An id missing from the layout leaves its field
     * null, and a child whose class does not match its field's type throws ClassCastException
     * here.
     */
    private SearchBinding(LinearLayout root) {
        this.root = root;
        this.topBar = root.findViewById(R.id.search_top_bar);
        this.closeButton = root.findViewById(R.id.search_close);
        this.searchBar = root.findViewById(R.id.search_bar);
        this.searchInput = root.findViewById(R.id.search_input);
        this.clear = root.findViewById(R.id.search_clear);
        // Copies the reference found just above, so this line must stay after that lookup.
        this.clearButton = this.clear;
        this.queryText = root.findViewById(R.id.search_query_text);
        this.notificationToggle = root.findViewById(R.id.search_notification_toggle);
        this.keywordsContainer = root.findViewById(R.id.search_keywords_container);
        this.resultsHeader = root.findViewById(R.id.search_results_header);
        this.suggestionsList = root.findViewById(R.id.search_suggestions);
        this.emptyHistoryView = root.findViewById(R.id.search_empty_history);
        this.resultsContainer = root.findViewById(R.id.search_results_container);
        this.searchText = root.findViewById(R.id.search_text);
        this.stateText = root.findViewById(R.id.search_state_text);
        this.tabLayout = root.findViewById(R.id.search_tab_layout);
        this.viewPager = root.findViewById(R.id.search_view_pager);
    }

    /** Inflates the layout into parent (attached) and binds its views. */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false stops inflate from attaching the view and makes it return the inflated
        // root itself, which the cast to LinearLayout below relies on. The explicit addView then
        // does the attaching.
        View view = inflater.inflate(R.layout.activity_search_main, parent, false);
        parent.addView(view);
        return new SearchBinding((LinearLayout) view);
    }
}
