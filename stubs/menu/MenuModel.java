// Stands for AndroidX appcompat's MenuBuilder (the release build's name menu.MenuModel), over the real one.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
