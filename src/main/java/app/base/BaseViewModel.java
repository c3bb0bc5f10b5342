package app.base;

import java.util.List;

/**
 * Base of the screens' presenters. The screen's presenter holder creates it once (create), hands
 * it the screen each time the screen is shown (takeView) and takes it back when it goes
 * (dropView); destroy ends it with the screen. Subclasses override the hooks: onInit once, onStart
 * and attachView on each attach, onStop and detachView on each drop, onDestroy at the end; view is
 * null while no screen is attached. V is the type of the screen.
 */
public abstract class BaseViewModel<V> {
    public V view;
    public List<Runnable> listeners;

    /** Called once after construction, before any view is attached. */
    public void onInit() {
    }

    /** Called each time a screen is attached, before attachView; view is already set. */
    public void onStart() {
    }

    /** Called each time a screen is attached; view is already set. */
    public void attachView(V view) {
    }

    /** Called each time the screen goes, before detachView. */
    public void onStop() {
    }

    /** Called each time the screen goes, while view is still set; undoes what attachView set up. */
    public void detachView() {
    }

    /** Called once when the presenter ends with its screen. */
    public void onDestroy() {
    }

    /** Called once at creation, before onInit. */
    public void start() {
    }

    public final void create() {
        start();
        onInit();
    }

    /** Subclasses that override it call super. */
    public void takeView(V view) {
        this.view = view;
        onStart();
        attachView(view);
    }

    /** Subclasses that override it call super. */
    public void dropView() {
        onStop();
        detachView();
        this.view = null;
    }

    /** Drops a view still attached, runs the destroy listeners, then onDestroy. */
    public final void destroy() {
        if (view != null) {
            dropView();
        }
        if (listeners != null) {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
        onDestroy();
    }
}
