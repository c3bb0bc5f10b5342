package app.ui;

/**
 * Empty final class with no fields, methods or declared constructor.
 */
public final class PlaceholderHolder {}
