/*
 * Lists receipts in a RecyclerView with two filter tabs, an add button and an empty-state group.
 * createContentView inflates the layout, requires its child views, builds the binding and an
 * adapter that is not yet attached, and wires the tabs and button to ReceiptFilterListener
 * selectors 0 to 2. showReceipts is the entry point for data. On a first page it sets empty-state
 * and tab visibility and calls updateList, which restyles the tabs for the chosen filter and
 * attaches the adapter with the new list. On later pages it only reports inserted rows, and both
 * paths end in the content state.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.BcspReceiptListPresenter;

import app.ui.adapter.MixedListAdapter;

import app.ui.ActivityIntentProvider;
import app.ui.ReceiptFilterListener;
import app.ui.ReceiptSelectListener;
import app.ui.ScrollListener2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presentation.StatefulActivity;

import app.ui.decor.TopBottomSpacingDecoration;

import j0.i_2;

import java.util.ArrayList;
import java.util.List;

import app.support.ToolbarSupport;

import helpers.ViewFinder;

import analytics.CashbackInfoBinding;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(BcspReceiptListPresenter.class)
public final class BcspReceiptListActivity extends StatefulActivity implements ActivityIntentProvider {
    public static final int defaultState;
    /**
     * Set in createContentView; every other method throws "vb" while it is null.
     */
    public CashbackInfoBinding binding;
    /**
     * Created in createContentView but first attached to the RecyclerView in updateList, so until
     * then the list has no adapter.
     */
    public MixedListAdapter adapter;
    /**
     * loading and pageSize are overwritten on every showReceipts call, and pageSize is always set
     * to 32.
     */
    public boolean loading;
    public int pageSize;

    /**
     * Starts true and is overwritten by each showReceipts and updateList call.
     */
    public boolean showAll = true;

    static {
        defaultState = 0;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewId is updated before each required lookup, so the exception below names the first
        // missing view; the two Guidelines are looked up without a check and are not kept.
        View inflate = layouts.LayoutInflation.inflate(inflater, "inflater", 2131558432, container, false);
        // StatefulActivity discards the returned view, so the content is added here.
        container.addView(inflate);
        int viewId = 2131361930;
        TextView primaryTab = (TextView) ViewFinder.findChildView(inflate, 2131361930);
        if (primaryTab != null) {
            viewId = 2131361967;
            TextView secondaryTab = (TextView) ViewFinder.findChildView(inflate, 2131361967);
            if (secondaryTab != null) {
                viewId = 2131362334;
                AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildView(inflate, 2131362334);
                if (appCompatButton != null) {
                    viewId = 2131362335;
                    // This TextView, the ImageView and the next TextView must exist but are not
                    // stored in the binding.
                    if ((TextView) ViewFinder.findChildView(inflate, 2131362335) != null) {
                        viewId = 2131362336;
                        Group emptyGroup = (Group) ViewFinder.findChildView(inflate, 2131362336);
                        if (emptyGroup != null) {
                            viewId = 2131362337;
                            if ((ImageView) ViewFinder.findChildView(inflate, 2131362337) != null) {
                                viewId = 2131362338;
                                if ((TextView) ViewFinder.findChildView(inflate, 2131362338) != null) {
                                    Guideline guideline = (Guideline) ViewFinder.findChildView(inflate, 2131362687);
                                    viewId = 2131363204;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(inflate, 2131363204);
                                    if (recyclerView != null) {
                                        Guideline guideline2 = (Guideline) ViewFinder.findChildView(inflate, 2131363274);
                                        // The inflated root must be a ConstraintLayout, or this
                                        // cast fails.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        this.binding = new CashbackInfoBinding(constraintLayout, primaryTab, secondaryTab, appCompatButton, emptyGroup, recyclerView, 6);
                                        recyclerView.getContext();
                                        // Vertical, non-reversed layout; fixed size lets
                                        // RecyclerView skip resizing itself when items change.
                                        recyclerView.setLayoutManager(new LinearLayoutManager(BcspReceiptListActivity.this, 1, false));
                                        recyclerView.setHasFixedSize(true);
                                        Context context = recyclerView.getContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                        Integer dividerColor = getColor(2131100518);
                                        // The decoration gets 1.0 as its first spacing, 0 for the
                                        // other two, and a colour resolved from a colour resource;
                                        // index -1 appends it after any existing decorations.
                                        recyclerView.addItemDecoration(new TopBottomSpacingDecoration(context, 1.0F, 0.0F, 0.0F, dividerColor), -1);
                                        // Scroll events go to ScrollListener2 with selector 0,
                                        // which receives both this activity and the list.
                                        recyclerView.addOnScrollListener(new ScrollListener2(this, 0, recyclerView));
                                        ReceiptSelectListener itemClickListener = new ReceiptSelectListener(this, 0);
                                        ReceiptSelectListener itemActionListener = new ReceiptSelectListener(this, 1);
                                        // The two ReceiptSelectListener instances, selectors 0 and
                                        // 1, are handed to the adapter, which is stored but not
                                        // attached yet.
                                        adapter = new MixedListAdapter(itemClickListener, itemActionListener);
                                        CashbackInfoBinding bindingForPrimary = this.binding;
                                        if (bindingForPrimary == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        // The primary tab, secondary tab and add button share
                                        // ReceiptFilterListener, told apart by selectors 0, 1 and
                                        // 2.
                                        ReceiptFilterListener primaryListener = new ReceiptFilterListener(this, 0);
                                        ((TextView) bindingForPrimary.primaryTab).setOnClickListener(primaryListener);
                                        CashbackInfoBinding bindingForSecondary = this.binding;
                                        if (bindingForSecondary == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        ReceiptFilterListener secondaryListener = new ReceiptFilterListener(this, 1);
                                        ((TextView) bindingForSecondary.secondaryTab).setOnClickListener(secondaryListener);
                                        CashbackInfoBinding bindingForButton = this.binding;
                                        if (bindingForButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        ReceiptFilterListener buttonListener = new ReceiptFilterListener(this, 2);
                                        ((AppCompatButton) bindingForButton.addButton).setOnClickListener(buttonListener);
                                        CashbackInfoBinding bindingForRoot = this.binding;
                                        if (bindingForRoot == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        ConstraintLayout root = (ConstraintLayout) bindingForRoot.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * createContentView must have run first, since the first-page branch reads binding. pageSize
     * becomes 32 on each call, whatever the list length.
     */
    public final void showReceipts(ArrayList receipts, boolean showAll, boolean primaryTabVisible, boolean secondaryTabVisible, boolean loading, boolean firstPage) {
        Intrinsics.checkNotNullParameter(receipts, "receipts");
        this.showAll = showAll;
        this.loading = loading;
        pageSize = 32;
        if (firstPage) {
            int visible = 0;
            // 1 when neither tab is shown, which brings up the empty state
            int noTabs;
            // The empty state depends only on the tab flags, not on receipts: both flags false
            // gives noTabs 1, so the empty group shows and the list is gone even if receipts has
            // items.
            if (!primaryTabVisible && !secondaryTabVisible) {
                noTabs = 1;
            } else {
                noTabs = 0;
            }
            CashbackInfoBinding bindingForEmpty = this.binding;
            if (bindingForEmpty == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((Group) bindingForEmpty.emptyGroup).setVisibility(noTabs != 0 ? 0 : 8);
            CashbackInfoBinding bindingForList = this.binding;
            if (bindingForList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) bindingForList.recyclerView).setVisibility(noTabs == 0 ? 0 : 8);
            CashbackInfoBinding bindingForPrimary = this.binding;
            if (bindingForPrimary == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) bindingForPrimary.primaryTab).setVisibility(primaryTabVisible ? 0 : 8);
            CashbackInfoBinding bindingForSecondary = this.binding;
            if (bindingForSecondary == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) bindingForSecondary.secondaryTab).setVisibility(!secondaryTabVisible ? 8 : visible);
            // updateList then hands this list to the adapter and re-attaches it.
            updateList(receipts, showAll);
        } else {
            // Later pages only announce an insertion, starting at the size of the adapter's
            // current extra list and counting receipts.size(). With 20 items in extra and 12 new
            // receipts, rows 20 to 31 are reported. This branch does not hand receipts to the
            // adapter.
            MixedListAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.notifyItemRangeInserted(((List) currentAdapter.extra).size(), receipts.size());
            }
        }
        // Both branches reach this point, so even a later page with no adapter still switches to
        // the content state.
        hasData = true;
        setStateContent();
    }

    /**
     * Restyles the tabs for the selected filter and re-attaches the adapter with the given list;
     * showAll true marks the primary tab as selected, false the secondary.
     */
    public final void updateList(ArrayList receipts, boolean showAll) {
        Intrinsics.checkNotNullParameter(receipts, "receipts");
        this.showAll = showAll;
        CashbackInfoBinding bindingForSecondary = this.binding;
        MixedListAdapter listAdapter = null;
        if (bindingForSecondary == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Resources resources = getResources();
        int unselectedBackground = 2131230863;
        // A selected tab gets drawable 2131230862 and colour 2131100577, and an unselected one
        // gets 2131230863 and 2131100576. With showAll false, for example, the secondary tab gets
        // the 862/577 pair and the primary tab the 863/576 pair.
        int secondaryBackground = !showAll ? 2131230862 : 2131230863;
        ThreadLocal threadLocal = j0.n_2.a;
        // The result of i_2.a for the chosen drawable ID and a null theme becomes the tab
        // background.
        Drawable drawable = i_2.a(resources, secondaryBackground, null);
        ((TextView) bindingForSecondary.secondaryTab).setBackground(drawable);
        CashbackInfoBinding bindingForPrimary = this.binding;
        if (bindingForPrimary == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Drawable drawable2 = i_2.a(getResources(), showAll ? 2131230862 : unselectedBackground, null);
        ((TextView) bindingForPrimary.primaryTab).setBackground(drawable2);
        CashbackInfoBinding bindingForSecondaryColor = this.binding;
        if (bindingForSecondaryColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int unselectedTextColor = 2131100576;
        int secondaryColor = getColor(!showAll ? 2131100577 : 2131100576);
        ((TextView) bindingForSecondaryColor.secondaryTab).setTextColor(secondaryColor);
        CashbackInfoBinding bindingForPrimaryColor = this.binding;
        if (bindingForPrimaryColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int primaryColor = getColor(showAll ? 2131100577 : unselectedTextColor);
        ((TextView) bindingForPrimaryColor.primaryTab).setTextColor(primaryColor);
        CashbackInfoBinding bindingForList = this.binding;
        if (bindingForList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // If no adapter was created, listAdapter stays null and setAdapter(null) leaves the list
        // without one. Setting the adapter again, even the same instance, makes RecyclerView drop
        // its current views and rebind each row from the new extra list.
        MixedListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.extra = receipts;
            listAdapter = currentAdapter;
        }
        ((RecyclerView) bindingForList.recyclerView).setAdapter(listAdapter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Below tablet width the screen is locked to portrait (orientation 1); the toolbar title
        // is then set from a string resource through ToolbarSupport.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017273);
    }
}
