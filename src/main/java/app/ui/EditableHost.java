/*
 * Marker interface for an editable stateful view with no methods.
 */
package app.ui;

import presentation.StatefulView;

public interface EditableHost extends StatefulView {
}
