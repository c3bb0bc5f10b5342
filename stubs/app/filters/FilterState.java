// Stands for a library's reloadable state (the release build's name FilterState; the library is not identified): a posted task asks it to reload.
package app.filters;

public interface FilterState {
    void reload();
}
