/*
 * Carries one string, dummy, through a parcel by writing it alone and reading it back in the
 * Creator.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

data class StandInParcelable(

  val dummy: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(dummy)
  }

  class Creator : Parcelable.Creator<StandInParcelable> {
    override fun createFromParcel(parcel: Parcel): StandInParcelable {
      // readString is asserted non-null, so a parcel with a null string here throws.
      return StandInParcelable(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<StandInParcelable?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StandInParcelable> = Creator()
  }
}
