package com.garrano.closcawater.view.create_fountain

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garrano.closcawater.R
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.view.home.HomeMapActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity
import com.pixplicity.easyprefs.library.Prefs

/**
 * Confirmation after a fountain is created or edited: go to my fountains or back to the map.
 */
class FountainCreatedActivity : ParentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fountain_created)

        // The title changes only for a non-default stored corporate code.
        if (Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextView>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }

        findViewById<View>(R.id.see_my_fountains_button).setOnClickListener(onClickListener)
        findViewById<View>(R.id.back_to_map_button).setOnClickListener(onClickListener)
    }

    /**
     * Returns to HomeMapActivity; FLAG_ACTIVITY_CLEAR_TOP closes the creation screens above an
     * existing instance.
     */
    override fun onBackPressed() {
        val mainIntent = Intent(this, HomeMapActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(mainIntent)
        finish()
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.see_my_fountains_button -> {
                // MyFountainsActivity sends Back to the map when it has this extra.
                startActivity(
                    Intent(this, MyFountainsActivity::class.java)
                        .putExtra("fromFountainCreated", true)
                )
                finish()
            }
            R.id.back_to_map_button -> onBackPressed()
        }
    }
}
