// Stands for a context wrapper with a theme (androidx.appcompat's ContextThemeWrapper, the theme given first).
package themes

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

class ThemedContext(themeResId: Int, base: Context) : ContextThemeWrapper(base, themeResId)
