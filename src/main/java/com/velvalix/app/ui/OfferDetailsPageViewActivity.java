/*
 * Shows offers in a swipeable pager and feeds page changes, sharing and view-time tracking to the
 * bound OfferDetailsPresenter. The presenter delivers offers through showOffers, which either
 * swaps in a new list and adapter or adds only the new tail. Each selected page passes through
 * onPageSelected, which records that a swipe happened, asks for more offers near the end, and
 * reports how long the previous offer was viewed. The fields currentPage and pageStartMillis are
 * shared by onPageSelected, onPause, the share menu item and the saved instance state, so all of
 * them measure from the same page and start time.
 */
package com.velvalix.app.ui;

import app.navigation.Navigator;

import annotations.ViewModelBinding;

import app.presenter2.OfferDetailsPresenter;

import app.ui.list.AlertDialog;

import app.shopping.TrackingRepository;

import app.util2.MultiPurposeHolder;

import app.ui.OfferDetailsView;
import app.ui.OfferPagerAdapter;
import app.ui.PageChangeHandler;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import presentation.NotificationPermissionActivity;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

@ViewModelBinding(OfferDetailsPresenter.class)
public final class OfferDetailsPageViewActivity extends NotificationPermissionActivity implements OfferDetailsView {
    /**
     * Page index used when no page is known yet; showOffers reports it directly instead of moving
     * the pager to it.
     */
    public static final int DEFAULT_PAGE = 0;
    /**
     * SHORT_DELAY_MS evaluates to 2000 ms and LONG_DELAY_MS to 3000 ms.
     */
    public static final long SHORT_DELAY_MS = TimeUnit.SECONDS.toMillis(2);
    public static final long LONG_DELAY_MS = TimeUnit.SECONDS.toMillis(3);

    public MultiPurposeHolder binding;
    public OfferPagerAdapter pagerAdapter;
    public AlertDialog loadingDialog;
    /**
     * Runs on the main thread; dismissLoadingDialog clears everything pending on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ArrayList<Offer> offers;
    public String title;
    public String source;
    /**
     * Stays null until the first page selection or a restore in onCreate; onPageSelected uses null
     * to tell the first selection apart from a swipe.
     */
    public Integer currentPage;
    /**
     * Read from SystemClock.elapsedRealtime, which keeps counting in sleep and ignores wall-clock
     * changes, so view durations don't jump when the user changes the time.
     */
    public long pageStartMillis;
    /**
     * Set on every showOffers call; while true, onPageSelected requests no more offers.
     */
    public boolean endReached;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout._activity_offer_pager, container, false);
        container.addView(view);
        Guideline guideline = (Guideline) ViewFinder.findChildViewById(view, R.id.gl_sponsored_left);
        ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, R.id.view_pager);
        // Fails at once, naming the missing resource, if the layout has no pager.
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.view_pager));
        }
        binding = new MultiPurposeHolder((CoordinatorLayout) view, viewPager, false, 7);

        viewPager.addOnPageChangeListener(new PageChangeHandler(this, 3));

        CoordinatorLayout root = (CoordinatorLayout) binding.primary;
        return root;
    }

    public final void dismissLoadingDialog() {
        // A null token removes every pending callback and message on the handler, not only ones
        // tied to the dialog.
        handler.removeCallbacksAndMessages(null);
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            // The reference is cleared only after a showing dialog is dismissed; a dialog that is
            // not showing stays referenced.
            if (dialog.isShowing()) {
                AlertDialog alertDialog = loadingDialog;
                alertDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    public final void onPageSelected(int position) {
        boolean hasUserInteracted;
        Integer previousPage = currentPage;
        boolean hasPreviousPage = previousPage != null;
        // Because onCreate can restore currentPage, the first selection after recreation also
        // counts as a swipe.
        if (hasPreviousPage) {
            // A page change after the first one means the user has swiped
            OfferDetailsPresenter presenter = (OfferDetailsPresenter) presenterHolder.getPresenter();
            presenter.globalPrefsRepository.prefs.putBoolean("offer_detail_swipe_used", true);
            OfferDetailsPageViewActivity offerDetailsPageViewActivity = (OfferDetailsPageViewActivity) presenter.view;
            if (offerDetailsPageViewActivity != null) {
                offerDetailsPageViewActivity.dismissLoadingDialog();
            }
            hasUserInteracted = true;
        } else {
            hasUserInteracted = false;
        }
        currentPage = position;
        if (!endReached) {
            ArrayList<Offer> arrayList = offers;
            // With 25 offers, position 15 gives 15 + 10 = 25 >= 25 and triggers a load, while
            // position 14 gives 24 and does not.
            if (position + 10 >= arrayList.size()) {
                OfferDetailsPresenter presenter3 = (OfferDetailsPresenter) presenterHolder.getPresenter();
                presenter3.loadMoreOffers();
            }
        }
        boolean validPreviousPage = previousPage != null && offers != null;
        if (validPreviousPage) {
            ArrayList<Offer> arrayList2 = offers;
            // The previous offer is closed with the time since pageStartMillis, before that start
            // time is reset below; the bounds check covers a list replaced by a shorter one.
            if (previousPage.intValue() < arrayList2.size()) {
                long millis = SystemClock.elapsedRealtime();
                millis -= pageStartMillis;
                long millis2 = millis;
                OfferDetailsPresenter presenter4 = (OfferDetailsPresenter) presenterHolder.getPresenter();
                ArrayList<Offer> offers2 = offers;
                presenter4.trackOfferClosed(offers2.get(previousPage.intValue()), millis2, hasUserInteracted);
            }
        }
        if (offers != null) {
            Integer currentPageVal = currentPage;
            if (currentPageVal != null) {
                ArrayList<Offer> offers3 = offers;
                if (currentPageVal.intValue() < offers3.size()) {
                    OfferDetailsPresenter presenter5 = (OfferDetailsPresenter) presenterHolder.getPresenter();
                    ArrayList<Offer> offers4 = offers;
                    Integer currentPageVal2 = currentPage;
                    presenter5.trackOfferViewed(offers4.get(currentPageVal2.intValue()), hasUserInteracted);
                }
            }
        }
        // Reset only after both tracking calls, so the next page's interval starts here.
        pageStartMillis = SystemClock.elapsedRealtime();
    }

    public final void showOffers(int position, String title, List<? extends Offer> offers, boolean append, boolean isEndReached) {
        endReached = isEndReached;
        // When append is true the list is copied and a fresh adapter is built; when false only
        // offers beyond the current count are added.
        if (append) {
            Collection list = offers;
            this.offers = new ArrayList<>(list);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            ArrayList<Offer> offers2 = this.offers;
            this.pagerAdapter = new OfferPagerAdapter(this, supportFragmentManager, offers2);
            ((ViewPager) binding.secondary).setAdapter(this.pagerAdapter);
            ((ViewPager) binding.secondary).invalidate();

            // ViewPager does not report selecting the item it already shows, and a new adapter
            // starts at item 0, so page 0 is reported by calling onPageSelected directly.
            if (position == DEFAULT_PAGE) {
                onPageSelected(position);
            } else {
                ((ViewPager) binding.secondary).setCurrentItem(position);
            }
        } else {
            // Only the offers beyond the ones already shown are appended
            ArrayList<Offer> offers3 = this.offers;
            ArrayList<Offer> offers4 = this.offers;
            // The incoming list is expected to start with the offers already shown: with 20 shown
            // and 30 incoming, items 20 through 29 are added.
            offers3.addAll(offers.subList(offers4.size(), offers.size()));
            PagerAdapter pagerAdapter = this.pagerAdapter;
            pagerAdapter.notifyDataSetChanged();
        }

        // Marks content as loaded so the inherited state switch shows the pager.
        hasData = true;
        setStateContent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTabletWidth()) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT, so narrow screens stay in portrait while tablet
            // widths may rotate.
            setRequestedOrientation(1);
        }

        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.detail_screen_title);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("current_page")) {
                // Same key as written in onSaveInstanceState.
                currentPage = savedInstanceState.getInt("current_page");
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_offer, menu);
        MenuItem search = menu.findItem(R.id.action_share);
        if (search != null) {
            Boolean bool = LocalConfig.OFFER_DETAILS_SHARING_ENABLED;
            // The config flag alone decides whether sharing is offered; returning true lets the
            // menu appear.
            search.setVisible(bool);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The Up button closes the activity and stops further handling.
            finish();
            return true;
        } else if (itemId == R.id.action_share) {
            Integer valueOf = currentPage;
            // Before any page is selected, the first offer is shared.
            if (valueOf == null) {
                valueOf = DEFAULT_PAGE;
            }
            int currentPage2 = valueOf;
            if (offers != null) {
                OfferDetailsPresenter presenter = (OfferDetailsPresenter) presenterHolder.getPresenter();
                ArrayList<Offer> offers2 = offers;
                Offer offer = offers2.get(currentPage2);
                if (offer != null) {
                    TrackingRepository tracker = presenter.getTrackingRepository();
                    // Advertiser name and ID are sent as null when the offer has no advertiser;
                    // the event is dispatched before the share starts.
                    AppTrackingEvent eventBuilder = new AppTrackingEvent(1600);
                    Advertiser advertiser = offer.getAdvertiser();
                    String name = advertiser != null ? advertiser.getName() : null;
                    AppTrackingEvent event = eventBuilder.withParam("Advertiser name", name);
                    Advertiser advertiser2 = offer.getAdvertiser();
                    Integer nativeId = advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null;
                    AppTrackingEvent event2 = event.withParam("Advertiser ID", nativeId);
                    AppTrackingEvent event3 = event2.withParam("Shared advertorial type", "offer");
                    String trackingFullName = offer.getTrackingFullName();
                    AppTrackingEvent event4 = event3.withParam("Advertorial name", trackingFullName);
                    Integer offerId = Integer.valueOf(offer.getId());
                    AppTrackingEvent event5 = event4.withParam("Advertorial ID", offerId);
                    Integer leafletFlightId = offer.getLeafletFlightId();
                    AppTrackingEvent trackingEvent = event5.withParam("Leaflet Flight ID", leafletFlightId);
                    tracker.dispatchTrackingEvent(trackingEvent);

                    Navigator navigator = presenter.navigator;
                    Object view = presenter.view;
                    navigator.getClass();
                    Navigator.shareOffer(view, offer);
                }
            }
        }
        // The share branch also falls through here, returning the superclass result, while home
        // returned true above.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onPause() {
        // Also removes pending handler work before the activity leaves the foreground.
        dismissLoadingDialog();
        long currentMillis = SystemClock.elapsedRealtime();
        currentMillis -= pageStartMillis;
        long millis2 = currentMillis;

        if (currentPage != null && offers != null) {
            OfferDetailsPresenter presenter = (OfferDetailsPresenter) presenterHolder.getPresenter();
            ArrayList<Offer> offers2 = offers;
            Integer currentPage2 = currentPage;
            Offer offer = offers2.get(currentPage2.intValue());
            // A pause counts as closing the current offer without user interaction, using the time
            // since the page was selected.
            presenter.trackOfferClosed(offer, millis2, false);
        }

        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The page is saved only once one is known, for onCreate to restore.
        if (currentPage != null) {
            outState.putInt("current_page", currentPage.intValue());
        }
        super.onSaveInstanceState(outState);
    }
}
