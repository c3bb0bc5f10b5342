// Stands for com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback (R8 short name R1.j): j gets the dialog and the button.
package R1;

public interface j {
    void j(k dialog, c_2 which);
}
