/*
 * Builds an int table once, at class initialization, indexed by NavigationTarget position.
 * Positions 0 to 5 hold 1 to 6, position 7 holds 7, position 6 holds 8, and any further positions
 * stay 0.
 */
package app.presenter2;

import app.navigation.NavigationTarget;

public abstract class NavigationSwitchMap {

    // Maps navigation target positions to switch case numbers.
    static {
        int[] map = new int[NavigationTarget.values().length];
        // Each store is guarded by NoSuchFieldError, so a missing enum constant skips only that
        // entry. The table length is the enum's size, so the enum needs at least eight constants.
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationTarget target = NavigationTarget.MDL_HOME;
            map[6] = 8;
        } catch (NoSuchFieldError e) {}
        navigationTargetMap = map;
    }

    public static final int[] navigationTargetMap;
}
