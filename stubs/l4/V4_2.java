// Stands for androidx.core.os.BundleKt (R8 short name l4.V4_2): a is bundleOf.
package l4;

import android.os.Bundle;
import kotlin.Pair;

public final class V4_2 {
    private V4_2() {}
    public static Bundle a(Pair... pairs) { return androidx.core.os.BundleKt.bundleOf(pairs); }
    public static Bundle a(lf.h_2... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) converted[i] = pairs[i].toPair();
        return a(converted);
    }
}
