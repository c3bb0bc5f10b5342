/*
 * Holds the feedback form's views exactly as they are passed in, with no lookups and no logic. The
 * constructor takes fourteen views and fills sixteen fields, because two of them are kept under a
 * second name. Code using either name reaches the same object.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvalix.app.ui.widget.DrawableAlignedButton;

/**
 * The views of the feedback form's body (inc_body), as FeedbackActivity finds them. The message
 * field is also read as messageInput, and the list that starts hidden (inc_hidden) holds the
 * attachment views, as attachmentContainer.
 */
public final class FeedbackBinding {
    public final ConstraintLayout root;
    public final LinearLayout addReceiptImageLayout;
    public final EditText emailField;
    public final TextView fileSizeAvailabilityNote;
    public final TextView fileSizeLimitText;
    public final TextView messageField;
    /**
     * The same object as messageField, not a second view; text set through one name shows through
     * the other.
     */
    public final TextView messageInput;
    public final EditText retailerField;
    public final EditText retailerListLink;
    public final TextView retailerListText;
    public final DrawableAlignedButton selectAttachmentButton;
    /**
     * Typed View, so a caller needs a cast to use button or text methods.
     */
    public final View submitButton;
    public final DrawableAlignedButton uploadAnotherImageButton;
    public final LinearLayout footnote;
    public final LinearLayout hidden;
    /**
     * The same LinearLayout as hidden; attachment views added here go into the list that starts
     * hidden.
     */
    public final LinearLayout attachmentContainer;

    /**
     * Arguments are stored as given, with no null checks. Several neighbouring parameters share a
     * type, such as emailField, retailerField and retailerListLink, so swapped arguments still
     * compile and put a view in the wrong field.
     */
    public FeedbackBinding(ConstraintLayout root, LinearLayout addReceiptImageLayout, EditText emailField,
            TextView fileSizeAvailabilityNote, TextView fileSizeLimitText, TextView messageField, EditText retailerField,
            EditText retailerListLink, TextView retailerListText, DrawableAlignedButton selectAttachmentButton,
            View submitButton, DrawableAlignedButton uploadAnotherImageButton, LinearLayout footnote,
            LinearLayout hidden) {
        this.root = root;
        this.addReceiptImageLayout = addReceiptImageLayout;
        this.emailField = emailField;
        this.fileSizeAvailabilityNote = fileSizeAvailabilityNote;
        this.fileSizeLimitText = fileSizeLimitText;
        this.messageField = messageField;
        // Assigned from the same parameter as messageField; giving it its own source would split
        // the two names into different views.
        this.messageInput = messageField;
        this.retailerField = retailerField;
        this.retailerListLink = retailerListLink;
        this.retailerListText = retailerListText;
        this.selectAttachmentButton = selectAttachmentButton;
        this.submitButton = submitButton;
        this.uploadAnotherImageButton = uploadAnotherImageButton;
        this.footnote = footnote;
        this.hidden = hidden;
        this.attachmentContainer = hidden;
    }

    /**
     * Returns the ConstraintLayout passed as root; the binding keeps no other state.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
