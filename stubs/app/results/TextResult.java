// Stands for ML Kit's Text, the public result of text recognition (the release build's name app.results.TextResult), made from the raw result; no recognizer runs here.
package app.results;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsa;

public class TextResult {
    public final String text;

    public TextResult(zzsa raw) {
        this.text = raw != null ? raw.text : "";
    }
}
