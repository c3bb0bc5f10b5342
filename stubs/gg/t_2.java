// Stands for okhttp3.MediaType (R8 short name gg.t_2), over the real one: b the type, c the subtype.
package gg;

import okhttp3.MediaType;

public final class t_2 {
    public final MediaType mediaType;
    public final String b;
    public final String c;
    public t_2(MediaType mediaType) { this.mediaType = mediaType; this.b = mediaType.type(); this.c = mediaType.subtype(); }
    @Override public String toString() { return mediaType.toString(); }
}
