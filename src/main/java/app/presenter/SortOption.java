package app.presenter;

import com.velvalix.app.R;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/**
 * The sort orders of the search results, in the order of their ids (0 to 3, as the sorting
 * sheet lists them); the filter bar shows the selected one's title.
 */
public enum SortOption {
    PRICE_LOW_TO_HIGH(R.string.search_presenter_item_3),
    PRICE_HIGH_TO_LOW(R.string.search_presenter_item_2),
    HIGHEST_DISCOUNT(R.string.search_presenter_item),
    MOST_RELEVANT(R.string.search_presenter_text_6);

    public static final sf.a_2 entries = new Entries(Arrays.asList(values()));

    public final int stringRes;

    SortOption(int stringRes) {
        this.stringRes = stringRes;
    }

    /** The enum's entries as Kotlin's EnumEntries list. */
    static final class Entries extends AbstractList<SortOption> implements sf.a_2<SortOption> {
        private final List<SortOption> items;

        Entries(List<SortOption> items) {
            this.items = items;
        }

        @Override
        public SortOption get(int index) {
            return items.get(index);
        }

        @Override
        public int size() {
            return items.size();
        }
    }
}
