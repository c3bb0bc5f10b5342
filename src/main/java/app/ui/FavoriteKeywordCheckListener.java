/*
 * Handles a keyword chip being checked or unchecked during favorites onboarding. A check is
 * rejected by unchecking the chip again when the presenter's favoriteKeywords list already holds
 * selectedIndex or more entries. Otherwise the keyword's favorite flag is updated, the list grows
 * or shrinks to match, and the view is told the new count and the limit through openSubPage.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.velvalix.app.model.FavoriteKeyword;

import java.util.ArrayList;

import mvp.PresenterHolder;
import presentation.BaseFragment2;
import app.presenter2.FavoritesOnboardingPresenter;

public final class FavoriteKeywordCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final SubPageFragment2 holder;
   public final Chip chip;
   public final FavoriteKeyword keyword;

   public FavoriteKeywordCheckListener(SubPageFragment2 holder, Chip chip, FavoriteKeyword keyword) {
      this.holder = holder;
      this.chip = chip;
      this.keyword = keyword;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      BaseFragment2 fragment = this.holder;
      Chip chip = this.chip;
      FavoriteKeyword keyword = this.keyword;
      PresenterHolder presenterHolder = fragment.presenterHolder;
      if (isChecked) {
         FavoritesOnboardingPresenter presenter = (FavoritesOnboardingPresenter) presenterHolder.getPresenter();
         // Refuse the selection once the maximum number of keywords is reached
         if (presenter.favoriteKeywords.size() >= presenter.selectedIndex) {
            // Reverting the chip keeps it unchecked, and the keyword flag and the list are left as
            // they were.
            chip.setChecked(false);
            return;
         }
      }
      // Only checked selections are limited by the maximum; unchecking always goes through.
      keyword.setFavorite(isChecked);
      FavoritesOnboardingPresenter presenter = (FavoritesOnboardingPresenter) presenterHolder.getPresenter();
      boolean favorite = keyword.isFavorite();
      ArrayList selectedKeywords = presenter.favoriteKeywords;
      // The flag is read back rather than taken from isChecked, so the list follows whatever
      // setFavorite stored.
      if (favorite) {
         selectedKeywords.add(keyword);
      } else {
         selectedKeywords.remove(keyword);
      }
      // The view gets the new count and the limit after every accepted change; when the presenter
      // has no view, which is null here, this step is skipped.
      SubPageFragment2 view = (SubPageFragment2) presenter.view;
      if (view != null) {
         view.openSubPage(selectedKeywords.size(), presenter.selectedIndex);
      }
   }
}
