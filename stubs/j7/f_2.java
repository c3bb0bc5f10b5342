// Stands for ZXing's one-dimensional writers (R8 short name j7.f_2; kind 0 is the EAN-13 writer): h encodes contents, handing on to ZXing's EAN13Writer.
package j7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;
import java.util.Map;

public final class f_2 implements c7.d_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }

    // format is the release build's number for BarcodeFormat: its ordinal plus one (8 is EAN-13).
    @Override
    public f7.b_2 h(String contents, int format, EnumMap hints) {
        BarcodeFormat barcodeFormat = BarcodeFormat.values()[format - 1];
        return new f7.b_2(new EAN13Writer().encode(contents, barcodeFormat, 0, 0, (Map<EncodeHintType, ?>) hints));
    }
}
