/*
 * Error callback for adding an advertiser to favorites. Given a Throwable, it shows a load error
 * on the FavoriteAddActivity view with the advertiser's name, using code 100 for variant 0 and 101
 * for any other variant. When the presenter has no view, nothing is shown.
 */
package app.presenter2;

import app.ui.BaseHost;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.FavoriteAddActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FavoriteAddErrorHandler extends Lambda implements Function1 {
   // Selects which result code is shown.
   public final int variant;
   public final AddFavoritePagePresenter presenter;
   public final Advertiser advertiser;

   public FavoriteAddErrorHandler(AddFavoritePagePresenter presenter, Advertiser advertiser, int variant) {
      super(1);
      this.variant = variant;
      this.presenter = presenter;
      this.advertiser = advertiser;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.variant) {
         case 0: {
            Throwable throwable = (Throwable) o;
            // The view is read when the error arrives, not at construction, so a view that has
            // detached by then is skipped.
            BaseHost view = (BaseHost) presenter.view;
            if (view != null) {
               String name = advertiser.getName();
               // A null name is passed as "", so showLoadError never receives a null name.
               String advName = name == null ? "" : name;
               ((FavoriteAddActivity) view).showLoadError(100, advName, throwable);
            }
            return Unit.INSTANCE;
         }
         // Every variant other than 0 lands here, not just 1.
         default: {
            Throwable throwable = (Throwable) o;
            BaseHost view = (BaseHost) presenter.view;
            if (view != null) {
               String name = advertiser.getName();
               String advName = name == null ? "" : name;
               ((FavoriteAddActivity) view).showLoadError(101, advName, throwable);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
