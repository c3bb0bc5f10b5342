// Hands on to package-private fields of androidx.appcompat.widget.Toolbar (R8 names: I0 = mMenuHostHelper, K0 = mOnMenuItemClickListener),
// read by the R8-inlined menu callback; reached by reflection.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public final class ToolbarAccess {
    private ToolbarAccess() {}

    public static MenuHostHelper getMenuHostHelper(Toolbar toolbar) { return (MenuHostHelper) read(toolbar, "mMenuHostHelper"); }

    @SuppressWarnings("unchecked")
    public static <T> T getOnMenuItemClickListener(Toolbar toolbar) { return (T) read(toolbar, "mOnMenuItemClickListener"); }

    private static Object read(Toolbar toolbar, String name) {
        try {
            java.lang.reflect.Field field = Toolbar.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(toolbar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
