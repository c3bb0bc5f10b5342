package app.ui.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the permission request screen (fragment_permission_request), built by
 * PermissionRequestFragment: the toolbar, the message and the two buttons (ask again, open the
 * app's settings). kind is the number the release build gave this layout among its bindings.
 */
public final class BindingHolder implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final TextView messageView;
    public final Toolbar toolbar;
    public final int kind;

    public BindingHolder(ConstraintLayout root, AppCompatButton firstButton,
            AppCompatButton secondButton, TextView messageView, Toolbar toolbar, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageView = messageView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
