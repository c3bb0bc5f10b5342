package app.ui.list;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * The settings of a list dialog that OptionAdapter (kind 0) binds its rows from: the row texts,
 * their alignment, colours and typeface, and the index of the chosen row (-1 for none).
 */
public class ListState {
    public Context context;
    public ArrayList items;
    public ItemGravity alignment = ItemGravity.START;
    public int itemColor;
    public int widgetColor;
    public int selectedIndex = -1;
    public Typeface itemTypeface;

    public ListState(Context context) {
        this.context = context;
    }
}
