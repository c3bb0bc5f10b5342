// Stands for okio.ByteString (R8 short name vg.i_2): d the empty byte string.
package vg;

import okio.ByteString;

public final class i_2 {
    public static final i_2 d = new i_2(ByteString.EMPTY);
    public final ByteString bytes;
    public i_2(ByteString bytes) { this.bytes = bytes; }
    public String utf8() { return bytes.utf8(); }
    @Override public String toString() { return bytes.toString(); }
}
