/*
 * Holds one preference store on the file in_app_tutorials_repository, created in the constructor.
 * The class itself neither reads nor writes it.
 */
package app.shopping;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.PreferenceStore;

public final class TutorialRepositoryHolder {
    public final PreferenceStore preferences;

    /**
     * mContext must be non-null, or the Kotlin check throws.
     */
    public TutorialRepositoryHolder(Context mContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mContext, "mContext");
        String fileName = "in_app_tutorials_repository";
        if (TextUtils.isEmpty("in_app_tutorials_repository")) {
            fileName = mContext.getPackageName();
        }
        this.preferences = new PreferenceStore(mContext, fileName, 0, true);
    }
}
