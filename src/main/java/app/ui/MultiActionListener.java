/*
 * Three tab callbacks, c, a and b, are sent to one of several targets chosen by the type field: 0
 * a cashback details activity, 1 a favourites fragment, 2 a search activity, 3 a store map sheet,
 * 4 a ViewPager, 5 a ViewPager2, and any other value a theme used to restyle UCTextView tabs. The
 * target is stored as Object and cast on each call, so type and target must match or a
 * ClassCastException follows. For type 3, the callbacks coordinate through the sheet's
 * visibleFlag.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.velvalix.app.ui.CashbackDetailsActivity;
import com.velvalix.app.ui.FavoritesOverviewFragment;
import com.velvalix.app.ui.SearchActivity;
import com.usercentrics.sdk.ui.components.UCTextView;
import screens.SearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MultiActionListener implements g5.d_2 {
    public final int type;
    public final Object target;

    public MultiActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only types 0 and 3 act here. Type 0 forwards tab.h to showSection, and type 3 expands the
     * sheet without condition, unlike a, which checks visibleFlag first.
     */
    @Override
    public final void c(g5.g_2 tab) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                int index = tab.h;
                CashbackDetailsActivity.showSection((CashbackDetailsActivity) this.target, index);
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                ((StoreMapSheetFragment) this.target).expandSheet();
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }

    @Override
    public final void a(g5.g_2 tab) {
        View view;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(tab, "tab");
                int position = tab.d;
                CashbackDetailsActivity.showSection((CashbackDetailsActivity) this.target, position);
                return;
            case 1:
                FavoritesOverviewFragment favoritesOverviewFragment = (FavoritesOverviewFragment) this.target;
                // The target_tab argument written on the current destination depends on tab.d. A
                // value of 0 gives an argument built with d set to 1, while any other value, or a
                // null tab, gives d set to 2. The tab's d is also kept as selectedTab, or null
                // when the tab is null.
                W0.w_2 currentDestination = app.support.G_2.a(favoritesOverviewFragment).f();
                Integer selected = null;
                if (tab != null) {
                    selected = tab.d;
                }
                if (selected == null || selected.intValue() != 0) {
                    K2.x_2 argumentBuilder = new K2.x_2(0);
                    argumentBuilder.d = 2;
                    argumentBuilder.b = true;
                    W0.f_2 argument = argumentBuilder.b();
                    currentDestination.g.put("target_tab", argument);
                } else {
                    K2.x_2 argumentBuilder = new K2.x_2(0);
                    argumentBuilder.d = 1;
                    argumentBuilder.b = true;
                    W0.f_2 argument = argumentBuilder.b();
                    currentDestination.g.put("target_tab", argument);
                }
                favoritesOverviewFragment.selectedTab = tab != null ? Integer.valueOf(tab.d) : null;
                return;
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                SearchBinding searchBinding = searchActivity.binding;
                if (searchBinding != null) {
                    // Stores the tab layout's own selected position rather than reading the tab
                    // argument. A null binding raises the uninitialised-property exception for vb.
                    searchActivity.selectedTab = searchBinding.tabLayout.getSelectedTabPosition();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            case 3:
                StoreMapSheetFragment storeMapSheetFragment = (StoreMapSheetFragment) this.target;
                // Expansion is skipped while visibleFlag is set; b clears that flag when it is
                // passed the tab whose d equals 0.
                if (!storeMapSheetFragment.visibleFlag) {
                    storeMapSheetFragment.expandSheet();
                }
                return;
            case 4:
                // Types 4 and 5 move the pager to tab.d; a null tab throws NullPointerException
                // here.
                int page = tab.d;
                ((ViewPager) this.target).setCurrentItem(page);
                return;
            case 5:
                int item = tab.d;
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                Object adapter = viewPager2.getAdapter();
                viewPager2.setCurrentItem(item);
                return;
            default:
                // A null tab, or a tab whose e view is not a UCTextView, leaves everything
                // unchanged. Otherwise the theme's b.a typeface is applied with style argument 1,
                // while b applies it through the one-argument overload.
                if (tab != null) {
                    view = tab.e;
                } else {
                    view = null;
                }
                UCTextView uCTextView = view instanceof UCTextView ? (UCTextView) view : null;
                if (uCTextView != null) {
                    nd.l_2 theme = (nd.l_2) this.target;
                    Intrinsics.checkNotNullParameter(theme, "theme");
                    uCTextView.setTypeface(theme.b.a, 1);
                }
                return;
        }
    }

    /**
     * Type 0 only rejects a null tab, and types 1, 2, 4 and 5 do nothing. Type 3 clears
     * visibleFlag for the tab whose d equals 0. Any other type resets the UCTextView typeface.
     */
    @Override
    public final void b(g5.g_2 tab) {
        View view;
        int kind = this.type;
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            return;
        }
        if (kind == 1 || kind == 2) {
            return;
        }
        if (kind != 3) {
            if (kind != 4 && kind != 5) {
                if (tab != null) {
                    view = tab.e;
                } else {
                    view = null;
                }
                UCTextView uCTextView = view instanceof UCTextView ? (UCTextView) view : null;
                if (uCTextView != null) {
                    nd.l_2 theme = (nd.l_2) this.target;
                    Intrinsics.checkNotNullParameter(theme, "theme");
                    uCTextView.setTypeface(theme.b.a);
                }
                return;
            }
            return;
        }
        if (tab != null && tab.d == 0) {
            ((StoreMapSheetFragment) this.target).visibleFlag = false;
        }
    }

    private void handleTabBadge(g5.g_2 tab) {
    }

    private void handleTabClick(g5.g_2 tab) {
    }

    private void handleTabFocus(g5.g_2 tab) {
    }

    private void handleTabIcon(g5.g_2 tab) {
    }

    private void handleTabIndicator(g5.g_2 tab) {
    }

    private void handleTabLayout(g5.g_2 tab) {
    }

    private void handleTabReselect(g5.g_2 tab) {
    }

    private void handleTabScroll(g5.g_2 tab) {
    }

    private void handleTabStyle(g5.g_2 tab) {
    }

    /**
     * Builds the theme variant with type 6, which reaches the default branches. A null theme is
     * rejected before it is stored.
     */
    public MultiActionListener(nd.l_2 theme) {
        this.type = 6;
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.target = theme;
    }
}
