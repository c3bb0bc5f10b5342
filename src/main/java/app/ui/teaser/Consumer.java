package app.ui.teaser;

/**
 * The same one-value callback as {@link callbacks.Consumer}, typed by the value the teaser parts
 * hand on (a clicked cashback).
 */
public interface Consumer<T> extends callbacks.Consumer {
}
