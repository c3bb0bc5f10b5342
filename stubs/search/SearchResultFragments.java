// Stands for the consent SDK's default event storage (Usercentrics, not served): records nothing.
package search;

import events.EventStorage;

public class SearchResultFragments implements EventStorage {
    @Override
    public void record(String id) {
    }
}
