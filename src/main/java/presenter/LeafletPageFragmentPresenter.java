/*
 * Presents one leaflet page, or a two-page spread, inside a LeafletPageFragment. bindView reads
 * the fragment arguments into the page data, target leaflet, scannable offer ids and page index.
 * It then either shows content the fragment already has or starts loadPageImages, whose
 * subscription is kept in imageSubscription so onDestroy can dispose it. classifyChildren sorts
 * the page's children into offers, linkify children and action areas, maps spread coordinates onto
 * one shared width, and hands each group to the fragment. The onEvent handlers, registered in
 * onStart and unregistered in onStop, adjust overlay dots, shopping list lookups and scanned
 * markers, several of them only for the page whose index matches targetIndex.
 */
package presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletChild;
import com.velvalix.app.model.LeafletCoordinates;
import com.velvalix.app.model.manip.LeafletPageChewed;
import com.velvalix.app.model.manip.LeafletPageDoubleChewed;
import com.velvalix.app.model.manip.LeafletPageSingleChewed;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.ui.LeafletPageViewActivity;
import app.presenter3.TrackedPresenter;
import app.lambda.CaseDispatchLambda;
import mvp.PresenterHolder;
import app.client.ApiClient;
import presentation.BaseFragment;
import presentation.StatefulFragment;
import presentation.StatefulView;
import app.shopping.TrackingRepository;
import app.shopping.AppPreferences;
import app.shopping.LeafletListChecker;
import repository.ProductScanner;
import app.shopping.ShoppingListManager;
import app.shopping.SignInPresenter;
import app.ui.DefaultInstanceHolder;
import app.ui.FlagHolder;
import app.ui.IdHolder;
import app.ui.ItemListHolder;
import app.ui.ItemState;
import app.ui.LeafletChildHolder;
import app.ui.LeafletPageFragment;
import app.presenter.AppUtilsKt;
import app.presenter2.ImageLoadCallback;
import app.presenter2.LeafletPagePresenter;
import app.presenter2.OfferActionLambda;
import app.presenter2.ShoppingItemLeafletUpdater;
import app.presenter2.ToggleCallback;
import app.presenter2.TooltipErrorLambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.threeten.bp.format.DateTimeFormatter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * One instance serves one page fragment; most methods reach that fragment through the inherited
 * view field and do nothing, or return a default, while it is null.
 */
public final class LeafletPageFragmentPresenter extends TrackedPresenter {

    /**
     * Queried through LeafletListChecker both when a page id event arrives and when a shopping
     * list entry is toggled.
     */
    public ShoppingListManager shoppingListRepository;
    public ProductScanner productScanner;

    /**
     * Supplies the blinking-dots preference that bindView copies into the fragment's overlay
     * flags.
     */
    public AppPreferences globalPrefsRepository;
    // The user account repository: the page reads its payout warning state.
    public SignInPresenter userAccountRepository;

    /**
     * Either a LeafletPageDoubleChewed (spread) or a LeafletPageSingleChewed; image loading, page
     * numbers and child classification all branch on which one it is.
     */
    public LeafletPageChewed leafletPageChewed;
    /**
     * The image load subscription; onDestroy disposes it when present and its d() check returns
     * false.
     */
    public Ge.b_2 imageSubscription;
    /**
     * Only cleared to null in onStop.
     */
    public Bitmap pageBitmap;
    /**
     * Set by loadPageImages so a second call while an image load is running returns at once;
     * within this class it is reset only when the page has no image URL.
     */
    public boolean loading;
    /**
     * Plain ids handed over by an ItemListHolder event; bindView marks each matching child as no
     * longer scannable.
     */
    public ArrayList<Integer> pendingPlainIds;
    /**
     * Collects flight ids while bindView walks the pending plain ids and is cleared when that walk
     * ends.
     */
    public final LinkedHashSet<String> leafletFlightIds = new LinkedHashSet<>();
    public String commonSource;
    /**
     * Offer ids that may still be scanned; the fragment's scanIds points at this same list, so
     * removals here show in the fragment.
     */
    public final ArrayList<String> scannableOfferIds = new ArrayList<>();
    public Leaflet targetLeaflet;
    /**
     * Position of this page in the leaflet; events carrying another position are ignored or
     * handled as being for a different page.
     */
    public int targetIndex;
    /**
     * Set on the first classifyChildren call so children are classified only once per presenter.
     */
    public boolean childrenClassified;
    /**
     * Share of the spread width taken by the left page; with 0.5 each page gets half.
     */
    public float scaleFactor = 0.5f;
    public TrackingRepository trackingRepository;

    /**
     * Shows or hides every child overlay dot as the flag says; when showing, each dot is reset to
     * full opacity with its old animation cleared and then restarts its Lottie loop. Does nothing
     * if no fragment is attached or it has no child entries.
     */
    @Tg.i_2
    public final void onEvent(FlagHolder flagHolder) {
        LeafletPageFragment fragment = (LeafletPageFragment) this.view;
        if (fragment != null) {
            boolean enabled = flagHolder.enabled;
            fragment.overlaysVisible = enabled;
            ArrayList<LeafletChildHolder> childEntries = fragment.childEntries;
            if (childEntries != null && !childEntries.isEmpty()) {
                ArrayList<LeafletChildHolder> entries = fragment.childEntries;

                for (LeafletChildHolder holder : entries) {
                    holder.view.setVisibility(enabled ? View.VISIBLE : View.GONE);
                    if (enabled) {
                        View childView = holder.view;
                        childView.setAlpha(1.0F);
                        childView.clearAnimation();
                        LeafletChild child = holder.leaflet;
                        String offerId = child.getId();
                        String animation = "alv/pulsating-dot-loop.json";
                        // Highlighted children get the scan variant of the pulsing dot; all others
                        // get the plain loop.
                        if (fragment.isChildHighlighted(child.getPlainId(), offerId)) {
                            animation = "alv/pulsating-dot-loop-scan.json";
                        }

                        LottieAnimationView dotView = (LottieAnimationView) childView.findViewById(R.id.leaflet_alv_intro);

                        dotView.setVisibility(View.VISIBLE);
                        dotView.setAnimation(animation);
                        // In Lottie, -1 means repeat forever and mode 1 restarts from the start on
                        // each loop.
                        dotView.setRepeatCount(-1);
                        dotView.setRepeatMode(1);
                        dotView.playAnimation();
                    }
                }

            }
        }
    }

    /**
     * Reacts to a page state change. For this page: enabled hides overlays, otherwise selected
     * turns child animations on and unselected turns them off and shows the children. For any
     * other page, enabled and unselected hides that page's visible child views and marks overlays
     * hidden.
     */
    @Tg.i_2
    public final void onEvent(ItemState event) {
        LeafletPageFragment fragment = (LeafletPageFragment) this.view;
        if (fragment != null) {
            boolean isTargetPage = targetIndex == event.position;
            boolean enabled = event.enabled;
            boolean selected = event.selected;
            if (isTargetPage) {
                if (enabled) {
                    fragment.hideOverlays();
                } else if (selected) {
                    fragment.updateChildAnimations(true);
                } else {
                    fragment.updateChildAnimations(false);
                    fragment.showChildren();
                }
            } else if (enabled && !selected) {
                ArrayList<LeafletChildHolder> childEntries = fragment.childEntries;
                if (childEntries != null) {
                    fragment.overlaysVisible = false;
                    Iterator<LeafletChildHolder> iterator = childEntries.iterator();

                    while (iterator.hasNext()) {
                        LeafletChildHolder holder = iterator.next();
                        if (holder.view.getVisibility() == View.VISIBLE) {
                            holder.view.setVisibility(View.GONE);
                        }
                    }

                }
            }
        }
    }

    /**
     * Re-runs the pulsing dot setup for every child entry, for example after a shared setting
     * changed; a null entry list is skipped.
     */
    @Tg.i_2
    public final void onEvent(DefaultInstanceHolder update) {
        LeafletPageFragment fragment = (LeafletPageFragment) this.view;
        if (fragment != null) {
            ArrayList<LeafletChildHolder> childEntries = fragment.childEntries;
            if (childEntries != null) {
                Iterator<LeafletChildHolder> iterator = childEntries.iterator();

                while (iterator.hasNext()) {
                    LeafletChildHolder holder = iterator.next();
                    LeafletPageFragment.setupPulsingDot(holder);
                }
            }
        }
    }

    /**
     * Handles an id event only when its id equals targetIndex: finds this page's number and image
     * URL, then looks up the leaflet's shopping list state for that page and passes the result to
     * ToggleCallback.
     */
    @Tg.i_2
    public final void onEvent(IdHolder event) {
        int position = targetIndex;
        if (event.id == position) {
            LeafletPageChewed pageChewed = leafletPageChewed;
            if (pageChewed != null) {
                int pageNumber = -1;
                String pageURL = null;
                // For a spread only the left page is used, so the lookup is keyed on the left page
                // number and left image URL.
                if (pageChewed instanceof LeafletPageDoubleChewed) {
                    Integer leftPageNumber = ((LeafletPageDoubleChewed) pageChewed).getLeftPageNumber();
                    pageNumber = leftPageNumber;
                    pageURL = ((LeafletPageDoubleChewed) this.leafletPageChewed).getLeftPageImageURL(false);
                }

                LeafletPageChewed currentPage = leafletPageChewed;
                if (currentPage instanceof LeafletPageSingleChewed) {
                    pageNumber = ((LeafletPageSingleChewed) currentPage).getPageNumber();
                    pageURL = ((LeafletPageSingleChewed) leafletPageChewed).getPageImageURL(false);
                }

                // Page numbers from the page data start at 1, while the list lookup takes a
                // zero-based page; page 3 becomes 2. If the data is neither kind, pageNumber stays
                // -1 and this becomes -2 with a null URL.
                int listPageNumber = pageNumber - 1;
                if (view != null) {
                    ShoppingListManager repository = shoppingListRepository;
                    // Relies on bindView having set targetLeaflet from the arguments.
                    int leafletId = targetLeaflet.getId();
                    LeafletListChecker repositorySingle =
                            new LeafletListChecker(repository, leafletId, listPageNumber, 0);
                    Le.d_2 subscribed = new Le.b_2(0, repositorySingle).g(if_.f_2.b);
                    ze.d_2 mainThread = ze.b_2.a();
                    xe.r_2 listItems = new Le.d_2(subscribed, 2, mainThread);
                    ToggleCallback toggleCallback = new ToggleCallback(this, pageURL, listPageNumber, 0);
                    CallbackWrapper2 successWrapper = new CallbackWrapper2(toggleCallback, 11);

                    h9.a_2 errorHandler = Ee.d_2.d;
                    // Subscribing with the success wrapper and the shared error handler starts the
                    // lookup; nothing is kept, so onDestroy does not cancel it.
                    listItems.e(new Ge.b_2(successWrapper, 1, errorHandler));
                }
            }
        }
    }

    /**
     * Stores the plain ids for the next bindView; a null holder or null list keeps the ids stored
     * before.
     */
    @Tg.i_2
    public final void onEvent(ItemListHolder holder) {
        if (holder != null) {
            ArrayList items = holder.items;
            if (items != null) {
                pendingPlainIds = items;
            }
        }
    }

    /**
     * When selected, looks up the page in the shopping list and lets ShoppingItemLeafletUpdater
     * apply the result; otherwise opens the details view for the item directly. Static so lambdas
     * can call it with the presenter passed in.
     */
    public static final void toggleShoppingListEntry(LeafletPageFragmentPresenter presenter,
                                                     boolean selected, String itemId, int pageNumber, boolean detailsFlag) {
        String pageLabel = null;

        if (selected) {
            ShoppingListManager repository = presenter.shoppingListRepository;
            int leafletId = presenter.targetLeaflet.getId();
            LeafletListChecker singleSource = new LeafletListChecker(repository, leafletId, pageNumber, 1);

            Le.d_2 subscribed = new Le.b_2(0, singleSource).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 listItems = new Le.d_2(subscribed, 2, mainThread);
            ShoppingItemLeafletUpdater updater = new ShoppingItemLeafletUpdater(presenter, itemId, pageNumber, detailsFlag);
            CallbackWrapper2 successWrapper = new CallbackWrapper2(updater, 12);

            h9.a_2 errorHandler = Ee.d_2.d;
            listItems.e(new Ge.b_2(successWrapper, 1, errorHandler));
        } else {
            LeafletPageFragment fragment = (LeafletPageFragment) presenter.view;

            if (fragment != null) {
                Leaflet leaflet = presenter.targetLeaflet;
                // The advertiser name falls back to an empty string when the leaflet has no
                // advertiser or the advertiser has no name.
                Locale locale = LocalConfig.DEFAULT_LOCALE;
                String advertiserName;
                if (presenter.targetLeaflet.getAdvertiser() != null) {
                    Advertiser advertiser = presenter.targetLeaflet.getAdvertiser();
                    if (advertiser.getName() != null) {
                        Advertiser currentAdvertiser = presenter.targetLeaflet.getAdvertiser();
                        advertiserName = currentAdvertiser.getName();
                    } else {
                        advertiserName = "";
                    }
                } else {
                    advertiserName = "";
                }

                Date calendarDate = Calendar.getInstance().getTime();
                // Today's date as day then month: March 7 gives "0703".
                String formattedDate = AppUtilsKt.dateToLocalDate(calendarDate).format(DateTimeFormatter.ofPattern("ddMM"));
                StatefulView statefulView = (LeafletPageFragment) presenter.view;
                if (statefulView != null) {
                    Context context = statefulView.getContext();
                    if (context != null) {
                        String formatString = context.getString(R.string.id_leaflet_title);
                        if (formatString != null) {
                            // The page label fills the title resource with a 1-based page number,
                            // so pageNumber 2 is shown as 3; it stays null when no view or context
                            // is available.
                            pageLabel = String.format(locale, formatString, Arrays.copyOf(new Object[]{Integer.valueOf(pageNumber + 1)}, 1));
                        }
                    }
                }
                // The last text argument joins advertiser, date and page label with hyphens, e.g.
                // an advertiser named Shop on March 7 gives "Shop-0703-" followed by the label.
                fragment.showDetails(leaflet,
                        itemId,
                        pageNumber,
                        false,
                        String.format(locale, "%s-%s-%s", Arrays.copyOf(new Object[]{advertiserName, formattedDate, pageLabel}, 3)),
                        detailsFlag);
            }
        }
    }

    /**
     * Runs at most once per presenter, guarded by the presenter's own lock and childrenClassified.
     * Splits the page children into linkify children (scan buttons), offers (child views) and
     * action areas (coordinate views) and passes each list to the fragment, then copies
     * targetIndex onto it.
     */
    public static final void classifyChildren(LeafletPageFragmentPresenter presenter) {
        synchronized (presenter) {
            if (!presenter.childrenClassified) {
                // The flag is set before any work, so later calls return at once even if no
                // fragment was attached this time.
                presenter.childrenClassified = true;
                ArrayList leafletChildren = new ArrayList();
                ArrayList offers = new ArrayList();
                ArrayList actionAreas = new ArrayList();
                LeafletPageChewed pageChewed = presenter.leafletPageChewed;

                if (pageChewed instanceof LeafletPageDoubleChewed) {
                    List<LeafletChild> leftChildren = ((LeafletPageDoubleChewed) pageChewed).getLeftPageChildren();
                    List<LeafletChild> rightChildren = ((LeafletPageDoubleChewed) presenter.leafletPageChewed).getRightPageChildren();

                    // Left page: x coordinates are squeezed into [0, scaleFactor] of the spread
                    for (LeafletChild source : leftChildren) {
                        // Spread children are copied into new LeafletChild objects with only id,
                        // page index and the remapped coordinates set; the type checks below read
                        // the source child.
                        LeafletChild child = new LeafletChild(null, 0, null, false, 15, null);
                        Double fromX = source.getCoordinates().getFromX();
                        // With scaleFactor 0.5, a left-page fromX of 0.4 becomes 0.2; y values are
                        // not changed and a null x stays null.
                        Double scaledFromX = fromX != null ? Double.valueOf(fromX.doubleValue() * presenter.scaleFactor) : null;
                        Double fromY = source.getCoordinates().getFromY();
                        Double toX = source.getCoordinates().getToX();
                        Double scaledToX = toX != null ? Double.valueOf(toX.doubleValue() * presenter.scaleFactor) : null;
                        Double toY = source.getCoordinates().getToY();
                        LeafletCoordinates coordinates = new LeafletCoordinates(scaledFromX, fromY, scaledToX, toY);
                        child.setId(source.getId());
                        child.setPageIndex(source.getPageIndex());
                        child.setCoordinates(coordinates);
                        if (source.isTypeOffer()) {
                            offers.add(child);
                        } else if (source.isTypeLinkify()) {
                            leafletChildren.add(child);
                        } else if (source.isTypeActionArea()) {
                            actionAreas.add(child);
                        }
                    }

                    // Right page: x coordinates are moved into [scaleFactor, 1] of the spread
                    for (LeafletChild source : rightChildren) {
                        LeafletChild child = new LeafletChild(null, 0, null, false, 15, null);
                        Double fromX = source.getCoordinates().getFromX();
                        Double shiftedFromX;
                        if (fromX != null) {
                            double fromXValue = fromX;
                            float scale = presenter.scaleFactor;
                            // With scaleFactor 0.5, a right-page fromX of 0.4 becomes 0.4 × 0.5 +
                            // 0.5 = 0.7, and 1.0 maps to 1.0, so the right page fills the rest of
                            // the width.
                            shiftedFromX = fromXValue * (1 - scale) + scale;
                        } else {
                            shiftedFromX = null;
                        }

                        Double fromY = source.getCoordinates().getFromY();
                        Double toX = source.getCoordinates().getToX();
                        Double shiftedToX;
                        if (toX != null) {
                            double toXValue = toX;
                            float scale = presenter.scaleFactor;
                            shiftedToX = toXValue * (1 - scale) + scale;
                        } else {
                            shiftedToX = null;
                        }
                        Double toY = source.getCoordinates().getToY();

                        LeafletCoordinates coordinates = new LeafletCoordinates(shiftedFromX, fromY, shiftedToX, toY);
                        child.setId(source.getId());
                        child.setPageIndex(source.getPageIndex());
                        child.setCoordinates(coordinates);
                        // A child that is none of the three types is dropped.
                        if (source.isTypeOffer()) {
                            offers.add(child);
                        } else if (source.isTypeLinkify()) {
                            leafletChildren.add(child);
                        } else if (source.isTypeActionArea()) {
                            actionAreas.add(child);
                        }
                    }
                }

                pageChewed = presenter.leafletPageChewed;

                // Single-page children already use the page's own coordinates, so they are added
                // as they are, without copies.
                if (pageChewed instanceof LeafletPageSingleChewed) {
                    for (LeafletChild leafletChild : ((LeafletPageSingleChewed) pageChewed).getLeafletChildren()) {
                        if (leafletChild.isTypeOffer()) {
                            offers.add(leafletChild);
                        } else if (leafletChild.isTypeLinkify()) {
                            leafletChildren.add(leafletChild);
                        } else if (leafletChild.isTypeActionArea()) {
                            actionAreas.add(leafletChild);
                        }
                    }
                }

                // Each hand-off reads view again and is skipped when no fragment is attached.
                LeafletPageFragment scanButtonsView = (LeafletPageFragment) presenter.view;
                if (scanButtonsView != null) {
                    scanButtonsView.setupScanButtons(leafletChildren);
                }

                LeafletPageFragment childViewsView = (LeafletPageFragment) presenter.view;
                if (childViewsView != null) {
                    childViewsView.setupChildViews(offers);
                }

                LeafletPageFragment coordinateViewsView = (LeafletPageFragment) presenter.view;
                if (coordinateViewsView != null) {
                    coordinateViewsView.setupCoordinateViews(actionAreas);
                }

                LeafletPageFragment indexView = (LeafletPageFragment) presenter.view;
                if (indexView != null) {
                    indexView.targetIndex = presenter.targetIndex;
                }
            }

            return;
        }
    }

    @Override
    public final void onStart() {
        VelvalixApp.inject(this);
        Tg.d_2.b().j(this);
        setTracking("com.velvalix.android.2.reminder.list", "Leaflet pageflip page", 1);
    }

    @Override
    public final void onStop() {
        // Unregistering first stops events from arriving while the page is stopped; the bitmap
        // reference is dropped after.
        Tg.d_2.b().m(this);
        if (pageBitmap != null) {
            pageBitmap = null;
        }

        Object[] logArgs = {this.toString()};
        d2.d_2.c(logArgs);
    }

    /**
     * Disposes the image load only when a subscription exists and its d() check returns false;
     * otherwise nothing is done.
     */
    @Override
    public final void onDestroy() {
        Object[] logArgs = new Object[0];
        d2.d_2.c(logArgs);
        Ge.b_2 subscription = imageSubscription;
        boolean disposed = true;
        if (subscription != null && !subscription.d()) {
            disposed = false;
        }

        if (!disposed) {
            subscription = imageSubscription;
            if (subscription != null) {
                DisposableHelper.dispose(subscription);
            }
        }
    }

    /**
     * Attaching and showing loading both go through bindView, so the arguments are read each time.
     */
    @Override
    public final void attachView(Object view) {
        bindView((LeafletPageFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        bindView((LeafletPageFragment) view);
    }

    /**
     * Always loads the low-resolution images.
     */
    @Override
    public final void loadData() {
        loadPageImages(false);
    }

    public final TrackingRepository getTrackingRepository() {
        return trackingRepository;
    }

    /**
     * Returns the scanned offer ids held by the hosting activity, or null when no fragment or
     * activity is attached.
     */
    public final Set getSavedOfferIds() {
        LeafletPageFragment fragment = (LeafletPageFragment) this.view;
        if (fragment != null) {
            LeafletPageViewActivity activity = fragment.getLeafletActivity();
            if (activity != null) {
                return (Set) activity.getScannedOfferIds().getValue();
            }
        }

        return null;
    }

    /**
     * Scanning is allowed unless the activity's presenter reports a non-zero retryCount; with no
     * fragment, activity or presenter the answer is true.
     */
    public final boolean canScan() {
        LeafletPageFragment fragment = (LeafletPageFragment) this.view;
        boolean canScan = true;
        if (fragment != null) {
            LeafletPageViewActivity activity = fragment.getLeafletActivity();
            if (activity != null) {
                LeafletPagePresenter activityPresenter = (LeafletPagePresenter) activity.presenterHolder.getPresenter();
                if (activityPresenter != null && activityPresenter.retryCount != 0) {
                    canScan = false;
                }
            }
        }

        return canScan;
    }

    /**
     * Opens a tooltip for a child: shows the loading dialog, fetches the retailer feed for the
     * child's plain id and counts one more opened tooltip. Offers use callback variant 0; linkify
     * children and action areas use variant 1.
     */
    public final void showTooltip(LeafletChild leafletChild) {
        if (view == null) return;
        if (leafletChild.isTypeOffer()) {
            LeafletPageFragment fragment = (LeafletPageFragment) view;
            if (fragment != null) {
                fragment.setLoadingDialogVisible(true);
            }

            ApiClient client = apiClient;
            int plainId = leafletChild.getPlainId();
            Le.d_2 subscribed = ((APIClient) client).fetchRetailerFeed(plainId).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 result = new Le.d_2(subscribed, 2, mainThread);
            OfferActionLambda onSuccess = new OfferActionLambda(this, leafletChild, 0);
            CallbackWrapper2 successWrapper = new CallbackWrapper2(onSuccess, 14);
            TooltipErrorLambda onError = new TooltipErrorLambda(this, 0);
            CallbackWrapper2 errorWrapper = new CallbackWrapper2(onError, 15);
            result.e(new Ge.b_2(successWrapper, 1, errorWrapper));

            // Each branch counts one opened tooltip, so a child that passes both type checks makes
            // two requests and counts two.
            this.getTrackingRepository().updateTrackingState((new AppTrackingState("Total tooltips opened in leaflet")).asIncremental());
        }

        if (leafletChild.isTypeLinkify() || leafletChild.isTypeActionArea()) {
            LeafletPageFragment fragment = (LeafletPageFragment) view;
            if (fragment != null) {
                fragment.setLoadingDialogVisible(true);
            }
            ApiClient client = apiClient;
            int plainId = leafletChild.getPlainId();
            Le.d_2 subscribed = ((APIClient) client).fetchRetailerFeed(plainId).g(if_.f_2.b);
            ze.d_2 mainThread = ze.b_2.a();
            xe.r_2 result = new Le.d_2(subscribed, 2, mainThread);
            OfferActionLambda onSuccess = new OfferActionLambda(this, leafletChild, 1);
            CallbackWrapper2 successWrapper = new CallbackWrapper2(onSuccess, 4);
            TooltipErrorLambda onError = new TooltipErrorLambda(this, 1);
            CallbackWrapper2 errorWrapper = new CallbackWrapper2(onError, 5);
            result.e(new Ge.b_2(successWrapper, 1, errorWrapper));

            this.getTrackingRepository().updateTrackingState((new AppTrackingState("Total tooltips opened in leaflet")).asIncremental());
        }

    }

    /**
     * Loads the page image at the chosen resolution, two images for a spread, and shows the
     * loading state meanwhile. If any needed URL is null, it clears loading and shows content at
     * once without a request.
     */
    public final void loadPageImages(boolean highRes) {
        Object statefulView = this.view;
        if (statefulView == null) {
            return;
        }
        // Prevents overlapping loads; a call while loading is true is dropped rather than queued.
        if (loading) return;

        loading = true;
        ((LeafletPageFragment) statefulView).setStateLoading();
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory at the
        // cost of alpha.
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        LeafletPageChewed pageChewed = leafletPageChewed;

        ImageLoadCallback successCallback;
        if (pageChewed instanceof LeafletPageDoubleChewed) {
            LeafletPageDoubleChewed doubleChewed = (LeafletPageDoubleChewed) pageChewed;
            // A spread needs both page URLs; if either one is missing, no request is made.
            if (doubleChewed.getLeftPageImageURL(highRes) != null && doubleChewed.getRightPageImageURL(highRes) != null) {
                ApiClient leftClient = apiClient;
                String url1 = doubleChewed.getLeftPageImageURL(highRes);
                Le.d_2 images1 = ((APIClient) leftClient).loadBitmap(url1, bitmapOptions).g(AppUtilsKt.newThreadScheduler());
                ApiClient rightClient = apiClient;
                String url2 = doubleChewed.getRightPageImageURL(highRes);
                Le.d_2 images2 = ((APIClient) rightClient).loadBitmap(url2, bitmapOptions).g(AppUtilsKt.newThreadScheduler());

                // Both page bitmaps are combined once loaded
                CaseDispatchLambda combiner = new CaseDispatchLambda(2, this);
                // The two loads are zipped, so the combiner runs only after both bitmaps arrive,
                // and an error from either one goes to the error callback.
                xe.r_2 bitmaps = xe.r_2.i(images1, images2, new CallbackWrapper2(combiner, 3)).g(AppUtilsKt.ioScheduler());
                ze.d_2 mainThread = ze.b_2.a();
                successCallback = new ImageLoadCallback(this, highRes, 0);
                CallbackWrapper2 successWrapper = new CallbackWrapper2(successCallback, 7);
                ImageLoadCallback errorCallback1 = new ImageLoadCallback(highRes, this);
                CallbackWrapper2 errorWrapper1 = new CallbackWrapper2(errorCallback1, 8);
                Ge.b_2 subscription = new Ge.b_2(successWrapper, 1, errorWrapper1);
                try {
                    bitmaps.e(new Le.g_2(subscription, mainThread));
                } catch (NullPointerException e) {
                    // A NullPointerException is rethrown unchanged; any other throwable is wrapped
                    // with a "subscribeActual failed" message.
                    throw e;
                } catch (Throwable e) {
                    throw L1.l_2.j(e, "subscribeActual failed", e);
                }
                // Stored only after subscribing succeeds, so onDestroy can cancel an unfinished
                // load.
                imageSubscription = subscription;
            } else {
                loading = false;
                ((LeafletPageFragment) statefulView).setStateContent();
            }
        } else {
            // Any page data that is not a spread is treated as a single page.
            LeafletPageSingleChewed singleChewed = (LeafletPageSingleChewed) pageChewed;
            if (singleChewed.getPageImageURL(highRes) != null) {
                ApiClient client = apiClient;

                String pageImageURL = singleChewed.getPageImageURL(highRes);

                xe.r_2 image = ((APIClient) client).loadBitmap(pageImageURL, bitmapOptions).g(if_.f_2.b);
                ze.d_2 mainThread = ze.b_2.a();
                successCallback = new ImageLoadCallback(this, highRes, 2);
                CallbackWrapper2 successWrapper = new CallbackWrapper2(successCallback, 9);
                ImageLoadCallback errorCallback2 = new ImageLoadCallback(this, highRes, 3);
                CallbackWrapper2 errorWrapper2 = new CallbackWrapper2(errorCallback2, 10);
                Ge.b_2 subscription = new Ge.b_2(successWrapper, 1, errorWrapper2);
                try {
                    image.e(new Le.g_2(subscription, mainThread));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    throw L1.l_2.j(e, "subscribeActual failed", e);
                }
                imageSubscription = subscription;
            } else {
                loading = false;
                ((LeafletPageFragment) statefulView).setStateContent();
            }
        }
    }

    /**
     * Copies the fragment arguments into the presenter, then either shows existing content or
     * starts a low-resolution load. Afterwards it applies any pending plain ids from an
     * ItemListHolder to the fragment's child entries.
     */
    public final void bindView(LeafletPageFragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            commonSource = bundle.getString("common_source");
            LeafletPageChewed leafletData = (LeafletPageChewed) k4.a4_2.a(bundle, "target_leaflet_page_data", LeafletPageChewed.class);
            // A missing page data or leaflet argument keeps the value from an earlier bind.
            if (leafletData != null) {
                leafletPageChewed = leafletData;
            }

            Leaflet leaflet = (Leaflet) k4.a4_2.a(bundle, "target_leaflet", Leaflet.class);
            if (leaflet != null) {
                targetLeaflet = leaflet;
                // The returned count is not used.
                leaflet.getRemainingScanCount();
            }

            ArrayList<String> offerIds = scannableOfferIds;
            Object stringArrayList = bundle.getStringArrayList("target_leaflet_scannable_offer_ids");
            // Ids not yet in the existing list are appended, so a repeated bind with the same
            // arguments adds no copies. fragment.scanIds below refers to this same list
            // object.
            Collection<String> newOfferIds = (Collection<String>) mf.j.P((Collection) (stringArrayList == null ? mf.r_2.a : stringArrayList));
            for (String newOfferId : newOfferIds) {
                if (!offerIds.contains(newOfferId)) {
                    offerIds.add(newOfferId);
                }
            }
            fragment.scanIds = offerIds;
            // Bundle.getInt returns 0 when "target_index" is absent.
            targetIndex = bundle.getInt("target_index");
        }

        // A fragment that already has data goes straight to content without reloading images.
        boolean hasContent = ((StatefulFragment) fragment).hasData;
        if (hasContent) {
            fragment.setStateContent();
        } else {
            AppPreferences prefs = globalPrefsRepository;

            // Overlays start visible when the preference has never been set; contentLoaded takes
            // the same value.
            fragment.overlaysVisible = prefs.prefs.getBoolean("preferences_blinking_dots_enabled", true);
            fragment.contentLoaded = fragment.overlaysVisible;
            loadPageImages(false);
        }

        // pendingPlainIds is not cleared here, so each later bind applies the same ids again;
        // removal from scannableOfferIds and adding to the sets do nothing the second time.
        ArrayList pendingIds = pendingPlainIds;
        if (pendingIds != null) {
            Iterator idIterator = pendingIds.iterator();
            PresenterHolder presenterHolder;

            while (true) {
                boolean hasNext = idIterator.hasNext();
                presenterHolder = fragment.presenterHolder;
                if (!hasNext) {
                    break;
                }

                int plainId = ((Number) idIterator.next()).intValue();
                // The presenter is read through the fragment's presenter holder, which is expected
                // to return a LeafletPageFragmentPresenter.
                LeafletPageFragmentPresenter presenter = (LeafletPageFragmentPresenter) presenterHolder.getPresenter();
                Set flightIds = presenter.leafletFlightIds;
                Leaflet leaflet = presenter.targetLeaflet;
                // The same flight id is added for every pending id; the set keeps one copy and is
                // cleared once the walk ends.
                flightIds.add(String.valueOf(leaflet.getLeafletFlightId()));

                ArrayList childEntries = fragment.childEntries;
                if (childEntries != null) {
                    Iterator entryIterator = childEntries.iterator();
                    LeafletChildHolder matchingEntry = null;
                    while (entryIterator.hasNext()) {
                        Object next = entryIterator.next();
                        LeafletChildHolder entry = (LeafletChildHolder) next;
                        // Only the first entry with the matching plain id is updated.
                        if (entry.leaflet.getPlainId() == plainId) {
                            matchingEntry = entry;
                            break;
                        }
                    }
                    if (matchingEntry != null) {
                        LeafletChild child = matchingEntry.leaflet;
                        // Marking the child unscannable and removing its offer id keep the child
                        // and the shared scan list in step.
                        child.setScannable(false);
                        LeafletPageFragmentPresenter holderPresenter = (LeafletPageFragmentPresenter) presenterHolder.getPresenter();
                        String offerId = child.getId();
                        ArrayList scanIds = holderPresenter.scannableOfferIds;

                        // ArrayList.remove(Object) drops only the first equal id; bindView keeps
                        // the ids unique.
                        scanIds.remove(offerId);
                        LeafletPageFragment presenterView = (LeafletPageFragment) holderPresenter.view;
                        if (presenterView != null) {
                            presenterView.scanIds = scanIds;
                        }
                        // Re-running the dot setup lets the entry show its changed scannable
                        // state.
                        LeafletPageFragment.setupPulsingDot(matchingEntry);
                    }
                }
                Set bookmarkedIds = fragment.bookmarkedIds;
                if (bookmarkedIds != null) {
                    // Every pending id is added to the bookmarked set, whether or not a matching
                    // child entry was found.
                    bookmarkedIds.add(plainId);
                }
            }
            ((LeafletPageFragmentPresenter) presenterHolder.getPresenter()).leafletFlightIds.clear();
        }

    }
}
