package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The bindings that the release build merged under one name; kind is the number it gave the
 * layout among its bindings.
 * <ul>
 * <li>The permission request screen (fragment_permission_request), built by
 * PermissionRequestFragment: the toolbar, the message and the two buttons (ask again, open the
 * app's settings).</li>
 * <li>The favorite keywords list (kind 6): the "create search" button, the empty state, the
 * coordinator (fourthView, the snackbar's parent) and the list.</li>
 * <li>The cashback receipt help pager (kind 4): the button, the page indicator and the pager.</li>
 * <li>A teaser card's cashback item: its image, label, value and feed title texts.</li>
 * </ul>
 */
public final class BindingHolder implements ViewBinding {
    public final View root;
    public final int kind;
    public AppCompatButton firstButton;
    public AppCompatButton secondButton;
    public TextView messageView;
    public Toolbar toolbar;
    public View button;
    public View emptyLayout;
    public View fourthView;
    public View recyclerView;
    public View pageIndicator;
    public View pager;
    public View layout;
    public View image;
    public View labelText;
    public View valueText;
    public View feedTitleText;

    public BindingHolder(ConstraintLayout root, AppCompatButton firstButton,
            AppCompatButton secondButton, TextView messageView, Toolbar toolbar, int kind) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.messageView = messageView;
        this.toolbar = toolbar;
        this.kind = kind;
    }

    public BindingHolder(View root, View button, View emptyLayout, View fourthView, View recyclerView, int kind) {
        this.root = root;
        this.button = button;
        this.emptyLayout = emptyLayout;
        this.fourthView = fourthView;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    public BindingHolder(View root, View button, View pageIndicator, View pager, int kind) {
        this.root = root;
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.kind = kind;
    }

    public BindingHolder(View root, View valueText, View layout, View image, View labelText, View feedTitleText) {
        this.root = root;
        this.valueText = valueText;
        this.layout = layout;
        this.image = image;
        this.labelText = labelText;
        this.feedTitleText = feedTitleText;
        this.kind = 0;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
