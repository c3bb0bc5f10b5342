package backpress;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function1;

/**
 * A back-press callback that hands each back press, with itself, to a function.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public BackPressHandler(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        this.onBackPressed.invoke(this);
    }
}
