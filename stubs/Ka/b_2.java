// Stands for the Airship layout's touch gesture event (R8 short name Ka.b_2): a its kind. A GestureEvent, as the layout
// container's gesture callback takes it. Airship never takes off here.
package Ka;

import app.layout.gesture.GestureEvent;

public class b_2 extends GestureEvent {
    public final a_2 a;

    public b_2(a_2 kind) {
        this.a = kind;
    }
}
