// Stands for the tooltip library's Tooltip.Builder (R8 short name C9.f_2; the library is not served): a shows an arrow, b the anchor point, c the text, d the anchor view, e the callback run when the tooltip is hidden.
package C9;

import android.content.Context;

public final class f_2 {
    public final Context context;
    public boolean a;
    public Object b;
    public CharSequence c;
    public Object d;
    public Object e;

    public f_2(Context context) { this.context = context; }

    /** A builder option the callers set after the text; this stand-in keeps no state for it. */
    public f_2 i() { return this; }
}
