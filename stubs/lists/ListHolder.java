// Stands for a Play services list-request holder as the release build named it: the request whose delivered list is wrapped.
package lists;

public class ListHolder {
    public ListHolder() {
    }
}
