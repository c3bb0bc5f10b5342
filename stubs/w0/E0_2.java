// Stands for androidx.core.view.WindowInsetsCompat (R8 short name w0.E0_2); a stands for its impl, whose c consumes the system window insets.
package w0;

import androidx.core.view.WindowInsetsCompat;

public class E0_2 extends WindowInsetsCompat {
    public final Impl a = new Impl();
    public E0_2(WindowInsetsCompat insets) { super(insets); }
    public final class Impl {
        @SuppressWarnings("deprecation")
        public E0_2 c() { return of(consumeSystemWindowInsets()); }
    }
    public static E0_2 of(WindowInsetsCompat insets) { return insets == null || insets instanceof E0_2 ? (E0_2) insets : new E0_2(insets); }
}
