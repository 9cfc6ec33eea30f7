/*
 * Shows a pager of images, one page per entry in images. instantiateItem inflates
 * item_image_pager, has Glide load the route that ImageInfoUtil.getImageRouteS3 builds from the
 * image's fileRoute, adds the page to the container and returns the page view as its key.
 * isViewFromObject and destroyItem cast that key to RelativeLayout, so the layout's root must be a
 * RelativeLayout or they throw. Clicking a page reports its index to the listener set through
 * setOnItemClicked.
 */
package com.garrano.closcawater.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.garrano.closcawater.R
import com.garrano.closcawater.model.Image
import com.garrano.closcawater.util.ImageInfoUtil

class ProductImagesViewPagerAdapter(var images: ArrayList<Image>, var mContext : Context) : PagerAdapter() {
    var mLayoutInflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    interface OnItemClickedListener {
        fun onItemClickedListener(position: Int)
    }
    private var mOnItemClickedListener: OnItemClickedListener? = null
    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, mObject: Any): Boolean {
        // The key is the page view itself, so a view matches only the page it was created for.
        return view == mObject as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View =
            mLayoutInflater.inflate(R.layout.item_image_pager, container, false)
        val imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        Glide.with(mContext).load(ImageInfoUtil.getImageRouteS3(images[position].fileRoute))
            .into(imageView)
        container.addView(itemView)
        itemView.setOnClickListener {
            // The listener is read when the click happens, so one set after the pages exist still
            // gets clicks; with none set, clicks do nothing.
            mOnItemClickedListener?.onItemClickedListener(position)
        }
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, mObject: Any) {
        container.removeView(mObject as RelativeLayout)
    }

    fun setOnItemClicked(onItemClickedListener: OnItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener
    }

}
