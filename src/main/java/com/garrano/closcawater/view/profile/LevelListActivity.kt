/*
 * Shows the level list for the signed-in user. onCreate fetches the current user, and the levels
 * are requested only after that succeeds, so the user is known when the list is bound. The level
 * request carries the stored token and a language header. Its result goes, with the user's level
 * and refill count, to ChallengeLevelAdapter in a vertical RecyclerView. Every callback switches
 * to the UI thread before it touches fields or views, and any failure is shown as a long toast.
 */
package com.garrano.closcawater.view.profile

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.ChallengeLevelAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Level
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.level.ILevelService
import com.garrano.closcawater.service.level.LevelService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers
import java.util.Locale

class LevelListActivity : ParentActivity() {

    /**
     * Replaced as a whole by each successful level response; it stays empty until then.
     */
    private var levels: ArrayList<Level> = arrayListOf()
    /**
     * Set in loadUser before getLevels runs, so setListLevels can read levelInfo and totalRefills
     * from it.
     */
    private var user: User? = null
    private var userService: IUserService? = null
    private var levelService: ILevelService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_level_list)

        this.userService = UserService.getInstance()
        this.levelService = LevelService.getInstance()

        // onClickListener is a property initialised at construction, so it is already set here
        // even though it is declared below.
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<TextViewMontserratMedium>(R.id.toolbar_title).text = getString(R.string.level_structure_detail)
        loadUser()

    }

    private val onClickListener = View.OnClickListener {
        when(it.id){
            R.id.toolbar_left_button -> onBackPressed()
        }
    }

    private fun loadUser(){
        userService?.me(object : DefaultCallback<User>(){
            override fun onSuccess(response: User?) {
                // A successful call with a null user does nothing: there is no toast, and the
                // levels are never requested.
                if(response != null){
                    runOnUiThread {
                        user = response
                        setData(user!!)
                        getLevels()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@LevelListActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun getLevels(){

        // Accept-Language is "es" only when the device language code is "es"; any other code, e.g.
        // "fr", sends "en".
        val headers =  Headers.Builder()
            .add("Authorization", Prefs.getString("token", ""))
            .add("Accept-Language", if(Locale.getDefault().language == "es") "es" else "en")
            .build()

        levelService?.getLevels(headers, object : DefaultCallback<ArrayList<Level>>(){
            override fun onSuccess(response: ArrayList<Level>?) {
                runOnUiThread {
                    if(response != null){
                        levels = response
                        setListLevels()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@LevelListActivity, error, Toast.LENGTH_LONG).show()
                }
            }

        })

    }

    private fun setData(user: User){

    }

    /**
     * Without a user or a levelInfo the method returns before any adapter is set, so the list
     * stays empty; a missing totalRefills is passed as 0.
     */
    private fun setListLevels(){
        // The user's own level is the highlighted row.
        val currentLevel = user?.levelInfo ?: return
        findViewById<RecyclerView>(R.id.levels_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.levels_list).adapter = ChallengeLevelAdapter(levels, currentLevel, user?.totalRefills ?: 0, this)
    }

}
