/*
 * Mutable holder for a store, its opening intervals and three result containers, each null until
 * assigned.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;

import java.util.List;

public final class StoreDetailsState {
    public Store store;

    public List openIntervals;

    public ResultsContainer primaryResults;

    public ResultsContainer secondaryResults;

    public ResultsContainer tertiaryResults;

    public StoreDetailsState() {
    }
}
