// Stands for the Facebook SDK's sensitive-view check for suggested events (the release build's name ShoppingListItemTypeToken; the SDK is not served): password and other sensitive inputs are skipped.
package app.privacy;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public final class ShoppingListItemTypeToken {
    private ShoppingListItemTypeToken() {}

    public static boolean shouldSkip(View view) {
        if (view instanceof EditText) {
            int variation = ((EditText) view).getInputType() & InputType.TYPE_MASK_VARIATION;
            return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        }
        return false;
    }
}
