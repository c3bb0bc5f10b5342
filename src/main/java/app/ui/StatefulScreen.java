/*
 * A second marker interface that adds no members to StatefulView.
 */
package app.ui;

public interface StatefulScreen extends presentation.StatefulView {}
