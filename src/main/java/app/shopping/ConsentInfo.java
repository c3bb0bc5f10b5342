/*
 * Exposes a title and a description text for one consent item.
 */
package app.shopping;

public interface ConsentInfo {

    String getTitle();

    String getDescription();
}
