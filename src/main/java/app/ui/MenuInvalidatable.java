/*
 * Stateful view contract adding one invalidateMenu call with no arguments and no result.
 */
package app.ui;

import presentation.StatefulView;

public interface MenuInvalidatable extends StatefulView {
    void invalidateMenu();
}
