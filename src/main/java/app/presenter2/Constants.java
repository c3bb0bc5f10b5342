/*
 * An empty final class with no fields or methods.
 */
package app.presenter2;

public final class Constants {
}
