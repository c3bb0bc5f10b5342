/*
 * Pairs an id with whether a product scan is required, for Gson and Parcel transfer.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ProductScan(
    @Expose val id: Int,
    @Expose val productScanRequired: Boolean
): Parcelable{
    private constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // The flag travels as an int, 1 or 0, and the constructor reads any nonzero value back as
        // true.
        writeInt(if (productScanRequired) 1 else 0)
    }

    class Creator : Parcelable.Creator<ProductScan> {
        override fun createFromParcel(source: Parcel): ProductScan = ProductScan(source)
        override fun newArray(size: Int): Array<ProductScan?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductScan> = Creator()
    }
}
