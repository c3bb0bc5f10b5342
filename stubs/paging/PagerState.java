// Stands for viewpager2's FragmentStateAdapter state (the release build's name PagerState): its fragment manager, the fragments by item id and its event dispatcher.
package paging;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.RecyclerView;

import collection.FragmentSparseArray;
import dispatch.LifecycleDispatcher;

public abstract class PagerState extends RecyclerView.Adapter {
    public e0_2 fragmentManager;
    public final FragmentSparseArray fragments = new FragmentSparseArray();
    public final LifecycleDispatcher dispatcher = new LifecycleDispatcher();
}
