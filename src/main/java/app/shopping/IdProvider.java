/*
 * Exposes a string identifier through getId.
 */
package app.shopping;

public interface IdProvider {

    String getId();
}
