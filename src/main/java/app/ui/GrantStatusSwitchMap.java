package app.ui;

public abstract class GrantStatusSwitchMap {
    /**
     * Maps GrantStatus ordinals to switch cases: GRANTED maps to 1, every other status to 0.
     */
    public static final int[] $SwitchMap$app$ui$GrantStatus;

    static {
        int[] mapping = new int[GrantStatus.values().length];
        // NoSuchFieldError is swallowed, so a missing constant leaves its entry at 0.
        try {
            mapping[GrantStatus.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GrantStatus = mapping;
    }
}
