// Stands for the font and location callbacks that the release build merged into one interface (ResourcesCompat.FontCallback, a location consumer).
package app.automation;

import android.graphics.Typeface;

public interface AutomationListener {
    void applyTypeface(Typeface typeface);
}
