/*
 * Grid fragment for LeafletThumbnailsPresenter that shows its content in a two-column
 * RecyclerView. createContentView inflates the recycler and keeps it in a binding, onViewCreated
 * sets the grid layout manager and an edge decoration whose spacing depends on device type, and
 * onDestroyView drops the binding. autoLoad, inherited from BaseGridFragment, is set to false in
 * onCreate right after super.onCreate.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;

import annotations.ViewModelBinding;
import app.databinding.FragmentRecyclerBinding;
import app.presenter.AppUtilsKt;
import app.presenter2.LeafletThumbnailsPresenter;
import app.ui.decor.GridEdgeDecoration;
import kotlin.jvm.internal.Intrinsics;
import presentation.BaseGridFragment;
import presentation.StatefulView;

@ViewModelBinding(LeafletThumbnailsPresenter.class)
public final class OffersGridFragment extends BaseGridFragment<LeafletThumbnailsPresenter> implements StatefulView {
    public FragmentRecyclerBinding binding;

    @Override // presentation.BaseGridFragment
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated with attachToRoot false and then added by hand, so view is the inflated root
        // rather than the container; the cast below needs that root to be a RecyclerView.
        View view = inflater.inflate(R.layout.recycler_view, container, false);
        container.addView(view);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) view;
        // The same RecyclerView is passed twice, as root and as the recyclerView field.
        this.binding = new FragmentRecyclerBinding(recyclerView, recyclerView);
        return recyclerView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.autoLoad = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Leaves binding null between onDestroyView and the next createContentView, which is why
        // onViewCreated null-checks it.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int largeSpacing;
        int smallSpacing;
        // Tablet spacing scales with screen width by integer division: a 1000 px wide screen gives
        // 1000/34 = 29 px and 1000/68 = 14 px. Phones use fixed 6 dp and 4 dp converted to pixels.
        if (isTablet()) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            largeSpacing = AppUtilsKt.getScreenWidth(requireContext) / 34;
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            smallSpacing = AppUtilsKt.getScreenWidth(requireContext2) / 68;
        } else {
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            largeSpacing = AppUtilsKt.dpToPx(requireContext3, 6.0f);
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
            smallSpacing = AppUtilsKt.dpToPx(requireContext4, 4.0f);
        }
        getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        FragmentRecyclerBinding recyclerBinding = this.binding;
        if (recyclerBinding != null) {
            recyclerView = recyclerBinding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        FragmentRecyclerBinding recyclerBinding2 = this.binding;
        if (recyclerBinding2 != null) {
            // The decoration gets the same span count 2 as the layout manager; index -1 appends it
            // after any existing decorations.
            recyclerBinding2.recyclerView.addItemDecoration(new GridEdgeDecoration(2, largeSpacing, smallSpacing), -1);
        }
    }
}
