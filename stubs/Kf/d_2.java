// Stands for kotlinx.coroutines' Android main dispatcher (R8 short name Kf.d_2): c its handler.
package Kf;

import android.os.Handler;

public class d_2 {
    public final Handler c;

    public d_2(Handler handler) {
        this.c = handler;
    }
}
