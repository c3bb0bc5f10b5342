package app.ui.pageaction;

import app.ui.SearchResultsFragment2;

/**
 * A "pageActionItemAdded" result for a list fragment: the row at position counts as a finished
 * action with the given code, as the fragment's own result handler takes it.
 */
public final class FragmentItemAdded {
    private FragmentItemAdded() {
    }

    public static void show(SearchResultsFragment2 fragment, int position, int code) {
        fragment.onFavoriteResult(position, true, code, null);
    }
}
