/*
 * Holds an optional x and y coordinate that Gson maps from the JSON keys "x" and "y" and that
 * Android can pass through a Parcel.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonName

data class BcspPoint(
    @Exposed
    @JsonName("x")
    val x: Double? = null,
    @Exposed
    @JsonName("y")
    val y: Double? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BcspPoint> {

            // Each coordinate is read as an int presence flag and then, only when the flag is
            // nonzero, a double.
            override fun createFromParcel(parcel: Parcel): BcspPoint = BcspPoint(
                x = if (parcel.readInt() == 0) null else parcel.readDouble(),
                y = if (parcel.readInt() == 0) null else parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<BcspPoint?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Mirrors CREATOR: a null x writes just 0, while x = 1.5 writes 1 and then 1.5, and y
        // follows in the same way.
        x.let { it ->
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }

        y.let { it ->
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }

    }
}
