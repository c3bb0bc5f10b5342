package app.layout.view;

// Maps score style types to the cases of the score layout switch.
public abstract class ScoreStyleSwitchMap {
    /**
     * Only index 0 maps to case 1. Every other entry stays 0 and takes the default case.
     */
    public static final int[] map;

    static {
        int[] is = new int[v.q_2.m(1).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        map = is;
    }
}
