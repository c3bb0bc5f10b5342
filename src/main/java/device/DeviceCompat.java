/*
 * Probes the runtime for classes by name, and checks that the cameras a selector asks for are
 * present. hasHuaweiBuildEx and loadClassOrNull turn lookup failures into false or null instead of
 * exceptions, and classExists builds on loadClassOrNull. verifyCameraLensFacing reads a lens
 * facing from the selector. For each camera feature that the package manager reports and the
 * selector also asks for, it requires an entry from cameraInfo, and it wraps any
 * IllegalArgumentException in v_2.
 */
package device;

import C.q_2;

import E.s_2;
import E.v_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import b8.b_2;

import java.util.Iterator;

import y9.o_2;

public abstract class DeviceCompat {
    public static boolean hasHuaweiBuildEx() {
        try {
            ClassLoader classLoader = DeviceCompat.class.getClassLoader();
            // A null class loader counts as a missing class: the throw below lands in the catch,
            // which returns false.
            if (classLoader != null) {
                classLoader.loadClass("com.huawei.android.os.BuildEx$VERSION");
                return true;
            }
            throw new ClassNotFoundException("not found classloader");
        } catch (Exception e) {
            b_2.g("ReflectionUtils", "com.huawei.android.os.BuildEx$VERSIONClassNotFoundException");
            return false;
        }
    }

    /**
     * Returns null instead of throwing when the class is absent or its definition cannot be found;
     * Class.forName also initializes a class it finds.
     */
    public static Class loadClassOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            b_2.c("ReflectionUtils", "className not found:".concat(className));
            return null;
        }
    }

    public static boolean classExists(String className) {
        return loadClassOrNull(className) != null;
    }

    /*
     * Verifies that a camera with the expected lens facing direction is available on the device.
     * Throws {@link v_2} if the expected camera is not detected. The camera device status (like
     * the availability) is not checked.
     *
     * @param context                  used to access the package manager.
     * @param cameraInfo               provides the list of available cameras.
     * @param availableCamerasSelector used to extract lens facing.
     * @throws v_2 when the expected camera lens facing direction is not available.
     */
    public static void verifyCameraLensFacing(
            Context context, o_2 cameraInfo, q_2 availableCamerasSelector
    ) throws v_2 {
        // Stays null only when no selector is given; both checks below test the selector for null
        // before unboxing, so intValue() never meets a null.
        Integer lensFacingInteger = null;
        if (availableCamerasSelector != null) {
            try {
                // A selector with no lens facing, or one whose c() throws IllegalStateException,
                // skips verification and returns without error.
                lensFacingInteger = availableCamerasSelector.c();
                if (lensFacingInteger == null) {
                    com.bumptech.glide.c_2.e(
                            "CameraValidator",
                            "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing."
                    );
                    return;
                }
            } catch (IllegalStateException e) {
                com.bumptech.glide.c_2.c(
                        "CameraValidator",
                        "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.",
                        e
                );
                return;
            }
        }

        com.bumptech.glide.c_2.a(
                "CameraValidator",
                "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: "
                        + lensFacingInteger
        );
        PackageManager packageManager = context.getPackageManager();
        // Both blocks can run: with no selector, a device reporting both features must yield a
        // camera for each. With a selector facing 0, the first block is skipped and only the front
        // is checked.
        try {
            // 1: back-facing lens
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                    && (availableCamerasSelector == null
                    || lensFacingInteger.intValue() == 1)) {
                // Only the first element is taken. An empty collection throws here, as does any
                // IllegalArgumentException raised inside q_2.c.b, and both reach the catch below.
                Iterator iterator = q_2.c.b(cameraInfo.i()).iterator();
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No available camera can be found");
                }
                s_2 backCamera = (s_2) iterator.next();
            }

            // 0: front-facing lens
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                    && (availableCamerasSelector == null
                    || lensFacingInteger.intValue() == 0)) {
                Iterator iterator = q_2.b.b(cameraInfo.i()).iterator();
                if (!iterator.hasNext()) {
                    throw new IllegalArgumentException("No available camera can be found");
                }
                s_2 frontCamera = (s_2) iterator.next();
            }
        } catch (IllegalArgumentException e) {
            // Every IllegalArgumentException from either block is rethrown as the checked v_2,
            // with the original kept as the cause.
            com.bumptech.glide.c_2.b(
                    "CameraValidator",
                    "Camera LensFacing verification failed, existing cameras: " + cameraInfo.i()
            );
            throw new v_2("Expected camera missing from device.", e);
        }
    }
}
