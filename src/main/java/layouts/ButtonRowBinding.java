/*
 * Binds the icon-and-message dialog layout. inflate creates the layout detached from any parent,
 * looks up its two required children by id and wraps them together with the root. It throws when
 * either child is missing.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvalix.app.R;

/**
 * The binding of a dialog's content of an icon above a message (dialog_icon_message), as the
 * leaflet scanner shows it (LeafletDataCallbacks): the root, the icon and the message.
 */
public final class ButtonRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView messageView;

    public ButtonRowBinding(LinearLayout rootView, ImageView iconView, TextView messageView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller decides where the root goes.
     * id always holds the id currently being looked up, so the exception names the icon if that
     * lookup fails, otherwise the message.
     */
    public static ButtonRowBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_icon_message, null, false);
        int id = R.id.dialog_icon_message_icon;
        ImageView icon = root.findViewById(id);
        if (icon != null) {
            id = R.id.dialog_icon_message_text;
            TextView message = root.findViewById(id);
            if (message != null) {
                // The cast relies on the layout's root being a LinearLayout.
                return new ButtonRowBinding((LinearLayout) root, icon, message);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
