/*
 * Converts a value to and from a byte array through an Android Parcel. Calling toBytes and then
 * fromBytes yields a deep copy of a bundle.
 */
package com.velvalix.app.nucleus.view;

import android.os.Parcel;

class ParcelFn {
  private static final ClassLoader classLoader = ParcelFn.class.getClassLoader();

  static <T> T fromBytes(byte[] bytes) {
    Parcel p = Parcel.obtain();
    p.unmarshall(bytes, 0, bytes.length);
    // Resets the read position to the start before reading the value back.
    p.setDataPosition(0);
    // Uses this class's loader so the app's own Parcelable classes inside the value can be
    // resolved.
    T object = (T) p.readValue(classLoader);
    p.recycle();
    return object;
  }

  static byte[] toBytes(Object object) {
    Parcel p = Parcel.obtain();
    p.writeValue(object);
    byte[] bytes = p.marshall();
    p.recycle();
    return bytes;
  }
}
