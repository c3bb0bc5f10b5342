/*
 * Custom Navigation component navigator, registered under the name keep_state_fragment, that
 * switches destinations by keeping fragments under a tag and reusing them instead of always
 * creating new ones. navigate derives a tag from the destination id, ignores a repeat request for
 * the tag last shown, reuses a fragment already registered under that tag or creates one through
 * the FragmentFactory, and commits a single transaction. It then refreshes the shown fragment's
 * presenter. lastTag is the only state carried from one call to the next.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.presenter3.RefreshablePresenter;
import app.presenter3.TrackedPresenter;
import com.velvalix.app.R;
import com.velvalix.app.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import app.logging.LoggerHolder;
import app.cache.delegate.DelegatingHolder;
import navcore.BaseNavigator;
import presentation.AdvertiserListView;
import presentation.BaseFragment;

@Navigator.Name("keep_state_fragment")
public final class ShoppingListNavigator extends BaseNavigator {
    public final MainActivity activity;
    public final FragmentManager fragmentManager;
    public boolean isActive;
    /**
     * Tag of the last destination navigated to; it is null until the first call, so the first
     * navigate never counts as a repeat.
     */
    public String lastTag;

    public ShoppingListNavigator(MainActivity mainActivity, FragmentManager fragmentManager) {
        this.activity = mainActivity;
        this.fragmentManager = fragmentManager;
        this.isActive = true;
    }

    @Override
    public final FragmentNavigator.Destination createState() {
        // Destinations are FragmentNavigator.Destination objects bound to this navigator, and
        // their class name is what navigate instantiates.
        return new FragmentNavigator.Destination(this);
    }

    // Returns null when the requested destination is already the shown one.
    @Override
    public final FragmentNavigator.Destination navigate(FragmentNavigator.Destination bottomNavItem, Bundle bundle, NavOptions industryListTypeToken) {
        FragmentNavigator.Destination shoppingListState = bottomNavItem;
        DelegatingHolder logger = LoggerHolder.logger;
        Object[] args = new Object[0];
        logger.getClass();
        DelegatingHolder.logDebug(args);
        // The tag is the destination id written in decimal, so id 42 becomes "42"; it serves both
        // for the repeat check and as the fragment tag.
        String valueOf = String.valueOf(shoppingListState.getId());
        if (Intrinsics.areEqual(valueOf, this.lastTag)) {
            return null;
        }
        // Updated before the transaction is built, so the next call compares against this
        // destination.
        this.lastTag = valueOf;
        FragmentManager fragmentManager = this.fragmentManager;
        a_2 fragmentTransaction = new a_2(fragmentManager);
        Fragment fragment = fragmentManager.getPrimaryNavigationFragment();
        // The current fragment is hidden (passed to i), kept to be shown again with its state.
        if (fragment != null) {
            fragmentTransaction.i(fragment);
        }
        Fragment findFragmentByTag = fragmentManager.findFragmentByTag(valueOf);
        // A fragment already under this tag is reused, taking the new bundle (the list now opened) as its
        // arguments kept over a recreate; only when there is none is a new one added with it.
        if (findFragmentByTag != null) {
            if (bundle != null) findFragmentByTag.setArguments(bundle);
            fragmentTransaction.n(findFragmentByTag);
        } else {
            String name = shoppingListState.getClassName();
            if (name == null) {
                throw new IllegalStateException("Fragment class was not set");
            }
            FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
            this.activity.getClassLoader();
            // Built through the manager's FragmentFactory with the activity's class loader, so any
            // factory set on the manager decides how the fragment is created.
            findFragmentByTag = fragmentFactory.instantiate(this.activity.getClassLoader(), name);
            findFragmentByTag.setArguments(bundle);
            // The new fragment goes into the nav_host_fragment container under the tag, so a later
            // call for the same destination finds it with findFragmentByTag.
            fragmentTransaction.g(R.id.nav_host_fragment, findFragmentByTag, valueOf, 1);
        }
        fragmentTransaction.m(findFragmentByTag);
        fragmentTransaction.p = true;
        fragmentTransaction.f();
        // Runs after the commit. A BaseFragment gets refresh and an AdvertiserListView gets
        // onInit, checked in that order, so a fragment that is both gets only refresh; any other
        // fragment gets neither.
        if (findFragmentByTag instanceof BaseFragment) {
            ((RefreshablePresenter) ((BaseFragment) findFragmentByTag).presenterHolder.getPresenter()).refresh();
        } else if (findFragmentByTag instanceof AdvertiserListView) {
            ((TrackedPresenter) ((AdvertiserListView) findFragmentByTag).presenterHolder.getPresenter()).onInit();
        }
        // Returning the destination tells the Navigation component to record it on the back stack,
        // while the null returned earlier leaves the back stack unchanged.
        return shoppingListState;
    }
}
