// Stands for com.google.android.material.dialog.MaterialAlertDialogBuilder (R8 short name O4.b_2), made with a theme and a context.
package O4;

public class b_2 extends B1.a_2 {
    public b_2(int themeResId, android.content.Context context) { super(new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, themeResId)); }
}
