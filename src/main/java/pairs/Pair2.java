package pairs;

import android.view.View;
import android.widget.TextView;

import com.velvalix.app.R;

/**
 * Two values held together: a plain pair (first, second), or the holder of an included validity
 * row, where first is the row and second (also dateText) its date text.
 */
public final class Pair2<A, B> {
    public final A first;
    public final B second;
    public final B dateText;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
        this.dateText = second;
    }

    // The views of a small inflated layout (kinds 7 to 10): its root, and content (the one child
    // that its screen fills) or the two children first and second.
    public int kind;
    public View root;
    public View content;

    @SuppressWarnings("unchecked")
    public Pair2(View root, int kind, View content) {
        this((A) root, (B) content);
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    @SuppressWarnings("unchecked")
    public Pair2(View root, View first, View second, int kind) {
        this((A) first, (B) second);
        this.kind = kind;
        this.root = root;
    }

    public static Pair2<View, TextView> bind(View view) {
        TextView dateText = view.findViewById(R.id.date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.date_text));
        }
        return new Pair2<>(view, dateText);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
