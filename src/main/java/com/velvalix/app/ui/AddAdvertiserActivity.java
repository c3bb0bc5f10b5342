/*
 * Shows a searchable list of advertisers with sticky headers, an alphabet scroll indicator and a
 * selection that survives recreation. onCreate looks up each required child view and throws as
 * soon as one is absent. It then wires the RecyclerView, the draggable scroll bar and three click
 * listeners. filterAdvertisers narrows the adapter's list from the advertisers field by name and
 * calls updateEmptyState to switch between the two layouts. The adapter's selectedAdvertisers list
 * is written to the saved state in onSaveInstanceState and read back under the same key in
 * onCreate.
 */
package com.velvalix.app.ui;

import app.regex.ListUtils;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.ui.ErrorDialogHelper;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.AdvertiserListAdapter;

import presentation.StatefulActivity;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.support.ToolbarSupport;

import helpers.ViewFinder;


import com.turingtechnologies.materialscrollbar.AlphabetIndicator;

import app.presenter2.AddAdvertiserPresenter;
import camera.processing.ActivityBinding;
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import app.frequency.storage.FilterBinding;
import resources.ColorResources;
import app.ui.AddAdvertiserClickListener;
import app.ui.FinishableActivityView;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

@ViewModelBinding(AddAdvertiserPresenter.class)
public final class AddAdvertiserActivity extends StatefulActivity implements FinishableActivityView {
    public ActivityBinding vb;
    /**
     * The full list that filterAdvertisers reads in both branches and never changes, which is how
     * clearing the filter can restore it; it must be assigned before filtering, since a null value
     * throws NullPointerException in either branch.
     */
    public List<Advertiser> advertisers;
    public AdvertiserListAdapter adapter;
    /**
     * The sticky-header decoration currently attached; the empty-filter branch replaces it, while
     * a non-empty filter removes it and attaches none.
     */
    public StickyHeaderDecoration itemDecoration;
    /**
     * Passed as the AddAdvertiserClickListener code for the add button; the label and the filter
     * row pass 1 and 2 instead.
     */
    public static final int NONE = 0;
    /**
     * Consulted only when a non-empty filter yields no matches; false keeps the empty layout
     * hidden in that case.
     */
    public boolean showEmptyMessage = true;
    public ErrorDialogHelper errorDialogHelper;
    /**
     * May stay null; onDestroy checks for null before disposing.
     */
    public Ge.c_2 disposable;

    @Override
    public final int getLayoutResource() {
        return R.layout.activity_add_advertiser;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = this.rootView;
        // Each lookup records its id first, so a failed lookup reports the missing view
        int missingId = 2131361896;
        // The nested checks run in a fixed order, so when several views are absent the exception
        // names only the first one reached; the single success path ends at the return inside.
        AppCompatButton addButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, 2131361896);
        if (addButton != null) {
            missingId = 2131361915;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, 2131361915);
            if (recyclerView != null) {
                missingId = 2131362210;
                LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131362210);
                if (emptyLayout != null) {
                    missingId = 2131362211;
                    TextView emptyTitle = (TextView) ViewFinder.findChildViewById(rootView, 2131362211);
                    if (emptyTitle != null) {
                        missingId = 2131362212;
                        TextView emptySubtitle = (TextView) ViewFinder.findChildViewById(rootView, 2131362212);
                        if (emptySubtitle != null) {
                            missingId = 2131362285;
                            TextView addAdvertiserLabel = (TextView) ViewFinder.findChildViewById(rootView, 2131362285);
                            if (addAdvertiserLabel != null) {
                                missingId = 2131362298;
                                DragScrollBar scrollBar = (DragScrollBar) ViewFinder.findChildViewById(rootView, 2131362298);
                                if (scrollBar != null) {
                                    missingId = 2131362302;
                                    View searchField = ViewFinder.findChildViewById(rootView, 2131362302);
                                    if (searchField != null) {
                                        missingId = 2131362646;
                                        RelativeLayout noResultsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131362646);
                                        if (noResultsLayout != null) {
                                            missingId = 2131363324;
                                            View filterView = ViewFinder.findChildViewById(rootView, 2131363324);
                                            if (filterView != null) {
                                                // The filter view is bound as a whole; its
                                                // searchInput and addAdvertiserRow are used further
                                                // down.
                                                FilterBinding filterBinding = FilterBinding.bind(filterView);
                                                // The toolbar is only checked for presence and not
                                                // stored; its id is recorded at the end only when
                                                // this check fails.
                                                if ((Toolbar) ViewFinder.findChildViewById(rootView, 2131363613) != null) {
                                                    LinearLayout root = (LinearLayout) rootView;
                                                    ActivityBinding binding = new ActivityBinding();
                                                    binding.addButton = addButton;
                                                    binding.recyclerView = recyclerView;
                                                    binding.emptyLayout = emptyLayout;
                                                    binding.emptyTitle = emptyTitle;
                                                    binding.emptySubtitle = emptySubtitle;
                                                    binding.addAdvertiserLabel = addAdvertiserLabel;
                                                    binding.scrollBar = scrollBar;
                                                    binding.searchField = searchField;
                                                    binding.noResultsLayout = noResultsLayout;
                                                    // The same FilterBinding object goes into both
                                                    // fields.
                                                    binding.filterBinding = binding.filterPart = filterBinding;
                                                    vb = binding;

                                                    // Narrower screens are locked to portrait; tablet
                                                    // widths keep the default orientation handling.
                                                    if (!isTabletWidth()) {
                                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                                    }

                                                    // Created here, on the only path that completes
                                                    // onCreate; onPause uses it without a null check.
                                                    errorDialogHelper = new ErrorDialogHelper(this);

                                                    ToolbarSupport.setUpToolbar(this, getString(R.string.add_advertiser_title), false);

                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                    ((RecyclerView) vb.recyclerView).setLayoutManager(layoutManager);
                                                    ((RecyclerView) vb.recyclerView).setHasFixedSize(true);

                                                    adapter = new AdvertiserListAdapter(this, false);

                                                    ((RecyclerView) vb.recyclerView).setAdapter(adapter);

                                                    // Restores the selection written under the same key
                                                    // by onSaveInstanceState; on a first launch the
                                                    // bundle is null, and a null saved list also leaves
                                                    // the adapter's selection untouched.
                                                    if (savedInstanceState != null) {
                                                        ArrayList<Advertiser> selectedAdvertisers = savedInstanceState.getParcelableArrayList("selected_advertisers");
                                                        if (selectedAdvertisers != null && adapter != null) {
                                                            adapter.selectedAdvertisers = selectedAdvertisers;
                                                        }
                                                    }

                                                    // Built after the adapter is attached; index -1
                                                    // appends it after any existing decorations.
                                                    itemDecoration = new StickyHeaderDecoration(adapter);
                                                    ((RecyclerView) vb.recyclerView).addItemDecoration(itemDecoration, -1);

                                                    ((DragScrollBar) vb.scrollBar).setDraggableFromAnywhere(true);
                                                    ((DragScrollBar) vb.scrollBar).b(ColorResources.getColor(this, R.color.mgSelected));

                                                    AlphabetIndicator scrollListener = new AlphabetIndicator(this);
                                                    ((DragScrollBar) vb.scrollBar).c(scrollListener);

                                                    ((AppCompatButton) vb.addButton).setOnClickListener(new AddAdvertiserClickListener(this, NONE));
                                                    ((TextView) vb.addAdvertiserLabel).setOnClickListener(new AddAdvertiserClickListener(this, 1));

                                                    ((EditText) ((FilterBinding) vb.filterBinding).searchInput).setHint(R.string.filter_leaflets_search_hint);
                                                    ((ConstraintLayout) ((FilterBinding) vb.filterBinding).addAdvertiserRow).setOnClickListener(new AddAdvertiserClickListener(this, 2));
                                                    return;
                                                }
                                                missingId = 2131363613;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the RecyclerView lookup returns null, missingId still holds that lookup's
        // id, so the message ends with its resource name; getResourceName throws
        // Resources.NotFoundException for an id with no name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The clear action is inflated hidden; returning true makes the menu display.
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        MenuItem item = menu.findItem(R.id.action_clear);
        item.setVisible(false);
        return true;
    }

    @Override
    public final void onPause() {
        // Any dialog shown through the helper is dismissed on each pause, before the superclass
        // handles the pause.
        errorDialogHelper.dismissDialog();
        super.onPause();
    }

    /**
     * A null or empty filter, as judged by TextUtils.isEmpty, restores the full list, a rebuilt
     * sticky-header decoration, a new AlphabetIndicator and the non-empty state. Otherwise the
     * code keeps the advertisers whose name passes ListUtils.contains, with both strings
     * lowercased in LocalConfig.DEFAULT_LOCALE and null names skipped.
     */
    public final void filterAdvertisers(String filter) {
        if (TextUtils.isEmpty(filter)) {
            ((RecyclerView) vb.recyclerView).removeItemDecoration(itemDecoration);
            clearScrollBarContainer();

            // requireNonNull throws if advertisers is unset, and by then the decoration has
            // already been removed and the indicator cleared.
            adapter.setAdvertisers(Objects.requireNonNull(advertisers));
            // A fresh decoration is constructed after setAdvertisers, so it is built against the
            // restored list.
            itemDecoration = new StickyHeaderDecoration(adapter);
            ((RecyclerView) vb.recyclerView).addItemDecoration(itemDecoration, -1);

            AlphabetIndicator sl = new AlphabetIndicator(this);
            ((DragScrollBar) vb.scrollBar).c(sl);
            updateEmptyState(null, false);
        } else {
            // Example: filter "AB" with names "Abby", null and "Cole": the null name is skipped,
            // and "abby" and "cole" are each tested against "ab".
            ArrayList<Advertiser> newAdvertiserList = new ArrayList<>();
            for (Advertiser ad : advertisers) {
                if (ad.getName() != null) {
                    if (ListUtils.contains(ad.getName().toLowerCase(LocalConfig.DEFAULT_LOCALE), filter.toLowerCase(LocalConfig.DEFAULT_LOCALE), false)) {
                        newAdvertiserList.add(ad);
                    }
                }
            }

            ((RecyclerView) vb.recyclerView).removeItemDecoration(itemDecoration);
            clearScrollBarContainer();

            adapter.setAdvertisers(newAdvertiserList);

            // Example: filter "zq" matching nothing, with showEmptyMessage true, calls
            // updateEmptyState("zq", true); with it false, or with any match, the empty layout
            // stays hidden.
            if (newAdvertiserList.size() == 0 && showEmptyMessage) {
                updateEmptyState(filter, true);
            } else {
                updateEmptyState(null, false);
            }
        }
    }

    /**
     * Removes any views held in the indicator container and drops the reference, so the scroll bar
     * has no indicator until one is set again, as the empty-filter branch does.
     */
    private void clearScrollBarContainer() {
        DragScrollBar scrollBar = (DragScrollBar) vb.scrollBar;
        ViewGroup container = scrollBar.indicator;
        if (container != null) {
            container.removeAllViews();
        }
        scrollBar.indicator = null;
    }

    /**
     * setStateContent runs first in both cases. With emptyState false the filter is ignored, and
     * callers pass null. With true, the filter is formatted into the empty_title and
     * empty_subtitle strings using DEFAULT_LOCALE; for example, "zq" appears in both texts.
     */
    public final void updateEmptyState(String filter, boolean emptyState) {
        setStateContent();

        if (!emptyState) {
            ((LinearLayout) vb.emptyLayout).setVisibility(View.GONE);
            ((RelativeLayout) vb.noResultsLayout).setVisibility(View.VISIBLE);

            return;
        }

        ((LinearLayout) vb.emptyLayout).setVisibility(View.VISIBLE);
        ((RelativeLayout) vb.noResultsLayout).setVisibility(View.GONE);
        ((TextView) vb.emptyTitle).setText(String.format(LocalConfig.DEFAULT_LOCALE, getString(R.string.empty_title), filter));
        ((TextView) vb.emptySubtitle).setText(String.format(LocalConfig.DEFAULT_LOCALE, getString(R.string.empty_subtitle), filter));
    }

    @Override
    public final void onDestroy() {
        // Disposal happens only for a non-null disposable whose d() returns false; super.onDestroy
        // runs afterwards in every case.
        if (disposable != null && !disposable.d()) {
            DisposableHelper.dispose(disposable);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the key that onCreate reads; a null adapter stores null, which onCreate's
        // null check skips on restore.
        outState.putParcelableArrayList("selected_advertisers", adapter != null ? adapter.selectedAdvertisers : null);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The clear action empties the search input, hides the keyboard, moves focus to the search
        // field and consumes the event; other items go to the superclass.
        if (item.getItemId() == R.id.action_clear) {
            ((EditText) ((FilterBinding) vb.filterBinding).searchInput).setText("");

            AppUtilsKt.hideKeyboard(this);
            ((View) vb.searchField).requestFocus();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
