// Stands for a CameraX config holder (R8 short name com.bumptech.glide.f_2, as the code names it; not Glide): a is its options map.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public final Map a;

    public f_2() {
        this.a = new HashMap();
    }

    public f_2(Map options) {
        this.a = options;
    }
}
