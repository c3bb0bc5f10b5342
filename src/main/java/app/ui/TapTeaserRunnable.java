/*
 * Runnable that forwards to one of two static helpers on TapTeaserPartView with the stored view:
 * kind 0 calls the advance helper, and any other kind calls the start helper.
 */
package app.ui;

import com.velvalix.app.ui.TapTeaserPartView;

public final class TapTeaserRunnable implements Runnable {
   public final int kind;
   public final TapTeaserPartView view;

   public TapTeaserRunnable(TapTeaserPartView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            TapTeaserPartView.advanceRunnable$lambda$2(this.view);
            return;
         default:
            TapTeaserPartView.startRunnable$lambda$3(this.view);
            return;
      }
   }
}
