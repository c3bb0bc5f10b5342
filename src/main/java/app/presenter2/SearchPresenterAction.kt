package app.presenter2

import com.velvalix.app.ui.SearchActivity

/**
 * Callback of the search page's presenter for one search term. Kind 0 takes whether the term is a
 * saved search: it is recorded on the presenter even with no view attached, and the page's
 * notification toggle shows it.
 */
class SearchPresenterAction(
    val presenter: SearchPresenter2,
    val query: String,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null value throws here, before isFromFavorites is changed.
        val subscribed = value as Boolean
        presenter.isFromFavorites = subscribed
        (presenter.view as SearchActivity?)?.setNotificationState(query, subscribed)
    }
}
