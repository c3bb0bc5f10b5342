/*
 * Receives one asynchronous result per call and applies it to the home screen fragment, with the
 * branch fixed by the variant given at construction. Variant 0 takes an AdCollection and binds it
 * into the mega-deal view. Variant 1 takes a ResultsContainer, fills the advertiser pager and tab
 * strip, then picks the page to show. Any other variant treats the argument as a Throwable and
 * shows the error state. Each branch reads the presenter's current view and skips the UI work when
 * it is null, so a result that arrives after the view is gone is dropped, and every branch returns
 * Unit.INSTANCE.
 */
package app.presenter2;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.ui.MegaDealPartView;
import com.velvalix.app.ui.NewHomeScreenFragment;
import app.ui.HomeScreenListener;
import app.ui.HomeTabSelectedListener;
import app.leaflet.TargetAdPagerAdapter;
import app.presenter.AppUtilsKt;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import app.binding.FilterPartViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HomeScreenCollectionCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final HomeScreenPresenter presenter;
    /**
     * Chooses the branch in invoke: 0 for the mega-deal collection, 1 for the advertiser results,
     * and any other value for errors. It never changes after construction.
     */
    public final int variant;

    public HomeScreenCollectionCallback(HomeScreenPresenter presenter, int variant) {
        // The 1 passed to Lambda is the arity, matching the single argument Function1 takes.
        super(1);
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0: {
                AdCollection collection = (AdCollection) obj;

                HomeScreenPresenter homePresenter = presenter;
                NewHomeScreenFragment fragment = (NewHomeScreenFragment) homePresenter.view;
                if (fragment != null) {
                    // The view's image loader and its three callbacks (HomeScreenListener variants
                    // 4, 5 and 6 on the same fragment) are all assigned before setData, so they
                    // are already in place when the collection is bound.
                    ya.x_2 picasso = ((APIClient) homePresenter.apiClient).picasso;
                    // A null collection throws here, before the view is touched or the id is
                    // recorded.
                    Intrinsics.checkNotNull(collection);
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    FilterPartViewBinding viewBinding = fragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    MegaDealPartView megaDealView = (MegaDealPartView) viewBinding.megaDealView;
                    megaDealView.picasso = picasso;
                    megaDealView.cardClickCallback = new HomeScreenListener(fragment, 4);
                    // Only the ad listener is passed as a reference to onClick; the other two
                    // callbacks take the listener object itself.
                    megaDealView.adListener = new HomeScreenListener(fragment, 5)::onClick;
                    megaDealView.rootClickCallback = new HomeScreenListener(fragment, 6);
                    megaDealView.setData(collection);
                    fragment.megaDealView = megaDealView;
                    HomeScreenPresenter screenPresenter = (HomeScreenPresenter) fragment.presenterHolder.getPresenter();
                    // The id is recorded only after setData has run, through the presenter the
                    // fragment holds rather than the one captured in this callback.
                    screenPresenter.mMegaDealCollectionsRepository.addShownDeal(collection.getId());
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ResultsContainer container = (ResultsContainer) obj;
                NewHomeScreenFragment fragment = (NewHomeScreenFragment) this.presenter.view;
                if (fragment != null) {
                    // Results may be null. The adapter then gets null advertisers; otherwise it
                    // gets the list converted with toMutableList.
                    List results = container.getResults();
                    // The adapter is reached through a Lazy, so every getValue below returns the
                    // same instance once it has been created.
                    Lazy viewModel = fragment.getLogoSettings();
                    TargetAdPagerAdapter pagerAdapter = (TargetAdPagerAdapter) viewModel.getValue();
                    pagerAdapter.advertisers = results != null ? (ArrayList) AppUtilsKt.toMutableList(results) : null;
                    // pendingReselect is a one-time guard. The adapter, input, offscreen limit,
                    // tab listener and mediator are set up only on the first delivery, and later
                    // deliveries only replace the advertisers list. Without the guard, each result
                    // would add another tab listener and attach another mediator.
                    if (!fragment.pendingReselect) {
                        FilterPartViewBinding adapterBinding = fragment.binding;
                        Intrinsics.checkNotNull(adapterBinding);
                        ((ViewPager2) adapterBinding.pager).setAdapter((TargetAdPagerAdapter) viewModel.getValue());
                        FilterPartViewBinding inputBinding = fragment.binding;
                        Intrinsics.checkNotNull(inputBinding);
                        ((ViewPager2) inputBinding.pager).setUserInputEnabled(true);
                        FilterPartViewBinding limitBinding = fragment.binding;
                        Intrinsics.checkNotNull(limitBinding);
                        ((ViewPager2) limitBinding.pager).setOffscreenPageLimit(3);
                        FilterPartViewBinding tabBinding = fragment.binding;
                        Intrinsics.checkNotNull(tabBinding);
                        ((TabLayout) tabBinding.tabs).addOnTabSelectedListener(new HomeTabSelectedListener(fragment, 1));
                        FilterPartViewBinding tabsBinding = fragment.binding;
                        Intrinsics.checkNotNull(tabsBinding);
                        FilterPartViewBinding pagerBinding = fragment.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        // The mediator links the tabs to the pager pages, and HomeScreenListener
                        // variant 7 configures each tab. attach needs an adapter on the pager,
                        // which is set a few lines above.
                        new TabLayoutMediator((TabLayout) tabsBinding.tabs, (ViewPager2) pagerBinding.pager, new HomeScreenListener(fragment, 7)).attach();
                        fragment.pendingReselect = true;
                    }

                    try {
                        // With no saved state, a value stored under home_target_tab in the map
                        // from currentItem takes priority. Otherwise selectedTab is restored, and
                        // page 0 is used when it is null.
                        if (!fragment.hasSavedState) {
                            W0.w_2 currentItem = app.support.G_2.a(fragment).e();
                            W0.f_2 targetTab = (W0.f_2) MapsKt.toMap(currentItem.g).get("home_target_tab");
                            // This branch runs whenever the stored value's d is not the empty
                            // string. That includes a missing entry, where targetTab is null and
                            // so is the value handed to onTabSelected.
                            if (!Intrinsics.areEqual(targetTab != null ? targetTab.d : null, "")) {
                                HomeScreenPresenter screenPresenter = (HomeScreenPresenter) fragment.presenterHolder.getPresenter();
                                screenPresenter.onTabSelected(targetTab);
                                // Clear the consumed target tab so it is not applied again
                                K2.x_2 builder = new K2.x_2(0);
                                builder.d = "";
                                builder.b = true;
                                W0.f_2 clearedTab = builder.b();
                                // Writing the cleared value back under the same key sends the next
                                // delivery into the else branch, which restores selectedTab
                                // instead.
                                currentItem.g.put("home_target_tab", clearedTab);
                            } else {
                                FilterPartViewBinding selectionBinding = fragment.binding;
                                Intrinsics.checkNotNull(selectionBinding);
                                Integer selectedTab = fragment.selectedTab;
                                ((ViewPager2) selectionBinding.pager).setCurrentItem(selectedTab != null ? selectedTab : 0);
                            }
                        } else {
                            FilterPartViewBinding restoredBinding = fragment.binding;
                            Intrinsics.checkNotNull(restoredBinding);
                            Integer restoredTab = fragment.selectedTab;
                            ((ViewPager2) restoredBinding.pager).setCurrentItem(restoredTab != null ? restoredTab : 0);
                        }
                    } catch (Exception e) {
                        // Any exception while reading or applying the target tab falls back to
                        // restoring selectedTab, or page 0. It then passes an empty argument array
                        // to d2.d_2.v.
                        FilterPartViewBinding fallbackBinding = fragment.binding;
                        Intrinsics.checkNotNull(fallbackBinding);
                        Integer fallbackTab = fragment.selectedTab;
                        ((ViewPager2) fallbackBinding.pager).setCurrentItem(fallbackTab != null ? fallbackTab : 0);
                        d2.d_2.v(new Object[0]);
                    }

                    // contentReady is set whether the tab selection succeeded or fell back.
                    fragment.contentReady = true;
                }

                // The view is read again here, so the content state is applied whenever a view
                // exists at this point.
                NewHomeScreenFragment contentFragment = (NewHomeScreenFragment) this.presenter.view;
                if (contentFragment != null) {
                    contentFragment.setStateContent();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Every variant other than 0 and 1 lands here, so the argument must be a Throwable
                // or the cast throws.
                Throwable th = (Throwable) obj;

                NewHomeScreenFragment fragment = (NewHomeScreenFragment) this.presenter.view;
                if (fragment != null) {
                    fragment.setStateError(th);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
