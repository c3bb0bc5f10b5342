// Stands for Airship's in-app-message schedule data (R8 short name Wa.h_2; Airship is not served): a the message,
// whose c is its source.
package Wa;

public final class h_2 {
    public final Message a;

    public h_2(Message a) {
        this.a = a;
    }

    public static final class Message {
        public sb.d_2 c;
    }
}
