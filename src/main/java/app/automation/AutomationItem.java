package app.automation;

import android.content.Context;
import android.view.View;

import app.items.ItemContext;

/**
 * One item of a message layout: its type (whose ordinal is the list's view type) and the view it
 * makes in a context.
 */
public interface AutomationItem {
    Enum<?> getType();

    View createView(Context context, ItemContext itemContext, Object properties);
}
