// Stands for kotlin.collections.AbstractList's element index check (R8 short name l4.S3_2).
package l4;

public final class S3_2 {
    private S3_2() {}
    public static void a(int index, int size) { if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index: " + index + ", size: " + size); }
}
