/*
 * Shows the reminder list as grouped offer rows in a RecyclerView, with an empty state,
 * swipe-to-delete with undo, and an edit mode for deleting several rows at once. The presenter
 * pushes data through showReminderList, which builds the adapter, its click listeners and the
 * swipe helper on the first call and only swaps the groups on later calls. The fields empty,
 * editMode and selectedCount are shared state: listeners and menu handlers change them and then
 * call invalidateOptionsMenu, and onCreateOptionsMenu reads them to choose the menu, toolbar title
 * and navigation action. onCreateView must run before showReminderList, because that method uses
 * the toolbar and the bound views.
 */
package com.velvalix.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvalix.android.R;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.FontHelper;
import com.velvalix.app.helper.RegionLocaleHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.manip.ReminderListGroup;
import com.velvalix.app.nucleus.factory.RequiresPresenter;
import com.velvalix.app.presenter.ReminderListPresenter;
import com.velvalix.app.repository.model.ReminderListItem;
import com.velvalix.app.ui.adapter.ReminderListAdapter;
import com.velvalix.app.ui.base.NucleusLCEAppCompatActivity;
import com.velvalix.app.ui.decoration.ShoppingListItemDecoration;
import com.velvalix.app.ui.helper.ActionBarHelper;
import com.velvalix.app.ui.listener.ItemClickListener;
import com.velvalix.app.ui.viewholder.ReminderListCustomHeaderHolder;
import com.velvalix.app.ui.viewholder.ReminderListOfferHeaderHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

@RequiresPresenter(ReminderListPresenter.class)
public class ReminderListActivity extends NucleusLCEAppCompatActivity<ReminderListPresenter> implements ReminderListBase {
    /**
     * These two header views exist only in layouts that contain them and may stay null after
     * binding, so the visibility code checks for null.
     */
    @Nullable
    @BindView(R.id.tablet_header_background)
    LinearLayout mTabletHeaderBackground;

    @Nullable
    @BindView(R.id.tablet_header_text)
    TextView mTabletHeaderText;

    @BindView(R.id.shopping_list_empty)
    LinearLayout mShoppingListEmptyLayout;

    @BindView(R.id.shopping_list_recycler_view)
    RecyclerView mShoppingListRecyclerView;

    @BindView(R.id.shopping_list_empty_title_text)
    TextView mEmptyTitleText;

    @BindView(R.id.shopping_list_empty_description_text)
    TextView mEmptyDescriptionText;


    /**
     * Created on the first showReminderList call and then reused; edit mode can only be entered
     * from the menu, and that menu is inflated only after a non-empty list has been shown.
     */
    private ReminderListAdapter adapter;
    /**
     * Number of rows ticked in edit mode, shown in the bulk-delete menu title; it is reset to 0
     * when edit mode is toggled from the menu.
     */
    private int selectedCount = 0;
    /**
     * Starts true, so menu builds before the first non-empty list show only the plain title and no
     * menu items.
     */
    private boolean empty = true;
    /**
     * True while rows are selectable; it blocks swiping and changes both the menu and what back
     * does.
     */
    private boolean editMode = false;

    private Toolbar toolbar;
    /**
     * The last undo snackbar, kept so that starting another swipe can dismiss it.
     */
    private Snackbar snackbar;

    /**
     * empty is set before invalidateOptionsMenu so that the rebuilt menu sees the new state.
     */
    private void showList() {
        empty = false;
        if (mTabletHeaderBackground != null) {
            mTabletHeaderBackground.setVisibility(View.VISIBLE);
        }
        mShoppingListEmptyLayout.setVisibility(View.GONE);
        mShoppingListRecyclerView.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    /**
     * Mirror of showList; with empty true, onCreateOptionsMenu inflates no menu and shows only the
     * title and back arrow.
     */
    private void showEmptyState() {
        empty = true;
        if (mTabletHeaderBackground != null) {
            mTabletHeaderBackground.setVisibility(View.GONE);
        }
        mShoppingListEmptyLayout.setVisibility(View.VISIBLE);
        mShoppingListRecyclerView.setVisibility(View.GONE);
        invalidateOptionsMenu();
    }

    /**
     * Does nothing if no snackbar has been made yet or if it is no longer on screen.
     */
    private void dismissSnackbar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        // attachToRoot is true, so the layout is added to container and the returned view is
        // container itself; ButterKnife then finds the fields inside it.
        View view = inflater.inflate(R.layout.activity_reminder_list, container, true);
        ButterKnife.bind(this, view);

        // The toolbar reference is kept for the subtitle and menu code further down.
        toolbar = ActionBarHelper.setupToolbar(this, R.id.toolbar_main, null, true);

        mShoppingListRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mShoppingListRecyclerView.addItemDecoration(new ShoppingListItemDecoration(this, getResources().getColor(R.color.mg2_window_background)));

        // Text styles come from FontHelper by style code; both empty-state texts get an extra
        // argument of 3.0 on big tablets and 0 on other devices.
        FontHelper.getInstance(getContext())
                .applyTextStyle(1073, new View[]{mTabletHeaderText})
                .applyStyle(1012,
                        isBigTablet() ? 3.0F : 0.0F, new View[]{mEmptyTitleText})
                .applyStyle(1062,
                        isBigTablet() ? 3.0F : 0.0F, new View[]{mEmptyDescriptionText});

        return view;
    }

    @Override
    public void showReminderList(List<ReminderListGroup> groups, double savings, Picasso picasso) {
        // First call: build the adapter, wire its listeners and attach swipe handling. Later calls
        // only replace the groups, so listeners and the touch helper are never added twice.
        if (adapter == null) {
            adapter = new ReminderListAdapter(this, picasso, groups);
            adapter.setItemClickListener(new ItemClickListener<ReminderListItem>() {
                @Override
                public void onItemClick(ReminderListItem item) {
                    // The presenter takes the item's place among the offers as shown (group headers not counted).
                    int position = 0;
                    // Example: rows [header, A, B, header, C] and a click on C count A and B,
                    // giving position 2. Rows are matched by reference, and a click on an item
                    // that is not found gives the total item count.
                    for (int i = 0; i < adapter.getItemCount() && adapter.getItemAt(i) != item; i++) {
                        if (adapter.getItemAt(i) instanceof ReminderListItem) position++;
                    }
                    ((ReminderListPresenter) getPresenter()).openOffersAt(position);
                }
            }).setAdvertiserClickListener(new ItemClickListener<Advertiser>() {
                @Override
                public void onItemClick(Advertiser item) {
                    ((ReminderListPresenter) getPresenter()).openAdvertiserOffer(item);
                    // Opening an advertiser offer while rows are selectable also switches the
                    // adapter out of selection mode.
                    if (editMode) {
                        editMode = false;
                        adapter.setSelectionMode(false);
                    }
                }
            }).setSelectionClickListener(new ItemClickListener<List<ReminderListItem>>() {
                @Override
                public void onItemClick(List<ReminderListItem> selectedItems) {
                    // The adapter passes the whole current selection, so the count is replaced
                    // rather than incremented; invalidating rebuilds the bulk-delete title with
                    // it.
                    selectedCount = selectedItems.size();
                    invalidateOptionsMenu();
                }
            });

            mShoppingListRecyclerView.setAdapter(adapter);

            // Enable swipe to delete and undo
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

                // Headers and items in edit mode cannot be swiped
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Returning 0 disables swiping for both header holder types and for every row
                    // while in edit mode; the START and END flags returned here take over from the
                    // directions given to the SimpleCallback constructor.
                    if (viewHolder instanceof ReminderListCustomHeaderHolder ||
                            viewHolder instanceof ReminderListOfferHeaderHolder ||
                            editMode) {
                        return 0;
                    } else {
                        // Runs whenever flags are requested for a swipeable row, so beginning a
                        // new swipe first closes any previous undo snackbar.
                        dismissSnackbar();
                        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
                    }
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    // Drag flags are 0, so reordering never happens and this only has to report no
                    // move.
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                    // -1 is RecyclerView.NO_POSITION: the holder no longer maps to an adapter row,
                    // so there is nothing to remove.
                    if (viewHolder.getAdapterPosition() == -1) return;
                    // Header rows cannot be swiped because their flags are 0, so the row is read
                    // as a ReminderListItem, handed to the presenter for removal, and then undo is
                    // offered.
                    ReminderListItem item = (ReminderListItem) adapter.getItemAt(viewHolder.getAdapterPosition());
                    getPresenter().removeItem(item);
                    showUndoSnackbar();
                }
            };

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(mShoppingListRecyclerView);
        } else {
            adapter.setGroups(groups);
        }

        // An empty group list shows the empty layout; both paths rebuild the menu.
        if (groups.isEmpty()) {
            showEmptyState();
        } else {
            showList();
        }

        // Exact comparison with 0: any non-zero value, including a negative one, is formatted by
        // RegionLocaleHelper.formatEuro into the reminder_list_saved text, and 0 clears the
        // subtitle.
        if (savings != 0) {
            toolbar.setSubtitle(String.format(getString(R.string.reminder_list_saved), RegionLocaleHelper.formatEuro(savings, true)));
        } else {
            toolbar.setSubtitle(null);
        }

        setHasData(true);
        showContent();
    }

    @Override
    public void onBackPressed() {
        // Handle edit back
        if (editMode) {
            // In edit mode, back only leaves selection mode and refreshes the toolbar and menu;
            // the activity stays open.
            editMode = false;
            adapter.setSelectionMode(false);
            toolbar.invalidate();
            invalidateOptionsMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep their normal rotation.
        if (!isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The three conditions below exclude each other: list in normal mode, list in edit mode,
        // or empty list with no menu. Each one sets a back-arrow navigation icon.
        if (!empty && !editMode) {
            getMenuInflater().inflate(R.menu.menu_reminder_list, menu);
            toolbar.setTitle(R.string.reminder_list_title);
            toolbar.setNavigationIcon(R.drawable.icv_tb_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        if (!empty && editMode) {
            getMenuInflater().inflate(R.menu.menu_reminder_list_edit, menu);
            // The title string receives the selection count, formatted with LocalConfig.LOCALE;
            // for example, 3 ticked rows put 3 into its placeholder.
            menu.findItem(R.id.bulk_delete).setTitle(String.format(LocalConfig.LOCALE,
                    getResources().getString(R.string.reminder_list_delete), selectedCount));
            toolbar.setTitle(R.string.reminder_list_cancel_delete);
            // The savings subtitle is cleared while editing and is set again only by the next
            // showReminderList call.
            toolbar.setSubtitle(null);
            toolbar.setNavigationIcon(R.drawable.icv_tb_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // editMode is true here, so the toggle leaves edit mode, the same as pressing
                    // back.
                    editMode = !editMode;
                    adapter.setSelectionMode(editMode);
                    toolbar.invalidate();
                    invalidateOptionsMenu();
                }
            });
        }

        if (empty) {
            toolbar.setTitle(R.string.reminder_list_title);
            toolbar.setNavigationIcon(R.drawable.icv_tb_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        // Styles are reapplied on every menu rebuild because the title and subtitle may have just
        // changed.
        FontHelper.getInstance(getContext()).applyTextStyle(1071, new View[]{toolbar});
        // The subtitle view is found by scanning the toolbar's child TextViews for the one whose
        // text matches the subtitle, ignoring case, and that view gets the subtitle style.
        if (null != toolbar.getSubtitle()) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof TextView) {
                    TextView subtitle = (TextView) toolbar.getChildAt(i);
                    if (subtitle.getText().toString().equalsIgnoreCase(toolbar.getSubtitle().toString()))
                        FontHelper.getInstance(getContext()).applyTextStyle(1072, new View[]{subtitle});
                }
            }
        }

        // Returning true lets the inflated menu, if there is one, be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The edit item toggles selection mode and starts the count at 0.
            editMode = !editMode;
            selectedCount = 0;
            adapter.setSelectionMode(editMode);
            invalidateOptionsMenu();
        }

        if (item.getItemId() == R.id.bulk_delete) {
            // Bulk delete only appears in edit mode, so this toggle leaves it; the selection is
            // read and passed to the presenter before the adapter's selection mode is switched
            // off.
            editMode = !editMode;
            ((ReminderListPresenter) getPresenter()).removeItems(adapter.getSelectedItems());
            selectedCount = 0;
            adapter.setSelectionMode(editMode);
            invalidateOptionsMenu();
        }

        if (item.getItemId() == R.id.action_share) {
            ((ReminderListPresenter) getPresenter()).shareReminderList();
        }

        // Every item, including the ones handled above, is passed on to the superclass as well.
        return super.onOptionsItemSelected(item);
    }

    public void showUndoSnackbar() {
        // Stored in the snackbar field so dismissSnackbar can close it; the undo action only calls
        // the presenter's getLoading and does not change the adapter directly.
        snackbar = Snackbar.make(mShoppingListRecyclerView, getString(R.string.reminder_list_item_deleted), Snackbar.LENGTH_LONG)
                .setAction(R.string.common_undo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ReminderListPresenter) getPresenter()).getLoading();
                    }
                });
        snackbar.show();
    }


}
