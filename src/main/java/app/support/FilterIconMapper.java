package app.support;

public abstract class FilterIconMapper {
    public static final int iconResForMode(String mode) {
        // Only exactly "all" picks the first icon. A null mode throws NullPointerException.
        return mode.equals("all") ? 2131231309 : 2131231310;
    }
}
