package app.frequency.storage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.R;
import com.velvalix.app.ui.widget.ThumbnailImpressionImageView;

/**
 * One view binding for several small layouts (its callers cast each view to its class): an
 * onboarding page, the maintenance screen, the favorites filter row, an ad collection thumbnail,
 * and the search bar that bind() binds. Fields of views a layout lacks stay null.
 */
public final class FilterBinding {
    public final View root;

    // Onboarding page.
    public View title;
    public View button;
    public View image;
    // Maintenance screen (its button is button).
    public View titleView;
    public View messageView;
    // Favorites filter row: the advertiser filter, then the favorites filter.
    public View first;
    public View second;
    public View option1;
    public View option2;
    // Ad collection thumbnail.
    public View thumbnailImage;
    public View titleText;
    // Search bar.
    public View searchContainer;
    public View searchField;
    public View searchInput;
    public View filterInput;
    public View input;
    public View addAdvertiserRow;

    FilterBinding(View root) {
        this.root = root;
    }

    /** An onboarding page. */
    public FilterBinding(ConstraintLayout root, TextView title, AppCompatButton button, ImageView image) {
        this.root = root;
        this.title = title;
        this.button = button;
        this.image = image;
    }

    /** The maintenance screen. */
    public FilterBinding(ConstraintLayout root, AppCompatButton button, TextView titleView, TextView messageView) {
        this.root = root;
        this.button = button;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /** The favorites filter row. */
    public FilterBinding(HorizontalScrollView root, View advertiserFilter, View favoritesFilter, boolean unused) {
        this.root = root;
        this.first = advertiserFilter;
        this.second = favoritesFilter;
        this.option1 = advertiserFilter;
        this.option2 = favoritesFilter;
    }

    /** An ad collection thumbnail. */
    public FilterBinding(View root, ThumbnailImpressionImageView thumbnailImage, TextView titleText, boolean unused) {
        this.root = root;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    /** The search bar whose root is the given view: its text field and its add-advertiser row. */
    public static FilterBinding bind(View root) {
        FilterBinding binding = new FilterBinding(root);
        View field = root.findViewById(R.id.search_edit_text);
        binding.searchContainer = root;
        binding.searchField = field;
        binding.searchInput = field;
        binding.filterInput = field;
        binding.input = field;
        binding.addAdvertiserRow = root.findViewById(R.id.search_clear_layout);
        return binding;
    }

    public View getRoot() {
        return root;
    }
}
