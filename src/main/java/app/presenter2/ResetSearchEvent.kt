package app.presenter2

/**
 * Posted to take the search page back to its start: SearchPresenter2 clears the search and shows
 * the favorite keywords again.
 */
class ResetSearchEvent
