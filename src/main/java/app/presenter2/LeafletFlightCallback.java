package app.presenter2;

import java.util.ArrayList;
import java.util.List;

import app.ui.GridListFragment;
import com.velvalix.app.model.ResultsContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The two outcomes of LeafletDetailPresenter's leaflet flight request: mode 0 the recommended
 * leaflets of the flight, any other mode the request's error. Nothing happens with no view
 * attached.
 */
public final class LeafletFlightCallback extends Lambda implements Function1 {
    public final LeafletDetailPresenter presenter;
    public final int mode;

    public LeafletFlightCallback(LeafletDetailPresenter presenter, int mode) {
        super(1);
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        GridListFragment view = (GridListFragment) presenter.view;
        if (view != null) {
            if (mode == 0) {
                List results = ((ResultsContainer) obj).getResults();
                // A null result list shows as an empty grid.
                view.items = results != null ? results : new ArrayList();
                view.setStateContent();
            } else {
                view.setStateError((Throwable) obj);
            }
        }
        return Unit.INSTANCE;
    }
}
