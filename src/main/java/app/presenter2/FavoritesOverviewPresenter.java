/*
 * Decides which favorites overview tab a fragment shows and stores the choice in selectedTab,
 * which starts at advertisers. The choice comes from either a one-shot "target_tab" extra on the
 * hosting activity's intent or from tab navigation events. attachView and showLoading both cast
 * their argument and go through onAttach. onAttach hands the fragment to the base showLoading
 * before it reads this.view. onTabEvent reopens the tab only while a view is attached.
 */
package app.presenter2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import com.velvalix.app.ui.FavoritesOverviewFragment;

import app.presenter3.RefreshablePresenter;
import app.ui.OverviewTab;
import app.navigation.NavArgs;
import presentation.BaseFragment;
import presentation.StatefulView;

import java.util.Objects;

public final class FavoritesOverviewPresenter extends RefreshablePresenter {
    public OverviewTab selectedTab = OverviewTab.TAB_ADVERTISERS;

    @Override
    public final void attachView(Object view) {
        onAttach((FavoritesOverviewFragment) view);
    }

    @Override
    public final void showLoading(StatefulView view) {
        onAttach((FavoritesOverviewFragment) view);
    }

    @Override
    public final void loadData() {
    }

    /**
     * If the fragment already has data, it only switches to its content state and no tab is
     * reopened, even when the extra changed fragment.selectedTab. Otherwise it opens the current
     * selectedTab.
     */
    public final void onAttach(FavoritesOverviewFragment fragment) {
        super.showLoading((StatefulView) fragment);
        Activity activity = ((FavoritesOverviewFragment) this.view).getActivity();
        Intent intent = null;
        if (activity != null) {
            intent = activity.getIntent();
        }
        BaseBundle extras = intent == null ? null : intent.getExtras();
        // target_tab 1 selects advertisers and 2 selects keywords (once: it then replaces the
        // fragment's stored tab and is removed). Any other value, or no key at all, keeps the
        // current tab.
        if (extras != null && extras.containsKey("target_tab")) {
            // The fallback of 1 is never used here, because the key is known to be present.
            int i = extras.getInt("target_tab", 1);
            if (i == 1) {
                this.selectedTab = OverviewTab.TAB_ADVERTISERS;
            } else if (i == 2) {
                this.selectedTab = OverviewTab.TAB_KEYWORDS;
            }
            // The fragment keeps the tab as the enum ordinal, not as the enum value.
            fragment.selectedTab = this.selectedTab.ordinal();
            intent.removeExtra("target_tab");
        }
        if (((BaseFragment) fragment).hasData) {
            fragment.setStateContent();
        } else {
            fragment.openTab(this.selectedTab);
        }
    }

    /**
     * Tag 1 picks advertisers and tag 2 picks keywords. A null navArgs, a null tag or any other
     * tag keeps the previous tab, but that tab is still reopened on an attached view.
     */
    public final void onTabEvent(NavArgs navArgs) {
        Object obj = navArgs == null ? null : navArgs.tag;
        if (Objects.equals(obj, 1)) {
            this.selectedTab = OverviewTab.TAB_ADVERTISERS;
        } else if (Objects.equals(obj, 2)) {
            this.selectedTab = OverviewTab.TAB_KEYWORDS;
        }
        FavoritesOverviewFragment favoritesOverviewFragment = (FavoritesOverviewFragment) this.view;
        if (favoritesOverviewFragment == null) {
            return;
        }
        favoritesOverviewFragment.openTab(this.selectedTab);
    }
}
