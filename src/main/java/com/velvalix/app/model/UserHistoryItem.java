/*
 * Makes the base history item Parcelable: writing puts a single int 1, and reading consumes that
 * int and returns a new empty item, so no field values cross the parcel.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserHistoryItem implements Parcelable {
   public static final Parcelable.Creator<UserHistoryItem> CREATOR = new Creator();

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeInt(1);
   }

   public static final class Creator implements android.os.Parcelable.Creator<UserHistoryItem> {
      @Override
      public final UserHistoryItem createFromParcel(Parcel parcel) {
         // Reads back the int that writeToParcel wrote, so the parcel position stays aligned.
         parcel.readInt();
         return new UserHistoryItem();
      }

      @Override
      public final UserHistoryItem[] newArray(int size) {
         return new UserHistoryItem[size];
      }
   }
}
