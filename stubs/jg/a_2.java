// Stands for okio.ByteString.Companion (R8 short name jg.a_2): g encodes a text as UTF-8 bytes.
package jg;

import okio.ByteString;

public final class a_2 {
    private a_2() {}
    public static vg.i_2 g(String text) { return new vg.i_2(ByteString.encodeUtf8(text)); }
}
