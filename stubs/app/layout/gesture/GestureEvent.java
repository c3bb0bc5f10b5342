// Stands for a gesture event of the in-app layout (Airship layout gestures; release name app.layout.gesture.GestureEvent).
package app.layout.gesture;

public class GestureEvent {
}
