/*
 * StatefulView that also receives dismissal and UCStatus changes with an optional Integer.
 */
package app.ui;

import com.velvalix.app.repository.model.UCStatus;

import presentation.StatefulView;

public interface UCStatusListener extends StatefulView {
    void onDismiss();

    void onStatusChanged(UCStatus.UCChanged changed, Integer value);
}
