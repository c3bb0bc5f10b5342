/*
 * Shows a searchable list of advertisers with sticky section headers and an alphabet drag
 * scrollbar, and filters it by a typed query. onCreate looks up the required views under rootView
 * and throws for the first one that is absent. It then builds the binding and wires the adapter,
 * the sticky-header decoration, the scrollbar and the length-limited search field.
 * filterAdvertisers swaps the adapter contents between a case-insensitive subset of the
 * advertisers field and the full list, and showEmptyState toggles between the empty-message
 * container and the list container. The advertisers field must be set before filtering, and
 * onDestroy disposes any pending load subscription.
 */
package com.velvalix.app.ui;

import app.regex.ListUtils;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.binding.FilterPartViewBinding;

import app.presenter2.AddFavoritePagePresenter;

import app.shopping.ActionDispatcher;

import app.ui.BaseHost;
import app.ui.ErrorDialogHelper;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.turingtechnologies.materialscrollbar.AlphabetIndicator;

import app.leaflet.AdvertiserListAdapter;

import presentation.NotificationPermissionActivity;

import app.frequency.storage.FilterBinding;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.Disposable;

import resources.ColorResources;

import helpers.ViewFinder;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@ViewModelBinding(AddFavoritePagePresenter.class)
public final class FavoriteAddActivity extends NotificationPermissionActivity implements BaseHost {
    public static final int DEFAULT_INDEX = 0;
    public AdvertiserListAdapter advertiserAdapter;
    /**
     * Full, unfiltered advertiser list, held as a raw List whose elements filterAdvertisers casts
     * to Advertiser; filterAdvertisers throws on both of its paths if this is still null.
     */
    public List advertisers;
    /**
     * View binding built at the end of onCreate; every access checks it and throws an
     * uninitialized-property exception named vb, so any method that touches it must run after
     * onCreate has succeeded.
     */
    public FilterPartViewBinding binding;
    /**
     * Found in onCreateOptionsMenu and hidden there straight away; onOptionsItemSelected matches
     * the clear action by item id, not through this field.
     */
    public MenuItem clearMenuItem;
    /**
     * Sticky-header decoration currently attached to the list; filterAdvertisers removes the
     * instance stored here and, when restoring the full list, stores the new one, so a later
     * removal targets the decoration actually attached.
     */
    public StickyHeaderDecoration dividerDecoration;
    /**
     * Cleared by showLoadError after an error is handed to the dialog helper.
     */
    public boolean isLoading;
    /**
     * Disposed in onDestroy only when it is non-null and not yet disposed.
     */
    public Disposable loadSubscription;
    /**
     * Error dialog helper created in onCreate; showLoadError and onPause assert it is non-null, so
     * both throw if onCreate did not get that far.
     */
    public ErrorDialogHelper presenter;

    @Override
    public final View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return null;
    }

    @Override
    public final int getLayoutResource() {
        return 2131558446;
    }

    /**
     * Hands the count, message and throwable unchanged to the dialog helper, then marks loading as
     * finished.
     */
    public final void showLoadError(final int totalCount, final String message, final Throwable throwable) {
        final ErrorDialogHelper presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.showError(totalCount, message, throwable);
        this.isLoading = false;
    }

    /**
     * With a non-empty query, builds a new list of the advertisers whose lower-cased name matches
     * the lower-cased query and shows that list without headers or indicator. A null or empty
     * query (TextUtils.isEmpty treats both the same) restores the full list with a fresh indicator
     * and decoration. For example, a query "zz" that matches no name leaves the new list with size
     * 0, so the empty message is shown with "zz" filled in.
     */
    public final void filterAdvertisers(final String s) {
        if (!TextUtils.isEmpty(s)) {
            final ArrayList list = new ArrayList<>();
            final List advertisers = this.advertisers;
            Intrinsics.checkNotNull(advertisers);
            for (final Advertiser advertiser : (List<Advertiser>) advertisers) {
                // Advertisers with a null name are skipped and never appear in a filtered result,
                // though they stay in the full list.
                if (advertiser.getName() != null) {
                    final String name = advertiser.getName();
                    Intrinsics.checkNotNull(name);
                    final Locale locale = LocalConfig.DEFAULT_LOCALE;
                    // Case-insensitive match of the advertiser name against the query
                    final String lowerName = o0.i(locale, "DEFAULT_LOCALE", name, locale, "toLowerCase(...)");
                    // s cannot be null here because of the isEmpty check above; it is lower-cased
                    // again for every named advertiser, using the same DEFAULT_LOCALE as the name
                    // so both sides fold case alike.
                    Intrinsics.checkNotNull(s);
                    final String lowerQuery = s.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
                    if (ListUtils.contains(lowerName, lowerQuery, false)) {
                        list.add(advertiser);
                    }
                }
            }
            final FilterPartViewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            // While a query is active, the list shows no sticky headers and the scrollbar has no
            // indicator; only the empty-query path below attaches them again.
            final StickyHeaderDecoration dividerDecoration = this.dividerDecoration;
            Intrinsics.checkNotNull(dividerDecoration);
            ((RecyclerView) binding.list).removeItemDecoration(dividerDecoration);
            final FilterPartViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            final DragScrollBar scrollBar = (DragScrollBar) binding2.scrollBar;
            final ViewGroup indicator = scrollBar.indicator;
            // The indicator may already be null from an earlier filter call, so its children are
            // cleared only when it exists; the field is then nulled either way.
            if (indicator != null) {
                indicator.removeAllViews();
            }
            scrollBar.indicator = null;
            final AdvertiserListAdapter advertiserAdapter = this.advertiserAdapter;
            Intrinsics.checkNotNull(advertiserAdapter);
            // The adapter receives a new list object on each call, so later changes to the
            // advertisers field do not alter a filtered view.
            advertiserAdapter.setAdvertisers(list);
            // Zero matches shows the empty container with the query text; any match hides it and
            // shows the list.
            if (list.size() == 0) {
                this.showEmptyState(s, true);
            }
            else {
                this.showEmptyState(null, false);
            }
            return;
        }
        // Empty-query path: the current decoration and indicator are removed first, so after any
        // number of restores exactly one decoration, the newest, stays on the list.
        final FilterPartViewBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        final StickyHeaderDecoration dividerDecoration2 = this.dividerDecoration;
        Intrinsics.checkNotNull(dividerDecoration2);
        ((RecyclerView) binding3.list).removeItemDecoration(dividerDecoration2);
        final FilterPartViewBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        final DragScrollBar scrollBar2 = (DragScrollBar) binding4.scrollBar;
        final ViewGroup indicator2 = scrollBar2.indicator;
        if (indicator2 != null) {
            indicator2.removeAllViews();
        }
        scrollBar2.indicator = null;
        final AdvertiserListAdapter advertiserAdapter3 = this.advertiserAdapter;
        Intrinsics.checkNotNull(advertiserAdapter3);
        final List advertisers2 = this.advertisers;
        Intrinsics.checkNotNull(advertisers2);
        // The adapter is given the advertisers field itself rather than a copy.
        advertiserAdapter3.setAdvertisers(advertisers2);
        final FilterPartViewBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // A new AlphabetIndicator is created on every restore, since the scrollbar's previous
        // indicator was nulled above.
        final AlphabetIndicator scrollIndicator = new AlphabetIndicator(this);
        ((DragScrollBar) binding5.scrollBar).c(scrollIndicator);
        final AdvertiserListAdapter advertiserAdapter4 = this.advertiserAdapter;
        Intrinsics.checkNotNull(advertiserAdapter4);
        // The rebuilt decoration is stored before it is added, so the next filter call removes
        // this instance; an index of -1 appends it after any other item decorations.
        final StickyHeaderDecoration newDecoration = this.dividerDecoration = new StickyHeaderDecoration(advertiserAdapter4);
        final FilterPartViewBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) binding6.list).addItemDecoration(newDecoration, -1);
        this.showEmptyState(null, false);
    }

    /**
     * When b is false, hides the empty container (8 is View.GONE) and shows the content container
     * (0 is View.VISIBLE). When b is true it does the reverse and writes the string resource into
     * the empty text, with s as its single format argument in DEFAULT_LOCALE. filterAdvertisers
     * passes b true only with the non-empty query.
     */
    public final void showEmptyState(final String s, final boolean b) {
        this.setStateContent();
        if (!b) {
            final FilterPartViewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((LinearLayout) binding.emptyContainer).setVisibility(8);
            final FilterPartViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RelativeLayout) binding2.contentContainer).setVisibility(0);
        }
        else {
            final FilterPartViewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((LinearLayout) binding.emptyContainer).setVisibility(0);
            final FilterPartViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RelativeLayout) binding2.contentContainer).setVisibility(8);
            final FilterPartViewBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            final String name = this.getString(2132017435);
            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
            final String format = String.format(LocalConfig.DEFAULT_LOCALE, name, Arrays.copyOf(new Object[]{s}, 1));
            ((TextView) binding3.emptyText).setText(format);
        }
    }

    /**
     * Each required view is looked up in turn, and missingId is updated just before each lookup,
     * so the exception at the end names the first view that was absent. The TextView and Toolbar
     * lookups are only checked for presence and are not kept in the binding. Setup after the
     * binding runs only when every view was found.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View rootView = this.rootView;
        int missingId = 2131361915;
        final RecyclerView list = (RecyclerView) ViewFinder.find(rootView, 2131361915);
        if (list != null) {
            missingId = 2131362210;
            final LinearLayout emptyContainer = (LinearLayout) ViewFinder.find(rootView, 2131362210);
            if (emptyContainer != null) {
                missingId = 2131362211;
                final TextView emptyText = (TextView) ViewFinder.find(rootView, 2131362211);
                if (emptyText != null) {
                    missingId = 2131362298;
                    final DragScrollBar scrollBar = (DragScrollBar) ViewFinder.find(rootView, 2131362298);
                    if (scrollBar != null) {
                        missingId = 2131362302;
                        final View focusView = ViewFinder.find(rootView, 2131362302);
                        if (focusView != null) {
                            missingId = 2131362646;
                            final RelativeLayout contentContainer = (RelativeLayout) ViewFinder.find(rootView, 2131362646);
                            if (contentContainer != null) {
                                missingId = 2131363324;
                                final View searchView = ViewFinder.find(rootView, 2131363324);
                                if (searchView != null) {
                                    // The search view is a nested layout and is wrapped in its own
                                    // FilterBinding, which exposes the input EditText used below
                                    // and in onOptionsItemSelected.
                                    final FilterBinding searchBar = FilterBinding.bind(searchView);
                                    missingId = 2131363599;
                                    if ((TextView) ViewFinder.find(rootView, 2131363599) != null) {
                                        missingId = 2131363613;
                                        if ((Toolbar) ViewFinder.find(rootView, 2131363613) != null) {
                                            final LinearLayout root = (LinearLayout) rootView;
                                            this.binding = new FilterPartViewBinding(root, list, emptyContainer, emptyText, scrollBar, focusView, contentContainer, searchBar, 8);
                                            // Orientation 1 is
                                            // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT and is
                                            // applied only when isTabletWidth is false.
                                            if (!this.isTabletWidth()) {
                                                this.setRequestedOrientation(1);
                                            }
                                            this.presenter = new ErrorDialogHelper(this);
                                            ToolbarSupport.setUpToolbar(this, "", false);
                                            // Vertical (1), non-reversed layout; setHasFixedSize
                                            // tells RecyclerView that adapter content changes do
                                            // not alter the list's own size.
                                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FavoriteAddActivity.this, 1, false);
                                            final FilterPartViewBinding binding2 = this.binding;
                                            if (binding2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((RecyclerView) binding2.list).setLayoutManager(linearLayoutManager);
                                            final FilterPartViewBinding binding3 = this.binding;
                                            if (binding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((RecyclerView) binding3.list).setHasFixedSize(true);
                                            final AdvertiserListAdapter advertiserAdapter = new AdvertiserListAdapter(this, true);
                                            this.advertiserAdapter = advertiserAdapter;
                                            // The click listener is assigned on the adapter before
                                            // the adapter is attached to the list.
                                            advertiserAdapter.itemClickListener = new ActionDispatcher(14, this);
                                            final FilterPartViewBinding binding4 = this.binding;
                                            if (binding4 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((RecyclerView) binding4.list).setAdapter(advertiserAdapter);
                                            final AdvertiserListAdapter advertiserAdapter2 = this.advertiserAdapter;
                                            Intrinsics.checkNotNull(advertiserAdapter2);
                                            // The first sticky-header decoration is kept in
                                            // dividerDecoration, so filterAdvertisers can detach
                                            // it when a query is typed.
                                            final StickyHeaderDecoration decoration = this.dividerDecoration = new StickyHeaderDecoration(advertiserAdapter2);
                                            final FilterPartViewBinding binding5 = this.binding;
                                            if (binding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((RecyclerView) binding5.list).addItemDecoration(decoration, -1);
                                            final FilterPartViewBinding binding6 = this.binding;
                                            if (binding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((DragScrollBar) binding6.scrollBar).setDraggableFromAnywhere(true);
                                            final FilterPartViewBinding binding7 = this.binding;
                                            if (binding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            final int color = ColorResources.getColor(this, 2131100543);
                                            ((DragScrollBar) binding7.scrollBar).b(color);
                                            final FilterPartViewBinding binding8 = this.binding;
                                            if (binding8 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            final AlphabetIndicator scrollIndicator = new AlphabetIndicator(this);
                                            ((DragScrollBar) binding8.scrollBar).c(scrollIndicator);
                                            final FilterPartViewBinding binding9 = this.binding;
                                            if (binding9 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            ((EditText) ((FilterBinding) binding9.searchBar).input)
                                                    .setFilters((InputFilter[]) new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(200) });
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded missingId
        // into the view's resource name for the message.
        final String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Inflates the menu resource and keeps the clear item, hidden at first; checkNotNull throws if
     * the inflated menu has no item with that id. Returning true makes the menu display.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(2131689476, menu);
        final MenuItem clearMenuItem = menu.findItem(2131361861);
        this.clearMenuItem = clearMenuItem;
        Intrinsics.checkNotNull(clearMenuItem);
        clearMenuItem.setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Releases the load subscription before the superclass teardown, and only if it exists and
        // is still active, so dispose is never called on an already-disposed subscription.
        final Disposable loadSubscription = this.loadSubscription;
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            final Disposable subscription = this.loadSubscription;
            Intrinsics.checkNotNull(subscription);
            subscription.dispose();
        }
        super.onDestroy();
    }

    /**
     * The clear action (the same id looked up in onCreateOptionsMenu) empties the search text,
     * hides the keyboard, and requests focus on focusView so the search field no longer holds it.
     * It returns true to consume the event, and every other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 2131361861) {
            final FilterPartViewBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((EditText) ((FilterBinding) binding.searchBar).input).setText("");
            AppUtilsKt.hideKeyboard(this);
            final FilterPartViewBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((View) binding2.focusView).requestFocus();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Dismisses the error dialog before the superclass pause; this throws if onCreate never
     * created the helper.
     */
    @Override
    public final void onPause() {
        final ErrorDialogHelper presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.dismissDialog();
        super.onPause();
    }
}
