// Stands for the consent SDK's R8-merged click listener (Usercentrics, not served); kind 7 is a language row of a LanguagePopup.
package click;

import android.view.View;

import language.LanguagePopup;

public class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((LanguagePopup) target).onRowClicked(view);
        }
    }
}
