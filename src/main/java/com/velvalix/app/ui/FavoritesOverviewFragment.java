/*
 * Hosts a tabbed favorites overview, a ViewPager2 linked to a TabLayout whose pager adapter is
 * created lazily. createView restores the saved tab index, inflates the layout and builds the
 * binding, throwing if the pager or tabs are missing. onViewCreated attaches the adapter, links
 * tabs to pages through ScanController, adds a tab listener and passes the back-stack entry's
 * "target_tab" argument to the presenter. The binding is nulled in onDestroyView, so methods that
 * check it must run while the view exists.
 */
package com.velvalix.app.ui;

import app.holder.FavoritesOverviewBinding;

import app.tasks.TaskDispatcher;

import annotations.ViewModelBinding;

import app.presenter2.FavoritesOverviewPresenter;

import app.shopping.ActionDispatcher;

import app.navigation.NavArgs;

import app.ui.OverviewTab;
import app.ui.MultiActionListener;
import app.ui.DeferredFactory;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.leaflet.SearchTabsAdapter;

import presentation.BaseFragment;
import presentation.StatefulView;

import com.google.android.material.tabs.TabLayout;

import app.support.NavControllerHelper;

import helpers.LazyFactory;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.maps.MapUtils;

import app.cache.delegate.DelegatingHolder;

import helpers.ViewFinder;

import scan.ScanController;

@ViewModelBinding(FavoritesOverviewPresenter.class)
public final class FavoritesOverviewFragment extends BaseFragment<FavoritesOverviewPresenter> implements StatefulView {
    public FavoritesOverviewBinding binding;
    /**
     * Created on first getValue, which is read in onViewCreated and onHiddenChanged; the same
     * adapter instance serves every later read.
     */
    public final Lazy pagerAdapter = LazyFactory.create(new DeferredFactory(2, this));
    /**
     * Captured from the host activity in onCreateOptionsMenu and null until then, so
     * onHiddenChanged retitles it only when present.
     */
    public Toolbar toolbar;

    /**
     * Null means no saved index; setStateContent and onSaveInstanceState both fall back to tab 0.
     */
    public Integer selectedTab;

    /**
     * Marks data as present and shows content, then moves the pager to selectedTab, or to page 0
     * when none is known.
     */
    @Override
    public final void setStateContent() {
        hasData = true;
        super.setStateContent();
        FavoritesOverviewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        Integer selectedTab = this.selectedTab;
        final int intValue = selectedTab != null ? selectedTab.intValue() : 0;
        ((ViewPager2) binding.pager).setCurrentItem(intValue);
    }

    /**
     * Always writes an int, 0 when no tab is known, under the key that createView reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        final Integer selectedTab = this.selectedTab;
        bundle.putInt("key_selected_tab", selectedTab != null ? selectedTab.intValue() : 0);
    }

    /**
     * The pager must have its adapter before ScanController attaches, because the tabs are built
     * from the pager's pages.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FavoritesOverviewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ViewPager2) binding.pager).setAdapter((SearchTabsAdapter) this.pagerAdapter.getValue());
        FavoritesOverviewBinding tabsBinding = this.binding;
        Intrinsics.checkNotNull(tabsBinding);
        FavoritesOverviewBinding pagerBinding = this.binding;
        Intrinsics.checkNotNull(pagerBinding);
        ActionDispatcher tabConfigurator = new ActionDispatcher(17, this);
        TabLayout tabs = (TabLayout) tabsBinding.tabs;
        ViewPager2 pager = (ViewPager2) pagerBinding.pager;
        new ScanController(tabs, pager, tabConfigurator).attach();
        FavoritesOverviewBinding listenerBinding = this.binding;
        Intrinsics.checkNotNull(listenerBinding);
        MultiActionListener tabListener = new MultiActionListener(1, this);
        ((TabLayout) listenerBinding.tabs).addOnTabSelectedListener(tabListener);
        // Any exception from finding the nav controller, reading the back-stack arguments or the
        // presenter call is logged, and view setup still completes.
        try {
            ((FavoritesOverviewPresenter) presenterHolder.get()).onTabEvent((NavArgs) MapUtils.toMap(NavControllerHelper.findNavController(this).currentBackStackEntry().arguments).get("target_tab"));
        } catch (Exception exception) {
            Object[] args = new Object[]{exception};
            DelegatingHolder.logTrace(args);
        }
    }

    /**
     * Restores selectedTab only when a saved bundle exists; getInt yields 0 if the key is absent.
     * The layout is inflated unattached and then added to the container explicitly.
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        if (bundle != null) {
            selectedTab = bundle.getInt("key_selected_tab");
        }
        View view = layoutInflater.inflate(2131558563, viewGroup, false);
        viewGroup.addView(view);
        int viewId = 2131362380;
        ViewPager2 pager = (ViewPager2) ViewFinder.find(view, 2131362380);
        if (pager != null) {
            viewId = 2131363533;
            TabLayout tab = (TabLayout) ViewFinder.find(view, 2131363533);
            if (tab != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new FavoritesOverviewBinding(root, pager, tab, 9);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        // viewId holds the id of the first view that was not found, turned into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When the fragment becomes visible, it retitles the toolbar and re-sends the target_tab
     * argument to the presenter, logging any failure. In both directions it forwards the hidden
     * state to the fragment of the selected page.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(2132017472);
            }
            try {
                ((FavoritesOverviewPresenter) presenterHolder.get()).onTabEvent((NavArgs) MapUtils.toMap(NavControllerHelper.findNavController(this).currentBackStackEntry().arguments).get("target_tab"));
            } catch (Exception exception) {
                Object[] args = new Object[]{exception};
                DelegatingHolder.logTrace(args);
            }
        }
        SearchTabsAdapter adapter = (SearchTabsAdapter) pagerAdapter.getValue();
        FavoritesOverviewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        int position = ((TabLayout) binding.tabs).getSelectedTabPosition();
        // Forward the visibility change to the fragment of the selected page
        Fragment targetFragment = adapter.fragmentManager.findFragmentByTag("f" + (long) position);
        if (targetFragment != null) {
            targetFragment.onHiddenChanged(hidden);
        }
    }

    /**
     * Looks the toolbar up in the host activity, keeps it for onHiddenChanged and sets its title;
     * if the activity or toolbar is absent, nothing is stored.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Activity activity;
        Toolbar toolbar;
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        super.onCreateOptionsMenu(menu, menuInflater);
        if ((activity = getActivity()) != null && (toolbar = (Toolbar) activity.findViewById(2131363613)) != null) {
            this.toolbar = toolbar;
            toolbar.setTitle(2132017472);
        }
    }

    /**
     * Sets which tab to open
     *
     * @param overviewTab Tab to open
     */
    public final void openTab(OverviewTab overviewTab) {
        // Calls super.setStateContent directly, bypassing this class's override, so the pager is
        // not moved to selectedTab here; the tab goes to a TaskDispatcher posted on the main
        // looper to run 400 ms later.
        Intrinsics.checkNotNullParameter(overviewTab, "defaultTab");
        this.hasData = true;
        super.setStateContent();
        final TaskDispatcher taskDispatcher = new TaskDispatcher(this, 25, overviewTab);
        new Handler(Looper.getMainLooper()).postDelayed(taskDispatcher, 400L);
    }

    /**
     * Opting into the options menu is what makes onCreateOptionsMenu run and capture the toolbar.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    /**
     * Drops the binding with the view; any later method that asserts it will throw until
     * createView runs again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
