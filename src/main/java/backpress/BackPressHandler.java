package backpress;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function1;

import app.ui.ShoppingListClickListener;
import app.ui.SubPageFragment;
import com.velvalix.app.ui.ShoppingListDetailsFragment;
import com.velvalix.app.ui.ShoppingListFragment;

/**
 * A back-press callback that hands each back press, with itself, to a function; or, made for a
 * screen with a kind, handles it for that screen: 1 the sub page goes back, 2 and 3 the shopping
 * list screens leave edit mode. A press that the screen does not take goes on to the activity.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Function1 onBackPressed;
    public final Object owner;
    public final int kind;

    public BackPressHandler(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
        this.owner = null;
        this.kind = 0;
    }

    public BackPressHandler(Object owner, int kind) {
        super(true);
        this.onBackPressed = null;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (this.onBackPressed != null) {
            this.onBackPressed.invoke(this);
            return;
        }
        switch (this.kind) {
            case 1:
                ((SubPageFragment) this.owner).goBack();
                return;
            case 2: {
                ShoppingListDetailsFragment fragment = (ShoppingListDetailsFragment) this.owner;
                if (fragment.isEditMode()) {
                    fragment.setCheckedItemsCount(0);
                    new ShoppingListClickListener(fragment, 0).onClick(null);
                    return;
                }
                break;
            }
            case 3: {
                ShoppingListFragment fragment = (ShoppingListFragment) this.owner;
                if (fragment.isEditMode()) {
                    fragment.getCheckedItems().clear();
                    fragment.toggleEditMode();
                    return;
                }
                break;
            }
            default:
                break;
        }
        setEnabled(false);
        ((Fragment) this.owner).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }
}
