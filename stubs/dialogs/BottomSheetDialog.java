// Stands for material's BottomSheetDialog as the release build named it (theme first, then context); the same class as H4.j, under the name ActionDelegate uses.
package dialogs;

import android.content.Context;

public class BottomSheetDialog extends H4.j {
    public BottomSheetDialog(int theme, Context context) {
        super(theme, context);
    }
}
