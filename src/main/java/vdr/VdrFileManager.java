/*
 * Checks whether a file exists at NativeLibPaths.libVdrPath and logs the result at error level;
 * the static check does not use the config, vdrManager or path fields.
 */
package vdr;

import com.huawei.location.vdr.VdrManager;

import app.android.NativeLibPaths;
import device.VdrConfig;
import logging.Logger;

import java.io.File;

public final class VdrFileManager {
    public VdrConfig config;
    public VdrManager vdrManager;
    public String path;

    public static boolean isFileExist() {
        File file = new File(NativeLibPaths.libVdrPath);
        Logger.e("VdrFileManager", "the file isFileExist is " + file.exists());
        return file.exists();
    }
}
