/*
 * Marker contract that adds nothing beyond the stateful view it extends.
 */
package app.ui;

import presentation.StatefulView;

public interface BaseContract extends StatefulView {
}
