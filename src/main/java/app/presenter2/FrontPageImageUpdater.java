/*
 * Copies the front-page image URL of a leaflet taken from a results container onto a shared
 * LeafletRepresentation, changing that object in place. The branch decides what invoke returns.
 * Branches 0 and 1, and any value other than 2, return Unit. Branch 2 returns a value wrapping the
 * representation when the URL was set, and a fixed different value when it was not, so its caller
 * can tell the two outcomes apart.
 */
package app.presenter2;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletPageImageURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FrontPageImageUpdater extends Lambda implements Function1 {
    /**
     * Only 2 behaves differently; every other value runs the same copy and returns Unit.
     */
    public final int branch;
    /**
     * Shared with whoever built this lambda, which sees the updated URL after invoke returns.
     */
    public final LeafletRepresentation representation;

    public FrontPageImageUpdater(LeafletRepresentation leafletRepresentation, int i) {
        super(1);
        this.branch = i;
        this.representation = leafletRepresentation;
    }

    @Override
    public final Object invoke(Object obj) {
        LeafletRepresentation leafletRepresentation = this.representation;
        LeafletPageImageURL frontPageImageURL;
        switch (this.branch) {
            case 0:
                ResultsContainer resultsContainer = (ResultsContainer) obj;
                Intrinsics.checkNotNullParameter(resultsContainer, "leafletContainer");
                List results = resultsContainer.getResults();
                // A null result list, no leaflet or a null URL all leave the representation
                // unchanged; an existing URL is never cleared here.
                Leaflet leaflet = results != null ? (Leaflet) mf.j.x(results) : null;
                if (leaflet != null && (frontPageImageURL = leaflet.getFrontPageImageURL()) != null) {
                    leafletRepresentation.setFrontPageImageURL(frontPageImageURL);
                }
                return Unit.INSTANCE;
            case 1:
                ResultsContainer resultsContainer2 = (ResultsContainer) obj;
                Intrinsics.checkNotNullParameter(resultsContainer2, "leafletContainer");
                List results2 = resultsContainer2.getResults();
                Leaflet leaflet2 = results2 != null ? (Leaflet) mf.j.x(results2) : null;
                if (leaflet2 != null && (frontPageImageURL = leaflet2.getFrontPageImageURL()) != null) {
                    leafletRepresentation.setFrontPageImageURL(frontPageImageURL);
                }
                return Unit.INSTANCE;
            case 2:
                ResultsContainer resultsContainer3 = (ResultsContainer) obj;
                Intrinsics.checkNotNullParameter(resultsContainer3, "leafletContainer");
                List results3 = resultsContainer3.getResults();
                Leaflet leaflet3 = results3 != null ? (Leaflet) mf.j.x(results3) : null;
                if (leaflet3 != null && (frontPageImageURL = leaflet3.getFrontPageImageURL()) != null) {
                    leafletRepresentation.setFrontPageImageURL(frontPageImageURL);
                    // Returning here skips the fallback value below, which is reached only when no
                    // URL was copied.
                    return new Je.b_2(leafletRepresentation);
                }
                return Je.a_2.a;
            default:
                ResultsContainer resultsContainer4 = (ResultsContainer) obj;
                Intrinsics.checkNotNullParameter(resultsContainer4, "leafletContainer");
                List results4 = resultsContainer4.getResults();
                Leaflet leaflet4 = results4 != null ? (Leaflet) mf.j.x(results4) : null;
                if (leaflet4 != null && (frontPageImageURL = leaflet4.getFrontPageImageURL()) != null) {
                    leafletRepresentation.setFrontPageImageURL(frontPageImageURL);
                }
                return Unit.INSTANCE;
        }
    }
}
