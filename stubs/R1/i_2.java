// Stands for com.afollestad.materialdialogs.MaterialDialog.InputCallback (R8 short name R1.i_2).
package R1;

public interface i_2 {
    void a(k dialog, android.text.Editable input);
}
