/*
 * Extends StatefulView with a setter that takes the state content as a double.
 */
package app.ui;

import presentation.StatefulView;

public interface StateContentReceiver extends StatefulView {
    void setStateContent(double d);
}
