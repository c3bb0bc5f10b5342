/*
 * Reacts to tab callbacks on the new home screen, with an integer type choosing the behaviour. Of
 * the three callbacks only a() does any work. Type 0 sends a tracking event naming the source and
 * target tab areas whenever the new position differs from the last one stored on the fragment,
 * then stores the new position. Any other type copies the tab layout's selected position into the
 * fragment's selectedTab. The private methods have empty bodies.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.NewHomeScreenFragment;

import app.presenter2.HomeScreenPresenter;
import app.shopping.TrackingRepository;
import app.binding.FilterPartViewBinding;

public final class HomeTabSelectedListener implements g5.d_2 {
    public final int type;
    public final NewHomeScreenFragment fragment;

    public HomeTabSelectedListener(NewHomeScreenFragment newHomeScreenFragment, int i) {
        this.type = i;
        this.fragment = newHomeScreenFragment;
    }

    /**
     * Does no work for either type.
     */
    @Override
    public final void b(g5.g_2 tab) {
        int type = this.type;
    }

    @Override
    public final void a(g5.g_2 tab) {
        switch (this.type) {
            case 0:
                NewHomeScreenFragment newHomeScreenFragment = this.fragment;
                // A null tab counts as position 0 but always passes this check. Otherwise the
                // event is skipped when tab.d equals lastTabPosition.
                if (tab == null || tab.d != newHomeScreenFragment.lastTabPosition) {
                    HomeScreenPresenter homeScreenPresenter = (HomeScreenPresenter) newHomeScreenFragment.presenterDelegate.i();
                    int sourcePosition = newHomeScreenFragment.lastTabPosition;
                    int targetPosition = tab != null ? tab.d : 0;
                    homeScreenPresenter.getClass();
                    String str = "Home page campaigns area";
                    // Positions 0 and 1 map to the leaflets and offers areas, and every other
                    // position maps to the campaigns area. For example, moving from 1 to 3 reports
                    // offers as the source and campaigns as the target.
                    String str2 = sourcePosition == 0 ? "Home page leaflets area" : sourcePosition != 1 ? str : "Home page offers area";
                    if (targetPosition == 0) {
                        str = "Home page leaflets area";
                    } else if (targetPosition == 1) {
                        str = "Home page offers area";
                    }
                    TrackingRepository trackingRepository = homeScreenPresenter.mTrackingRepository;
                    if (trackingRepository != null) {
                        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1198).withParam("Tab name source", str2).withParam("Tab name target", str));
                    } else {
                        // An unset tracking repository throws here, before lastTabPosition is
                        // updated, so the old position stays stored.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                        throw null;
                    }
                    newHomeScreenFragment.lastTabPosition = tab != null ? tab.d : 0;
                }
                return;
            default:
                NewHomeScreenFragment newHomeScreenFragment2 = this.fragment;
                FilterPartViewBinding filterPartViewBinding = newHomeScreenFragment2.binding;
                // The fragment's binding must be present, or checkNotNull throws.
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterPartViewBinding);
                newHomeScreenFragment2.selectedTab = ((TabLayout) filterPartViewBinding.tabs).getSelectedTabPosition();
                return;
        }
    }

    /**
     * Does no work for either type.
     */
    @Override
    public final void c(g5.g_2 tab) {
        int type = this.type;
    }

    private final void onTabSelectedInternal(g5.g_2 tab) {
    }

    private final void onTabUnselectedInternal(g5.g_2 tab) {
    }

    private final void onTabReselectedInternal(g5.g_2 tab) {
    }

    private final void onTabResetInternal(g5.g_2 tab) {
    }
}
