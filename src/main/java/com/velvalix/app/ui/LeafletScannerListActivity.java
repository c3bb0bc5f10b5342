/*
 * Shows a searchable screen of leaflet-scanner categories and offers, switching between an offer
 * list, a description banner and an empty state. onCreate binds the views of the root layout into
 * a ScannerListBinding, attaches two lazily created adapters, wires the search input and the
 * empty-state button, and registers fragment result listeners. After that, showCategories,
 * showOffers and updateEmptyState push data into those views. Every one of them reads binding, so
 * a call before onCreate has set it throws an uninitialized-property exception. updateEmptyState
 * decides which area is visible and calls showDescription to build the styled banner text.
 */
package com.velvalix.app.ui;

import app.holder.AvailableStoresBinding;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.ui.listeners.ViewClickHandler;

import app.ui.LinkSpan;
import app.ui.LeafletScannerResultListener;
import app.ui.LeafletScannerListProvider;
import app.ui.SearchTextWatcher;
import app.ui.ActivityIntentProvider2;
import app.ui.LeafletScannerListPresenter;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Z_2;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.OffersAdapter;
import app.leaflet.CategoryAdapter;

import presentation.StatefulActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.appcompat.app.AlertDialog;

import app.ui.decor.SpacingItemDecoration;

import java.util.List;

import app.support.ToolbarSupport;

import helpers.ViewFinder;
import helpers.LazyFactory;

import kotlin.Lazy;

import app.regex.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.EditorActionListener;

import focus.FocusChangeListener;

import androidx.activity.result.ActivityResultLauncher;

import databinding.ScannerListBinding;

import compat.ColorResources;

import tasks.PostedTask;

@ViewModelBinding(LeafletScannerListPresenter.class)
public final class LeafletScannerListActivity extends StatefulActivity implements ActivityIntentProvider2 {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created on the first getValue() call, which onCreate makes when it attaches the adapter to
     * the offers list; showOffers then works on that same Lazy-held instance.
     */
    public final Lazy offersAdapter = LazyFactory.lazy(new LeafletScannerListProvider(this, 1));
    /**
     * Lazy category adapter whose provider differs from the offers one only by its int argument, 0
     * here versus 1.
     */
    public final Lazy categoriesAdapter = LazyFactory.lazy(new LeafletScannerListProvider(this, 0));
    /**
     * Set once in onCreate; every reader checks it and throws an uninitialized-property exception
     * named vb while it is still null.
     */
    public ScannerListBinding binding;
    public AlertDialog dialogHelper;
    /**
     * Registered in a field initializer, so registration happens while the activity is constructed
     * and before it is started, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new Z_2(5), new LeafletScannerResultListener(this, 2));

    @Override
    public final int getLayoutResource() {
        // onCreate casts the root view to ConstraintLayout, so the root of this layout has to be
        // one.
        return 2131558458;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    /**
     * Replaces the category adapter's contents with the list passed through ListUtils.toList; only
     * when z is true is the categories list also scrolled back to its first item, otherwise the
     * current scroll position is kept.
     */
    public final void showCategories(List list, boolean z) {
        ((CategoryAdapter) this.categoriesAdapter.getValue()).submitList(ListUtils.toList((Iterable) list));
        if (z) {
            ScannerListBinding scannerListBinding = this.binding;
            if (scannerListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) scannerListBinding.categoriesList).scrollToPosition(0);
        }
    }

    /**
     * Submits the offers and sets visibility from the same list: with 0 items the list is gone and
     * the empty message and its button are shown, with 1 or more it is the other way round.
     */
    public final void showOffers(List list) {
        ((OffersAdapter) this.offersAdapter.getValue()).submitList(ListUtils.toList(list));
        ScannerListBinding scannerListBinding = this.binding;
        if (scannerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        boolean isEmpty = list.isEmpty();
        RecyclerView recyclerView = (RecyclerView) scannerListBinding.offersList;
        // 0 and 8 are View.VISIBLE and View.GONE; the list and the two empty views always get
        // opposite values.
        recyclerView.setVisibility(!isEmpty ? 0 : 8);
        scannerListBinding.emptyMessage.setVisibility(isEmpty ? 0 : 8);
        ((AppCompatButton) scannerListBinding.emptyStateButton).setVisibility(isEmpty ? 0 : 8);
        // Runs a follow-up task with the binding 50 ms later, in a later pass of the message loop
        // instead of inside this call.
        recyclerView.postDelayed(new PostedTask(16, scannerListBinding), 50L);
    }

    /**
     * Builds the banner as spanned text: the first string, a space, a bold colored link string, a
     * blank line, the count sentence formatted with i, a space, then the last string; with i = 5
     * the count string gets 5 as its only format argument.
     */
    public final void showDescription(int i) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(2132017698));
        // This bold span is created here but applied only near the end, once the end of the count
        // sentence is known.
        StyleSpan styleSpan = new StyleSpan(1);
        // Start of that later bold span, right after the first string, so the opening sentence
        // itself stays plain.
        int offset = spannableStringBuilder.length();
        String string3 = getString(2132017699);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        spannableStringBuilder.append(" ");
        int offset2 = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) string3);
        int offset3 = spannableStringBuilder.length();
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the link does not extend the
        // bold, color or link spans.
        spannableStringBuilder.setSpan(new StyleSpan(1), offset2, offset3, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorResources.getColor(this, 2131100576)), offset2, offset3, 33);
        // Makes the range clickable; it reacts to taps only because the TextView gets
        // LinkMovementMethod below.
        spannableStringBuilder.setSpan(new LinkSpan(1, this), offset2, offset3, 33);
        spannableStringBuilder.append("\n\n");
        spannableStringBuilder.append(getString(2132017701, Integer.valueOf(i)));
        spannableStringBuilder.append(" ");
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; bold runs from offset through the trailing space,
        // which covers the link and the count sentence, while the last string appended next stays
        // outside it.
        spannableStringBuilder.setSpan(styleSpan, offset, spannableStringBuilder.length(), 17);
        spannableStringBuilder.append(getString(2132017700));
        ScannerListBinding scannerListBinding = this.binding;
        if (scannerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        TextView descriptionTitle = scannerListBinding.descriptionTitle;
        // The SPANNABLE buffer type keeps the spans attached to the shown text so the styles and
        // the link render.
        descriptionTitle.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        // Without this movement method the LinkSpan range would be drawn but ignore taps.
        descriptionTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Shown here; updateEmptyState hides it again each time before choosing a state.
        descriptionTitle.setVisibility(0);
    }

    /**
     * Picks one result area from the count and the flag. Selected with count 3 shows the
     * description and the coordinator layout; selected with count 0 or less shows the empty state
     * with one title; not selected with count 0 or more shows the empty state with another title;
     * a negative count while not selected reaches the description at the end. Both empty-state
     * cases use the same message string.
     */
    public final void updateEmptyState(int offersCount, boolean isSelected) {
        // Hide every result view first, then show the one that fits
        ScannerListBinding scannerListBinding = this.binding;
        if (scannerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // emptyState is a nested AvailableStoresBinding; hiding its root hides its title and
        // message with it.
        View root = ((AvailableStoresBinding) scannerListBinding.emptyState).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setVisibility(8);
        ScannerListBinding scannerListBinding2 = this.binding;
        if (scannerListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) scannerListBinding2.coordinatorLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "coordinatorLayout");
        coordinatorLayout.setVisibility(8);
        ScannerListBinding scannerListBinding3 = this.binding;
        if (scannerListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        TextView descriptionTitle = scannerListBinding3.descriptionTitle;
        Intrinsics.checkNotNullExpressionValue(descriptionTitle, "descriptionTitle");
        descriptionTitle.setVisibility(8);
        if (isSelected) {
            if (offersCount > 0) {
                // showDescription shows descriptionTitle again, which was hidden just above, and
                // fills it with the count.
                showDescription(offersCount);
                ScannerListBinding scannerListBinding4 = this.binding;
                if (scannerListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) scannerListBinding4.coordinatorLayout;
                Intrinsics.checkNotNullExpressionValue(coordinatorLayout2, "coordinatorLayout");
                coordinatorLayout2.setVisibility(0);
                return;
            }
            ScannerListBinding scannerListBinding5 = this.binding;
            if (scannerListBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View root2 = ((AvailableStoresBinding) scannerListBinding5.emptyState).root;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            root2.setVisibility(0);
            ScannerListBinding scannerListBinding6 = this.binding;
            if (scannerListBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            CoordinatorLayout coordinatorLayout3 = (CoordinatorLayout) scannerListBinding6.coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout3, "coordinatorLayout");
            coordinatorLayout3.setVisibility(8);
            ScannerListBinding scannerListBinding7 = this.binding;
            if (scannerListBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) ((AvailableStoresBinding) scannerListBinding7.emptyState).title).setText(getString(2132017706));
            ScannerListBinding scannerListBinding8 = this.binding;
            if (scannerListBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) ((AvailableStoresBinding) scannerListBinding8.emptyState).message).setText(getString(2132017705));
            return;
        }
        // Reached only when isSelected is false.
        if (offersCount >= 0) {
            ScannerListBinding scannerListBinding9 = this.binding;
            if (scannerListBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View root3 = ((AvailableStoresBinding) scannerListBinding9.emptyState).root;
            Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
            root3.setVisibility(0);
            ScannerListBinding scannerListBinding10 = this.binding;
            if (scannerListBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            CoordinatorLayout coordinatorLayout4 = (CoordinatorLayout) scannerListBinding10.coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout4, "coordinatorLayout");
            coordinatorLayout4.setVisibility(8);
            ScannerListBinding scannerListBinding11 = this.binding;
            if (scannerListBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) ((AvailableStoresBinding) scannerListBinding11.emptyState).title).setText(getString(2132017694));
            ScannerListBinding scannerListBinding12 = this.binding;
            if (scannerListBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) ((AvailableStoresBinding) scannerListBinding12.emptyState).message).setText(getString(2132017705));
            return;
        }
        // Only an unselected call with a negative count ends here, and that count goes unchanged
        // into the banner text.
        showDescription(offersCount);
        ScannerListBinding scannerListBinding13 = this.binding;
        if (scannerListBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        CoordinatorLayout coordinatorLayout5 = (CoordinatorLayout) scannerListBinding13.coordinatorLayout;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout5, "coordinatorLayout");
        coordinatorLayout5.setVisibility(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before the lookups below, which all search inside rootView.
        super.onCreate(savedInstanceState);
        // Bind the views of the layout set by getLayoutResource()
        View rootView = this.rootView;
        // Each required view is looked up by ID and a missing one throws a NullPointerException
        // naming its resource, so this list has to change together with the layout.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.find(rootView, 2131361944);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131361944)));
        }
        ImageView imageView = (ImageView) ViewFinder.find(rootView, 2131362129);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362129)));
        }
        // Some views are only checked for presence and are not passed into the binding, such as
        // this collapsing toolbar layout and the toolbar further down.
        if (((CollapsingToolbarLayout) ViewFinder.find(rootView, 2131362145)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362145)));
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.find(rootView, 2131362188);
        if (coordinatorLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362188)));
        }
        TextView textView = (TextView) ViewFinder.find(rootView, 2131362246);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362246)));
        }
        if (ViewFinder.find(rootView, 2131362312) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362312)));
        }
        TextView textView2 = (TextView) ViewFinder.find(rootView, 2131362329);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362329)));
        }
        View emptyStateView = ViewFinder.find(rootView, 2131362645);
        if (emptyStateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362645)));
        }
        // The empty-state include gets its own AvailableStoresBinding, which updateEmptyState
        // reads through binding.emptyState.
        AvailableStoresBinding emptyStateBinding = AvailableStoresBinding.bind(emptyStateView);
        if (((LinearLayout) ViewFinder.find(rootView, 2131362646)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362646)));
        }
        TextView textView3 = (TextView) ViewFinder.find(rootView, 2131362679);
        if (textView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362679)));
        }
        TextView textView4 = (TextView) ViewFinder.find(rootView, 2131362680);
        if (textView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362680)));
        }
        // The root itself is cast to ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.find(rootView, 2131363241);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363241)));
        }
        RecyclerView listView = (RecyclerView) ViewFinder.find(rootView, 2131363291);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363291)));
        }
        RecyclerView listView2 = (RecyclerView) ViewFinder.find(rootView, 2131363292);
        if (listView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363292)));
        }
        EditText searchText = (EditText) ViewFinder.find(rootView, 2131363328);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363328)));
        }
        if (((Toolbar) ViewFinder.find(rootView, 2131363613)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363613)));
        }
        // Argument order has to match the ScannerListBinding constructor; swapping two views of
        // the same type, such as the two RecyclerViews or two TextViews, would compile but bind
        // the wrong views.
        this.binding = new ScannerListBinding(constraintLayout, appBarLayout, imageView, coordinatorLayout, textView, textView2, emptyStateBinding, textView3, textView4, appCompatButton, listView, listView2, searchText);
        if (!isTabletWidth()) {
            // 1 is SCREEN_ORIENTATION_PORTRAIT, so narrow devices are locked to portrait while
            // tablet widths may rotate.
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, null, false);
        ScannerListBinding scannerListBinding = this.binding;
        if (scannerListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // This first getValue() creates the category adapter.
        CategoryAdapter categoryAdapter = (CategoryAdapter) this.categoriesAdapter.getValue();
        RecyclerView recyclerView = (RecyclerView) scannerListBinding.categoriesList;
        recyclerView.setAdapter(categoryAdapter);
        // Fixed size tells RecyclerView that adapter changes do not change the list's own size, so
        // submitted categories do not force a relayout of its parent.
        recyclerView.setHasFixedSize(true);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Context context1 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        // Spacing values are read as floats from dimension resources with the list's context; only
        // the last one switches to a different dimension on tablet widths.
        float f = AppUtilsKt.getDimensionFloat(2131165407, context1);
        Context context2 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        float f2 = AppUtilsKt.getDimensionFloat(2131165407, context2);
        Context context3 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        float f3 = AppUtilsKt.getDimensionFloat(2131165400, context3);
        Context context4 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        Float f4 = AppUtilsKt.getDimensionFloat(isTabletWidth() ? 2131165404 : 2131165407, context4);
        Integer color = ColorResources.getColor(recyclerView.getContext(), 2131100457);
        // Index -1 appends this decoration after any already present.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, f, f2, f3, f4, color), -1);
        // A null item animator turns off change and move animations when categories are
        // resubmitted.
        recyclerView.setItemAnimator(null);
        ScannerListBinding scannerListBinding2 = this.binding;
        if (scannerListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) scannerListBinding2.offersList).setAdapter((OffersAdapter) this.offersAdapter.getValue());
        ScannerListBinding scannerListBinding3 = this.binding;
        if (scannerListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // The search input gets focus, editor-action and text-change listeners; the text watcher
        // receives both the activity and the binding.
        FocusChangeListener focusChangeListener = new FocusChangeListener(1, scannerListBinding3);
        EditText editText = (EditText) scannerListBinding3.searchInput;
        editText.setOnFocusChangeListener(focusChangeListener);
        editText.setOnEditorActionListener(new EditorActionListener(this, 1));
        editText.addTextChangedListener(new SearchTextWatcher(this, scannerListBinding3));
        ((ImageView) scannerListBinding3.clearButton).setOnClickListener(new ViewClickHandler(23, scannerListBinding3));
        ScannerListBinding scannerListBinding4 = this.binding;
        if (scannerListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) scannerListBinding4.emptyStateButton).setOnClickListener(new ViewClickHandler(22, this));
        // These listeners are tied to this activity's lifecycle: results for the two keys arrive
        // only while it is at least started, and the listeners go away when it is destroyed. The
        // result listeners here take 0 and 1, and the launcher's takes 2.
        getSupportFragmentManager().setFragmentResultListener("requestKeyScanOffer", this, new LeafletScannerResultListener(this, 0));
        getSupportFragmentManager().setFragmentResultListener("scan_mode_request_key", this, new LeafletScannerResultListener(this, 1));
    }

    @Override
    public final void setStateContent() {
        super.setStateContent();
        // hasData is set only after the base class has switched to the content state.
        this.hasData = true;
    }
}
