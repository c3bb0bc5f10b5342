// Stands for Play services' com.google.android.gms.common.logging.Logger (R8 short name Gc.q_2, as the sign-in code names it; the Kotlin consent code's Gc.* are other classes): a(message) logs at debug level when the tag is loggable.
package Gc;

import com.google.android.gms.common.logging.Logger;

public class q_2 extends Logger {
    public q_2(String tag, String... prefixes) { super(tag, prefixes); }

    public void a(String message) { d(message); }
}
