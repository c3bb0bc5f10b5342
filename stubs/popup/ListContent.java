// Stands for AppCompat's menu popup window as the release build named it: the list window a menu popup shows.
package popup;

public class ListContent {
    public boolean modal;

    public void show() {
    }
}
