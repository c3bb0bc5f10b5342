// Stands for com.google.android.material.bottomsheet.BottomSheetDialogFragment (R8 short name H4.k): its dialog is an H4.j, kept in n; L is dismiss.
package H4;

import android.app.Dialog;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class k extends BottomSheetDialogFragment {
    public Dialog n;
    @Override public Dialog onCreateDialog(Bundle savedInstanceState) { n = new j(getTheme(), requireContext()); return n; }
    public void L() { dismiss(); }
}
