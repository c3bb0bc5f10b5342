/*
 * Keyword term whose id, name and value are marked for Gson; isFavorite is mutable, unmarked and
 * false by default, and Parcelize generates the parceling.
 */
package com.velvalix.app.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.Expose as Exposed

@Parcelize
data class FavoriteKeyword(@field:Exposed val id: Int, @field:Exposed val termName: String, @field:Exposed val termValue: String, var isFavorite:Boolean = false):Parcelable
