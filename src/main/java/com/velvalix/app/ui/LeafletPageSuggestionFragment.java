/*
 * Shows suggested flights for a leaflet as a grid. newInstance puts the leaflet in the arguments,
 * createContentView binds the views and sizes the grid from the screen width, and showFlights
 * fills the grid. A click on a card goes back to the presenter through openSuggestedFlight. The
 * view fields can be used only between createContentView and onDestroyView.
 */
package com.velvalix.app.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvalix.android.R;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.LeafletPageSuggestionPresenter;
import com.velvalix.app.ui.adapter.LeafletListPlainCardAdapter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;
import com.velvalix.app.ui.decoration.GridSpacingItemDecoration;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

@RequiresPresenter(LeafletPageSuggestionPresenter.class)
public class LeafletPageSuggestionFragment extends NucleusLCESupportFragment<LeafletPageSuggestionPresenter>
        implements LeafletPageSuggestionBase {

    /**
     * Set by the binding in createContentView and cleared on unbind, so it is null before the
     * content view exists and after onDestroyView.
     */
    @BindView(R.id.leafletList)
    RecyclerView mLeafletList;
    @BindView(R.id.empty_data_container)
    LinearLayout mEmptyDataContainer;

    /**
     * Created in createContentView and released in onDestroyView; unbinding the same binding a
     * second time throws.
     */
    private Unbinder unbinder;

    /**
     * Factory: the leaflet goes into the Bundle under the key "leaflet", so any reader must use
     * that exact key, and Leaflet must be Parcelable.
     */
    public static LeafletPageSuggestionFragment newInstance(final Leaflet leaflet) {
        final LeafletPageSuggestionFragment f = new LeafletPageSuggestionFragment();

        final Bundle args = new Bundle();
        args.putParcelable("leaflet", leaflet);
        f.setArguments(args);

        return f;
    }

    /**
     * Divides the screen width in dp by a target column width and never returns fewer than two
     * columns. For example, a 360dp phone gives 360 / 150 = 2, and an 800dp tablet layout gives
     * 800 / 175 = 4, with the remainder dropped.
     */
    private int getSpanCount() {
        final int screenWidth = LayoutHelper.pxToDp(getContext(), LayoutHelper.getScreenWidth(getContext()));

        final int targetColWidth = isTabletLayout() ? 175 : 150;
        int count = screenWidth / targetColWidth;
        count = Math.max(count, 2);
        return count;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void showFlights(final Picasso picasso, final List<Flight> flights) {
        // A null or empty list takes the else branch and shows the empty container instead of the
        // grid.
        if (flights != null && flights.size() != 0) {
            // Each call builds a new adapter, so only the latest list stays on screen.
            final LeafletListPlainCardAdapter adapter = new LeafletListPlainCardAdapter(picasso, flights)
                    .setFlightClickListener(new ItemClickListener<Flight>() {
                        @Override
                        public void onItemClick(final Flight item) {
                            getPresenter().openSuggestedFlight(item);
                        }
                    });

            mLeafletList.setAdapter(adapter);
            mEmptyDataContainer.setVisibility(View.GONE);
            mLeafletList.setVisibility(View.VISIBLE);
        } else {
            mEmptyDataContainer.setVisibility(View.VISIBLE);
            mLeafletList.setVisibility(View.GONE);
        }

        // Runs in both branches, so the empty message goes through the same content state as a
        // filled list.
        showContent();
    }

    @Override
    public View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_leaflet_page_suggestion, container, true);

        // Binding must run before the list is configured below, because mLeafletList is only
        // assigned here.
        unbinder = ButterKnife.bind(this, view);

        // One column count feeds both the layout manager and the spacing decoration, so they agree
        // on items per row; the spacing is 16dp converted to pixels.
        final int columnCount = getSpanCount();
        final int spacing = LayoutHelper.dpToPx(getContext(), 16.0F);

        //setup content area
        final GridLayoutManager glm = new GridLayoutManager(getContext(), columnCount);
        mLeafletList.setLayoutManager(glm);
        mLeafletList.addItemDecoration(new GridSpacingItemDecoration(columnCount, spacing, true));

        // Applies only on API 23 or later, with no navigation bar and a positive status bar
        // height. In that case the list is padded by the action bar height plus the navigation bar
        // height, and by the action bar height plus the status bar height.
        if (Build.VERSION.SDK_INT >= 23 && !LayoutHelper.hasNavigationBar(getActivity()) && LayoutHelper.getStatusBarHeight(getContext()) > 0) {
            final int toolbarHeight = LayoutHelper.getActionBarHeight(getContext());
            LayoutHelper.applyPadding(mLeafletList, 0, toolbarHeight + LayoutHelper.getNavigationBarHeight(getContext()), 0, toolbarHeight + LayoutHelper.getStatusBarHeight(getContext()));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
