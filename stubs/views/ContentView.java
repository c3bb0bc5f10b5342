// Stands for an Airship layout view (the release build's name ContentView) that a layout model shows, hides and enables through its view listener. Airship never takes off here, so no layout makes one.
package views;

import android.content.Context;
import android.widget.FrameLayout;

public class ContentView extends FrameLayout {
    public ContentView(Context context) {
        super(context);
    }
}
