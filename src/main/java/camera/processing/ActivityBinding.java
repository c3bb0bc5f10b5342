package camera.processing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import analytics.CashbackInfoBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;
import com.velvalix.app.ui.PromoCodeRedeemPromptPartView;
import com.velvalix.app.ui.TapTeaserPartView;

/**
 * One view binding for several layouts: each constructor takes the views of one layout, as the
 * screen that inflates it finds them, and fills the fields its callers read (some views under
 * more than one name, as different callers name them). Fields of views a layout lacks stay null.
 * The screens that set the views one by one start from the empty binding; the int argument of the
 * short constructors names the layout (3: main screen, 4: user history list, 5: the default
 * location prompt, 6: a user history row, 8: the tap teaser part).
 */
public final class ActivityBinding {
    public View root;
    public int layoutKind;

    // The industry campaigns / mega deal layout.
    public Button button;
    public Button actionButton;
    public AppBarLayout appBar;
    public RecyclerView recyclerView;
    public ConstraintLayout emptyContainer;
    public ConstraintLayout container;
    public NestedScrollView scrollView;
    public IndustrySingleTopFilterNewPartView filterView;
    public IndustrySingleTopFilterNewPartView industryFilterView;
    public IndustrySingleTopFilterNewPartView collectionsFilterView;
    public TapTeaserPartView teaserView;
    // The same views by their place in MegaDealFragment's constructor call.
    public View first;
    public View second;
    public View third;
    public View fourth;
    public View fifth;
    public View sixth;
    public View seventh;

    // The cashback list.
    public ConstraintLayout contentLayout;
    public ConstraintLayout teaserContainer;
    public LinearLayout headerLayout;
    public View emptyView;
    public TapTeaserPartView tapTeaser;
    public TapTeaserPartView tapTeasers;
    public CashbackInfoBinding cashbackInfo;
    public Object bcspBanner;
    public Object bannerBinding;
    public CoordinatorLayout coordinatorLayout;
    public CoordinatorLayout coordinator;
    public PromoCodeRedeemPromptPartView promoCodeView;
    public PromoCodeRedeemPromptPartView redeemPrompt;

    // The search from a shopping list.
    public TextView addToList;
    public ChipGroup freeTextChipGroup;
    public RelativeLayout noSearchDoneYet;
    public RecyclerView recentOffersList;
    public EditText searchEditText;
    public EditText searchInput;
    public TextView searchForOffers;
    public TextView searchReadText;
    public TextView labelView;
    public LinearLayout serpContainer;

    // The onboarding intro.
    public ImageView closeButton;
    public LinearLayout concentrate;
    public View content;
    public TextView footer;
    public FragmentContainerView fragmentContainer;
    public ConstraintLayout layoutPatreon;
    public TextView pageCounter;
    public TextView titleView;
    // The onboarding presenter's names: the skip button (the footer) and the indicator (layoutPatreon).
    public TextView tvSkipbtn;
    public ConstraintLayout linearIndicator;

    // The retailer feed.
    public TabLayout tabLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public TextView dateView;
    public ConstraintLayout feedBackground;
    public RecyclerView feedList;
    public ImageView headerImage;

    // main screen (3)
    public BottomNavigationView bottomNav;
    public Object toolbar;

    // user history list (4) and its stacked row (6)
    public Object progressLayout;
    public Object dateText;
    public Object descriptionText;

    // preferences screen
    public Object blinkingDotsSwitch;
    public Object colorModeRadioGroup;
    public Object languageLayout;
    public Object languageValueText;
    public Object startScreenRadioGroup;
    public Object startScreenFirstButton;
    public Object startScreenSecondButton;
    public Object startScreenThirdButton;
    public Object startScreenFourthButton;
    public Object startScreenFifthButton;
    public Object firstOption;
    public Object secondOption;
    public Object thirdOption;
    public Object fourthOption;
    public Object fifthOption;

    // sign-in screens (views set one by one: first to tenth)
    public View eighth;
    public View ninth;
    public View tenth;
    public Object signedInLayout;
    public Object signInFormLayout;

    // default location prompt (5)
    public Object label;
    public Object primaryButton;
    public Object secondaryButton;

    // tap teaser part (8)
    public Object layout;
    public Object recycler;
    public Object teaserPagerIndicator;

    // add advertiser screen
    public Object addButton;
    public Object emptyLayout;
    public Object emptyTitle;
    public Object emptySubtitle;
    public Object addAdvertiserLabel;
    public Object scrollBar;
    public Object searchField;
    public Object noResultsLayout;
    public Object filterBinding;
    public Object filterPart;

    // offer and store lists
    public View gridLayout;
    public Object searchPlaceholder;
    public Object topFilter;

    // leaflet rows (plain and stacked) and the receipt list banner
    public Object contentContainer, gestureExclusionArea, newShowAllButton, showAllButton, showAllSpacer, subtitleView;
    public Object allButton, allButtonPlaceholder, leafletList, newAllButton, subtitle, title;
    public Object warningText;

    /** An empty binding whose views the screen sets one by one. */
    public ActivityBinding() {
    }

    /** The user history list (4: progress layout, list) or its stacked row (6: date, description). */
    public ActivityBinding(View root, Object second, Object third, int layoutKind) {
        this.root = root;
        this.layoutKind = layoutKind;
        if (layoutKind == 6) {
            this.dateText = second;
            this.descriptionText = third;
        } else {
            this.progressLayout = second;
            this.recyclerView = (RecyclerView) third;
        }
    }

    /** The default location prompt (5: two buttons and a label) or the tap teaser part (8). */
    public ActivityBinding(View root, Object second, Object third, Object fourth, int layoutKind) {
        this.root = root;
        this.layoutKind = layoutKind;
        if (layoutKind == 8) {
            this.layout = second;
            this.recycler = third;
            this.teaserPagerIndicator = fourth;
        } else {
            this.primaryButton = second;
            this.secondaryButton = third;
            this.label = fourth;
        }
    }

    /** The extended data footer: its three buttons. */
    public ActivityBinding(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The main screen. */
    public ActivityBinding(View root, BottomNavigationView bottomNav, View content, Object toolbar, int layoutKind) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.content = content;
        this.toolbar = toolbar;
        this.layoutKind = layoutKind;
    }

    /** The industry campaigns layout, views in the order of IndustryCampaignsFragment. */
    public ActivityBinding(CoordinatorLayout root, Button button, AppBarLayout appBar, RecyclerView recyclerView,
            ConstraintLayout emptyContainer, NestedScrollView scrollView, IndustrySingleTopFilterNewPartView filterView,
            TapTeaserPartView teaserView) {
        this.root = root;
        this.button = button;
        this.actionButton = button;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.container = emptyContainer;
        this.scrollView = scrollView;
        this.filterView = filterView;
        this.industryFilterView = filterView;
        this.collectionsFilterView = filterView;
        this.teaserView = teaserView;
        this.first = button;
        this.second = filterView;
        this.third = appBar;
        this.fourth = emptyContainer;
        this.fifth = scrollView;
        this.sixth = recyclerView;
        this.seventh = teaserView;
    }

    /** The same views in the order of MegaDealFragment (f_mega_deal). */
    public ActivityBinding(CoordinatorLayout root, AppCompatButton button, IndustrySingleTopFilterNewPartView filterView,
            AppBarLayout appBar, ConstraintLayout emptyContainer, NestedScrollView scrollView, RecyclerView recyclerView,
            TapTeaserPartView teaserView) {
        this(root, (Button) button, appBar, recyclerView, emptyContainer, scrollView, filterView, teaserView);
    }

    /** The cashback list. */
    public ActivityBinding(View root, RecyclerView recyclerView, NestedScrollView scrollView, ConstraintLayout contentLayout,
            TapTeaserPartView teaserView, LinearLayout headerLayout, CashbackInfoBinding cashbackInfo,
            CoordinatorLayout coordinatorLayout, PromoCodeRedeemPromptPartView promoCodeView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.teaserContainer = contentLayout;
        this.teaserView = teaserView;
        this.tapTeaser = teaserView;
        this.tapTeasers = teaserView;
        this.headerLayout = headerLayout;
        this.emptyView = headerLayout;
        this.cashbackInfo = cashbackInfo;
        this.bcspBanner = cashbackInfo;
        this.bannerBinding = cashbackInfo;
        this.coordinatorLayout = coordinatorLayout;
        this.coordinator = coordinatorLayout;
        this.promoCodeView = promoCodeView;
        this.redeemPrompt = promoCodeView;
    }

    /** The search from a shopping list. */
    public ActivityBinding(ConstraintLayout root, TextView addToList, ChipGroup freeTextChipGroup, RelativeLayout noSearchDoneYet,
            RecyclerView recentOffersList, EditText searchEditText, TextView searchForOffers, TextView searchReadText,
            LinearLayout serpContainer) {
        this.root = root;
        this.addToList = addToList;
        this.freeTextChipGroup = freeTextChipGroup;
        this.noSearchDoneYet = noSearchDoneYet;
        this.recentOffersList = recentOffersList;
        this.searchEditText = searchEditText;
        this.searchInput = searchEditText;
        this.searchForOffers = searchForOffers;
        this.searchReadText = searchReadText;
        this.labelView = searchReadText;
        this.serpContainer = serpContainer;
    }

    /** The onboarding intro: close, concentrate, content, footer, fragment, layout_patreon, page, title. */
    public ActivityBinding(ConstraintLayout root, ImageView close, LinearLayout concentrate, TextView content,
            TextView footer, FragmentContainerView fragment, ConstraintLayout layoutPatreon, TextView page,
            TextView title) {
        this.root = root;
        this.closeButton = close;
        this.concentrate = concentrate;
        this.content = content;
        this.footer = footer;
        this.fragmentContainer = fragment;
        this.layoutPatreon = layoutPatreon;
        this.pageCounter = page;
        this.titleView = title;
        this.tvSkipbtn = footer;
        this.linearIndicator = layoutPatreon;
    }

    /** The retailer feed: its two header texts are the title and the date. */
    public ActivityBinding(ConstraintLayout root, TabLayout tabLayout, CollapsingToolbarLayout collapsingToolbar,
            TextView titleView, TextView dateView, ConstraintLayout feedBackground, CoordinatorLayout coordinator,
            RecyclerView feedList, ImageView headerImage) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.titleView = titleView;
        this.dateView = dateView;
        this.feedBackground = feedBackground;
        this.coordinator = coordinator;
        this.coordinatorLayout = coordinator;
        this.feedList = feedList;
        this.recyclerView = feedList;
        this.headerImage = headerImage;
    }

    /**
     * The leaflet row (plain and stacked, part_leaflet_sushi), its views under the names of both
     * callers: title/titleView, subtitle/subtitleView, allButton/showAllButton,
     * newAllButton/newShowAllButton, leafletList/recyclerView, coordinator/contentContainer.
     */
    public static ActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(com.velvalix.android.R.layout.part_leaflet_sushi, parent, false);
        // As a generated two-argument inflate, the row is added to its parent (the part view's
        // container); neither caller adds it.
        parent.addView(root);
        ActivityBinding binding = new ActivityBinding();
        binding.root = root;
        binding.titleView = root.findViewById(com.velvalix.android.R.id.sushi_part_title);
        binding.title = binding.titleView;
        binding.subtitleView = root.findViewById(com.velvalix.android.R.id.sushi_part_subtitle);
        binding.subtitle = binding.subtitleView;
        binding.showAllSpacer = root.findViewById(com.velvalix.android.R.id.sushi_part_show_all_spacer);
        binding.allButtonPlaceholder = binding.showAllSpacer;
        binding.showAllButton = root.findViewById(com.velvalix.android.R.id.sushi_part_show_all);
        binding.allButton = binding.showAllButton;
        binding.newShowAllButton = root.findViewById(com.velvalix.android.R.id.sushi_part_new_show_all);
        binding.newAllButton = binding.newShowAllButton;
        binding.gestureExclusionArea = root.findViewById(com.velvalix.android.R.id.sushi_part_gesture_area);
        binding.contentLayout = root.findViewById(com.velvalix.android.R.id.sushi_part_content);
        binding.coordinator = root.findViewById(com.velvalix.android.R.id.sushi_part_coordinator);
        binding.contentContainer = binding.coordinator;
        binding.recyclerView = root.findViewById(com.velvalix.android.R.id.sushi_part_list);
        binding.leafletList = binding.recyclerView;
        binding.emptyView = root.findViewById(com.velvalix.android.R.id.sushi_part_empty);
        return binding;
    }

    public View getRoot() {
        return root;
    }
}
