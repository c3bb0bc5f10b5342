/*
 * Shows a presenter-driven list as a grid of RecyclerView cells and reports which cells are seen
 * through a ThumbnailImpressionHelper. createContentView inflates the layout and builds the
 * GridBinding. onViewCreated then gives the list a grid layout manager, edge spacing and
 * impression tracking. onStart and onStop switch tracking on and off through updateTracking. The
 * binding exists only between createContentView and onDestroyView, so every read of it through
 * checkNotNull depends on that window. The helper and the span count are created lazily on first
 * use and kept for the life of the fragment instance, across view recreations.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;

import app.binding.GridBinding;
import annotations.ViewModelBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.LeafletDetailPresenter;
import app.ui.decor.GridEdgeDecoration;
import app.ui.list.LayoutSizeListener;
import kotlin.Lazy;
import helpers.LazyFactory;
import helpers.ViewFinder;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseGridFragment;
import presentation.StatefulView;
import ui.ThumbnailImpressionHelper;

@ViewModelBinding(LeafletDetailPresenter.class)
public final class GridListFragment extends BaseGridFragment<LeafletDetailPresenter> implements StatefulView {
    public GridBinding binding;
    public List items;
    /**
     * Built by the factory on the first getValue. Every later call in this class gets that same
     * helper, so the hidden flag set in one method is seen in the others.
     */
    public final Lazy impressionTracker = LazyFactory.create(FactoryKind.twentiethFactory);
    public final ArrayList pendingItems = new ArrayList();
    /**
     * Read once for the layout manager and once for the decoration. Because the lazy value is
     * computed only once, the two always use the same column count.
     */
    public final Lazy spanCount = LazyFactory.create(new DeferredFactory(4, this));

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Inflated without attaching and then added to the container by hand, so the root sits
        // inside the container before the binding is built and returned.
        View inflate = layoutInflater.inflate(2131558573, viewGroup, false);
        viewGroup.addView(inflate);
        // i follows the id being looked up, so if a lookup fails the exception names the view that
        // was actually missing.
        int i = R.id.header;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(inflate, R.id.header);
        if (linearLayout != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(inflate, R.id.list);
            if (recyclerView != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new GridBinding(frameLayout, linearLayout, recyclerView, frameLayout, 5);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                return frameLayout;
            }
        }
        // Reached when either lookup returns null. getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets hidden to z. Then it sends ON_PAUSE to the helper when z is true and ON_RESUME when
     * false. onStart passes false and onStop passes true.
     */
    public void updateTracking(boolean z) {
        ((ThumbnailImpressionHelper) this.impressionTracker.getValue()).hidden = z;
        if (z) {
            // Pausing and resuming use the view's lifecycle owner, so the events match the view
            // currently on screen and not the fragment.
            ThumbnailImpressionHelper thumbnailImpressionHelper = (ThumbnailImpressionHelper) this.impressionTracker.getValue();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

            thumbnailImpressionHelper.onLifecycleEvent(viewLifecycleOwner, Lifecycle.Event.ON_PAUSE);
            return;
        }
        ThumbnailImpressionHelper thumbnailImpressionHelper2 = (ThumbnailImpressionHelper) this.impressionTracker.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");

        thumbnailImpressionHelper2.onLifecycleEvent(viewLifecycleOwner2, Lifecycle.Event.ON_RESUME);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // autoLoad is cleared right after the base onCreate, so the base class's value is
        // overridden before any view exists.
        this.autoLoad = false;
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the old view tree. Later reads
        // through checkNotNull throw until createContentView runs again.
        this.binding = null;
    }

    public void onStart() {
        super.onStart();
        updateTracking(false);
    }

    public void onStop() {
        super.onStop();
        updateTracking(true);
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");

        // 16 dp converted to pixels for the device density. The same value is used for both
        // horizontal and vertical spacing below.
        int dpToPx = AppUtilsKt.dpToPx(requireContext, 16.0f);
        getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), ((Number) this.spanCount.getValue()).intValue());
        GridBinding gridBinding = this.binding;
        // Throws if the binding is null, which happens only if createContentView did not run for
        // this view.
        Intrinsics.checkNotNull(gridBinding);
        ((RecyclerView) gridBinding.recyclerView).setLayoutManager(gridLayoutManager);
        GridBinding gridBinding2 = this.binding;
        Intrinsics.checkNotNull(gridBinding2);
        int intValue = ((Number) this.spanCount.getValue()).intValue();
        // includeEdge and applyTop add spacing on the outer edges and above the first row as well
        // as between cells.
        GridEdgeDecoration gridEdgeDecoration = new GridEdgeDecoration();
        gridEdgeDecoration.includeEdge = true;
        gridEdgeDecoration.spanCount = intValue;
        gridEdgeDecoration.verticalSpacing = dpToPx;
        gridEdgeDecoration.spacing = dpToPx;
        gridEdgeDecoration.applyTop = true;
        ((RecyclerView) gridBinding2.recyclerView).addItemDecoration(gridEdgeDecoration, -1);
        ThumbnailImpressionHelper thumbnailImpressionHelper = (ThumbnailImpressionHelper) this.impressionTracker.getValue();
        // Impressions stay hidden from binding until onStart's updateTracking(false) shows them.
        thumbnailImpressionHelper.hidden = true;
        GridBinding gridBinding3 = this.binding;
        Intrinsics.checkNotNull(gridBinding3);
        RecyclerView recyclerView = (RecyclerView) gridBinding3.recyclerView;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");

        // Attaches the helper to the list for the view lifecycle, with a MultiCallback of kind 6
        // pointing back to this fragment. The 12 tells bind$default which of the later arguments
        // take their defaults.
        ThumbnailImpressionHelper.bind$default(thumbnailImpressionHelper, recyclerView, viewLifecycleOwner, false, new MultiCallback(6, this), 12);

        // The global-layout listener is added only on API 29 and above. On older versions nothing
        // here reacts to layout changes of the content frame.
        if (Build.VERSION.SDK_INT >= 29) {
            GridBinding gridBinding4 = this.binding;
            Intrinsics.checkNotNull(gridBinding4);

            ViewTreeObserver viewTreeObserver = ((FrameLayout) gridBinding4.contentFrame).getViewTreeObserver();
            if (viewTreeObserver != null) {
                // LayoutSizeListener of kind 2 gets this fragment, so layout passes of the frame
                // call back into it.
                viewTreeObserver.addOnGlobalLayoutListener(new LayoutSizeListener(2, this));
            }
        }
    }
}
