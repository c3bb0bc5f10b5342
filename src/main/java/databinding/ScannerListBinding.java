/*
 * The leaflet scanner list's views are kept exactly as passed to the constructor, with no lookups
 * and no checks. The empty state is kept as a plain Object, so code reaching its inner views must
 * first cast it to its own binding type.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The views of the leaflet scanner list screen: search field, category and offer lists, the
 * description header and the empty state (a binding of its own, kept as emptyState).
 */
public final class ScannerListBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final ImageView clearButton;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView descriptionTitle;
    /**
     * Stored as View although the constructor takes a TextView, so setting its text needs a cast
     * back.
     */
    public final View emptyMessage;
    /**
     * Typed Object, so any value compiles here; a wrong one fails only when a reader casts it.
     */
    public final Object emptyState;
    public final TextView headerTitle;
    public final TextView headerText;
    /**
     * The empty state's button is passed on its own rather than read from emptyState.
     */
    public final AppCompatButton emptyStateButton;
    public final RecyclerView categoriesList;
    public final RecyclerView offersList;
    public final EditText searchInput;

    /**
     * descriptionTitle, emptyMessage, headerTitle and headerText are neighbouring TextView
     * parameters, so swapping two of them compiles and only the screen shows the mistake.
     */
    public ScannerListBinding(ConstraintLayout root, AppBarLayout appBarLayout, ImageView clearButton, CoordinatorLayout coordinatorLayout,
            TextView descriptionTitle, TextView emptyMessage, Object emptyState, TextView headerTitle, TextView headerText,
            AppCompatButton emptyStateButton, RecyclerView categoriesList, RecyclerView offersList, EditText searchInput) {
        // Every argument is assigned as is; there is no getRoot here, so root is read straight
        // from this field.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clearButton = clearButton;
        this.coordinatorLayout = coordinatorLayout;
        this.descriptionTitle = descriptionTitle;
        this.emptyMessage = emptyMessage;
        this.emptyState = emptyState;
        this.headerTitle = headerTitle;
        this.headerText = headerText;
        this.emptyStateButton = emptyStateButton;
        this.categoriesList = categoriesList;
        this.offersList = offersList;
        this.searchInput = searchInput;
    }
}
