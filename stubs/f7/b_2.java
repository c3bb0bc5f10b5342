// Stands for ZXing's BitMatrix (R8 short name f7.b_2): a width x height grid of bits, here holding ZXing's own matrix.
package f7;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final int width;
    public final int height;
    public final BitMatrix matrix;

    public b_2(BitMatrix matrix) {
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
        this.matrix = matrix;
    }

    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
