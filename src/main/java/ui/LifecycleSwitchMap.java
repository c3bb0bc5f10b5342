package ui;

import R0.n_2;

// Maps lifecycle events to the case indices used by switch statements over them.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$R0$n_2;

    static {
        // Events left at 0 have no case and fall to the default branch, since case indices start
        // at 1.
        int[] map = new int[n_2.values().length];
        // NoSuchFieldError is caught so the map still builds if that constant is absent at
        // runtime.
        try {
            map[n_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[n_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[n_2.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$R0$n_2 = map;
    }
}
