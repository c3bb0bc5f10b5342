package navcore;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * A navigator over fragment destinations whose subclasses create the destination in
 * {@link #createState()} and show it in {@link #navigate(FragmentNavigator.Destination, Bundle, NavOptions)}.
 * The navigation library calls the {@link Navigator} methods, which hand over to those two. This
 * library reaches a destination already on top (launchSingleTop, as NavigationUI's tab selection
 * asks after popping back to the start destination) without navigate(): it is shown through
 * navigate() too.
 */
public abstract class BaseNavigator extends Navigator<FragmentNavigator.Destination> {

    public abstract FragmentNavigator.Destination createState();

    /**
     * Shows the destination; returns the destination to add to the back stack, or null when
     * nothing changed.
     */
    public abstract NavDestination navigate(FragmentNavigator.Destination destination, Bundle args, NavOptions navOptions);

    @Override
    public FragmentNavigator.Destination createDestination() {
        return createState();
    }

    @Override
    public NavDestination navigate(FragmentNavigator.Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        return navigate(destination, args, navOptions);
    }

    @Override
    public void onLaunchSingleTop(NavBackStackEntry backStackEntry) {
        navigate((FragmentNavigator.Destination) backStackEntry.getDestination(), backStackEntry.getArguments(), null);
        super.onLaunchSingleTop(backStackEntry);
    }
}
