/*
 * Handles the three outcomes of loading a leaflet selection for LeafletSelectionPresenter, with
 * the variant choosing among them: 0 takes a page of results, 1 takes a failure, and any other
 * value takes the favorite flag. A results page is appended to the activity's item list, and the
 * toolbar shows the advertiser name and the validity range. The adapter is created on the first
 * non-empty page, and later pages notify it of the inserted range. View updates happen only while
 * a view is attached, but the favorite lookup after a results page runs either way.
 */
package app.presenter2;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GridBinding;
import app.leaflet.LeafletAdapter;
import app.support.DateFormatter;
import app.ui.LeafletActionCallback;
import app.ui.IntentHolder3;
import app.ui.MultiCallback;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.ui.LeafletSelectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import presentation.StatefulActivity;
import ui.ThumbnailImpressionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LeafletResultsHandler extends Lambda implements Function1 {
    /**
     * 0 handles results, 1 handles errors, and any other value handles the favorite state.
     */
    public final int variant;
    public final LeafletSelectionPresenter presenter;

    public LeafletResultsHandler(LeafletSelectionPresenter leafletSelectionPresenter, int i) {
        // Declares arity 1, because invoke takes a single argument.
        super(1);
        this.variant = i;
        this.presenter = leafletSelectionPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ResultsContainer container = (ResultsContainer) obj;
                // A container with null results does nothing and still returns Unit, leaving the
                // view as it was.
                if (container.getResults() != null) {
                    List results = container.getResults();
                    Intrinsics.checkNotNull(results);
                    // a short page or enough loaded pages means there is nothing more to load
                    boolean z = results.size() < 16;
                    LeafletSelectionPresenter leafletSelectionPresenter = this.presenter;
                    // pageIndex counts loaded pages of 16. For example, pageIndex 3 against 40
                    // total gives 48 >= 40, so this is the last page even if a full 16 came back.
                    if (leafletSelectionPresenter.pageIndex * 16 >= container.getTotalResults()) {
                        z = true;
                    }
                    IntentHolder3 leafletSelectionView = (IntentHolder3) leafletSelectionPresenter.view;
                    String str = null;
                    if (leafletSelectionView != null) {
                        Flight flight = leafletSelectionPresenter.flight;
                        Intrinsics.checkNotNull(flight);
                        List results2 = container.getResults();
                        Intrinsics.checkNotNull(results2);
                        ya.x_2 picasso = ((APIClient) leafletSelectionPresenter.apiClient).picasso;
                        LeafletSelectionActivity activity = (LeafletSelectionActivity) leafletSelectionView;
                        Intrinsics.checkNotNullParameter(picasso, "picasso");
                        // The page size set here is the same 16 used in the last-page checks
                        // above.
                        activity.count = 16;
                        activity.lastPage = z;
                        ArrayList leaflets = activity.items;
                        // The new page is appended to activity.items, the same list passed to the
                        // adapter when it is first built.
                        mf.p_2.l(leaflets, (Iterable) results2);
                        Advertiser advertiser = flight.getAdvertiser();
                        String name;
                        // A missing advertiser or a missing name falls back to an empty title.
                        if (advertiser == null || (name = advertiser.getName()) == null) {
                            name = "";
                        }
                        // The validity subtitle is the range from validFrom to validTo in
                        // dd.MM.yyyy form.
                        String validity = DateFormatter.formatDateRange("dd.MM.yyyy", flight.getValidFrom(), flight.getValidTo());
                        Toolbar toolbar = activity.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(name);
                        }
                        Toolbar toolbar2 = activity.toolbar;
                        if (toolbar2 != null) {
                            toolbar2.setSubtitle(validity);
                        }
                        // An empty page leaves the adapter and the impression tracking untouched.
                        // The validity text and hasData are still updated.
                        if (!((Collection) results2).isEmpty()) {
                            g1.L_2 adapter = activity.adapter;
                            // The first non-empty page builds the adapter with the tablet flag, a
                            // header item and a footer item, then attaches it to the list.
                            if (adapter == null) {
                                LeafletAdapter leafletAdapter = new LeafletAdapter(activity, picasso, leaflets);
                                leafletAdapter.setLargeScreen(activity.isTabletWidth());
                                leafletAdapter.setHeaderItem(new LeafletActionCallback(activity, 0));
                                leafletAdapter.setFooterItem(new LeafletActionCallback(activity, 1));
                                activity.adapter = leafletAdapter;
                                GridBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                ((RecyclerView) binding.list).setAdapter(leafletAdapter);
                            } else {
                                // Later pages report an inserted range. For example, 32 items
                                // after appending 16 give lastIndex 31, so the range starts at 16
                                // and holds 16 items.
                                int lastIndex = leaflets.size() - 1;
                                adapter.a.e(lastIndex - results2.size() + 1, results2.size());
                            }
                            // Impression tracking is started on the list after each non-empty
                            // page.
                            ThumbnailImpressionHelper impressionHelper = (ThumbnailImpressionHelper) activity.lazyHelper.getValue();
                            GridBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ThumbnailImpressionHelper.track(impressionHelper, (RecyclerView) binding2.list, activity, false, new MultiCallback(8, activity), 12);
                        }
                        // When the status equals 3, the label shows the relative end time; for any
                        // other status the label is hidden.
                        if (DateFormatter.getTimeWindowStatus(flight.getValidFrom(), flight.getValidTo()) == 3) {
                            GridBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            String validUntil = DateFormatter.formatRelativeTime(activity, flight.getValidTo(), false, false);
                            ((TextView) binding3.label).setText(validUntil);
                            GridBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((TextView) binding4.label).setVisibility(0);
                        } else {
                            GridBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            ((TextView) binding5.label).setVisibility(8);
                        }
                        // hasData is set once the page has been applied to the activity, even when
                        // the page was empty.
                        activity.hasData = true;
                    }
                    // The favorite state is requested whether or not a view is attached. A missing
                    // flight or advertiser passes null as the id.
                    Flight flight2 = leafletSelectionPresenter.flight;
                    if (flight2 != null) {
                        Advertiser advertiser2 = flight2.getAdvertiser();
                        if (advertiser2 != null) {
                            str = advertiser2.getId();
                        }
                    }
                    leafletSelectionPresenter.loadFavorite(str);
                    // The view is read again and switched to content only after all the updates
                    // above.
                    IntentHolder3 leafletSelectionView2 = (IntentHolder3) leafletSelectionPresenter.view;
                    if (leafletSelectionView2 != null) {
                        ((StatefulActivity) leafletSelectionView2).setStateContent();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The failure is logged, then its string form is shown as the error text if a view
                // is attached.
                Throwable it = (Throwable) obj;
                d2.d_2 logger = ch.a_2.a;
                it.toString();
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.s(args);
                IntentHolder3 leafletSelectionView3 = (IntentHolder3) this.presenter.view;
                if (leafletSelectionView3 != null) {
                    String message = it.toString();
                    ((StatefulActivity) leafletSelectionView3).showError(message);
                }
                return Unit.INSTANCE;
            default:
                // A null flag counts as not favorite. The options menu is invalidated so it is
                // rebuilt with the new state.
                Boolean bool = (Boolean) obj;
                IntentHolder3 leafletSelectionView4 = (IntentHolder3) this.presenter.view;
                if (leafletSelectionView4 != null) {
                    LeafletSelectionActivity leafletSelectionActivity = (LeafletSelectionActivity) leafletSelectionView4;
                    leafletSelectionActivity.isFavorite = bool != null ? bool.booleanValue() : false;
                    leafletSelectionActivity.invalidateOptionsMenu();
                }
                return Unit.INSTANCE;
        }
    }
}
