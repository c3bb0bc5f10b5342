package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import chips.FilterChipViewHolder;
import com.google.android.material.tabs.TabLayout;
import includes.IncludeBinding;

/**
 * The views of one inflated list row, found once when its holder is made. kind tells which row
 * layout they come from, and each slot has the name of its view in that layout: 15 is the
 * favourite-advertiser row (toggleContainer, divider, title, toggleIcon, sushiView, actionIcon),
 * 17 the promotion row of the user history (image, descriptionText, dateText, detailsContainer,
 * colorText, nameText), 16 the offer card of an offer list (brandView, imageView, priceView,
 * incentiveView, favoriteButton, nameView). root (also named layout) is the row itself. A filter
 * chip (no kind) has clearButton, dropdown, filterCount, title, icon, arrow and container.
 */
public final class FilterPartViewBinding {
    public final View root;
    public final View layout;
    public final View toggleContainer;
    public final View image;
    public final View divider;
    public final View descriptionText;
    public final TextView title;
    public final View dateText;
    public final View toggleIcon;
    public final View detailsContainer;
    public final View sushiView;
    public final View colorText;
    public final View actionIcon;
    public final View nameText;
    public final ImageView clearButton;
    public final View dropdown;
    public final TextView filterCount;
    public ImageView icon;
    public final View arrow;
    public final View container;
    public final View brandView;
    public final View imageView;
    public final View priceView;
    public final View incentiveView;
    public final View favoriteButton;
    public final View nameView;
    public final int kind;

    /** Views of the other layouts that callers bind under this name; set by the code that binds them. */
    public Object actionButton, actionGroup, actionText, addButton, bodyView, button, buttonView, changeButton, closeButton, contentContainer, contentLayout, contentView, description, emptyContainer, emptyText, fifthView, filter, filterPart, filterPartView, flashButton, flashIcon, focusIndicator, focusView, fourthView, galleryButton, group, hintView, iconView, industryFilter, list, loadingLayout, openNowFilter, progress, progressView, receiptHintText, retailerFilter, rewardButton, rewardLayout, rewardText, rootView, scrollBar, searchBar, secondView, seventhView, sixthView, storeChainFilter, storesOverviewLayout, sushiPart, tabLayout, textView, thirdView, titleView, toggleFilter, value;
    // Kind 12, the home screen: the header and tab includes, the pager, the chip row, the tab strip,
    // the mega deal part and the footer include.
    public IncludeBinding header;
    public IncludeBinding tabsBinding;
    public ViewPager2 pager;
    public FilterChipViewHolder chips;
    public TabLayout tabs;
    public View megaDealView;
    public IncludeBinding footer;
    // Kind 19, the leaflet page view's bottom toolbar.
    public View backButton;
    public View pageButton;
    public View pulseView;
    public View bottomLabel;
    public View bottomBar;
    public View infoButton;
    public View bottomDivider;

    public FilterPartViewBinding(View root, View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.root = this.layout = root;
        this.toggleContainer = this.image = first;
        this.divider = this.descriptionText = second;
        this.dateText = third;
        this.title = (TextView) third;
        this.toggleIcon = this.detailsContainer = fourth;
        this.sushiView = this.colorText = fifth;
        this.sushiPart = fifth;
        this.actionIcon = this.nameText = sixth;
        this.brandView = first;
        this.imageView = second;
        this.priceView = third;
        this.incentiveView = fourth;
        this.favoriteButton = fifth;
        this.nameView = sixth;
        // The part views' bindings (kind 20: AdvertiserSushiPartView) name the views in order.
        this.secondView = first; this.thirdView = second; this.fourthView = third;
        this.fifthView = fourth; this.sixthView = fifth; this.seventhView = sixth;
        this.clearButton = null;
        this.icon = null;
        this.filterCount = null;
        this.dropdown = this.arrow = this.container = null;
        this.kind = kind;
    }

    public FilterPartViewBinding(View root, ImageButton backButton, ImageButton pageButton, View pulseView,
            TextView bottomLabel, View bottomBar, ImageButton infoButton, View bottomDivider, int kind) {
        this(root, null, null, null, null, null, null, kind);
        this.backButton = backButton;
        this.pageButton = pageButton;
        this.pulseView = pulseView;
        this.bottomLabel = bottomLabel;
        this.bottomBar = bottomBar;
        this.infoButton = infoButton;
        this.bottomDivider = bottomDivider;
    }

    public FilterPartViewBinding(View root, IncludeBinding header, IncludeBinding tabsBinding, ViewPager2 pager,
            FilterChipViewHolder chips, TabLayout tabs, View megaDealView, IncludeBinding footer, int kind) {
        this(root, null, null, null, null, null, null, kind);
        this.header = header;
        this.tabsBinding = tabsBinding;
        this.pager = pager;
        this.chips = chips;
        this.tabs = tabs;
        this.megaDealView = megaDealView;
        this.footer = footer;
    }

    // Kind 11, the filter sheet: the list, its buttons and the nested search filter.
    public android.view.ViewGroup recyclerView;
    public View cancelButton;
    public View confirmButton;
    public Object filterBinding;

    /** The filter sheet (11): scroll bar, list, title, layout, cancel and confirm buttons, search filter. */
    public FilterPartViewBinding(View root, com.turingtechnologies.materialscrollbar.DragScrollBar scrollBar,
            androidx.recyclerview.widget.RecyclerView recyclerView, TextView title, android.widget.LinearLayout layout,
            TextView cancelButton, TextView confirmButton, app.frequency.storage.FilterBinding filterBinding, int kind) {
        this.root = root;
        this.layout = layout;
        this.title = title;
        this.dateText = this.priceView = title;
        this.toggleContainer = this.image = this.divider = this.descriptionText = null;
        this.toggleIcon = this.detailsContainer = this.sushiView = this.colorText = null;
        this.actionIcon = this.nameText = this.brandView = this.imageView = null;
        this.incentiveView = this.favoriteButton = this.nameView = null;
        this.clearButton = null;
        this.icon = null;
        this.filterCount = null;
        this.dropdown = this.arrow = this.container = null;
        this.kind = kind;
        this.scrollBar = scrollBar;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.filterBinding = filterBinding;
    }

    /** The search results screen (13): the help header with its title and icon, the pager, the
     * left button and the tab strip. */
    public View headerLayout;

    public FilterPartViewBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.LinearLayout headerLayout,
            TextView titleView, ImageView iconView, ViewPager2 pager, TextView leftButton, TabLayout tabLayout, int kind) {
        this((View) root, null, null, null, null, null, null, kind);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.pager = pager;
        this.button = leftButton;
        this.tabLayout = tabLayout;
    }

    /**
     * The receipt image screen (20): the back button, the reward row (rewardLayout, rewardText),
     * the zoomable image and the make-permanent, save and scan buttons; rewardButton is the scan
     * button.
     */
    public FilterPartViewBinding(androidx.constraintlayout.widget.ConstraintLayout root, ImageButton backButton,
            android.widget.LinearLayout rewardLayout, View image, androidx.appcompat.widget.AppCompatButton makePermanentImageButton,
            TextView rewardText, View saveBigFileButton, ImageButton scanBigFileButton) {
        this((View) root, image, null, null, null, null, null, 20);
        this.backButton = backButton;
        this.rewardLayout = rewardLayout;
        this.rewardText = rewardText;
        this.makePermanentImageButton = makePermanentImageButton;
        this.saveBigFileButton = saveBigFileButton;
        this.scanBigFileButton = scanBigFileButton;
        this.rewardButton = scanBigFileButton;
    }

    public Object makePermanentImageButton, saveBigFileButton, scanBigFileButton;

    /**
     * The add-favourite screen (8): list, empty state, scroll bar, focus view, content and search bar. The
     * favourite-search screen (10) passes in these places its group, imageView, textView, actionGroup, actionIcon,
     * actionText and actionButton (also button), which it reads under those names; the interstitial message (9) and
     * a personalization part (21) pass theirs as the branches below name them.
     */
    public FilterPartViewBinding(View root, View list, View emptyContainer, View emptyText, View scrollBar, View focusView,
            View contentContainer, Object searchBar, int kind) {
        this(root, null, kind == 10 ? emptyContainer : kind == 9 ? scrollBar : null, kind == 21 ? emptyText : null, null, null,
                kind == 10 ? focusView : null, kind);
        if (kind == 9) {
            // The interstitial message (9): action button, close button, title, image, body, content and root.
            this.actionButton = this.buttonView = list;
            this.closeButton = emptyContainer;
            this.titleView = emptyText;
            this.iconView = scrollBar;
            this.bodyView = focusView;
            this.contentView = contentContainer;
            this.rootView = searchBar;
        } else if (kind == 21) {
            // A personalization part (21): icon, add button, title, description, progress, change button, value.
            this.icon = (ImageView) list;
            this.addButton = this.secondView = emptyContainer;
            this.description = scrollBar;
            this.progress = focusView;
            this.changeButton = this.sixthView = contentContainer;
            this.value = searchBar;
        }
        if (kind == 10) {
            this.group = list;
            this.textView = emptyText;
            this.actionGroup = scrollBar;
            this.actionText = contentContainer;
            // The presenter reads the action button as button.
            this.actionButton = this.button = searchBar;
        }
        if (kind == 7) {
            // The receipt photo screen: close, shutter, flash button (its icon shows the flash
            // state), help, focus indicator, progress and hint, in the order its screen finds them.
            this.closeButton = list;
            this.infoButton = emptyContainer;
            this.flashButton = this.flashIcon = emptyText;
            this.galleryButton = scrollBar;
            this.focusIndicator = focusView;
            this.progressView = contentContainer;
            this.receiptHintText = this.hintView = searchBar;
        }
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.scrollBar = scrollBar;
        this.focusView = focusView;
        this.contentContainer = contentContainer;
        this.searchBar = searchBar;
        if (kind == 8) {
            // The favourite-add screen (8): its list observer reads the search bar as filter.
            this.filter = searchBar;
        }
    }

    public FilterPartViewBinding(View root, ImageView clearButton, View dropdown, TextView filterCount, TextView title, ImageView icon, View arrow, View container) {
        this.root = this.layout = root;
        this.toggleContainer = this.clearButton = clearButton;
        this.dropdown = dropdown;
        this.filterCount = filterCount;
        this.title = title;
        this.sushiView = this.icon = icon;
        this.iconView = icon;
        this.actionIcon = this.arrow = arrow;
        this.container = container;
        this.image = this.divider = this.descriptionText = this.dateText = this.toggleIcon = null;
        this.detailsContainer = this.colorText = this.nameText = null;
        this.brandView = this.imageView = this.priceView = this.incentiveView = this.favoriteButton = this.nameView = null;
        this.kind = 0;
    }

    /**
     * Kind 20, the stores map screen (fragment_stores_overview): the root coordinator (also
     * storesOverviewLayout), the filter row (industry, retailer or store chain, toggle or open now)
     * and the map's content and loading layouts.
     */
    public static FilterPartViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup container) {
        View root = inflater.inflate(com.velvalix.app.R.layout.fragment_stores_overview, container, false);
        FilterPartViewBinding binding = new FilterPartViewBinding(root, null, null, null, null, null, null, 20);
        binding.storesOverviewLayout = root;
        binding.contentLayout = root.findViewById(com.velvalix.app.R.id.content_layout);
        binding.loadingLayout = root.findViewById(com.velvalix.app.R.id.loading_layout);
        binding.industryFilter = root.findViewById(com.velvalix.app.R.id.industry_filter);
        binding.retailerFilter = binding.storeChainFilter = root.findViewById(com.velvalix.app.R.id.retailer_filter);
        binding.toggleFilter = binding.openNowFilter = root.findViewById(com.velvalix.app.R.id.toggle_filter);
        return binding;
    }
}
