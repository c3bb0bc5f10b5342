// Stands for a library's status observer (the release build's name IndustryViewHolder; the library is not identified): the target it watches and the listener told its state.
package app.status;

public class IndustryViewHolder {
    public interface Listener {
        void onChanged(boolean checked);
    }

    public Object target;
    public Listener listener;
}
