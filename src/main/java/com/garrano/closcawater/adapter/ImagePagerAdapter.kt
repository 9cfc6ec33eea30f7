/*
 * Gives a ViewPager one page for each entry in images. instantiateItem inflates
 * item_image_slider_layout, has Glide load the address ImageInfoUtil.getImageRouteS3 builds from
 * the route into the page's TouchImageView, adds the page to the container and returns it as the
 * page key. destroyItem removes that same view.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TouchImageView
import com.garrano.closcawater.util.ImageInfoUtil

/**
 * Full-screen pages, one per image route, each in a zoomable TouchImageView. A null list gives no
 * pages.
 */
class ImagePagerAdapter(var mContext: Context, var images: ArrayList<String>?) : PagerAdapter() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun isViewFromObject(view: View, mObject: Any): Boolean {
        // The key that instantiateItem returns is the page view itself, so a view belongs to a key
        // only when the two are equal.
        return view == mObject
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added to the container explicitly below.
        val itemView: View =
            mLayoutInflater.inflate(R.layout.item_image_slider_layout, container, false)
        Glide.with(mContext).load(ImageInfoUtil.getImageRouteS3(images!![position]))
            .into(itemView.findViewById<TouchImageView>(R.id.image))
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
        // Casts the key back to the View that instantiateItem returned.
        container.removeView(mObject as View)
    }
}
