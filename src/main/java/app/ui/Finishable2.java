/*
 * A stateful view that can be asked to finish itself.
 */
package app.ui;

import presentation.StatefulView;

public interface Finishable2 extends StatefulView {
    void finish();
}
