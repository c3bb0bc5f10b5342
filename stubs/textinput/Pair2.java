// Stands for a material text-input helper that holds its EditText (the release build's name textinput.Pair2).
package textinput;

import android.widget.EditText;

public final class Pair2 {
    public final EditText editText;

    public Pair2(EditText editText) {
        this.editText = editText;
    }
}
