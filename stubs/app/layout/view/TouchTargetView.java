// Stands for an Airship layout touch-target view (release name app.layout.view.TouchTargetView), one of the two view
// types a clickable touch target may be: a plain View. Airship never takes off here, so no layout makes one.
package app.layout.view;

import android.content.Context;
import android.view.View;

public class TouchTargetView extends View {
    public TouchTargetView(Context context) {
        super(context);
    }
}
