package app.presenter2;

import app.ui.BaseHost;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.FavoriteAddActivity;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion callback of adding (variant 0) or removing (any other variant) one favorite
 * advertiser on the add-favorites page: shows the success result through the same dialog path as
 * FavoriteAddErrorHandler, with code 100 or 101 and no error. A null advertiser name is passed as
 * "". Nothing happens when no view is attached.
 */
public final class FavoriteUpdateCompleted implements Action {
   // Selects which result code is shown.
   public final int variant;
   public final AddFavoritePagePresenter presenter;
   public final Advertiser advertiser;

   public FavoriteUpdateCompleted(AddFavoritePagePresenter presenter, Advertiser advertiser, int variant) {
      this.variant = variant;
      this.presenter = presenter;
      this.advertiser = advertiser;
   }

   @Override
   public final void run() {
      BaseHost view = (BaseHost) presenter.view;
      if (view != null) {
         String name = advertiser.getName();
         String advName = name == null ? "" : name;
         ((FavoriteAddActivity) view).showLoadError(this.variant == 0 ? 100 : 101, advName, null);
      }
   }
}
