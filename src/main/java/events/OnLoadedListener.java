package events;

/** Told when a view has finished loading its image. */
public interface OnLoadedListener {
    void onLoaded();
}
