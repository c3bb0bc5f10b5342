// Stands for androidx.activity.result.ActivityResultLauncher (R8 short name f.b_2): a launches; of wraps a launcher the library made.
package f;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public abstract class b_2<I> extends ActivityResultLauncher<I> {
    public void a(I input) { launch(input); }

    public static <I> b_2<I> of(ActivityResultLauncher<I> launcher) {
        return launcher instanceof b_2 ? (b_2<I>) launcher : new d_2<>(launcher);
    }
}
