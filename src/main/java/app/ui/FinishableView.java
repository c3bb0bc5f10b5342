/*
 * View contract extending StatefulView that only adds finish.
 */
package app.ui;

import presentation.StatefulView;

public interface FinishableView extends StatefulView {
    void finish();
}
