/*
 * Runs one of eight layout reactions, chosen by kind, against target, which each branch casts to
 * its own type. Branches 1 to 3 wait until a view has a non-zero width. Then, on API 29 and later,
 * they exclude a band 200dp tall around the vertical centre from system gestures. Branch 4 stores
 * measured child heights and sizes a sheet to the screen. Branches 5, 6 and the default keep a
 * popup tied to its anchor on every pass, showing it again or dismissing it. Branches 0 and 7
 * remove the listener on their first call, while 1 to 4 remove it only after their work has run,
 * so an early return retries on the next pass.
 */
package app.ui.list;

import tasks.PostedTask;

import app.databinding.LeafletPageBinding;

import app.presenter.AppUtilsKt;

import app.ui.LeafletPageFragment;
import app.ui.GridListFragment;
import app.ui.StoreMapSheetFragment;
import app.ui.ScanOfferDialogFragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import popup.SpinnerHost;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import checks.NullChecks;

import com.velvalix.app.ui.widget.TouchImageView;

import java.util.ArrayList;

import menu.ListPopup;

import menu.DropdownPopup;

import menu.DropdownEntry;

import popup.ListContent;

import popup.PopupPositioner;

import popup.ViewTreeObserverCompat;

import popup.AnchoredPopup;

import viewutil.ViewState;

import app.databinding.ProfilePartLayoutBinding;

import databinding.StoreMapSheetBinding;

import app.binding.GridBinding;

/**
 * Registered with a ViewTreeObserver, so onGlobalLayout runs on every layout pass until a branch
 * removes it. The caller must pair kind with a target of the matching type, because each branch
 * casts without checking and a mismatch throws ClassCastException.
 */
public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Picks the branch in onGlobalLayout: values 0 to 7 have their own cases, and any other value
     * falls to the anchored-popup default.
     */
    public final int kind;
    /**
     * The object the chosen branch reads and changes: a filter controller, one of four fragments,
     * a popup or a spinner host, depending on kind.
     */
    public final Object target;

    public LayoutSizeListener(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                FilterController filterController = (FilterController) this.target;
                // Removed before any check, so this branch runs on exactly one layout pass
                // whatever the mode or selection turns out to be.
                filterController.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int mode = filterController.mode;
                // Only mode 2 goes on. Mode 3 passes the first group but fails the second test, so
                // it posts nothing.
                if ((mode == 2 || mode == 3) && mode == 2) {
                    int selectedIndex = filterController.state.selectedIndex;
                    if (selectedIndex >= 0) {
                        // Posting defers the task until the current layout pass has finished. A
                        // negative selectedIndex matches no row, so nothing is posted for it.
                        filterController.container.post(new PostedTask(selectedIndex, 3, this));
                    }
                }
                return;
            case 1:
                LeafletPageFragment leafletPageFragment = (LeafletPageFragment) this.target;
                LeafletPageBinding leafletPageBinding = leafletPageFragment.binding;
                // A null binding or a zero width returns without removing the listener, so the
                // band is computed on a later pass once the image has been measured.
                if (leafletPageBinding == null || ((TouchImageView) leafletPageBinding.imageView).getWidth() == 0) {
                    return;
                }
                // setSystemGestureExclusionRects exists only from API 29. Below that the band is
                // skipped, but the listener is still removed further down.
                if (Build.VERSION.SDK_INT >= 29) {
                    // The fragment's zoomListeners list is reused as the rect list. Clearing it
                    // first keeps rects from an earlier pass out of the set handed to the system.
                    ArrayList arrayList = leafletPageFragment.zoomListeners;
                    arrayList.clear();
                    if (leafletPageFragment.targetIndex == 0) {
                        LeafletPageBinding leafletPageBinding2 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding2);
                        // The band is 200dp tall and centred vertically: top = height/2 - 100dp,
                        // bottom = height/2 + 100dp. For example, a height of 1600px at density 2
                        // gives 600 to 1000. The first page (targetIndex 0) covers from getRight()/2 to getRight().
                        // Other pages start at 0.
                        int left = ((TouchImageView) leafletPageBinding2.imageView).getRight() / 2;
                        LeafletPageBinding leafletPageBinding3 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding3);
                        int height = ((TouchImageView) leafletPageBinding3.imageView).getHeight() / 2;
                        Context contextRequireContext = leafletPageFragment.requireContext();
                        int top = height - AppUtilsKt.dpToPx(contextRequireContext, 100.0f);
                        LeafletPageBinding leafletPageBinding4 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding4);
                        int right = ((TouchImageView) leafletPageBinding4.imageView).getRight();
                        LeafletPageBinding leafletPageBinding5 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding5);
                        int height2 = ((TouchImageView) leafletPageBinding5.imageView).getHeight() / 2;
                        Context contextRequireContext2 = leafletPageFragment.requireContext();
                        int bottom = AppUtilsKt.dpToPx(contextRequireContext2, 100.0f) + height2;
                        arrayList.add(new Rect(left, top, right, bottom));
                    } else {
                        // Pages other than the first exclude the whole width up to getRight(). For
                        // example, right 1080 and height 1600 at density 2 give Rect(0, 600, 1080,
                        // 1000).
                        LeafletPageBinding leafletPageBinding6 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding6);
                        int height3 = ((TouchImageView) leafletPageBinding6.imageView).getHeight() / 2;
                        Context contextRequireContext3 = leafletPageFragment.requireContext();
                        int top2 = height3 - AppUtilsKt.dpToPx(contextRequireContext3, 100.0f);
                        LeafletPageBinding leafletPageBinding7 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding7);
                        int right2 = ((TouchImageView) leafletPageBinding7.imageView).getRight();
                        LeafletPageBinding leafletPageBinding8 = leafletPageFragment.binding;
                        NullChecks.checkNotNull(leafletPageBinding8);
                        int height4 = ((TouchImageView) leafletPageBinding8.imageView).getHeight() / 2;
                        Context contextRequireContext4 = leafletPageFragment.requireContext();
                        int bottom2 = AppUtilsKt.dpToPx(contextRequireContext4, 100.0f) + height4;
                        arrayList.add(new Rect(0, top2, right2, bottom2));
                    }
                    // Exclusion rects are read in the local coordinates of the view they are set
                    // on, which here is the root layout rather than the image view they were
                    // measured from.
                    LeafletPageBinding leafletPageBinding9 = leafletPageFragment.binding;
                    NullChecks.checkNotNull(leafletPageBinding9);
                    ((RelativeLayout) leafletPageBinding9.rootLayout).setSystemGestureExclusionRects(arrayList);
                }
                LeafletPageBinding leafletPageBinding10 = leafletPageFragment.binding;
                NullChecks.checkNotNull(leafletPageBinding10);
                // The observer is null-checked before removal. Once the listener is removed, later
                // layout passes leave the exclusion band as it is.
                ViewTreeObserver viewTreeObserver = ((TouchImageView) leafletPageBinding10.imageView).getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            case 2:
                GridListFragment gridListFragment = (GridListFragment) this.target;
                GridBinding gridBinding = gridListFragment.binding;
                // As in the leaflet branch, an unbound or unmeasured frame leaves the listener
                // registered for the next pass.
                if (gridBinding == null || ((FrameLayout) gridBinding.contentFrame).getWidth() == 0) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // pendingItems doubles as the rect list. It is cleared so that only this
                    // pass's single rect is applied.
                    ArrayList arrayList2 = gridListFragment.pendingItems;
                    arrayList2.clear();
                    GridBinding gridBinding2 = gridListFragment.binding;
                    NullChecks.checkNotNull(gridBinding2);
                    // The band covers the left half of the frame. For a 1080 by 1920 frame at
                    // density 3, top is 960 - 300 = 660 and bottom is 960 + 300 = 1260, giving
                    // Rect(0, 660, 540, 1260).
                    int height5 = ((FrameLayout) gridBinding2.contentFrame).getHeight() / 2;
                    Context contextRequireContext5 = gridListFragment.requireContext();
                    int top3 = height5 - AppUtilsKt.dpToPx(contextRequireContext5, 100.0f);
                    GridBinding gridBinding3 = gridListFragment.binding;
                    NullChecks.checkNotNull(gridBinding3);
                    int width7 = ((FrameLayout) gridBinding3.contentFrame).getWidth() / 2;
                    GridBinding gridBinding4 = gridListFragment.binding;
                    NullChecks.checkNotNull(gridBinding4);
                    int height6 = ((FrameLayout) gridBinding4.contentFrame).getHeight() / 2;
                    Context contextRequireContext6 = gridListFragment.requireContext();
                    arrayList2.add(new Rect(0, top3, width7, AppUtilsKt.dpToPx(contextRequireContext6, 100.0f) + height6));
                    GridBinding gridBinding5 = gridListFragment.binding;
                    NullChecks.checkNotNull(gridBinding5);
                    ((FrameLayout) gridBinding5.contentFrame).setSystemGestureExclusionRects(arrayList2);
                }
                // Reached after the rect is set, or straight away below API 29, so the frame is
                // handled once.
                GridBinding gridBinding6 = gridListFragment.binding;
                NullChecks.checkNotNull(gridBinding6);
                ((FrameLayout) gridBinding6.contentFrame).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 3:
                ScanOfferDialogFragment scanOfferDialogFragment = (ScanOfferDialogFragment) this.target;
                ProfilePartLayoutBinding profilePartLayoutBinding = scanOfferDialogFragment.getBinding();
                // An absent binding returns with the listener still attached.
                if (profilePartLayoutBinding == null) {
                    return;
                }
                View view = profilePartLayoutBinding.root;
                // A root width of zero means the root is not yet measured, so the work waits for a
                // later pass.
                if (view != null && view.getWidth() == 0) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // getItems() supplies the rect list. The band's height comes from the root
                    // view, but its right edge comes from the scroll view, which is also where the
                    // rects are set. For example, a root height of 1200 at density 2 gives top 400
                    // and bottom 800.
                    ArrayList arrayList3 = scanOfferDialogFragment.getItems();
                    arrayList3.clear();
                    ProfilePartLayoutBinding profilePartLayoutBinding2 = scanOfferDialogFragment.getBinding();
                    NullChecks.checkNotNull(profilePartLayoutBinding2);
                    View root = profilePartLayoutBinding2.root;
                    NullChecks.checkNotNull(root);
                    int height7 = root.getHeight() / 2;
                    Context contextRequireContext7 = scanOfferDialogFragment.requireContext();
                    int top4 = height7 - AppUtilsKt.dpToPx(contextRequireContext7, 100.0f);
                    ProfilePartLayoutBinding profilePartLayoutBinding3 = scanOfferDialogFragment.getBinding();
                    NullChecks.checkNotNull(profilePartLayoutBinding3);
                    int right3 = ((NestedScrollView) profilePartLayoutBinding3.scrollView).getRight();
                    ProfilePartLayoutBinding profilePartLayoutBinding4 = scanOfferDialogFragment.getBinding();
                    NullChecks.checkNotNull(profilePartLayoutBinding4);
                    View root2 = profilePartLayoutBinding4.root;
                    NullChecks.checkNotNull(root2);
                    int height8 = root2.getHeight() / 2;
                    Context contextRequireContext8 = scanOfferDialogFragment.requireContext();
                    arrayList3.add(new Rect(0, top4, right3, AppUtilsKt.dpToPx(contextRequireContext8, 100.0f) + height8));
                    ProfilePartLayoutBinding profilePartLayoutBinding5 = scanOfferDialogFragment.getBinding();
                    NullChecks.checkNotNull(profilePartLayoutBinding5);
                    ((NestedScrollView) profilePartLayoutBinding5.scrollView).setSystemGestureExclusionRects(arrayList3);
                }
                ProfilePartLayoutBinding profilePartLayoutBinding6 = scanOfferDialogFragment.getBinding();
                NullChecks.checkNotNull(profilePartLayoutBinding6);
                // Both the root and its observer are null-checked before the listener is removed.
                View view2 = profilePartLayoutBinding6.root;
                if (view2 != null) {
                    ViewTreeObserver viewTreeObserver2 = view2.getViewTreeObserver();
                    if (viewTreeObserver2 != null) {
                        viewTreeObserver2.removeOnGlobalLayoutListener(this);
                    }
                }
                return;
            case 4:
                StoreMapSheetFragment storeMapSheetFragment = (StoreMapSheetFragment) this.target;
                StoreMapSheetBinding sheetBinding = storeMapSheetFragment.getBinding();
                // Nothing is read until the sheet is bound and its root has a non-zero height,
                // because child heights are zero before the first measure.
                if (sheetBinding == null) {
                    return;
                }
                NullChecks.checkNotNull(sheetBinding);
                if (((CoordinatorLayout) sheetBinding.root).getHeight() == 0) {
                    return;
                }
                StoreMapSheetBinding sheetBinding2 = storeMapSheetFragment.getBinding();
                NullChecks.checkNotNull(sheetBinding2);
                // The measured heights of three children are stored in the fragment fields
                // sourceType, actionType and leafletPage. The first child is looked up by resource
                // id, the other two come from the binding.
                storeMapSheetFragment.sourceType = sheetBinding2.root.findViewById(2131362175).getHeight();
                StoreMapSheetBinding sheetBinding3 = storeMapSheetFragment.getBinding();
                NullChecks.checkNotNull(sheetBinding3);
                storeMapSheetFragment.actionType = ((TextView) sheetBinding3.infoText).getHeight();
                StoreMapSheetBinding sheetBinding4 = storeMapSheetFragment.getBinding();
                NullChecks.checkNotNull(sheetBinding4);
                storeMapSheetFragment.leafletPage = ((TextView) sheetBinding4.phoneText).getHeight();
                // An orientation value of 1 is Configuration.ORIENTATION_PORTRAIT, so a
                // tablet-width screen in portrait gets a sheet 250dp shorter than in every other
                // case.
                if (storeMapSheetFragment.isTabletWidth() && storeMapSheetFragment.getResources().getConfiguration().orientation == 1) {
                    StoreMapSheetBinding sheetBinding5 = storeMapSheetFragment.getBinding();
                    NullChecks.checkNotNull(sheetBinding5);
                    ViewGroup.LayoutParams layoutParams = ((CoordinatorLayout) sheetBinding5.root).getLayoutParams();
                    Context contextRequireContext9 = storeMapSheetFragment.requireContext();
                    int usableScreenHeight = AppUtilsKt.getUsableScreenHeight(contextRequireContext9);
                    Context contextRequireContext10 = storeMapSheetFragment.requireContext();
                    int actionBarHeight = usableScreenHeight - AppUtilsKt.getActionBarHeight(contextRequireContext10);
                    Context contextRequireContext11 = storeMapSheetFragment.requireContext();
                    // Example: a usable height of 2000px, an action bar of 112px and density 2
                    // give 2000 - 112 - 500 = 1388px.
                    layoutParams.height = actionBarHeight - AppUtilsKt.dpToPx(contextRequireContext11, 250.0f);
                } else {
                    StoreMapSheetBinding sheetBinding6 = storeMapSheetFragment.getBinding();
                    NullChecks.checkNotNull(sheetBinding6);
                    ViewGroup.LayoutParams layoutParams2 = ((CoordinatorLayout) sheetBinding6.root).getLayoutParams();
                    Context contextRequireContext12 = storeMapSheetFragment.requireContext();
                    int usableScreenHeight2 = AppUtilsKt.getUsableScreenHeight(contextRequireContext12);
                    Context contextRequireContext13 = storeMapSheetFragment.requireContext();
                    // Otherwise the sheet takes the whole usable height below the action bar, for
                    // example 2000 - 112 = 1888px.
                    layoutParams2.height = usableScreenHeight2 - AppUtilsKt.getActionBarHeight(contextRequireContext13);
                }
                // Removed after the first successful sizing, so the heights are not recomputed on
                // each pass.
                StoreMapSheetBinding sheetBinding7 = storeMapSheetFragment.getBinding();
                NullChecks.checkNotNull(sheetBinding7);
                ((CoordinatorLayout) sheetBinding7.root).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            case 5:
                // This branch never removes itself. On each layout pass, a showing dropdown is
                // either shown again or dismissed, and a dropdown that is not showing is left
                // alone.
                DropdownPopup dropdownPopup = (DropdownPopup) this.target;
                if (dropdownPopup.isShowing()) {
                    ArrayList entries = dropdownPopup.entries;
                    // An empty entry list, or a modal first entry, returns at once. Only the first
                    // entry's modal flag is consulted for the whole dropdown.
                    if (entries.size() <= 0 || ((DropdownEntry) entries.get(0)).listContent.modal) {
                        return;
                    }
                    View view3 = dropdownPopup.anchorView;
                    // A visible anchor makes every entry's content show again after this layout
                    // pass. A null or hidden anchor dismisses the dropdown instead.
                    if (view3 != null && view3.isShown()) {
                        for (DropdownEntry dropdownEntry : (ArrayList<DropdownEntry>) entries) {
                            dropdownEntry.listContent.show();
                        }
                        return;
                    }
                    dropdownPopup.dismiss();
                    return;
                }
                return;
            case 6:
                // The single-list counterpart of the dropdown branch. A modal list is left alone,
                // a visible anchor shows the content again, and a null or hidden anchor dismisses
                // the popup. It also stays registered.
                ListPopup listPopup = (ListPopup) this.target;
                if (listPopup.isShowing()) {
                    ListContent listContent = listPopup.listContent;
                    if (listContent.modal) {
                        return;
                    }
                    View view4 = listPopup.anchorView;
                    if (view4 != null && view4.isShown()) {
                        listContent.show();
                        return;
                    }
                    listPopup.dismiss();
                    return;
                }
                return;
            case 7:
                SpinnerHost appCompatSpinner = (SpinnerHost) this.target;
                // When getInternalPopup().b() returns false, f.l is called with the spinner's text
                // direction and text alignment from PopupPositioner. Either way, the listener then
                // removes itself through ViewTreeObserverCompat.
                if (!appCompatSpinner.getInternalPopup().b()) {
                    appCompatSpinner.f.l(PopupPositioner.textDirectionOf(appCompatSpinner), PopupPositioner.textAlignmentOf(appCompatSpinner));
                }
                ViewTreeObserver viewTreeObserver3 = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver3 != null) {
                    ViewTreeObserverCompat.removeOnGlobalLayoutListener(viewTreeObserver3, this);
                    return;
                }
                return;
            default:
                // Any kind above 7 lands here and stays registered. getGlobalVisibleRect fills
                // visibleRect and returns false when no part of the anchor is visible. So a
                // detached or fully clipped anchor dismisses the popup, and otherwise its content
                // width is recomputed before it is shown again.
                AnchoredPopup anchoredPopup = (AnchoredPopup) this.target;
                View view5 = anchoredPopup.anchorView;
                if (ViewState.isAttachedToWindow(view5) && view5.getGlobalVisibleRect(anchoredPopup.visibleRect)) {
                    anchoredPopup.computeContentWidth();
                    anchoredPopup.show();
                    return;
                } else {
                    anchoredPopup.dismiss();
                    return;
                }
        }
    }
}
