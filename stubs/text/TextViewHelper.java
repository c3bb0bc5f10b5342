// Stands for appcompat's AppCompatTextClassifierHelper (R8-merged): holds the TextView it serves.
package text;

import android.widget.TextView;

public class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
