// Stands for Play services' OptionalModuleUtils: asks for an optional module download; no Play services here, so nothing is downloaded.
package module;

import android.content.Context;

import com.google.android.gms.common.Feature;

import collect.FilterState;

public final class ModuleInstaller {
    public static final Feature[] features = new Feature[0];

    private ModuleInstaller() {
    }

    public static void install(Context context, FilterState request) {
    }
}
