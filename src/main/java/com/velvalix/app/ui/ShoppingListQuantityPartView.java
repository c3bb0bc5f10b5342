/*
 * Inflates a quantity stepper layout into this ConstraintLayout, requires five child views and
 * keeps three of them in a MultiRoleHolder binding. The constructor starts quantity at 1, shows it
 * in the text view, and gives each of two image buttons a ShoppingListQuantityClickListener tagged
 * 0 or 1 that receives this view. updateButtonIcons chooses one of two drawables for the holder's
 * secondary view, depending on whether quantity is exactly 1.
 */
package com.velvalix.app.ui;

import app.dispatch2.TaskDispatcher;

import app.ui.ShoppingListItemDeleteDialogListener;
import app.ui.ShoppingListQuantityClickListener;

import app.holder.MultiRoleHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

public final class ShoppingListQuantityPartView extends ConstraintLayout {
   /**
    * Public; this class assigns it only in the constructor, while getQuantity and
    * updateButtonIcons read it.
    */
   public int quantity;
   public TaskDispatcher changeListener;
   public ShoppingListItemDeleteDialogListener amountCallback;
   public final MultiRoleHolder binding;
   public static final int DEFAULT_INT = 0;

   public ShoppingListQuantityPartView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Inflated without attaching so the lookups run on the inflated view, which is then added to
      // this layout.
      View view = LayoutInflater.from(context).inflate(2131558828, this, false);
      this.addView(view);
      // id of the view looked up last, reported when it is missing
      int missingId = 2131362192;
      TextView quantityText = (TextView) ViewFinder.findChildViewById(view, 2131362192);
      if (quantityText != null) {
         missingId = 2131362852;
         ImageView decreaseButton = (ImageView) ViewFinder.findChildViewById(view, 2131362852);
         if (decreaseButton != null) {
            missingId = 2131363130;
            ImageView increaseButton = (ImageView) ViewFinder.findChildViewById(view, 2131363130);
            if (increaseButton != null) {
               missingId = 2131363191;
               // These two views are only checked for presence and are not kept in the binding.
               if ((ImageView) ViewFinder.findChildViewById(view, 2131363191) != null) {
                  missingId = 2131363196;
                  if ((TextView) ViewFinder.findChildViewById(view, 2131363196) != null) {
                     this.binding = new MultiRoleHolder((ConstraintLayout) view, quantityText, decreaseButton, increaseButton);
                     this.quantity = 1;
                     decreaseButton.setOnClickListener(new ShoppingListQuantityClickListener(this, 0));
                     increaseButton.setOnClickListener(new ShoppingListQuantityClickListener(this, 1));
                     // String.valueOf writes the starting value as "1".
                     quantityText.setText(String.valueOf(this.quantity));
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; missingId names the id that was checked last.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final int getQuantity() {
      return this.quantity;
   }

   /**
    * Only a quantity of exactly 1 gets the first drawable; 0, negatives and anything above 1 get
    * the second. The icon changes only when this method is called after quantity changes.
    */
   public final void updateButtonIcons() {
      if (this.quantity == 1) {
         ((ImageView) this.binding.getSecondary()).setImageResource(2131231425);
      } else {
         ((ImageView) this.binding.getSecondary()).setImageResource(2131231202);
      }

   }
}
