/*
 * Stateful view with one plain state message setter and two setters that take a visibility flag.
 */
package app.ui;

import presentation.StatefulView;

public interface StateMessageView extends StatefulView {
    void setStateMessage1();

    void setStateMessage2a(boolean visible);

    void setStateMessage2b(boolean visible);
}
