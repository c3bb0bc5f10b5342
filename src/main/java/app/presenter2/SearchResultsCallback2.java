/*
 * Handles the two kinds of value delivered to a LeafletDetailPresenter callback. Step 0 takes a
 * ResultsContainer, builds a list from its results with ItemComparator(12), and shows that list in
 * the GridListFragment, or the empty layout when the list is empty. Any other step puts the
 * fragment into its error state. Both branches do nothing when the presenter has no attached view.
 */
package app.presenter2;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemComparator;
import app.binding.GridBinding;
import app.leaflet.LeafletListAdapter2;
import app.shopping.ActionDispatcher;
import app.ui.GridListFragment;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.ResultsContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulView;

import java.util.List;

public final class SearchResultsCallback2 extends Lambda implements Function1 {
    /**
     * 0 selects the results branch; any other value treats the argument as a Throwable.
     */
    public final int step;
    public final LeafletDetailPresenter owner;

    public SearchResultsCallback2(LeafletDetailPresenter owner, int step) {
        super(1);
        this.step = step;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.step) {
            case 0: {
                ResultsContainer container = (ResultsContainer) p1;
                LeafletDetailPresenter owner = this.owner;
                GridListFragment fragment = (GridListFragment) owner.view;
                if (fragment != null) {
                    ya.x_2 picasso = ((APIClient) owner.apiClient).picasso;
                    List results = container.getResults();
                    List list;
                    // Null results take mf.r_2.a instead of the comparator path, and the isEmpty
                    // check below then decides which layout is shown.
                    if (results != null) {
                        list = mf.j.J((Iterable) results, new ItemComparator(12));
                    } else {
                        list = mf.r_2.a;
                    }
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    // fragment.items is replaced before either branch runs, so it matches whatever
                    // is displayed next.
                    fragment.items = list;
                    // An empty list shows binding.first (0 is VISIBLE) and hides the RecyclerView
                    // (8 is GONE). The adapter is not replaced, so any earlier adapter stays
                    // attached but hidden.
                    if (list.isEmpty()) {
                        GridBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LinearLayout) binding.first).setVisibility(0);
                        GridBinding listBinding = fragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        ((RecyclerView) listBinding.recyclerView).setVisibility(8);
                        fragment.setStateContent();
                    } else {
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // A new adapter is built on every delivery. Its grid mode follows
                        // fragment.isTablet() at that moment.
                        LeafletListAdapter2 adapter = new LeafletListAdapter2(context, picasso, list);
                        // Item actions go to an ActionDispatcher built with 23 and the fragment.
                        adapter.listener = new ActionDispatcher(23, fragment);
                        adapter.compact = fragment.isTablet();
                        GridBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                        GridBinding emptyBinding = fragment.binding;
                        Intrinsics.checkNotNull(emptyBinding);
                        ((LinearLayout) emptyBinding.first).setVisibility(8);
                        GridBinding listBinding = fragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        ((RecyclerView) listBinding.recyclerView).setVisibility(0);
                        fragment.setStateContent();
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) p1;
                GridListFragment fragment = (GridListFragment) this.owner.view;
                if (fragment != null) {
                    ((StatefulView) fragment).setStateError(error);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
