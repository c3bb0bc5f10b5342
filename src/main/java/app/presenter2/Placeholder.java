/*
 * Holds only an empty final class with no state or behaviour of its own.
 */
package app.presenter2;

public final class Placeholder {}
