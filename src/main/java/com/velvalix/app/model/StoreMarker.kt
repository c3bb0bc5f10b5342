package com.velvalix.app.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import java.util.Date

/**
 * Only mPosition is in the primary constructor, so the data-class toString uses the position
 * alone. equals and hashCode also compare the industry, store chain and store ids.
 */
data class StoreMarker(private val mPosition: LatLng) : ClusterItem {

    /**
     * With the one-argument constructor the ids stay 0, not null.
     */
    private var mIndustryId: Int? = 0
    private var mStoreChainId: Int? = 0
    private var mStoreId: Int? = 0
    /**
     * Set only by the secondary constructor. Calling getStoreLogoImageURL on a marker built from
     * position alone throws UninitializedPropertyAccessException.
     */
    private lateinit var mStoreLogoImageURL: StoreLogoImageURL

    /**
     * `onCallDutyUntilDate` has attribute of type Date field and could be ignored when comparing
     * two instances.
     */
    private var mOncallDutyUntilDate: Date? = null

    /**
     * `isOpen` has attribute of type `Boolean` field and could be ignored when comparing two
     * instances.
     */
    private var mIsOpen: Boolean? = null

    private var mMinutesTillOpens: Int? = null
    private var mMinutesTillCloses: Int? = null

    constructor(
        mPosition: LatLng,
        storeLogoImageURL: StoreLogoImageURL,
        industryId: Int,
        storeChainId: Int,
        storeId: Int,
        mOncallDutyUntilDate: Date?,
        mIsOpen: Boolean?,
        mMinutesTillOpens: Int?,
        mMinutesTillCloses: Int?
    ) : this(mPosition) {
        mStoreLogoImageURL = storeLogoImageURL
        mIndustryId = industryId
        mStoreChainId = storeChainId
        mStoreId = storeId
        this.mOncallDutyUntilDate = mOncallDutyUntilDate
        this.mIsOpen = mIsOpen
        this.mMinutesTillOpens = mMinutesTillOpens
        this.mMinutesTillCloses = mMinutesTillCloses
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    fun getZIndex(): Float? {
        return 0.0f
    }

    fun getStoreLogoImageURL(): StoreLogoImageURL {
        return this.mStoreLogoImageURL
    }

    fun getIndustryId(): Int? {
        return this.mIndustryId
    }

    fun getStoreChainId(): Int? {
        return this.mStoreChainId
    }

    fun getStoreId(): Int? {
        return this.mStoreId
    }

    fun getOnCallDutyUntilDate(): Date? {
        return this.mOncallDutyUntilDate
    }

    fun getIsOpen(): Boolean? {
        return this.mIsOpen
    }

    /**
     * Null becomes 0, so callers cannot tell an unknown time from zero minutes.
     */
    fun getMinutesTillOpens(): Int {
        return mMinutesTillOpens ?: 0
    }

    fun getMinutesTillCloses(): Int {
        return mMinutesTillCloses ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreMarker) return false
        return mPosition == other.mPosition &&
            mIndustryId == other.mIndustryId &&
            mStoreChainId == other.mStoreChainId &&
            mStoreId == other.mStoreId
    }

    override fun hashCode(): Int {
        return listOf(mPosition, mIndustryId, mStoreChainId, mStoreId).hashCode()
    }
}
