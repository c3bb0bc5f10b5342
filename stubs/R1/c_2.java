// Stands for com.afollestad.materialdialogs.DialogAction (R8 short name R1.c_2).
package R1;

public enum c_2 {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
