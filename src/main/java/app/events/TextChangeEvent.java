package app.events;

import android.widget.TextView;

/**
 * A change of a text field's text: the field and the text it holds after the change.
 */
public final class TextChangeEvent {
    public final TextView view;
    public final CharSequence text;

    public TextChangeEvent(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }
}
