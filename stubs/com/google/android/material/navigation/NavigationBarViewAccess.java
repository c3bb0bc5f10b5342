// Hands on to the private listener fields of com.google.android.material.navigation.NavigationBarView
// (R8 names: f = reselectedListener, e = selectedListener), read by the R8-inlined menu callback; reached by reflection.
package com.google.android.material.navigation;

public final class NavigationBarViewAccess {
    private NavigationBarViewAccess() {}

    public static Object getReselectedListener(NavigationBarView view) { return read(view, "reselectedListener"); }

    public static NavigationBarView.OnItemSelectedListener getSelectedListener(NavigationBarView view) {
        return (NavigationBarView.OnItemSelectedListener) read(view, "selectedListener");
    }

    private static Object read(NavigationBarView view, String name) {
        try {
            java.lang.reflect.Field field = NavigationBarView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
