/*
 * Describes a product by id, state, name, description, brand, categories, unit and EAN, for Gson
 * fields marked @Expose and for Parcel transfer. The Parcel constructor must read in exactly the
 * order writeToParcel writes. That order is id, three strings, then brandId, categoryIds and
 * unitId each behind a presence flag, then ean.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.ArrayList

data class Product(
        @Expose var id: Int,
        @Expose var workflowState: String?,
        @Expose var name: String?,
        @Expose var description: String?,
        @Expose var brandId: Int?,
        @Expose var categoryIds: List<Int>?,
        @Expose var unitId: Int?,
        @Expose var ean: String?
): Parcelable {
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt()  == 0) null else ArrayList<Int>().apply {
                repeat(source.readInt()) {
                    add(source.readInt())
                }
            },
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        // The String? fields need no presence flag because Parcel.writeString and readString carry
        // null themselves.
        writeString(workflowState)
        writeString(name)
        writeString(description)

        // Nullable values are preceded by a 0/1 presence flag.
        if (brandId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(brandId!!)
        }

        if (categoryIds == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryIds!!.size)
            categoryIds!!.forEach {
                writeInt(it)
            }
        }

        if (unitId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(unitId!!)
        }

        writeString(ean)
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel): Product = Product(source)
        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
