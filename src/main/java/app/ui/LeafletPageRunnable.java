/*
 * Deferred task for a LeafletPageViewActivity. Kind 0 fades the page number out, and any other
 * kind dismisses the activity's progress dialog if it is showing, then clears the reference.
 */
package app.ui;

import android.app.Dialog;

import com.velvalix.app.ui.LeafletPageViewActivity;

import app.ui.list.AlertDialog;

public final class LeafletPageRunnable implements Runnable {
   public final int kind;
   public final LeafletPageViewActivity activity;

   public LeafletPageRunnable(LeafletPageViewActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      LeafletPageViewActivity activity = this.activity;
      switch (this.kind) {
         case 0: {
            activity.fadePageNumberOut();
            return;
         }
         default: {
            Dialog dialog = activity.getProgressDialog();
            if (dialog != null && dialog.isShowing()) {
               AlertDialog overlay = activity.getProgressDialog();
               if (overlay != null) {
                  overlay.dismiss();
               }
               // The field is cleared only when a dialog was showing, so a dialog that exists but
               // is hidden stays referenced.
               activity.setProgressDialog(null);
            }
            return;
         }
      }
   }
}
