// Stands for ZXing's Writer (R8 short name c7.d_2): h encodes contents in a barcode format into a bit matrix. ZXing is not on the class path.
package c7;

import java.util.EnumMap;

public interface d_2 {
    f7.b_2 h(String contents, int format, EnumMap hints);
}
