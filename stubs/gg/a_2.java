// Stands for okhttp3's Address (R8 short name gg.a_2): h its URL, whose d is the host name.
package gg;

public class a_2 {
    /** The URL of an address; d is its host. */
    public static class Url {
        public final String d;

        public Url(String host) { this.d = host; }
    }

    public final Url h;

    public a_2(String host) { this.h = new Url(host); }
}
