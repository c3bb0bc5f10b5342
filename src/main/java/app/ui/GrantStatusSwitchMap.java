package app.ui;

public abstract class GrantStatusSwitchMap {
    /**
     * Maps PermissionResult ordinals to switch cases: GRANTED maps to 1, every other status to 0.
     */
    public static final int[] $SwitchMap$app$ui$PermissionResult;

    static {
        int[] mapping = new int[PermissionResult.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its entry at 0.
        try {
            mapping[PermissionResult.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PermissionResult = mapping;
    }
}
