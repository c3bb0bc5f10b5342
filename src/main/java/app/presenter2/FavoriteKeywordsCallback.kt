/*
 * Applies the outcome of loading favorite keywords to the presenter and its sub-page fragment. On
 * success the result is a pair of the keyword list and a selected index. It keeps only the
 * favorites in the presenter's list, opens the sub-page with their count, and adds one chip per
 * keyword to the secondary chip group. On failure it shows the fragment's error state.
 */
package app.presenter2

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.velvalix.app.model.FavoriteKeyword
import app.ui.SubPageFragment2
import app.ui.FavoriteKeywordCheckListener

// variant 0 handles the loaded keywords and selected index, any other variant handles a load error
class FavoriteKeywordsCallback(val presenter: FavoritesOnboardingPresenter, val variant: Int) : (Any?) -> Unit {

   override fun invoke(result: Any?) {
      when (variant) {
         0 -> {
            val pair = result as Pair<*, *>
            val keywords = pair.first as List<FavoriteKeyword>
            val selectedIndex: Int = (pair.second as Number).toInt()
            presenter.selectedIndex = selectedIndex
            val favoriteKeywords = presenter.favoriteKeywords
            // The list is cleared and refilled, so its size is the favorite count; e.g. 5 keywords
            // with 2 favorites open the sub-page with 2.
            favoriteKeywords.clear()
            favoriteKeywords.addAll(keywords.filter { it.isFavorite })

            val subPage = presenter.view as SubPageFragment2?
            if (subPage != null) {
               subPage.openSubPage(favoriteKeywords.size, presenter.selectedIndex)
            }

            val fragment = presenter.view as SubPageFragment2?
            if (fragment != null) {
               // One chip per keyword, checked when it is already a favorite
               for (keyword in keywords) {
                  val layoutInflater: LayoutInflater = fragment.layoutInflater
                  val binding = fragment.binding!!
                  // Inflated without attaching, so the chip can be set up first; addView below
                  // puts it in the group.
                  val view: View = layoutInflater.inflate(2131558615, binding.secondary as ChipGroup, false)
                  val chip = view as Chip
                  chip.text = keyword.termName
                  chip.tag = keyword
                  // The checked state is set before the listener is attached, so setting the
                  // initial value does not fire it.
                  chip.isChecked = keyword.isFavorite
                  chip.setOnCheckedChangeListener(FavoriteKeywordCheckListener(fragment, chip, keyword))
                  (fragment.binding!!.secondary as ChipGroup).addView(chip)
               }

               fragment.hasData = true
               fragment.setStateContent()
            }
         }
         else -> {
            val error = result as Throwable
            val fragment = presenter.view as SubPageFragment2?
            fragment?.setStateError(error)
         }
      }
   }
}
