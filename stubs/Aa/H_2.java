// Stands for material's R.styleable (R8 short name Aa.H_2): the attribute arrays that the code reads.
package Aa;

public final class H_2 {
    /** R.styleable.FlowLayout: itemSpacing (0), lineSpacing (1). */
    public static final int[] c = com.google.android.material.R.styleable.FlowLayout;

    private H_2() {}
}
