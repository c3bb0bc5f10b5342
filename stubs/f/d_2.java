// Stands for androidx.activity.result.ActivityResultRegistry's launcher (R8 short name f.d_2); hands every call to the library's launcher.
package f;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class d_2<I> extends b_2<I> {
    public final ActivityResultLauncher<I> launcher;
    public d_2(ActivityResultLauncher<I> launcher) { this.launcher = launcher; }
    @Override public void launch(I input, ActivityOptionsCompat options) { launcher.launch(input, options); }
    @Override public void unregister() { launcher.unregister(); }
    @Override public ActivityResultContract<I, ?> getContract() { return launcher.getContract(); }
}
