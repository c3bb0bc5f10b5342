// Stands for androidx.viewpager2.adapter.FragmentStateAdapter (R8 short name x1.a_2): e the item count, w makes the fragment of a page.
package x1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class a_2 extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public a_2(FragmentManager fragmentManager, Lifecycle lifecycle) { super(fragmentManager, lifecycle); }
    public abstract int e();
    public abstract Fragment w(int position);
    @Override public int getItemCount() { return e(); }
    @Override public Fragment createFragment(int position) { return w(position); }
}
