// Stands for a listener told when a state turns on or off.
package widgets;

public interface StateListener {
    void onStateChanged(boolean state);
}
