package app.automation;

import java.util.Map;

/**
 * What shows a message layout's items in a list: it keeps the view id given to each position, so
 * a page rebound at that position keeps its id.
 */
public interface AutomationHost {
    Map<Integer, Integer> getViewIds();
}
