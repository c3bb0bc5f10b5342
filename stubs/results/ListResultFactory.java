// Stands for Play services' result wrapping of a delivered list (the unserved API client part).
package results;

import java.util.List;

import tasks.ListResult;

public final class ListResultFactory {
    private ListResultFactory() {
    }

    public static ListResult of(List items) {
        return new ListResult(items);
    }
}
