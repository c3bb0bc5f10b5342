// Stands for Play services' Result of a list request (the unserved API client part): the list a request delivered.
package tasks;

import java.util.List;

public class ListResult {
    public final List items;

    public ListResult(List items) {
        this.items = items;
    }
}
