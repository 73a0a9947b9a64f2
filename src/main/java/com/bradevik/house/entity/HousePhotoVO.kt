/*
 * The photo row of a multi-type list (item type 1), holding server fields, local file paths and
 * upload metadata for one photo. The secondary constructor rebuilds it from a Parcel. The
 * companion constants give the values for status, source and area, and the source-only annotations
 * mark which group each field takes.
 */
package com.bradevik.house.entity

import android.annotation.SuppressLint
import android.os.Parcel
import com.chad.library.adapter.base.entity.MultiItemEntity

class HousePhotoVO() : MultiItemEntity {

    var photoId: String? = null
    var isUploaded = false
    @PhotoStatus
    var status: Int? = null
    @PhotoSource
    var source: Int? = null
    @PhotoLocation
    var photoLocation: Int? = null
    var isPublic: Boolean? = null
    var isMain = false
    var photoUrl: String? = null
    var photoOriginalPath: String? = null
    var photoCompressPath: String? = null
    var column: Int? = null
    /**
     * Defaults to true. The Parcel constructor does not read it, so a photo rebuilt from a Parcel
     * keeps true.
     */
    var canDelete: Boolean = true

    var lon: String? = null
    var lat: String? = null

    var networkType: String? = null
    var albumType: String? = null//相册类别

    override fun getItemType(): Int {
        return 1
    }

    /**
     * Reads fields in one fixed order, which must match the order in which the Parcel was written.
     * If the order or a type shifts, every later read returns the wrong data.
     */
    @SuppressLint("ParcelClassLoader")
    constructor(parcel: Parcel) : this() {
        photoId = parcel.readString()
        // Booleans travel as bytes: 1 reads as true and 0 reads as false.
        isUploaded = parcel.readByte() != 0.toByte()
        // readValue may return null, and as? also turns a value of another type into null instead
        // of throwing.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        source = parcel.readValue(Int::class.java.classLoader) as? Int
        photoLocation = parcel.readValue(Int::class.java.classLoader) as? Int
        isPublic = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isMain = parcel.readByte() != 0.toByte()
        photoUrl = parcel.readString()
        photoOriginalPath = parcel.readString()
        photoCompressPath = parcel.readString()
        column = parcel.readValue(Int::class.java.classLoader) as? Int
        lon = parcel.readString()
        lat = parcel.readString()
        networkType = parcel.readString()
        albumType = parcel.readString()
    }

    companion object {
        const val PHOTO_STATE_NOT_SET = 0
        const val PHOTO_STATE_FAIL = 1
        const val PHOTO_STATE_DISPLAYING = 2
        const val PHOTO_STATE_FALSE = 4

        const val PHOTO_SOURCE_LANDLORD = 1//房东
        const val PHOTO_SOURCE_ELVALIO = 2
        const val PHOTO_SOURCE_OTHER = 3//第三方

        const val PHOTO_LOCATION_LIVING_ROOM = 1
        const val PHOTO_LOCATION_BEDROOM = 2
        const val PHOTO_LOCATION_KITCHEN = 3
        const val PHOTO_LOCATION_TOILET = 4
        const val PHOTO_LOCATION_SURROUNDINGS = 5
    }


    /**
     * Source-retention markers with no list of allowed values. They document which constants fit a
     * field but do not stop any other Int from being assigned.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PhotoStatus

    @Retention(AnnotationRetention.SOURCE)
    annotation class PhotoSource

    @Retention(AnnotationRetention.SOURCE)
    annotation class PhotoLocation


}
