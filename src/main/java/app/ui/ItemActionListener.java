/*
 * Marker type: a StatefulView subtype that declares no members of its own.
 */
package app.ui;

import presentation.StatefulView;

public interface ItemActionListener extends StatefulView {
}
