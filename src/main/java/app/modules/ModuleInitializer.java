/*
 * Sets up the common module when constructed. It initializes shared context state, makes sure the
 * PlatformUtils singleton exists and hands two tasks to the ModuleManager. If the optional-module
 * map has a "common" entry, it also asks ModuleLoader for that module's remote version.
 */
package app.modules;

import android.content.Context;

import app.core.ContextInitializer;
import app.core.ModuleManager;
import app.core.ServiceLocator;
import app.loader.ModuleLoader;
import app.util.CallableTask;

import java.util.HashMap;

public final class ModuleInitializer {
    public static final ModuleNameMap OPTIONAL_MODULES = ModuleNameMap.create(1,
            new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String moduleName;

    public ModuleInitializer(Context context, ServiceLocator serviceLocator) {
        new HashMap<>();
        new HashMap<>();
        context.getPackageName();
        ContextInitializer.init(context);

        // The check and the assignment share the class lock, so two constructors running at once
        // cannot both create an instance here.
        synchronized (PlatformUtils.class) {
            if (PlatformUtils.instance == null) {
                PlatformUtils.instance = new PlatformUtils();
            }
        }

        moduleName = "common";
        ModuleManager.getInstance().submit(new CallableTask(5, this));
        ModuleManager.getInstance().submit(new ConfigListener(serviceLocator, 0));
        ModuleNameMap moduleNameMap = OPTIONAL_MODULES;
        if (moduleNameMap.containsKey("common")) {
            ModuleLoader.remoteVersion(context, (String) moduleNameMap.get("common"), false);
        }
    }
}
