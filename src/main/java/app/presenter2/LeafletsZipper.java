package app.presenter2;

import com.velvalix.app.model.ResultsContainer;

/**
 * Zip function of the favorites screen's footer request (HomeStackedLeafletsHandler mode 3):
 * kind 0 pairs the results of the stacked leaflets page (first) with those of the favorite leaflets
 * page (second) in a CombinedResults2, which mode 1 then shows.
 */
public final class LeafletsZipper implements Ce.b_2 {
    public final int kind;

    public LeafletsZipper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b(Object first, Object second) {
        return new CombinedResults2(((ResultsContainer) first).getResults(), ((ResultsContainer) second).getResults());
    }
}
