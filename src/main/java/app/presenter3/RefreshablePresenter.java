package app.presenter3;

public abstract class RefreshablePresenter extends LoadingPresenter {

    /**
     * This is empty by default, so calling refresh does nothing unless it is overridden.
     */
    public void refresh() {
    }
}
