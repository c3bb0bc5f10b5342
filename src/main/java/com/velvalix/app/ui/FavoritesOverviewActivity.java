/*
 * Shows the user's favourite advertisers with their flights in a list, or an empty panel when
 * there are none. Taps, alert toggles and removals are passed on to FavoritesOverviewPresenter.
 * The presenter pushes data in through showFavorites, showOpMessage and setAlertsEnabled. After
 * each visibility change, invalidateOptionsMenu runs so onCreateOptionsMenu rebuilds the toolbar
 * from the editMode and alertsEnabled fields. Edit mode is held both in the activity field and in
 * the adapter, and each path that changes it updates both where the adapter exists.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvalix.android.R;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.FavoritesOverviewPresenter;
import com.velvalix.app.ui.adapter.LeafletListByFavoriteAdvertiserAdapter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.decoration.VerticalSpaceItemDecoration;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.listener.ItemClickListener2;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import com.squareup.picasso.Picasso;

import java.util.List;

@RequiresPresenter(FavoritesOverviewPresenter.class)
public class FavoritesOverviewActivity extends NucleusLCEAppCompatActivity<FavoritesOverviewPresenter>
        implements FavoritesOverviewBase{

    @BindView(R.id.tablet_header_text)
    TextView mTabletHeaderText;

    @BindView(R.id.tablet_header_background)
    LinearLayout mTabletHeaderBackground;

    @BindView(R.id.favorites_empty)
    ViewGroup mFavoritesEmpty;

    @BindView(R.id.add_favorite)
    DrawableAlignedButton mAddFavoriteButton;

    @BindView(R.id.empty_favorites_text)
    TextView mEmptyTitleText;

    @BindView(R.id.empty_favorites_description_text)
    TextView mEmptyDescriptionText;

    @BindView(R.id.favorites_list_container)
    CoordinatorLayout mFavoritesListContainer;

    @BindView(R.id.favorites_list_recycler_view)
    RecyclerView mList;

    /**
     * True while the list is in delete mode. It is toggled from the menu, cleared by back and by
     * the empty state, and copied into the adapter whenever it changes.
     */
    private boolean editMode;

    /**
     * Last value pushed by setAlertsEnabled; it drives the toolbar alert icon and whether the
     * adapter shows alert toggles.
     */
    private boolean alertsEnabled;

    /**
     * Built on the first non-empty showFavorites call and reused for later data updates.
     */
    private LeafletListByFavoriteAdvertiserAdapter listAdapter;

    /**
     * Created in onCreate, shown while a removal runs, given the result by showOpMessage and
     * dismissed in onPause.
     */
    private FavoriteOpDialog opDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep free rotation.
        if (!isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        opDialog = new FavoriteOpDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        // Inflates straight into the container with the attach flag set and binds the fields
        // against that view. Tablet-only views may stay null.
        View view = inflater.inflate(R.layout.activity_favorites_overview, container, true);
        ButterKnife.bind(this, view);

        ActionBarHelper.setupToolbar(this,
                R.id.toolbar_main, getString(R.string.favorites_management_title), true);

        // On large tablets the two empty-state text styles get 3.0f instead of 0.0f.
        FontHelper.getInstance(getContext()).applyTextStyle(1073, mTabletHeaderText)
                .applyTextStyle(1032, mAddFavoriteButton)
                .applyStyle(1012, isBigTablet() ? 3.0f : 0.0f, mEmptyTitleText)
                .applyStyle(1062, isBigTablet() ? 3.0f : 0.0f, mEmptyDescriptionText);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mList.setLayoutManager(layoutManager);

        // Row gaps are drawn in the window background colour so they blend with the screen.
        mList.addItemDecoration(new VerticalSpaceItemDecoration(this, 24,0,0,
                getResources().getColor(R.color.mg2_window_background)));

        return view;
    }

    @Override
    public void showFavorites(Picasso picasso, List<FlightsForAdvertiser> flights, boolean restored) {
        // Null and empty lists both fall to the empty panel, so a presenter reporting zero
        // favourites leaves the list hidden.
        if(flights != null && flights.size() > 0) {
            showList();

            // When an adapter is already attached, only its data is replaced and the existing
            // listeners stay in place; otherwise a new adapter is wired up.
            if(hasData() && listAdapter != null) {
                listAdapter.setFlightsForAdvertisers(flights);
            } else {
                listAdapter = new LeafletListByFavoriteAdvertiserAdapter(flights, isTablet())
                        .setFlightClickListener(new ItemClickListener<Flight>() {
                            @Override
                            public void onItemClick(Flight item) {
                                getPresenter().openFlight(item);
                            }
                        })
                        .withShowAlerts(alertsEnabled)
                        .setAdvertiserAlerts(new LeafletListByFavoriteAdvertiserAdapter.AdvertiserAlertsEnabled() {
                            @Override
                            public boolean isAlertEnabled(Advertiser advertiser) {
                                // The alert state for each advertiser row is asked of the
                                // presenter rather than stored in the adapter.
                                return getPresenter().isFavorite(advertiser);
                            }
                        })
                        .setAlertToggleListener(new ItemClickListener2<Advertiser, Boolean>() {
                            @Override
                            public void onDualItemClick(Advertiser item1, Boolean item2) {
                                getPresenter().setAdvertiserNotifications(item1, item2);
                                // Redraws all rows so the toggled switch reflects the presenter's
                                // new state.
                                listAdapter.notifyDataSetChanged();
                            }
                        })
                        .setAdvertiserClickListener(new ItemClickListener<Advertiser>() {
                            @Override
                            public void onItemClick(Advertiser item) {
                                // The progress dialog appears before the removal starts;
                                // showOpMessage later reports the outcome through it.
                                opDialog.showDialog();
                                getPresenter().removeFavorite(item);
                            }
                        });

                // Edit mode is copied before the adapter is attached so the first layout already
                // matches the toolbar.
                listAdapter.setEditMode(editMode);
                mList.setAdapter(listAdapter);
                // Marks data as loaded so the next call takes the update branch.
                setHasData(true);
            }
        } else {
            showEmpty();
        }
    }

    private void showList() {
        mFavoritesEmpty.setVisibility(View.GONE);
        // The header background and list container are optional bindings that some layouts lack,
        // hence the null checks.
        if(mTabletHeaderBackground != null)
            mTabletHeaderBackground.setVisibility(View.VISIBLE);
        if(mFavoritesListContainer != null)
            mFavoritesListContainer.setVisibility(View.VISIBLE);
        mList.setVisibility(View.VISIBLE);
        // The menu is rebuilt after the empty panel is hidden, so onCreateOptionsMenu inflates the
        // normal items again.
        invalidateOptionsMenu();

        showContent();
    }

    private void showEmpty(){
        mFavoritesEmpty.setVisibility(View.VISIBLE);
        if(mTabletHeaderBackground != null)
            mTabletHeaderBackground.setVisibility(View.GONE);
        if(mFavoritesListContainer != null)
            mFavoritesListContainer.setVisibility(View.GONE);
        mList.setVisibility(View.GONE);
        // Leaving edit mode when the list empties means the next non-empty list starts in normal
        // mode.
        if(listAdapter != null)
            listAdapter.setEditMode(false);
        editMode = false;
        invalidateOptionsMenu();

        showContent();
    }

    @Override
    public void showOpMessage(boolean success, int messageId, String messageText) {
        // Success shows messageId and messageText; only a failure gets the generic error.
        if(success)
            opDialog.showFeedback(messageId, messageText);
        else
            opDialog.showGenericError();
    }

    @Override
    public void setAlertsEnabled(boolean enable) {
        alertsEnabled = enable;
        // The rebuild switches the toolbar icon between on and off.
        invalidateOptionsMenu();
        if(listAdapter != null)
            listAdapter.setShowAlerts(alertsEnabled);
    }

    @OnClick(R.id.add_favorite)
    public void onAddFavoriteButtonClick(){
        // The add button in the empty panel makes the same presenter call as the add menu item.
        getPresenter().getLoading();
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves edit mode; the next one closes the screen.
        if(editMode) {
            editMode = false;
            if(listAdapter != null)
                listAdapter.setEditMode(false);
            invalidateOptionsMenu();
        } else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In the empty state no items are inflated, leaving the toolbar without actions.
        if(mFavoritesEmpty.getVisibility() == View.VISIBLE)
            return true;

        if(!editMode)
            getMenuInflater().inflate(R.menu.menu_favorites_overview, menu);
        else
            getMenuInflater().inflate(R.menu.menu_favorites_overview_edit, menu);

        // findItem returns null when the inflated menu lacks the toggle, which is then skipped.
        MenuItem menuAlerts = menu.findItem(R.id.action_alerts_toggle);
        if (menuAlerts != null) {
            // the alerts toggle is hidden from API 26 on
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                menuAlerts.setVisible(false);
            else
                menuAlerts.setIcon(alertsEnabled ? getResources().getDrawable(R.drawable.icv_btn_alert_on)
                        : getResources().getDrawable(R.drawable.icv_btn_alert_off));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both action_ok and action_delete_mode flip edit mode. Each id is checked with its own
        // if, and every item still reaches the superclass handler.
        if (item.getItemId() == R.id.action_ok) {
            editMode = !editMode;

            if(listAdapter != null)
                listAdapter.setEditMode(editMode);

            invalidateOptionsMenu();
        }

        if (item.getItemId() == R.id.action_alerts_toggle)
            getPresenter().setFavoritesEnabled(!alertsEnabled);

        if (item.getItemId() == R.id.action_add_favorite)
            getPresenter().getLoading();

        if (item.getItemId() == R.id.action_delete_mode) {
            editMode = !editMode;

            if(listAdapter != null)
                listAdapter.setEditMode(editMode);

            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Dismissing here keeps the dialog from outliving the visible activity.
        opDialog.dismissDialog();
        super.onPause();
    }
}
