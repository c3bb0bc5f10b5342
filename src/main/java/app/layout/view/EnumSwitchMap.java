/*
 * Builds a table sized to the number of Na.N_2 constants. Slots 0 and 1 get case numbers 1 and 2,
 * and every other slot stays 0.
 */
package app.layout.view;

// Maps the constants of Na.N_2 to switch cases.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$Na$N_2;

    static {
        int[] is = new int[Na.N_2.values().length];
        try {
            M6.a_2 value = Na.N_2.b;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            M6.a_2 value = Na.N_2.b;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$Na$N_2 = is;
    }
}
