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
    /** getSystemWindowInsetBottom, Left, Right and Top; f is replaceSystemWindowInsets. */
    @SuppressWarnings("deprecation") public int a() { return getSystemWindowInsetBottom(); }
    @SuppressWarnings("deprecation") public int b() { return getSystemWindowInsetLeft(); }
    @SuppressWarnings("deprecation") public int c() { return getSystemWindowInsetRight(); }
    @SuppressWarnings("deprecation") public int d() { return getSystemWindowInsetTop(); }
    @SuppressWarnings("deprecation") public E0_2 f(int left, int top, int right, int bottom) { return of(replaceSystemWindowInsets(left, top, right, bottom)); }
    public static E0_2 of(WindowInsetsCompat insets) { return insets == null || insets instanceof E0_2 ? (E0_2) insets : new E0_2(insets); }
}
