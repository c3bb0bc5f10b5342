/*
 * A one-argument Kotlin function that passes a ResultsContainer and the captured boolean to
 * StoresListPresenter.applyResults. All four branches chosen by $r8$classId run the same code, so
 * the id does not change the outcome. A null container throws from Intrinsics.checkNotNull before
 * applyResults runs.
 */
package app.presenter2;

import com.velvalix.app.model.ResultsContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultsRefreshCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    /**
     * Captured at construction and passed unchanged as the third argument of applyResults.
     */
    public final boolean f$1;
    public final StoresListPresenter f$2;

    /**
     * The presenter comes before the boolean here, while the fields hold them as f$2 and f$1.
     */
    public ResultsRefreshCallback(StoresListPresenter storesListPresenter, boolean z, int i) {
        super(1);
        this.$r8$classId = i;
        this.f$2 = storesListPresenter;
        this.f$1 = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // The id only selects among identical branches; case 0 and default do the same work.
        switch (this.$r8$classId) {
            case 0:
                ResultsContainer resultsContainer = (ResultsContainer) obj;
                Intrinsics.checkNotNull(resultsContainer);
                StoresListPresenter.applyResults(this.f$2, resultsContainer, this.f$1);
                return Unit.INSTANCE;
            case 1:
                ResultsContainer resultsContainer2 = (ResultsContainer) obj;
                Intrinsics.checkNotNull(resultsContainer2);
                StoresListPresenter.applyResults(this.f$2, resultsContainer2, this.f$1);
                return Unit.INSTANCE;
            case 2:
                ResultsContainer resultsContainer3 = (ResultsContainer) obj;
                Intrinsics.checkNotNull(resultsContainer3);
                StoresListPresenter.applyResults(this.f$2, resultsContainer3, this.f$1);
                return Unit.INSTANCE;
            default:
                ResultsContainer resultsContainer4 = (ResultsContainer) obj;
                Intrinsics.checkNotNull(resultsContainer4);
                StoresListPresenter.applyResults(this.f$2, resultsContainer4, this.f$1);
                return Unit.INSTANCE;
        }
    }
}
