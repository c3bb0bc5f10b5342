// Stands for the listener an in-app layout container hands its gestures to (Airship layout; release name
// app.layout.view.GestureListener). No member of it is called directly; CallbackBridge is the one in use.
package app.layout.view;

public interface GestureListener {
}
