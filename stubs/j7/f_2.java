// Stands for ZXing's one-dimensional writers (R8 short name j7.f_2; kind 0 is the EAN-13 writer): h encodes contents. ZXing is not on the class path, so encoding fails as an unsupported format would.
package j7;

import java.util.EnumMap;

public final class f_2 implements c7.d_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    @Override
    public f7.b_2 h(String contents, int format, EnumMap hints) {
        throw new IllegalArgumentException("No barcode writer for format " + format + " on this device");
    }
}
