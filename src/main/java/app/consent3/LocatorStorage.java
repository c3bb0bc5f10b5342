/*
 * An immutable pair of a ClassLocator and a KeyValueStorage. The constructor uses Kotlin's
 * parameter null check to reject null for either one, naming the parameter.
 */
package app.consent3;

import locator.ClassLocator;

import keyvalue.KeyValueStorage;

import kotlin.jvm.internal.Intrinsics;

public final class LocatorStorage {
    public final ClassLocator classLocator;
    public final KeyValueStorage keyValueStorage;

    public LocatorStorage(ClassLocator classLocator, KeyValueStorage keyValueStorage) {
        Intrinsics.checkNotNullParameter(classLocator, "classLocator");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        this.classLocator = classLocator;
        this.keyValueStorage = keyValueStorage;
    }
}
