/*
 * Runs the home screen: it binds its views, fills each home section from lists the presenter
 * passes in, and sends user actions back to the presenter. The presenter calls the HomeBase
 * callbacks such as showFlights, showOffers, showAdCollections and showCashbacks. Each of these
 * hides its section when the list is null or empty, and otherwise configures the section's part
 * view through chained with-calls and makes it visible. Drawer codes, menu items, section clicks,
 * link taps and dialog buttons all end in presenter calls. Shared state includes the two dialog
 * references, which stop duplicate dialogs, and useNewMenu, which picks the options menu after
 * invalidateOptionsMenu. Also shared are screenWidth, set at the end of onCreate, and the teaser
 * auto-show flag.
 */
package com.velvalix.app.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.velvalix.android.R;
import com.velvalix.app.GlobalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.ImageHelper;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.helper.RuntimePermissionHelper;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.HomePresenter;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.helper.TextCustomLinkHelper;
import com.velvalix.app.ui.listener.ItemCallbackListener;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(HomePresenter.class)
public class HomeActivity extends NucleusLCEAppCompatActivity<HomePresenter> implements HomeBase {
    @BindView(R.id.main_scrollview)
    ScrollView mMainScrollView;

    @BindView(R.id.lce_content)
    ViewGroup mLceContent;

    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_container)
    HomeDrawerPartView mHomeDrawer;

    @BindView(R.id.top_leaflets)
    LeafletSushiPartView mTopLeafletsSushi;

    @BindView(R.id.top_offers)
    OfferGridPartView mOfferGridPartView;

    @BindView(R.id.tap_world)
    TapWorldsOfPartView mTapWorldsOf;

    @BindView(R.id.tap_world_wide)
    TapWorldsOfWidePartView mTapWorldsOfWide;

    @BindView(R.id.tap_cashback)
    TapCashbackPartView mTapCashback;

    @BindView(R.id.tap_primary)
    TapTeaserPartView mTapPrimary;

    @BindView(R.id.tap_campaign)
    TapCampaignPartView mTapCampaignPartView;

    /**
     * Banner whose visibility and click handler are set by showTapTeasers and cleared by
     * hideTapTeasers.
     */
    @BindView(R.id.location_init)
    ViewGroup mLocationInitLayout;

    @BindView(R.id.location_init_text)
    TextView mLocationInitText;

    /**
     * Container shown or hidden by setLegalOnVisible, and dismissed through the button bound by
     * onLegalOnDismissButtonClick.
     */
    @BindView(R.id.legal_on_container)
    ViewGroup mLegalOnContainer;

    @BindView(R.id.legal_on_text)
    TextView mLegalOnTextView;

    @BindView(R.id.legal_on_dismiss_button)
    Button mLegalOnDismissButton;

    /**
     * Host for the in-content prompt, filled by showError and emptied by the hide animation in
     * hidePromptContainer.
     */
    @BindView(R.id.in_content_prompt_container)
    LinearLayout mInContentPromptContainer;

    /**
     * Kept so showMessage can skip building a second dialog while one is showing, and so
     * hideLegalOn can dismiss it.
     */
    private MaterialDialog locationInitDialog = null;
    /**
     * Same role for showLegalOn, and dismissed by refreshContent.
     */
    private MaterialDialog altLocationDialog = null;

    /**
     * Stays true until the first teaser-shown callback reports to the presenter, so that first
     * report happens even when the teaser is scrolled out of view.
     */
    private boolean teaserAutoShowPending = true;
    /**
     * Chooses which menu resource onCreateOptionsMenu inflates; set by setProgressVisible.
     */
    private boolean useNewMenu = false;

    /**
     * Looked up again on each menu build; stays null if the inflated menu has no favorites item,
     * which showBadgeCount checks for.
     */
    private MenuItem favoritesMenuItem;
    /**
     * display width in pixels, read in onCreate
     */
    private int screenWidth;

    /**
     * Maps integer codes from the drawer to presenter calls; any code not listed in the switch is
     * ignored.
     */
    private void bindDrawerActions() {
        mHomeDrawer.setUserActionListener(new ItemCallbackListener<Integer>() {
            @Override
            public void onItemCallback(Integer item) {
                switch (item) {
                // Unlike the other codes, this one only closes the drawer and involves no
                // presenter call.
                case 100:
                    mDrawerLayout.closeDrawers();
                    break;
                case 101:
                    getPresenter().openSearch();
                    break;
                case 103:
                    getPresenter().openSignIn();
                    break;
                case 104:
                    getPresenter().openFavorites();
                    break;
                case 200:
                    getPresenter().openFeedback();
                    break;
                case 201:
                    getPresenter().openProfile();
                    break;
                case 211:
                    getPresenter().openLocationHelp();
                    break;
                case 212:
                    getPresenter().openAppSettings();
                    break;
                case 300:
                    getPresenter().openPrivacyPolicy();
                    break;
                case 301:
                    getPresenter().openContact();
                    break;
                case 400:
                    getPresenter().openMyAccount();
                    break;
                }
            }
        });
    }

    /**
     * actual count
     */
    private int getOfferColumnCount() {
        // Phones always get 2 columns, while tablets fit one column per 150 dp of decor-view
        // width, using integer division. For example, 800 dp / 150 = 5 columns. A width under 150
        // dp, including 0 before the window is laid out, gives 0 columns.
        return !isTablet() ? 2 : LayoutHelper.pxToDp(this, getWindow().getDecorView().getWidth()) / 150;
    }

    private int getOfferRowCount() {
        // Pairs with the column count, so a phone shows a 2 x 2 grid and a tablet shows a single
        // row.
        return !isTablet() ? 2 : 1;
    }

    /**
     * Slides the prompt right by its own width while fading it out. Only when the animation ends
     * are its children removed and the container set to GONE, which leaves alpha at 0 and
     * translation shifted for showError to reset.
     */
    private void hidePromptContainer() {
        mInContentPromptContainer.animate()
            .translationX(mInContentPromptContainer.getWidth())
            .alpha(0f)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mInContentPromptContainer.removeAllViews();
                    mInContentPromptContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
    }

    private void setStatusBarColor(int colorRes) {
        // Status bar coloring exists only from API 21. On older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    @Override
    public void hideLocationInit() {
        // Asks for the location permission; the outcome arrives later in
        // onRequestPermissionsResult.
        RuntimePermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void showLocationInit() {
        // Builds and shows a dialog using the outdated-version strings; its button callback sends
        // the user to rateApp on the presenter.
        new MaterialDialog.Builder(this)
            .title(R.string.app_outdated_version_check_title)
            .content(R.string.app_outdated_version_check_message)
            .c(false)
            .a(false)
            .c(R.string.app_outdated_version_check_update_button)
            .a(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().rateApp();
                }
            })
            .c();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void showUserProfile(UserProfile userProfile) {
        // Switches the drawer to its signed-in layout for the given profile.
        mHomeDrawer.setStateSignedIn(userProfile);

    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void showLocation(LocationData location) {
        mHomeDrawer.setLocationInfo(location);
    }

    @Override
    public void showFlights(Picasso picasso, List<Flight> flights) {
        LeafletSushiPartView leafletsManager;
        int visibility;

        // Null or empty input hides the leaflet row and leaves its previous configuration
        // untouched.
        if (flights == null || flights.size() == 0) {
            leafletsManager = mTopLeafletsSushi;
            visibility = View.GONE;
        }
        else {
            // On phones, compact mode is used and wide mode is off; on tablets it is the reverse,
            // and the longer show-all text is used.
            leafletsManager = mTopLeafletsSushi.withCompactMode(!isTablet())
                .withTitle(getString(R.string.home_top_leaflets_title))
                .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                .withWideMode(isTablet())
                .withShowAllClick(new SimpleClickListener() {
                    @Override
                    public void onClick() {
                        getPresenter().openProfileEdit();
                    }
                })
                .withLeafletClick(new ItemClickListener<LeafletRepresentation>() {
                    @Override
                    public void onItemClick(LeafletRepresentation leaflet) {
                        getPresenter().openLeaflet(leaflet.getId());
                    }
                })
                .withFlights(new ArrayList<>(flights));
            visibility = View.VISIBLE;
        }
        leafletsManager.setVisibility(visibility);
    }

    @Override
    public void showOffers(Picasso picasso, List<Offer> offers, int selectedIndex) {
        OfferGridPartView offerGridPartView;
        int visibility;

        // Null or empty input hides the offer grid without touching its configuration.
        if (offers == null || offers.size() == 0) {
            offerGridPartView = mOfferGridPartView;
            visibility = View.GONE;
        }
        else {
            offerGridPartView = mOfferGridPartView.withPicasso(picasso)
                .withTitle(getString(R.string.home_top_offers_title))
                .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                .withColumnCount(getOfferColumnCount())
                .withRowCount(getOfferRowCount())
                .withShowAllClick(new SimpleClickListener() {
                    @Override
                    public void onClick() {
                        getPresenter().loadOrShowProfile();
                    }
                })
                .withOfferClick(new ItemClickListener<Offer>() {
                    @Override
                    public void onItemClick(Offer offer) {
                        // Captures offers and selectedIndex as they were when showOffers ran, and
                        // adds the tapped offer's id.
                        getPresenter().openOffers(offers, selectedIndex, offer.getId());
                    }
                })
                .withOffers(offers);
            visibility = View.VISIBLE;
        }
        offerGridPartView.setVisibility(visibility);
    }

    @Override
    public void showAdCollections(Picasso picasso, List<AdCollection> primaryCollections,
                                  List<AdCollection> worldCollections,
                                  List<AdCollection> campaignCollections) {

        // Each of the three groups is handled on its own, so an empty group hides only its
        // section.
        if (primaryCollections == null || primaryCollections.size() == 0) {
            mTapPrimary.setVisibility(View.GONE);
        }
        else {
            mTapPrimary.withPicasso(picasso)
                .withAdCollectionClick(new ItemClickListener<AdCollection>() {
                    @Override
                    public void onItemClick(AdCollection ad) {
                        getPresenter().openAdCollection(ad, "Home page teaser area");
                    }
                })
                .withTeaserShownCallback(new ItemCallbackListener<AdCollection>() {
                    @Override
                    public void onItemCallback(AdCollection collection) {
                        // Reports the shown teaser to the presenter when any part of the teaser is
                        // visible on screen, or once unconditionally on the first callback.
                        // Clearing the flag afterwards limits that unconditional report to a
                        // single time.
                        Rect scrollBounds = new Rect();
                        mMainScrollView.getHitRect(scrollBounds);
                        if (mTapPrimary.getLocalVisibleRect(scrollBounds) || teaserAutoShowPending) {
                            getPresenter().onTeaserClicked(collection);
                            teaserAutoShowPending = false;
                        }
                    }
                })
                .withAdCollections(primaryCollections, screenWidth, isTablet())
                .setVisibility(View.VISIBLE);
        }

        if (worldCollections == null || worldCollections.size() == 0) {
            // Both world views are null-checked, so the method also works when either one is not
            // present.
            if (mTapWorldsOf != null) {
                mTapWorldsOf.setVisibility(View.GONE);
            }
            if (mTapWorldsOfWide != null) {
                mTapWorldsOfWide.setVisibility(View.GONE);
            }
        }
        else {
            if (mTapWorldsOf != null) {
                // The narrow view receives only the first collection, so its show-all button
                // appears once there is more than one. For example, two collections show one tile
                // plus show-all.
                boolean showAll = worldCollections.size() > 1;
                mTapWorldsOf.withPicasso(new ya.x_2(picasso))
                    .withAdCollectionClick(new ItemClickListener<AdCollection>() {
                        @Override
                        public void onItemClick(AdCollection adCollection) {
                            getPresenter().openAdCollection(adCollection, "Home page theme world area");
                        }
                    })
                    .withShowAllButtonVisible(showAll)
                    .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                    .withShowAllClick(new SimpleClickListener() {
                        @Override
                        public void onClick() {
                            getPresenter().openAdvertisers();
                        }
                    })
                    .withAdCollection(worldCollections.get(0), screenWidth)
                    .setVisibility(View.VISIBLE);
            }
            if (mTapWorldsOfWide != null) {
                // The wide view receives the whole list, so its show-all button appears only with
                // three or more collections.
                boolean showAll = worldCollections.size() > 2;
                mTapWorldsOfWide.withPicasso(picasso)
                        .withAdCollectionClick(new ItemClickListener<AdCollection>() {
                            @Override
                            public void onItemClick(AdCollection adCollection) {
                                getPresenter().openAdCollection(adCollection, "Home page theme world area");
                            }
                        })
                        .withShowAllButtonVisible(showAll)
                        .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                        .withShowAllClick(new SimpleClickListener() {
                            @Override
                            public void onClick() {
                                getPresenter().openAdvertisers();
                            }
                        })
                        .withAdCollections(worldCollections, screenWidth)
                        .setVisibility(View.VISIBLE);
            }
        }

        if (campaignCollections == null || campaignCollections.size() == 0) {
            if (mTapCampaignPartView != null) {
                mTapCampaignPartView.setVisibility(View.GONE);
            }
        }
        else {
            TapCampaignPartView campaignView;
            // Tablets show up to two campaigns; with exactly one, null is passed as the second,
            // and show-all appears from three upward. Phones show only the first and show show-all
            // from two upward. For example, two campaigns show both on a tablet with no show-all,
            // and one plus show-all on a phone.
            if (isTablet()) {
                boolean showAll = campaignCollections.size() > 2;
                // Returning here ends showAdCollections; because campaigns are handled last,
                // nothing else is skipped.
                if (mTapCampaignPartView == null) return;
                campaignView = mTapCampaignPartView
                    .withPicasso(picasso)
                    .withAdCollectionClick(new ItemClickListener<AdCollection>() {
                        @Override
                        public void onItemClick(AdCollection ad) {
                            getPresenter().openAdCollection(ad, "Home page top campaigns area");
                        }
                    })
                    .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                    .withShowAllClick(new SimpleClickListener() {
                        @Override
                        public void onClick() {
                            getPresenter().openCashback();
                        }
                    })
                    .withShowAllButtonVisible(showAll)
                    .withAdCollections(campaignCollections.get(0),
                        campaignCollections.size() >= 2 ? campaignCollections.get(1) : null);
            }
            else {
                boolean showAll = campaignCollections.size() > 1;
                if (mTapCampaignPartView == null) return;
                campaignView = mTapCampaignPartView
                    .withPicasso(picasso)
                    .withAdCollectionClick(new ItemClickListener<AdCollection>() {
                        @Override
                        public void onItemClick(AdCollection ad) {
                            getPresenter().openAdCollection(ad, "Home page top campaigns area");
                        }
                    })
                    .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                    .withShowAllClick(new SimpleClickListener() {
                        @Override
                        public void onClick() {
                            getPresenter().openCashback();
                        }
                    })
                    .withShowAllButtonVisible(showAll)
                    .withAdCollection(campaignCollections.get(0));
            }
            campaignView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBadgeCount(Integer count) {
        // Does nothing until onCreateOptionsMenu has found the favorites item.
        if (favoritesMenuItem != null) {
            // count is unboxed for this comparison, so it must not be null. Zero or a negative
            // number restores the plain icon.
            if (count > 0) {
                favoritesMenuItem.setIcon(
                        ImageHelper.createBadgedDrawable(
                                this, count, R.drawable.icv_tb_favorites, Color.RED));
            }
            else {
                favoritesMenuItem.setIcon(R.drawable.icv_tb_favorites);
            }
        }
    }

    @Override
    public void showMessage(String message, String placemarkName) {
        // While the earlier dialog is still showing, the new message is dropped rather than
        // stacked.
        if (locationInitDialog != null && locationInitDialog.isShowing()) {
            return;
        }
        // For example, a message of "Nearby" with a placemark of "Central" gives "Nearby
        // (Central)", which is then put into the title format string.
        String composedMessage = String.format("%s (%s)", message, placemarkName);
        locationInitDialog = new MaterialDialog.Builder(this)
            .title(String.format(getString(R.string.location_init_dialog_title), composedMessage))
            .content(R.string.location_init_dialog_explanation)
            .a(false)
            .a(StackingBehavior.ALWAYS)
            .a(GravityEnum.CENTER)
            .c(R.string.location_init_dialog_button_automatic)
            .a(new MaterialDialog.SingleButtonCallback() {
               @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onLocationSettingsOpened();
                }
            })
            .e(R.string.location_init_dialog_button_manual)
            .b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onPermissionResult(true);
                }
            })
            .d(R.string.location_init_dialog_button_later)
            .c(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onPromptDismissed(true);
                }
            })
            .a(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    getPresenter().onPromptDismissed(true);
                }
            })
            .c();
    }

    @Override
    public void showCashbacks(Picasso picasso, List<Cashback> cashbacks) {
        // Null or empty input hides the cashback section.
        if (cashbacks == null || cashbacks.size() == 0) {
            mTapCashback.setVisibility(View.GONE);
        }
        else {
            // Only the first cashback is shown, so show-all appears once there are two or more.
            boolean showAll = cashbacks.size() > 1;
            mTapCashback
                .withPicasso(picasso)
                .withCashbackClick(new ItemClickListener<Cashback>() {
                    @Override
                    public void onItemClick(Cashback cashback) {
                        getPresenter().openCashbackDetails(cashback);
                    }
                })
                .withAllButtonText(getString(isTablet() ? R.string.common_button_more_wide : R.string.common_button_more))
                .withShowAllClick(new SimpleClickListener() {
                    @Override
                    public void onClick() {
                        getPresenter().openPrivacyPolicy();
                    }
                })
                .withShowAllButtonVisible(showAll)
                .withCashback(cashbacks.get(0))
                .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The flag is only read when the menu is rebuilt. invalidateOptionsMenu below forces that
        // rebuild, and a false value also resets the drawer to its standard layout.
        useNewMenu = visible;
        if (!useNewMenu) {
            mHomeDrawer.showStandardDrawer();
        }
        invalidateOptionsMenu();
    }

    @Override
    public void setLocationInitVisible(boolean visible) {
        // Adds nothing to the base behavior.
        super.setLocationInitVisible(visible);
    }

    @Override
    public void setLegalOnVisible(boolean visible) {
        mLegalOnContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // base overrides

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before the base class creates the UI.
        setTheme(R.style.AppTheme);

        // set the status bar color
        setStatusBarColor(R.color.mg2_primary_dark);
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used; mHomeDrawer and the font setup below depend on
        // it.
        ButterKnife.bind(this);
        mHomeDrawer.setPicasso(getPresenter().getLoading());
        bindDrawerActions();

        // initial state
        mHomeDrawer.showStandardDrawer();

        // Phones are locked to portrait, while tablets may rotate.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Text style ids are passed to FontHelper unchanged, and the location banner and legal
        // text are also colored white.
        FontHelper.getInstance(this)
            .applyTextStyle(1001, new View[]{mLocationInitText})
            .setTextColor(Color.WHITE, new View[]{mLocationInitText})
            .applyTextStyle(1062, new View[]{mLegalOnTextView})
            .setTextColor(Color.WHITE, new View[]{mLegalOnTextView})
            .applyTextStyle(1032, new View[]{mLegalOnDismissButton});

        // Link taps in the legal text are matched case-insensitively against two fixed URLs. The
        // first starts the location permission request and the second starts sign-in; any other
        // URL is ignored.
        TextCustomLinkHelper.setHtmlWithLinks(mLegalOnTextView, getResources().getString(R.string.home_legal_on_text), new TextCustomLinkHelper.OnLinkClick() {
            @Override
            public void onUrlClicked(String url) {
                if (url.equalsIgnoreCase("shopapp://legal/tac")) {
                    getPresenter().requestLocationPermission();
                }
                if (url.equalsIgnoreCase("shopapp://legal/pp")) {
                    getPresenter().requestSignIn();
                }
            }
        });

        //Check to see if we have a bundle with any startup flags
        Bundle intentBundle = getIntent().getExtras();
        // Without extras, the debug flag keeps whatever value it already had; with extras but no
        // ATRUN key, it is set to false.
        if (intentBundle != null) {
            //Check the Automated Test run flag
            GlobalConfig.debugEnabled = intentBundle.getBoolean("ATRUN", false);
        }

        if (savedInstanceState == null) {
            if (GlobalConfig.debugEnabled) {

            }
        }

        // Set a Toolbar to replace the ActionBar since we used a toolbar in the layout.
        Toolbar toolbar = ActionBarHelper.setupToolbar(this, R.id.toolbar_main, "", false);

        // The toolbar is passed an empty title, and hiding the action bar title keeps any default
        // title from showing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Setup drawer toggle.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getPresenter().trackAppOpen();
            }
        };

        mDrawerLayout.addDrawerListener(drawerToggle);

        // Brings the toggle icon into line with the drawer's current open or closed state.
        drawerToggle.syncState();

        // Reads the display width in pixels at the very end of onCreate. Any use of screenWidth
        // before this point sees 0.
        Point size = new Point();
        getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs on first creation and again after every invalidateOptionsMenu call, so the choice
        // follows the latest useNewMenu value.
        if (useNewMenu) {
            getMenuInflater().inflate(R.menu.menu_home_new, menu);
        }
        else {
            getMenuInflater().inflate(R.menu.menu_home, menu);
        }

        favoritesMenuItem = menu.findItem(R.id.action_favorites_overview);

        return true;
    }

    @OnClick(R.id.legal_on_dismiss_button)
    public void onLegalOnDismissButtonClick() {
        getPresenter().markOnboardingSeen();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one. Resetting the
        // deep-link flag then lets the presenter handle that intent again.
        setIntent(intent);
        if (getPresenter() != null) {
            getPresenter().resetDeepLinkHandled();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the event; any other id goes to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_search) {
            getPresenter().openHomeMenu();
            return true;
        }

        if (id == R.id.action_cashback) {
            getPresenter().openPrivacyPolicy();
            return true;
        }

        if (id == R.id.action_favorites_overview) {
            getPresenter().openFavoritesOverview();
            return true;
        }

        if (id == R.id.action_reminder_list) {
            getPresenter().openReminders();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The primary teaser is only paused when visible, and onResume resumes it under the same
        // condition.
        if (mTapPrimary != null && mTapPrimary.getVisibility() == View.VISIBLE) {
            mTapPrimary.pause();
        }
        if (GlobalConfig.debugEnabled) {

        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled. If the permission is still not held after the dialog,
        // the method returns without refreshing.
        if (requestCode == 100) {
            if (!RuntimePermissionHelper.hasLocationPermission(this)) {
                return;
            }
            getPresenter().refreshLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mTapPrimary != null && mTapPrimary.getVisibility() == View.VISIBLE) {
            mTapPrimary.resume();
        }
    }

    @Override
    public void showLoadingIndicator() {
        // Switches the drawer to its signed-out layout.
        mHomeDrawer.showSignedOutDrawer();
    }

    @Override
    public void hideLoadingIndicator() {
        // Finishes the activity.
        finish();
    }

    @Override
    public int getSelectedItemId() {
        // Product of the offer grid size: 2 x 2 = 4 on a phone, or e.g. 5 x 1 = 5 on an 800 dp
        // tablet.
        return getOfferColumnCount() * getOfferRowCount();
    }

    @Override
    public void showError() {
        UserSatisfactionPromptPartView userSatisfactionPromptPartView = new UserSatisfactionPromptPartView(getContext());
        // Ends any running hide animation first, so its end callback cannot remove the new prompt.
        mInContentPromptContainer.animate().cancel();

        // Only one prompt is kept in the container at a time.
        mInContentPromptContainer.removeAllViews();
        mInContentPromptContainer.addView(userSatisfactionPromptPartView);

        mInContentPromptContainer.setVisibility(View.VISIBLE);
        // Undoes the fade and shift left behind by hidePromptContainer, so the prompt reappears at
        // full opacity in its normal place.
        mInContentPromptContainer.setAlpha(1f);
        mInContentPromptContainer.setTranslationX(0);
    }

    @Override
    public void hideError() {
        hidePromptContainer();
    }

    @Override
    public void showTapTeasers() {
        mLocationInitLayout.setVisibility(View.VISIBLE);
        // The click handler is set again on each show and stays attached while the banner is
        // hidden.
        mLocationInitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().promptLocationAccess();
            }
        });
    }

    @Override
    public void hideTapTeasers() {
        mLocationInitLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLegalOn() {
        // Same duplicate guard as showMessage, applied to the alternative dialog.
        if (altLocationDialog != null && altLocationDialog.isShowing()) {
            return;
        }

        altLocationDialog = new MaterialDialog.Builder(this)
            .title(R.string.location_init_alt_dialog_title)
            .content(R.string.location_init_alt_dialog_explanation)
            .a(false)
            .a(StackingBehavior.ALWAYS)
            .a(GravityEnum.CENTER)
            .c(R.string.location_init_alt_dialog_button_loc_settings)
            .a(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onAdPromptAccepted();
                }
            })
            .e(R.string.location_init_alt_dialog_button_manual)
            .b(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onPermissionResult(false);
                }
            })
            .d(R.string.location_init_alt_dialog_button_later)
            .c(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(final MaterialDialog dialog, final DialogAction which) {
                    getPresenter().onPromptDismissed(false);
                }
            })
            .a(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    getPresenter().onPromptDismissed(false);
                }
            })
            .c();
    }

    @Override
    public void hideLegalOn() {
        // Dismisses the dialog built by showMessage, not the one built by showLegalOn.
        if (locationInitDialog != null && locationInitDialog.isShowing()) {
            locationInitDialog.dismiss();
        }
    }

    @Override
    public void refreshContent() {
        // Dismisses the dialog built by showLegalOn if it is showing; no content is reloaded here.
        if(altLocationDialog != null && altLocationDialog.isShowing()) {
            altLocationDialog.dismiss();
        }
    }
}
