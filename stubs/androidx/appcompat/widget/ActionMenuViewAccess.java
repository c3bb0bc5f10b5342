// Hands on to package-private listener fields of androidx.appcompat.widget.ActionMenuView (R8 names: A = mOnMenuItemClickListener,
// v = mMenuBuilderCallback), read by the R8-inlined menu callback; reached by reflection.
package androidx.appcompat.widget;

public final class ActionMenuViewAccess {
    private ActionMenuViewAccess() {}

    @SuppressWarnings("unchecked")
    public static <T> T getOnMenuItemClickListener(ActionMenuView view) { return (T) read(view, "mOnMenuItemClickListener"); }

    @SuppressWarnings("unchecked")
    public static <T> T getMenuBuilderCallback(ActionMenuView view) { return (T) read(view, "mMenuBuilderCallback"); }

    private static Object read(ActionMenuView view, String name) {
        try {
            java.lang.reflect.Field field = ActionMenuView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
