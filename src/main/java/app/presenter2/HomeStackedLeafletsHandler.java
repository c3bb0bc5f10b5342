/*
 * Loads the stacked leaflets for a FavoritesPresenter's home screen through one Function1 class
 * whose mode picks the step. The default mode takes a Configuration, settles the page size, zips
 * two API requests and sends the result to mode 1 and any failure to mode 2. Mode 1 keeps spread
 * leaflets and loads them, or schedules a scroll reset when none came back. Mode 2 also resets the
 * scroll, and mode 0 puts the view into its error state.
 */
package app.presenter2;

import app.logging.LoggerHolder;
import presentation.StatefulView;
import app.ui.FavoritesFragment;
import app.presenter.AppUtilsKt;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.LeafletRepresentation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeStackedLeafletsHandler extends Lambda implements Function1 {
    public final int mode;
    public final FavoritesPresenter callback;

    public HomeStackedLeafletsHandler(FavoritesPresenter presenter, int mode) {
        super(1);
        this.mode = mode;
        this.callback = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    // Mode 0 logs with no arguments, then shows the throwable as the view's error
                    // state when a view is attached.
                    Throwable throwable = (Throwable) obj;
                    LoggerHolder.d(new Object[0]);
                    FavoritesFragment view = (FavoritesFragment) callback.view;
                    if (view != null) {
                        ((StatefulView) view).setStateError(throwable);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CombinedResults2 adFlightHolder = (CombinedResults2) obj;
                    Collection leaflets = (Collection) adFlightHolder.retailerFeeds;
                    FavoritesPresenter presenter = callback;
                    // A null or empty retailerFeeds skips loading and only schedules a scroll
                    // reset.
                    if (leaflets != null && !leaflets.isEmpty()) {
                        Iterable iterable = (Iterable) adFlightHolder.retailerFeeds;
                        ArrayList arrayList = new ArrayList();
                        for (Object next : iterable) {
                            // Boolean.TRUE.equals treats a null flag as not spread. Example: flags
                            // true, null and false keep only the first leaflet.
                            if (Boolean.TRUE.equals(((LeafletRepresentation) next).getSpreadLeaflet())) {
                                arrayList.add(next);
                            }
                        }
                        // The footer action gets the whole result holder, not only the filtered
                        // leaflets.
                        FavoritesPresenter.loadLeaflets(presenter, arrayList,
                                new FooterUpdateAction(adFlightHolder, presenter));
                    } else {
                        FavoritesPresenter.scheduleScrollReset(presenter);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Throwable throwable2 = (Throwable) obj;
                    // A failed fetch gets the same scroll reset as an empty result, then is
                    // logged.
                    FavoritesPresenter.scheduleScrollReset(callback);
                    LoggerHolder.d(new Object[0]);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Configuration config = (Configuration) obj;
                    // A null configuration or missing value keeps the previous
                    // pageSize.
                    Integer num = (config == null) ? null : config.getTopStackedLeafletsOnHomeScreen();
                    FavoritesPresenter favoritesPresenter = callback;
                    if (num != null) {
                        favoritesPresenter.pageSize = config.getTopStackedLeafletsOnHomeScreen();
                    }
                    int count = favoritesPresenter.pageSize;
                    // The leaflet request for count entries and the cashback request with argument
                    // 32 run together, and LeafletsZipper(0) combines them. If either request
                    // fails, the zipped Single fails and mode 2 handles it.
                    Single.zip(
                            ((APIClient) favoritesPresenter.apiClient).fetchById(count),
                            ((APIClient) favoritesPresenter.apiClient).fetchCashbacksForStore(32).subscribeOn(AppUtilsKt.msgTime()),
                            new LeafletsZipper(0))
                        .subscribeOn(AppUtilsKt.workScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            new ErrorConsumer(new HomeStackedLeafletsHandler(favoritesPresenter, 1), 16),
                            new ErrorConsumer(new HomeStackedLeafletsHandler(favoritesPresenter, 2), 17));
                    return Unit.INSTANCE;
                }
        }
    }
}
