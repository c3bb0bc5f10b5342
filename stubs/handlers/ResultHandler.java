// Stands for Play services' ResultCallback of a list request as the release build merged it: told of the result.
package handlers;

import tasks.ListResult;

public interface ResultHandler {
    void onResult(ListResult result);
}
