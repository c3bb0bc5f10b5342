/*
 * Shows a leaflet's pages as a grid with one item per page, 3 columns on phones and 4 on tablets.
 * newInstance stores the leaflet and page number as arguments, which i() hands out.
 * createContentView binds mPageList and installs the layout manager and spacing, and it has to run
 * before showPageGrid. showPageGrid builds the adapter, scrolls to the selected page and switches
 * to content. A tap on an item goes back to the presenter's selectPage.
 */
package com.velvalix.app.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvalix.android.R;
import com.velvalix.app.helper.LayoutHelper;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.LeafletPageGridPresenter;
import com.velvalix.app.ui.adapter.LeafletPageGridAdapter;
import com.velvalix.app.ui.base.NucleusLCESupportFragment;
import com.velvalix.app.ui.decoration.GridSpacingItemDecoration;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

@RequiresPresenter(LeafletPageGridPresenter.class)
public class LeafletPageGridFragment extends NucleusLCESupportFragment<LeafletPageGridPresenter> implements LeafletPageGridBase {

    @BindView(R.id.page_list)
    RecyclerView mPageList;

    /**
     * Set in createContentView and released in onDestroyView, so it is null until a content view
     * exists.
     */
    private Unbinder unbinder;

    /**
     * Puts the leaflet as a Parcelable under "target_leaflet" and the page number under
     * "page_number"; any reader of i() depends on these keys.
     */
    public static LeafletPageGridFragment newInstance(Leaflet leaflet, int pageNumber) {
        LeafletPageGridFragment fragment = new LeafletPageGridFragment();

        Bundle args = new Bundle();
        args.putParcelable("target_leaflet", leaflet);
        args.putInt("page_number", pageNumber);
        fragment.setArguments(args);

        return fragment;
    }

    /** The arguments given by newInstance, read by the presenter. */
    @Override
    public Bundle i() {
        return getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The grid adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public void showPageGrid(final Leaflet leaflet, int selectedPageNumber, Picasso picasso) {
        // Splits the screen width by the same span count createContentView uses (4 on tablets, 3
        // otherwise). The division is integer, so Math.round has nothing left to round: a
        // 1080-wide phone screen gives 360.
        int imageSize = Math.round(LayoutHelper.getScreenWidth(getContext()) / (isTabletLayout() ? 4 : 3));

        // That per-column width is passed to dpToPx as a dp value, and the result is the item size
        // handed to the adapter.
        int gridSize = LayoutHelper.dpToPx(getContext(), imageSize);
        // The adapter gets the selected page minus one, so page 1 arrives as index 0; a click
        // reports a page number to the presenter's selectPage.
        LeafletPageGridAdapter adapter = new LeafletPageGridAdapter(getContext(), picasso, gridSize, isTabletLayout(), leaflet, selectedPageNumber - 1, new ItemClickListener<Integer>() {
            @Override
            public void onItemClick(Integer pageNumber) {
                getPresenter().selectPage(pageNumber);
            }
        });
        mPageList.setAdapter(adapter);

        // Clamps the scroll target to the last index. With 10 pages, a selected page of 12 scrolls
        // to 9, while page 5 scrolls to position 5.
        if (selectedPageNumber > leaflet.getPageImages().getCount()-1) {
            mPageList.scrollToPosition(leaflet.getPageImages().getCount()-1);
        } else {
            mPageList.scrollToPosition(selectedPageNumber);
        }

        showContent();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true, inflate adds the layout to container and returns the container
        // itself, so the binding searches from there.
        View view = inflater.inflate(R.layout.fragment_leaflet_page_grid, container, true);
        unbinder = ButterKnife.bind(this, view);

        int horizontalPadding;
        int verticalSpacing;

        // Tablets scale spacing with the screen width in pixels (a width of 1360 gives 40 padding
        // and 20 spacing); phones use a fixed 6 dp and 4 dp.
        if (isTabletLayout()) {
            horizontalPadding = LayoutHelper.getScreenWidth(getContext()) / 34;
            verticalSpacing = LayoutHelper.getScreenWidth(getContext()) / 68;
        } else {
            horizontalPadding = LayoutHelper.dpToPx(getContext(), 6);
            verticalSpacing = LayoutHelper.dpToPx(getContext(), 4);
        }

        // Keep this in step with the divisor in showPageGrid so that each tile is sized to one
        // column.
        int spanCount = isTabletLayout() ? 4 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        mPageList.setLayoutManager(layoutManager);
        mPageList.addItemDecoration(new GridSpacingItemDecoration(spanCount, horizontalPadding, verticalSpacing, false));

        // On API 23 and up, in portrait and only when a navigation bar exists, the list is padded
        // by toolbar plus status bar height on top and by status bar plus navigation bar height at
        // the bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LayoutHelper.isLandscape(getActivity()) && LayoutHelper.getNavigationBarHeight(getContext()) > 0) {
                int statusbarHeight = LayoutHelper.getStatusBarHeight(getContext());
                LayoutHelper.setPadding(mPageList, 0, LayoutHelper.getToolbarHeight(getContext()) + statusbarHeight, 0, statusbarHeight + LayoutHelper.getNavigationBarHeight(getContext()));
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Relies on createContentView having run, since unbinder is only set there.
        unbinder.unbind();
    }
}
