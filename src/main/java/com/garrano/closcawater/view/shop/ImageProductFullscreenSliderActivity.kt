/*
 * Shows a list of image strings passed in the launching intent as a full-screen swipeable pager
 * that opens at a given index, with a close button that finishes the activity. The pager gets its
 * adapter only when the intent carries an "images" extra, and only two seconds after creation.
 */
package com.garrano.closcawater.view.shop

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.ImagePagerAdapter
import kotlinx.android.synthetic.main.activity_image_product_slider.*

class ImageProductFullscreenSliderActivity : AppCompatActivity() {

    // VARIABLES
    private var images : ArrayList<String>? = null
    private var position : Int = 0

    // FUNCTIONS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_product_slider)


        if(intent?.hasExtra("images")!!){
            images = intent?.getSerializableExtra("images") as ArrayList<String>?
            position = intent?.getIntExtra("position",0)!!

            // The adapter is attached after a 2000 ms delay on the main thread; without the extra
            // the pager never gets one.
            Handler().postDelayed({
                setViewpager()
            },2000)
        }

        close_btn.setOnClickListener {
            finish()
        }
    }

    private fun setViewpager() {
        viewpager.adapter = ImagePagerAdapter(this,images  )
        // Passing false jumps straight to the start index without a scroll animation; the index
        // defaults to 0.
        viewpager.setCurrentItem(position, false)
    }

}
