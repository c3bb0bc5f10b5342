// Stands for a Google measurement script handler (R8 name; not served): answers nothing.
package com.google.android.gms.internal.measurement;

public class o_2 {
    public Object a(runtime.EvalContext context, java.util.List<?> arguments) { return null; }
}
