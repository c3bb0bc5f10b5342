// Stand-in for the text-markup renderer (not on the class path): it shows the text as it is.
package text;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the text-markup renderer that the cashback details screen uses for its condition,
 * description and redeem texts (create(context), then render(textView, source)). The rendering
 * library is not on the class path, so the source text is shown as it is; the caller sets the
 * link movement method and link colour afterwards.
 */
public final class BindingHolder {
    private final Context context;

    private BindingHolder(Context context) {
        this.context = context;
    }

    public static BindingHolder create(Context context) {
        return new BindingHolder(context);
    }

    public void render(TextView textView, String source) {
        textView.setText(source);
    }
}
