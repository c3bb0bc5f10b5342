/*
 * Keeps three lists and an index, fixed at construction, behind a four-argument function. Each
 * invoke builds a fresh MultiCallback2 with selector 0 around this object and returns whatever its
 * a method yields for the four arguments.
 */
package app.presenter2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class CaptureFunction extends Lambda implements Function4 {
    public final ArrayList firstList;
    public final int index;
    public final ArrayList secondList;
    public final ArrayList thirdList;

    public CaptureFunction(ArrayList firstList, int index, ArrayList secondList, ArrayList thirdList) {
        super(4);
        this.firstList = firstList;
        this.index = index;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    /** The combining body sits in MultiCallback2.a, which casts its target to this class. */
    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        return new MultiCallback2(0, this).a(p0, p1, p2, p3);
    }
}
