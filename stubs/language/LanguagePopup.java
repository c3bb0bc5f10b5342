// Stands for Usercentrics' language popup (not served): picking a row hands its language code (the row's tag) to onSelected and closes the popup.
package language;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

import reference.FunctionReferenceDispatcher;
import support.DimensionUtils;
import themes.ThemeSettings;

public class LanguagePopup implements PopupWindow.OnDismissListener {
    public final Context context;
    public final ThemeSettings theme;
    public final List languages;
    public final PopupWindow popupWindow;
    public FunctionReferenceDispatcher onSelected;

    public LanguagePopup(Context context, ThemeSettings theme, List languages) {
        this.context = context;
        this.theme = theme;
        this.languages = languages;
        this.popupWindow = new PopupWindow(context);
    }

    public int defaultPadding() {
        return DimensionUtils.dpToPx(8, context);
    }

    public void onRowClicked(View view) {
        if (onSelected != null) {
            onSelected.invoke(view.getTag());
        }
        popupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
    }
}
