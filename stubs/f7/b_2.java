// Stands for ZXing's BitMatrix (R8 short name f7.b_2): a width x height grid of bits. ZXing is not on the class path.
package f7;

public final class b_2 {
    public final int width;
    public final int height;
    public final boolean[] bits;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }
}
