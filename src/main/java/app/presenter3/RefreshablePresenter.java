/*
 * Adds a refresh hook that does nothing unless a subclass overrides it.
 */
package app.presenter3;

public abstract class RefreshablePresenter<V> extends LoadingPresenter<V> {

    public void refresh() {
    }
}
