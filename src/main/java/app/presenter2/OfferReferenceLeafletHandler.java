/*
 * Handles a loaded leaflet by storing it on the presenter and looking for the stored offer
 * reference's entry that points into that leaflet. When one is found, the presenter's pageNumber
 * is set from its page index, and startScanIfAllowed runs at the end.
 */
package app.presenter2;

import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.OfferReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class OfferReferenceLeafletHandler extends Lambda implements Function1 {
   public final LeafletPagePresenter presenter;
   public final OfferReference it;

   public OfferReferenceLeafletHandler(LeafletPagePresenter presenter, OfferReference reference) {
      super(1);
      this.presenter = presenter;
      this.it = reference;
   }

   @Override
   public final Object invoke(Object o) {
      Leaflet leaflet = (Leaflet) o;
      LeafletPagePresenter presenter = this.presenter;
      presenter.leaflet = leaflet;
      int id = leaflet.getId();
      List<OfferReference.Reference> references = it.getReferences();
      if (references != null) {
         // Find the reference that points into the loaded leaflet.
         OfferReference.Reference match = null;
         // Only the first reference whose leaflet id matches is used. A null leafletId never
         // matches.
         for (OfferReference.Reference candidate : references) {
            Integer leafletId = candidate.getLeafletId();
            if (leafletId != null && leafletId.intValue() == id) {
               match = candidate;
               break;
            }
         }
         if (match != null) {
            Integer pageIndex = match.getPageIndex();
            // For example, page index 0 gives pageNumber 1, and a null index sets pageNumber to
            // null. When nothing matches, pageNumber keeps its earlier value.
            presenter.pageNumber = pageIndex != null ? Integer.valueOf(pageIndex.intValue() + 1) : null;
         }
      }
      // Runs whether or not a match was found, after both leaflet and pageNumber have been
      // updated.
      LeafletPagePresenter.startScanIfAllowed(presenter);
      return Unit.INSTANCE;
   }
}
