// Stands for a library's status refresher (the release build's name StatusUpdater; the library is not identified): refresh has nothing to refresh here.
package app.status;

public class StatusUpdater {
    public static void refresh(StatusUpdater updater) {
    }
}
