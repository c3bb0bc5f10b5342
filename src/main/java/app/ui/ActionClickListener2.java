/*
 * Click listener whose kind number picks which favorite setter on a FavoriteSearchFragment
 * receives the stored Boolean. Kinds 0 and 1 pass the value to setKeywordFavorite as it is, while
 * 2 and any other kind call setAdvertiserFavorite only when the value is not null.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int kind;
   public final FavoriteSearchFragment owner;
   public final Boolean value;

   public ActionClickListener2(FavoriteSearchFragment owner, Boolean value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   /**
    * Sets the same fields as the other constructor, with the first two arguments swapped; both
    * overloads build identical listeners.
    */
   public ActionClickListener2(Boolean value, FavoriteSearchFragment owner, int kind) {
      this.kind = kind;
      this.value = value;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            FavoriteSearchFragment owner = this.owner;
            owner.setKeywordFavorite(this.value);
            return;
         }
         case 1: {
            FavoriteSearchFragment owner = this.owner;
            owner.setKeywordFavorite(this.value);
            return;
         }
         case 2: {
            FavoriteSearchFragment owner = this.owner;
            Boolean value = this.value;
            if (value != null) {
               owner.setAdvertiserFavorite(value);
            }
            return;
         }
         default: {
            FavoriteSearchFragment owner = this.owner;
            Boolean value = this.value;
            if (value != null) {
               owner.setAdvertiserFavorite(value);
            }
            return;
         }
      }
   }
}
