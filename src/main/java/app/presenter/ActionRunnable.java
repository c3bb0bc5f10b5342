/*
 * Packs a type code and one payload object so that a single class can carry many different
 * deferred actions. run() casts the payload to the class its type code implies and then acts on
 * it. Many cases read the presenter's attached view and leave the view alone when it is null; the
 * rest call a presenter, a function or an activity directly. The type code and the payload's class
 * must agree, since each case casts without checking and a mismatch throws ClassCastException. Any
 * type outside 0 to 13 falls into the default case, which expects a LeafletScannerListPresenter.
 */
package app.presenter;

import app.shopping.SignInPresenter;


import app.base.BaseViewModel;

import databinding.CashbackDetailsBinding;

import app.layout.view.CallbackHandler;

import app.presenter2.DebugPresenter;
import app.presenter2.OnboardingSuccessPresenter;
import app.presenter2.PayoutPresenter;
import app.presenter2.SearchResultsPresenter;
import app.presenter2.SevenPassVerifyPresenter;
import app.presenter2.ShoppingListDetailsPresenter;
import app.presenter2.ShoppingListItemModalPresenter;
import app.presenter2.UserDataPresenter;

import app.ui.ActionMarker;
import app.ui.ActivityIntentProvider2;
import app.ui.ConsentScreen;
import android.app.Activity;
import app.ui.ErrorDialogHelper2;
import app.ui.Finishable5;
import app.ui.LeafletScannerListPresenter;
import app.ui.ListenerDispatcher;
import app.ui.MultiCallback;
import app.ui.PageCompleteFragment;
import app.ui.SearchFilterFragment;
import app.ui.ShoppingListItemDialogFragment;

import com.google.android.gms.internal.measurement.H1_2;
import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.InternalTrackingEvent;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.DebugActivity;
import com.velvalix.app.ui.LeafletPageViewActivity;
import com.velvalix.app.ui.LeafletScannerListActivity;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.velvalix.app.ui.UserPayoutActivity;

import ha.Tooltip;

import i.y_2;

import kotlin.collections.EmptyList;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

import java.util.List;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Ce.a_2 {
    /**
     * Picks the case in run(). It is final and set only in the constructor, so one instance always
     * performs the same action no matter how often it runs.
     */
    public final int type;
    /**
     * Object the chosen case acts on. Its runtime class must match type: for example, type 3 needs
     * a SearchResultsPresenter, type 10 a String, and type 12 a CashbackDetailsActivity.
     */
    public final Object payload;

    /**
     * Stores both values without checking them, so a wrong pairing of type and payload only fails
     * later, when run() casts the payload.
     */
    public ActionRunnable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    // Runs the deferred action chosen by type on the payload.
    @Override
    public final void run() {
        // Stays null unless case 3 finds an offers provider, in which case it receives that
        // provider's offer list.
        List<Offer> list = null;
        // Fallback for the data-final argument in case 3. When no offers provider is set, the
        // fragment is told the data is not final.
        boolean dataFinal = false;
        Object payload = this.payload;
        switch (type) {
            // Invokes the presenter's primary action only while a view is attached and an action
            // is set; with either one null, only the call above the view check happens.
            case 0: {
                ContentPresenter presenter = (ContentPresenter) payload;
                d2.d_2 holder = ch.a_2.a;
                Object[] args = new Object[0];
                // getClass() on the holder throws NullPointerException if the holder is null,
                // before the static call runs.
                holder.getClass();
                d2.d_2.C(args);
                if (presenter.view != null) {
                    Function0 action = presenter.onPrimaryAction;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
            case 1: {
                BaseViewModel viewModel = (DebugPresenter) payload;
                // Throws if the payload is null, before the view is read.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The view is cast first to Finishable5 and then to DebugActivity, so the attached
                // view must be that activity or run() throws ClassCastException.
                Finishable5 finishable = (Finishable5) viewModel.view;
                if (finishable != null) {
                    ((DebugActivity) finishable).showInfoDialog("Request successfully sent.");
                }
                return;
            }
            case 2: {
                ((Function0) payload).invoke();
                return;
            }
            // Refreshes the selected offer ids and then pushes the full search state to the filter
            // fragment. When no view is attached, only the refresh happens.
            case 3: {
                SearchResultsPresenter presenter = (SearchResultsPresenter) payload;
                presenter.refreshSelectedOfferIds(false);
                SearchFilterFragment fragment = (SearchFilterFragment) presenter.view;
                if (fragment != null) {
                    ya.x_2 imageLoader = ((APIClient) presenter.apiClient).assetsImageLoader;
                    SearchResultsContainer container = presenter.searchResults;
                    OffersProvider provider = presenter.offersProvider;
                    if (provider != null) {
                        list = provider.getOfferList();
                    }
                    // A missing provider or a null offer list reaches the fragment as an empty
                    // list rather than null.
                    List list1 = list == null ? EmptyList.INSTANCE : list;
                    OffersProvider provider1 = presenter.offersProvider;
                    Integer pageSize;
                    int intValue;
                    // The page size falls back to 0 when the provider or its page size is null.
                    // For example, a provider reporting 20 passes 20, and a provider reporting
                    // null passes 0.
                    if (provider1 != null && (pageSize = provider1.getPageSize()) != null) {
                        intValue = pageSize;
                    } else {
                        intValue = 0;
                    }
                    OffersProvider provider2 = presenter.offersProvider;
                    // The fifth argument is always false here, and the data-final flag falls back
                    // to dataFinal, which is false, when there is no provider.
                    fragment.showSearchResults(imageLoader, container, list1, intValue, false,
                            provider2 != null ? provider2.isDataFinal() : dataFinal,
                            presenter.offerType, presenter.selectedRetailerIds,
                            presenter.selectedCategoryIds, presenter.selectedBrandIds,
                            presenter.selectedSortingIds, presenter.sortingAvailable);
                }
                return;
            }
            case 4: {
                OnboardingSuccessPresenter onboardingPresenter = (OnboardingSuccessPresenter) payload;
                Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
                // Switches the page-complete fragment to its content state; nothing happens when
                // no view is attached.
                PageCompleteFragment pageCompleteFragment = (PageCompleteFragment) onboardingPresenter.view;
                if (pageCompleteFragment != null) {
                    ((PageCompleteFragment) pageCompleteFragment).setStateContent();
                }
                return;
            }
            case 5: {
                // Reloads the shopping list first, then dismisses the dialog held by the attached
                // view.
                ShoppingListDetailsPresenter presenter = (ShoppingListDetailsPresenter) payload;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.loadShoppingList();
                ConsentScreen consentScreen = (ConsentScreen) presenter.view;
                if (consentScreen != null) {
                    Object shoppingListDetailsFragment = consentScreen;
                    // The value from getPresenterLazy() is cast to ErrorDialogHelper2, so that
                    // lazy value must be of that type or the dismiss step throws.
                    Object errorDialogHelper2 = ((ShoppingListDetailsFragment) shoppingListDetailsFragment).getPresenterLazy().getValue();
                    ((ErrorDialogHelper2) errorDialogHelper2).dismissDialog();
                }
                // Runs whether or not a view was attached.
                d2.d_2 holder = ch.a_2.a;
                Object[] args = new Object[0];
                holder.getClass();
                d2.d_2.C(args);
                return;
            }
            case 6: {
                ShoppingListItemDialogFragment shoppingListItemDialogFragment =
                        (ShoppingListItemDialogFragment) ((ShoppingListItemModalPresenter) payload).view;
                if (shoppingListItemDialogFragment != null) {
                    // The fragment's lazy value must be an ErrorDialogHelper2; its dialog is
                    // dismissed before the list reload and the close.
                    Object errorDialogHelper3 = shoppingListItemDialogFragment.getLazyValue().getValue();
                    ((ErrorDialogHelper2) errorDialogHelper3).dismissDialog();
                    // The deleted row leaves the open list: the list is loaded again once the delete is answered.
                    if (shoppingListItemDialogFragment.getParentFragment() instanceof ShoppingListDetailsFragment) {
                        ((ShoppingListDetailsPresenter) ((ShoppingListDetailsFragment) shoppingListItemDialogFragment.getParentFragment()).presenterHolder.getPresenter()).loadShoppingList();
                    }
                    // The deleted item is left out of the save that the sheet makes as it closes.
                    shoppingListItemDialogFragment.setShoppingListItem(null);
                    // Dismisses only when the sheet is added or visible, so a sheet that is
                    // neither is not dismissed again.
                    if (shoppingListItemDialogFragment.isAdded() || shoppingListItemDialogFragment.isVisible()) {
                        shoppingListItemDialogFragment.dismissSafely();
                    }
                }
                // Runs even when the modal presenter has no attached view.
                d2.d_2 holder = ch.a_2.a;
                Object[] args = new Object[0];
                holder.getClass();
                d2.d_2.C(args);
                return;
            }
            case 7: {
                UserDataPresenter viewModel = (UserDataPresenter) payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Reloads the user profile; this case does not touch the view.
                viewModel.loadUserProfile();
                return;
            }
            case 8: {
                // Shows the activity's stored profile, then builds a dialog from the payout-setup
                // success title and message strings. Nothing is shown when no view is attached.
                BaseViewModel viewModel = (PayoutPresenter) payload;
                d2.d_2 holder = ch.a_2.a;
                Object[] args = new Object[0];
                holder.getClass();
                d2.d_2.c(args);
                ActionMarker marker = (ActionMarker) viewModel.view;
                if (marker != null) {
                    // The attached view must be a UserPayoutActivity, because the marker is cast
                    // straight to it.
                    UserPayoutActivity activity = (UserPayoutActivity) marker;
                    activity.showProfile(activity.profile);
                    R1.g_2 builder = new R1.g_2(activity);
                    builder.k(R.string.payout_setup_success_alert_title);
                    builder.a(R.string.payout_setup_success_alert_message);
                    builder.m = "OK";
                    // The listener gets the activity as its payload, with a type code of 25 that
                    // selects the listener's behaviour.
                    builder.y = new ListenerDispatcher(25, activity);
                    builder.A = false;
                    builder.B = false;
                    R1.k dialog = builder.j();
                    View root = dialog.a;
                    // The light dialog background is applied only when the dialog's root view
                    // exists.
                    if (root != null) {
                        root.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.background_dialog_light));
                    }
                    Window window = dialog.getWindow();
                    // The window call is skipped when the dialog has no window.
                    if (window != null) {
                        L1.l_2.q(0, window);
                    }
                }
                return;
            }
            case 9: {
                // Finishes the attached activity once the user is logged in. While signed out, or
                // with no view attached, the screen stays open.
                SevenPassVerifyPresenter verifyPresenter = (SevenPassVerifyPresenter) payload;
                Intrinsics.checkNotNullParameter(verifyPresenter, "this$0");
                SignInPresenter signInPresenter = verifyPresenter.userAccountRepository;
                // A null repository means it was never injected; this throws
                // UninitializedPropertyAccessException, as reading an unset Kotlin lateinit
                // property does.
                if (signInPresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserAccountRepository");
                    throw null;
                }
                if (signInPresenter.isLoggedIn()) {
                    Object activity2 = verifyPresenter.view;
                    if (activity2 != null) {
                        ((Activity) activity2).finish();
                    }
                }
                return;
            }
            case 10: {
                // The payload must be a String. It becomes the single element of the argument
                // array, and a non-String payload throws ClassCastException here.
                Object[] args = {(String) payload};
                ch.a_2.a.getClass();
                d2.d_2.C(args);
                return;
            }
            case 11: {
                Object[] args = new Object[1];
                InternalTrackingEvent event = (InternalTrackingEvent) payload;
                Intrinsics.checkNotNullParameter(event, "$internalTrackingEvent");
                d2.d_2 eventHolder = ch.a_2.a;
                // The event's type is passed as the only argument; a null event has already thrown
                // at the check above.
                args[0] = event.getType();
                eventHolder.getClass();
                d2.d_2.C(args);
                return;
            }
            case 12: {
                int defaultValue = CashbackDetailsActivity.DEFAULT_INDEX;
                // Decides whether to show the redeem tooltip on the cashback details screen,
                // depending on whether the action button is fully inside the scroll view's visible
                // area.
                CashbackDetailsActivity activity3 = (CashbackDetailsActivity) payload;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                final CashbackDetailsBinding view = activity3.viewBinding;
                if (view == null) {
                    // The view binding and the layout binding are both lateinit-style fields;
                    // reading either one while it is null throws.
                    Intrinsics.throwUninitializedPropertyAccessException("vbi");
                    throw null;
                }
                final View voucherView = view.actionButton;
                H1_2 b3 = activity3.binding;
                if (b3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                final ScrollView scrollView = (ScrollView) b3.c;
                Rect drawingRect = new Rect();
                scrollView.getDrawingRect(drawingRect);
                Rect drawingVoucherRect = new Rect();
                voucherView.getDrawingRect(drawingVoucherRect);
                // Converts the button's rectangle from its own coordinates into the scroll view's
                // coordinates, so it can be compared with the visible rectangle, which already
                // includes the scroll offset.
                scrollView.offsetDescendantRectToMyCoords(voucherView, drawingVoucherRect);
                int top = drawingVoucherRect.top;
                // Example: with the scroll view showing 400 to 1400 and the button starting at 900
                // with height 100, the bottom is 1000. The button lies between 400 and 1400, so
                // the tooltip branch runs.
                int bottom = top + voucherView.getHeight();
                // The tooltip is shown only while the anchor is fully visible, on the side with more room.
                if (drawingRect.top <= top && drawingRect.bottom >= bottom) {
                    final C9.f_2 builder = new C9.f_2(activity3);
                    // The anchor is the details button, not the action button that was measured
                    // above. Its text is the cashback redeem string.
                    View lookupRedemptionButton = activity3.findViewById(R.id.details_button);
                    Intrinsics.checkNotNullExpressionValue(lookupRedemptionButton, "findViewById(...)");
                    builder.d = lookupRedemptionButton;
                    builder.a = true;
                    builder.b = new Point(0, 0);
                    String message = activity3.getString(R.string.cashback_tooltip_redeem);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    builder.c = message;
                    builder.i();
                    builder.e = new CallbackHandler(27, activity3);
                    if ((View) builder.d == null && (Point) builder.b == null) {
                        throw new IllegalArgumentException("missing anchor point or anchor view");
                    }
                    // The new tooltip is kept in the activity's autoScroller field, which both
                    // branches below read and show.
                    activity3.autoScroller = new Tooltip(activity3, builder);
                    // The bounds are measured again from the bindings to choose which side of the
                    // anchor the tooltip appears on.
                    CashbackDetailsBinding view2 = activity3.viewBinding;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vbi");
                        throw null;
                    }
                    View voucherView2 = view2.actionButton;
                    H1_2 b2 = activity3.binding;
                    if (b2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    final ScrollView scrollView2 = (ScrollView) b2.c;
                    Rect drawingRect2 = new Rect();
                    scrollView2.getDrawingRect(drawingRect2);
                    Rect drawingVoucherRect2 = new Rect();
                    voucherView2.getDrawingRect(drawingVoucherRect2);
                    scrollView2.offsetDescendantRectToMyCoords(voucherView2, drawingVoucherRect2);
                    int top2 = drawingVoucherRect2.top;
                    int bottom2 = top2 + voucherView2.getHeight();
                    // With the numbers above, spaceBefore is 900 - 400 = 500 and spaceAfter is
                    // 1400 - 1000 = 400. Because 500 > 400, the tooltip is shown with TOP.
                    int spaceBefore = top2 - drawingRect2.top;
                    int spaceAfter = drawingRect2.bottom - bottom2;
                    // A tie shows the tooltip with BOTTOM.
                    if (spaceBefore <= spaceAfter) {
                        Tooltip autoScroller = activity3.autoScroller;
                        Intrinsics.checkNotNull(autoScroller);
                        View contentView = activity3.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                        autoScroller.f(contentView, ha.f_2.BOTTOM);
                    } else {
                        Tooltip autoScroller = activity3.autoScroller;
                        Intrinsics.checkNotNull(autoScroller);
                        View contentView = activity3.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                        autoScroller.f(contentView, ha.f_2.TOP);
                    }
                } else {
                    // When any part of the button is outside the visible area, no tooltip is built
                    // and stopAutoScroll(false) runs instead.
                    activity3.stopAutoScroll(false);
                }
                return;
            }
            case 13: {
                int initialIndex = LeafletPageViewActivity.INITIAL_INDEX;
                // Builds the scan tooltip anchored to the page button and always shows it with
                // TOP, without any visibility check, unlike case 12.
                LeafletPageViewActivity activity4 = (LeafletPageViewActivity) payload;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                final C9.f_2 controller = new C9.f_2(activity4);
                View scanPageButton = activity4.findViewById(R.id.page_button);
                Intrinsics.checkNotNullExpressionValue(scanPageButton, "findViewById(...)");
                controller.d = scanPageButton;
                controller.a = true;
                controller.b = new Point(0, 0);
                String source = activity4.getString(R.string.leaflet_scan_tooltip);
                Intrinsics.checkNotNullExpressionValue(source, "getString(...)");
                controller.c = source;
                controller.i();
                controller.e = new MultiCallback(7, activity4);
                if ((View) controller.d == null && (Point) controller.b == null) {
                    throw new IllegalArgumentException("missing anchor point or anchor view");
                }
                // The tooltip is handed to setPendingTask before it is shown on the content root.
                Tooltip tooltip = new Tooltip(activity4, controller); activity4.setPendingTask(tooltip);
                View scan = activity4.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(scan, "findViewById(...)");
                tooltip.f(scan, ha.f_2.TOP);
                return;
            }
            default: {
                // Handles every type code not listed above. It dismisses the scanner list
                // activity's dialog only when both the view and the dialog are non-null.
                BaseViewModel viewModel = (LeafletScannerListPresenter) payload;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ActivityIntentProvider2 activityIntentProvider2 = (ActivityIntentProvider2) viewModel.view;
                if (activityIntentProvider2 != null) {
                    androidx.appcompat.app.AlertDialog dialogHandle = ((LeafletScannerListActivity) activityIntentProvider2).dialogHelper;
                    if (dialogHandle != null) {
                        dialogHandle.dismiss();
                    }
                }
                return;
            }
        }
    }
}
