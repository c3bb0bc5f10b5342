/*
 * Screen that shows a vertical RecyclerView list with a progress layout, a toolbar and one options
 * menu item tied to notification permission. createContentView inflates and checks the layout,
 * builds the binding, registers a permission launcher and configures the list. showSystemSettings
 * later uses that launcher, so it only acts after createContentView has run. The menu item's icon
 * is chosen each time the menu is built, and invalidateMenu is how other objects ask for that
 * rebuild. Selecting the item sets the presenter's enabled flag and then starts the permission
 * check.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import app.presenter.NotificationPermissionChecker;

import annotations.ViewModelBinding;

import app.presenter2.UserHistoryPresenter;

import app.ui.UserHistoryClickHandler;
import app.ui.MenuInvalidatable;

import camera.processing.ActivityBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.UserHistoryAdapter;

import presentation.NotificationPermissionActivity;

import app.ui.decor.TopBottomSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

import app.ui.ViewScrollListener;

import app.support.ToolbarSupport;

import androidx.viewbinding.ViewBindings;

@ViewModelBinding(UserHistoryPresenter.class)
public final class UserHistoryActivity extends NotificationPermissionActivity implements MenuInvalidatable {

    /**
     * Set only by createContentView, and only once every required child view has been found; later
     * code reads recyclerView and root from it.
     */
    public ActivityBinding binding;

    public List items = new ArrayList<>();
    public int state;
    public UserHistoryAdapter adapter;
    public int position;
    /**
     * Stays null until createContentView registers the launcher, which is why showSystemSettings
     * checks it before use.
     */
    public ActivityResultLauncher<String> subscription;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final View createContentView(LayoutInflater li, ViewGroup vg, Bundle savedInstanceState) {
        // Inflated with attachToRoot false and then added to vg by hand, so root is the inflated
        // view itself and not vg.
        View root = li.inflate(2131558489, vg, false);
        vg.addView(root);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first required view that was missing.
        int id = 2131362327;
        LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362327);
        if (progressLayout != null) {
            id = 2131362328;
            if ((TextView) ViewBindings.findChildViewById(root, 2131362328) != null) {
                id = 2131362512;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362512);
                if (recyclerView != null) {
                    Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(root, 2131362687);
                    Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(root, 2131363274);
                    // The text view and the two guidelines are looked up but not stored; only
                    // root, the progress layout and the RecyclerView go into the binding.
                    binding = new ActivityBinding(root, progressLayout, recyclerView, 4);
                    // The orientation is locked to portrait only on non-tablet widths; tablet
                    // widths keep the system's choice.
                    if (!isTabletWidth()) this.setRequestedOrientation(1);
                    ToolbarSupport.setUpToolbarWithTitleRes(this, 2132018449);
                    // Stored in the field so showSystemSettings can launch it later.
                    subscription = AppUtilsKt.registerActivityPermissionLauncher(this, new UserHistoryClickHandler(this, 6));
                    // Vertical, non-reversed layout; setHasFixedSize tells RecyclerView that item
                    // changes do not change the list's own size.
                    LinearLayoutManager lm = new LinearLayoutManager(this, 1, false);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(lm);
                    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
                    ((RecyclerView) binding.recyclerView).addItemDecoration(new TopBottomSpacingDecoration(this, 0f, 0f, 30f), -1);
                    ((RecyclerView) binding.recyclerView).addOnScrollListener(new ViewScrollListener(12, this));
                    return (View) binding.root;
                }
            }
        }
        // Reached when any required view is absent; getResourceName turns the last attempted id
        // into a readable name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void showSystemSettings() {
        // Null when the content view was never created, in which case nothing is requested.
        ActivityResultLauncher<String> subscription = this.subscription;
        if (subscription != null) AppUtilsKt.requestNotificationPermission(subscription);
    }

    @Override
    public final void invalidateMenu() {
        // Rebuilding the menu re-runs onCreateOptionsMenu, which picks the icon again from the
        // current permission state.
        invalidateOptionsMenu();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689494, menu);
        if (menu != null) {
            int resId = 2131361850;
            MenuItem menuItem = menu.findItem(resId);
            if (menuItem != null) {
                // Both checks must pass for the first drawable; if either fails the other drawable
                // is used, and the icon only changes when the menu is rebuilt.
                if (new NotificationPermissionChecker(this).isGranted() && new NotificationPermissionChecker(this).hasAccount("com.velvalix.android.1.account")) {
                    resId = 2131231176;
                } else {
                    resId = 2131231175;
                }
                menuItem.setIcon(resId);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Same item id as in onCreateOptionsMenu; the click is consumed by returning true, and any
        // other item goes to the superclass.
        if (item.getItemId() == 2131361850) {
            // The cast matches the presenter type named in this class's @ViewModelBinding
            // annotation; enabled is set before checkNotificationPermission runs.
            Object presenter = presenterDelegate.getPresenter();
            ((UserHistoryPresenter) presenter).enabled = Boolean.TRUE;
            this.checkNotificationPermission();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
