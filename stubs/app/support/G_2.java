// Stands for androidx.navigation.fragment.NavHostFragment.findNavController (R8 short name app.support.G_2): a finds a fragment's NavController.
package app.support;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class G_2 {
    private G_2() {}
    public static W0.A_2 a(Fragment fragment) { return new W0.A_2(NavHostFragment.findNavController(fragment)); }
}
