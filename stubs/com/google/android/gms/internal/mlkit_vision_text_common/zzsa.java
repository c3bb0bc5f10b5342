// Stands for ML Kit's raw text recognition result (com.google.android.gms.internal.mlkit_vision_text_common.zzsa), not served: no recognizer runs here, so none is made.
package com.google.android.gms.internal.mlkit_vision_text_common;

public class zzsa {
    public final String text;

    public zzsa(String text) {
        this.text = text;
    }
}
