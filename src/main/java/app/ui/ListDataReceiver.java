package app.ui;

import java.util.List;

import presentation.StatefulView;

/**
 * A StatefulView that also accepts a list through setData.
 */
public interface ListDataReceiver extends StatefulView {
    void setData(List list);
}
