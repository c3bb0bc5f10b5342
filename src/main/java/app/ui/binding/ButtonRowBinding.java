package app.ui.binding;

import android.view.View;

/**
 * The binding of the shopping-centre sheet (dialog_shopping_center), filled field by field by
 * ShoppingCenterDialogFragment once every view was found: the title, the list of the centre's
 * stores and the offers line. Readers cast each view to its type.
 */
public final class ButtonRowBinding {
    public View titleView;
    public View bottomView;
    public View offersView;

    public ButtonRowBinding() {
    }
}
