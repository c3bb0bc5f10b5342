// Stands for okhttp3.internal.Util (R8 short name ig.b_2): a the empty byte array, c checks a range, x copies a list read-only.
package ig;

import java.util.List;

public final class b_2 {
    public static final byte[] a = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
    private b_2() {}
    public static void c(long arraySize, long offset, long count) { okhttp3.internal.Util.checkOffsetAndCount(arraySize, offset, count); }
    public static List x(List list) { return okhttp3.internal.Util.toImmutableList(list); }
}
