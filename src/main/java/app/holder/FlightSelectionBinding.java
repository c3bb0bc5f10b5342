package app.holder;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.velvalix.app.R;

/**
 * One holder class for several small view bindings and value pairs; the callers name its slots
 * after what they hold:
 * <ul>
 * <li>(root, view, false, kind): a screen or part view and its one child view; the child is
 * {@code content} (RecommendedAdvertisersPartView, kind 10) or {@code recyclerView}
 * (FlightSelectionActivity, kind 8).</li>
 * <li>(root, first, second, kind): a layout with two views: {@code first}/{@code second}
 * (UrgencyMarkerPartView: icon and text, kind 12), also read as {@code rootLayout}/{@code titleText}
 * (the flight selection block of LeafletPageViewActivity, kind 11).</li>
 * <li>(second, third): two values, such as a label's title and text or a link and its action.</li>
 * <li>{@link #inflate}: the custom title of a dialog, one TextView ({@code root}, {@code message},
 * {@code summaryText}, {@code messageView}).</li>
 * </ul>
 */
public final class FlightSelectionBinding {
    public final int kind;
    public final Object root;
    public final Object content;
    public final Object recyclerView;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object rootLayout;
    public final Object titleText;
    public final Object message;
    public final TextView summaryText;
    public final TextView messageView;

    public FlightSelectionBinding(Object root, Object view, boolean unused, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = view;
        this.recyclerView = view;
        this.first = view;
        this.second = null;
        this.third = null;
        this.rootLayout = root;
        this.titleText = null;
        this.message = null;
        this.summaryText = null;
        this.messageView = null;
    }

    public FlightSelectionBinding(Object root, Object first, Object second, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = first;
        this.recyclerView = null;
        this.first = first;
        this.second = second;
        this.third = null;
        this.rootLayout = first;
        this.titleText = second;
        this.message = null;
        this.summaryText = null;
        this.messageView = null;
    }

    public FlightSelectionBinding(Object second, Object third) {
        this.kind = -1;
        this.root = null;
        this.content = null;
        this.recyclerView = null;
        this.first = null;
        this.second = second;
        this.third = third;
        this.rootLayout = null;
        this.titleText = null;
        this.message = null;
        this.summaryText = null;
        this.messageView = null;
    }

    private FlightSelectionBinding(TextView textView) {
        this.kind = 0;
        this.root = textView;
        this.content = null;
        this.recyclerView = null;
        this.first = textView;
        this.second = null;
        this.third = null;
        this.rootLayout = textView;
        this.titleText = textView;
        this.message = textView;
        this.summaryText = textView;
        this.messageView = textView;
    }

    /** Inflates the one-TextView custom title of a dialog (not attached to a parent). */
    public static FlightSelectionBinding inflate(LayoutInflater inflater) {
        return new FlightSelectionBinding((TextView) inflater.inflate(R.layout.dialog_custom_title, null, false));
    }
}
