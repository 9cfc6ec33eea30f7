/*
 * Wraps a fixed map position with a title, snippet, optional bitmap, id, type and status, so that
 * a map clustering library can group it. The secondary constructor fills in every field, while the
 * primary one sets only the position.
 */
package com.garrano.closcawater.model

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class MyClusterItem(lat: Double, lng: Double) : ClusterItem {
    /**
     * Stays null when only the primary constructor is used, and then getId throws a
     * NullPointerException.
     */
    private var mId: String? = null
    private var mTitle: String = ""
    private var mSnippet: String = ""
    var type: String = ""
        private set
    var status: String = ""
        private set
    /**
     * Set once from the constructor's latitude and longitude and never changed afterwards.
     */
    private val mPosition: LatLng = LatLng(lat, lng)
    private var mImage: Bitmap? = null

    constructor(
        lat: Double,
        lng: Double,
        title: String,
        snippet: String,
        image: Bitmap?,
        id: String,
        type: String,
        status:String
    ) : this(lat, lng) {
        mTitle = title
        mSnippet = snippet
        mImage = image
        mId = id
        this.type = type
        this.status = status
    }

    override fun getPosition(): LatLng {
        return mPosition
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getSnippet(): String {
        return mSnippet
    }

    fun getImage(): Bitmap? {
        return mImage
    }

    fun getId(): String {
        return mId!!
    }
}
