// Stands for a library's view state holder (the release build's name StateController; the library is not identified): setState keeps the state.
package progress;

public class StateController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
