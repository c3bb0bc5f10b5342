/*
 * Marker interface for a stateful view with no extra methods.
 */
package app.ui;

import presentation.StatefulView;

public interface BaseHost extends StatefulView {
}
