/*
 * Marker contract: a stateful view that declares no members of its own.
 */
package app.ui;

import presentation.StatefulView;

public interface EmptyCallbackContract extends StatefulView {
}
