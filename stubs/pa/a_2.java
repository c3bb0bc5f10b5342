// Stands for PageIndicatorView's com.rd.animation.type.AnimationType (R8 short name pa.a_2): its constants, the same values as the com.rd stand-in's enum.
package pa;

import com.rd.animation.type.AnimationType;

public final class a_2 {
    private a_2() {}

    public static final AnimationType NONE = AnimationType.NONE;
    public static final AnimationType COLOR = AnimationType.COLOR;
    public static final AnimationType SCALE = AnimationType.SCALE;
    public static final AnimationType WORM = AnimationType.WORM;
    public static final AnimationType SLIDE = AnimationType.SLIDE;
    public static final AnimationType FILL = AnimationType.FILL;
    public static final AnimationType THIN_WORM = AnimationType.THIN_WORM;
    public static final AnimationType DROP = AnimationType.DROP;
    public static final AnimationType SWAP = AnimationType.SWAP;
    public static final AnimationType SCALE_DOWN = AnimationType.SCALE_DOWN;
}
