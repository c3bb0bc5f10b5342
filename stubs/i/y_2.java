// Stands for androidx.appcompat.app.AppCompatDialog (R8 short name i.y_2): the callers only dismiss it.
package i;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

public class y_2 extends AppCompatDialog {
    public y_2(Context context, int theme) { super(context, theme); }
}
