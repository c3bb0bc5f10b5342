/*
 * Implements ViewBinding, so getRoot hands out the NestedScrollView the whole sheet sits in. The
 * constructor takes seventeen views and fills eighteen fields, the extra one being a second name
 * for an existing view. Nothing is looked up or checked; each field holds the argument at its
 * place in the list.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvalix.app.ui.ShoppingListItemHeaderPartView;
import com.velvalix.app.ui.ShoppingListQuantityPartView;

/**
 * The binding of the shopping list item sheet: header and quantity parts, the comment input and
 * the three rows (top, middle, bottom) with their dividers and the action button. The bottom
 * row's text shows the item's comment (commentText).
 */
public final class ShoppingListItemBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ImageView leadingImage;
    public final ConstraintLayout topLayout;
    public final TextView topText;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final AppCompatButton actionButton;
    public final ShoppingListItemHeaderPartView headerPartView;
    /**
     * An EditText kept apart from commentText; text typed here does not reach commentText unless
     * code copies it over.
     */
    public final EditText commentInput;
    public final ConstraintLayout inputLayout;
    public final ShoppingListQuantityPartView quantityPartView;
    public final TextView middleText;
    public final ImageView middleImage;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView bottomText;
    /**
     * The same TextView object as bottomText, not a separate view.
     */
    public final TextView commentText;

    /**
     * The three dividers are neighbouring View parameters and middleText and bottomText are both
     * TextView, so arguments in the wrong order still compile.
     */
    public ShoppingListItemBinding(NestedScrollView rootView, ImageView leadingImage, ConstraintLayout topLayout,
            TextView topText, View firstDivider, View secondDivider, View thirdDivider, AppCompatButton actionButton,
            ShoppingListItemHeaderPartView headerPartView, EditText commentInput, ConstraintLayout inputLayout,
            ShoppingListQuantityPartView quantityPartView, TextView middleText, ImageView middleImage,
            ConstraintLayout middleLayout, ConstraintLayout bottomLayout, TextView bottomText) {
        this.rootView = rootView;
        this.leadingImage = leadingImage;
        this.topLayout = topLayout;
        this.topText = topText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.actionButton = actionButton;
        this.headerPartView = headerPartView;
        this.commentInput = commentInput;
        this.inputLayout = inputLayout;
        this.quantityPartView = quantityPartView;
        this.middleText = middleText;
        this.middleImage = middleImage;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        // Taken from the bottomText argument; a separate comment parameter would leave commentText
        // and bottomText pointing at different views.
        this.commentText = bottomText;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
