package app.binding;

import android.view.View;

/**
 * The views of one inflated screen or part, filled in by the code that binds its layout (the
 * constructor takes only the kind, 0 for all of them); each caller sets the slots its layout has
 * and reads them back with a cast to their type. Slots of a layout that was not bound stay null.
 */
public final class ConstraintItemBinding {
    public final int kind;
    public View root;

    // Leaflet page view screen
    public Object flightBinding;
    public Object advertiserName;
    public Object validityDates;
    public Object bottomInfoLayout;
    public Object pageNumberText;
    public Object pager;
    public Object viewPager;
    public Object infoBinding;
    public Object bottomToolbar;
    public Object topToolbar;
    public Object infoContainer;
    public Object textView;

    // Location map screen
    public Object fab;
    public Object lowerCard;
    public Object searchBlock;
    public Object label;
    public Object upperCard;
    public Object touchLayer;
    public Object leftButton;
    public Object rightButton;
    public Object button;

    // Location by zip code screen
    public Object bottomShadow;
    public Object clearSearchQueryButton;
    public Object confirmLocationButton;
    public Object editButton;
    public Object infoCardContainer;
    public Object list;
    public Object manualZipButton;
    public Object search;
    public Object topShadow;
    public Object scrollView;
    public Object zipInput;

    // Satisfaction prompt
    public Object stateMessage1Layout;
    public Object stateMessage1Button1;
    public Object stateMessage2aLayout;
    public Object stateMessage2aButton1;
    public Object stateMessage2aButton2;
    public Object stateMessage2bLayout;
    public Object stateMessage2bButton1;
    public Object stateMessage2bButton2;

    // Search filter sheet
    public Object emptyView;
    public Object headlineButton;
    public Object brandsFilter;
    public Object categoriesFilter;
    public Object retailersFilter;
    public Object filtersScrollView;
    public Object sortingFilter;
    public Object recyclerView;
    public Object actionButton;

    // Receipt details screen
    public Object closeButton;
    public Object shareButton;
    public Object currentReward;
    public Object infoText;
    public Object storesBinding;
    public Object productList;
    public Object totalReward;

    // Shopping list search
    public Object listView;
    public Object labelView;

    public ConstraintItemBinding(int kind) {
        this.kind = kind;
    }
}
