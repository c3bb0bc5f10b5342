/*
 * Handles the result of loading theme worlds for AllThemeWorldsPresenter. Variant 0 builds a grid
 * of ad collections on the attached WorldsOfListActivity, and any other variant shows the failure.
 * The success path sizes images from the screen width, then installs a new layout manager,
 * adapter, edge decoration and impression tracking. It then marks the activity as having data and
 * switches it to content.
 */
package app.presenter2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentCallbacks;
import app.leaflet.AdCollectionAdapter2;
import app.presenter.AppUtilsKt;
import app.ui.ItemActionListener;
import app.ui.ListenerDispatcher;
import app.ui.decor.GridEdgeDecoration;
import app.util.MathUtils;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.ui.WorldsOfListActivity;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pairs.Pair2;
import presentation.StatefulActivity;
import ui.ThumbnailImpressionHelper;

import java.util.List;

public final class ResultsGridHandler extends Lambda implements Function1 {
    public final int variant;
    public final AllThemeWorldsPresenter presenter;

    public ResultsGridHandler(AllThemeWorldsPresenter allThemeWorldsPresenter, int i) {
        super(1);
        this.variant = i;
        this.presenter = allThemeWorldsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ResultsContainer container = (ResultsContainer) obj;
                AllThemeWorldsPresenter allThemeWorldsPresenter = this.presenter;
                ItemActionListener worldsOfListView = (ItemActionListener) allThemeWorldsPresenter.view;
                if (worldsOfListView != null) {
                    ya.x_2 picasso = ((APIClient) allThemeWorldsPresenter.apiClient).picasso;
                    List results = container.getResults();
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // Null results become an empty list, so the adapter and the impression
                    // tracking always receive a list.
                    if (results == null) {
                        results = emptyList;
                    }
                    WorldsOfListActivity activity = (WorldsOfListActivity) worldsOfListView;
                    Intrinsics.checkNotNullParameter(picasso, "picasso");
                    int spanCount;
                    // Tablet width uses two columns; otherwise one column is used.
                    if (activity.isTabletWidth()) {
                        spanCount = 2;
                    } else {
                        spanCount = 1;
                    }
                    // item width: screen width minus the outer and inner spacings, split over the columns
                    int itemWidth;
                    // With a 1080 px screen and 16 px spacing, a tablet gives (1080 - 48) / 2 =
                    // 516 and a phone gives 1080 - 32 = 1048.
                    if (activity.isTabletWidth()) {
                        itemWidth = (AppUtilsKt.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(2131166366) * 3) / 2;
                    } else {
                        itemWidth = AppUtilsKt.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(2131166366) * 2;
                    }
                    AdCollectionAdapter2 adapter = new AdCollectionAdapter2();
                    // imageSize and items are each assigned twice, and the later assignments below
                    // are the values kept.
                    adapter.items = emptyList;
                    adapter.imageSize = "xxlarge";
                    adapter.picasso = picasso;
                    adapter.imageWidth = itemWidth;
                    // Height keeps a 1.77 width-to-height ratio; for example, 516 px wide gives
                    // round(291.5) = 292.
                    adapter.imageHeight = MathUtils.roundToInt(itemWidth / 1.77F);
                    adapter.imageSize = AppUtilsKt.getImageSizeName(itemWidth);
                    adapter.items = results;
                    adapter.adCollectionListener = new ListenerDispatcher(28, activity);
                    Pair2 binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Each successful load sets a new layout manager and adapter, which replace
                    // any previous ones on the list.
                    GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
                    ((RecyclerView) binding.content).setLayoutManager(manager);
                    Pair2 binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    ((RecyclerView) binding2.content).setAdapter(adapter);
                    Pair2 binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // The decoration uses the same spacing dimension as the item width calculation
                    // above.
                    GridEdgeDecoration decoration = new GridEdgeDecoration(activity, spanCount, activity.getResources().getDimensionPixelSize(2131166366),
                            10.0F, true);
                    ((RecyclerView) binding3.content).addItemDecoration(decoration, -1);
                    ThumbnailImpressionHelper impressionHelper = (ThumbnailImpressionHelper) activity.lazyDelegate.getValue();
                    Pair2 binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    // Impression tracking receives the results list through ConsentCallbacks.
                    ThumbnailImpressionHelper.track(impressionHelper, (RecyclerView) binding4.content, activity, false, new ConsentCallbacks(activity, 12, results), 12);
                    activity.hasData = true;
                }
                // The view is read again here, and the content state is set whenever a view is
                // attached at this point.
                ItemActionListener worldsOfListView2 = (ItemActionListener) allThemeWorldsPresenter.view;
                if (worldsOfListView2 != null) {
                    ((StatefulActivity) worldsOfListView2).setStateContent();
                }
                return Unit.INSTANCE;
            default:
                // The throwable is passed to the attached view's error state; with no view it is
                // dropped.
                Throwable it = (Throwable) obj;
                ItemActionListener worldsOfListView3 = (ItemActionListener) this.presenter.view;
                if (worldsOfListView3 != null) {
                    ((StatefulActivity) worldsOfListView3).setStateError(it);
                }
                return Unit.INSTANCE;
        }
    }
}
