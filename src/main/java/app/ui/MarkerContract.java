/*
 * Marker interface: a stateful view type that adds no members of its own.
 */
package app.ui;

import presentation.StatefulView;

public interface MarkerContract extends StatefulView {
}
