/*
 * Checks that SearchHistory keeps the five newest terms, newest first, and moves a repeated term
 * to the front instead of listing it twice. It also checks that the list is stored, so a new
 * instance reads the same list.
 */
package app.shopping;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryTest {

    @Test
    public void keepsFiveNewestFirstAndSurvivesRestart() {
        SearchHistory history = new SearchHistory(RuntimeEnvironment.getApplication());
        for (String term : new String[] {"milk", "bread", "eggs", "tea", "rice", "soap"}) {
            history.addSearch(term);
        }
        // Adding eggs again puts it first; milk, the oldest, already dropped out when soap made
        // six terms.
        history.addSearch("eggs");
        assertEquals(Arrays.asList("eggs", "soap", "rice", "tea", "bread"), history.searches);
        assertEquals(history.searches, new SearchHistory(RuntimeEnvironment.getApplication()).searches);
    }
}
