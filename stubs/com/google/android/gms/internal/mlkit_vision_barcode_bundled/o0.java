// Stands for a string helper that R8 placed in the ML Kit barcode classes (short name o0): j(a, b, c) is a StringBuilder holding a, b and c.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class o0 {
    private o0() {}
    public static StringBuilder j(String a, String b, String c) { return new StringBuilder(a).append(b).append(c); }
}
