/*
 * Keeps up to five recent search terms, newest first, both in memory and in the SharedPreferences
 * file "search_history". The constructor reads the count stored under "searches_size" and each
 * term under "searches_0", "searches_1" and so on. addSearch moves or inserts a term at the front,
 * cuts the list to five and calls saveSearches, which rewrites every key.
 */
package app.shopping;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class SearchHistory {
    public final Context context;
    public final ArrayList searches;

    public SearchHistory(Context mContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.searches = new ArrayList();
        Context prefs = this.context;
        // Mode 0 is Context.MODE_PRIVATE. With no stored count the loop does not run and the list
        // starts empty; a missing index key is read as an empty string.
        SharedPreferences sharedPreferences = prefs.getSharedPreferences("search_history", 0);
        int count = sharedPreferences.getInt("searches_size", 0);

        for (int i = 0; i < count; ++i) {
            ArrayList searches = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
            String history = sharedPreferences.getString("searches_" + i, "");
            kotlin.jvm.internal.Intrinsics.checkNotNull(history);
            searches.add(history);
        }

    }

    /**
     * Terms are compared with equals, so case matters: "Shoes" and "shoes" are kept as two
     * entries. Example: adding c to [a, b, c, d, e] gives [c, a, b, d, e]. Adding f gives [f, a,
     * b, c, d, e], and the trim then drops e.
     */
    public final void addSearch(String searchTerm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        ArrayList searches = this.searches;
        kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
        if (searches.contains(searchTerm)) {
            searches = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
            searches.remove(searchTerm);
            searches = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
            searches.add(0, searchTerm);
        } else {
            searches = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
            searches.add(0, searchTerm);
        }

        searches = this.searches;
        kotlin.jvm.internal.Intrinsics.checkNotNull(searches);
        int size = searches.size();
        if (size > 5) {
            ArrayList trimmed = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(trimmed);
            // subList(5, size).clear() removes index 5 and every later entry from the backing list
            // in one step.
            trimmed.subList(5, size).clear();
        }

        this.saveSearches();
    }

    public final void saveSearches() {
        Context context = this.context;
        SharedPreferences.Editor editor = context.getSharedPreferences("search_history", 0).edit();
        // Clearing first removes index keys left from a longer saved list, so the file holds only
        // searches_size and the current entries.
        editor.clear();
        ArrayList stored = this.searches;
        kotlin.jvm.internal.Intrinsics.checkNotNull(stored);
        editor.putInt("searches_size", stored.size());
        stored = this.searches;
        kotlin.jvm.internal.Intrinsics.checkNotNull(stored);
        int count = stored.size();

        for (int i = 0; i < count; ++i) {
            String key = "searches_" + i;
            stored = this.searches;
            kotlin.jvm.internal.Intrinsics.checkNotNull(stored);
            editor.putString(key, (String) stored.get(i));
        }

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        editor.apply();
    }
}
