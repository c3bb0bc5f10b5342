// Stands for Gson's ReflectionHelper as the release build named it: how a constructor is named in messages.
package gsonutil;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

import errors.ErrorLog;

public final class GsonUtils {
    public static final ErrorLog log = new ErrorLog();

    private GsonUtils() {
    }

    public static String describe(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
