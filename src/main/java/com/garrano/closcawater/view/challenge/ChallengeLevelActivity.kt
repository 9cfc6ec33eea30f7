/*
 * Shows the refill-challenge levels and marks the user's current one. The steps run as a chain:
 * onCreate calls loadUser, a non-null user is stored on the UI thread and then the levels are
 * requested, and a non-null levels response picks the user's level and builds the list. A failure
 * at either step shows the error text in a toast and stops the chain. A null user or null level
 * list ends it with no message, leaving the list empty.
 */
package com.garrano.closcawater.view.challenge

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
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.service.challenge.IChallengeService
import com.garrano.closcawater.service.level.ILevelService
import com.garrano.closcawater.service.level.LevelService
import com.garrano.closcawater.service.user.IUserService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Headers
import java.util.Locale

class ChallengeLevelActivity : ParentActivity() {

    private var user : User? = null
    private var levelsAdapter : ChallengeLevelAdapter? = null

    private var levels : ArrayList<Level> = ArrayList()
    /**
     * Stays null until a fetched level's range contains the user's total; setListLevels then
     * relies on its fallback.
     */
    private var userLevelChallenge : Level? = null

    /**
     * Nullable: if no instance is returned, loadUser does nothing and the list is never requested.
     */
    private var userService : IUserService? = UserService.getInstance()
    private var levelService: ILevelService = LevelService.getInstance()
    private var challengeService: IChallengeService = ChallengeService.getInstance()

    /**
     * Matches on view id, so only the toolbar back button goes back.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.toolbar_left_button -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_totalrefills)

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<TextViewMontserratMedium>(R.id.toolbar_title).text = getString(R.string.challenge_detail)

        loadUser()

    }

    private fun loadUser() {
        userService?.me(object : DefaultCallback<User?>() {
            override fun onSuccess(response: User?) {
                if (response != null) {
                    // The user is stored before the levels are requested, so getUserLevelChallenge
                    // reads this user's total.
                    runOnUiThread {
                        user = response
                        getRefillChallengeLevels()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(
                        this@ChallengeLevelActivity,
                        error,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Picks the level where minRefills <= total <= maxRefills. For example, min 10 and max 20
     * matches totals 10 to 20. If several levels match, the last one wins. If none match, the
     * earlier value is kept.
     */
    private fun getUserLevelChallenge(levels: ArrayList<Level>)  {
        // Without a user the total counts as 1, so a level whose range includes 1 can still match.
        val totalRefills = user?.totalRefills ?: 1
        for (level in levels) {
            if (level.minRefills <= totalRefills && totalRefills <= level.maxRefills) {
                userLevelChallenge = level
            }
        }
    }

    private fun setListLevels() {
        findViewById<RecyclerView>(R.id.levels_list).layoutManager = LinearLayoutManager(this)
        // Outside every range, the last level already reached is shown; with none reached, no list is set.
        val currentLevel = userLevelChallenge
            ?: levels.lastOrNull { it.minRefills <= (user?.totalRefills ?: 1) }
            ?: return
        // Example: levels 0–9 and 10–20 with a total of 25 match no range, so the fallback picks
        // 10–20 as the current level. The adapter's total falls back to 0 here, while matching
        // uses 1.
        levelsAdapter = ChallengeLevelAdapter(levels, currentLevel, user?.totalRefills ?: 0, this)
        findViewById<RecyclerView>(R.id.levels_list).adapter = levelsAdapter
    }

    private fun setData() {
    }

    private fun getRefillChallengeLevels() {
        // The request is authorized with the token stored in Prefs, or an empty value if none is
        // stored. Accept-Language is "es" when the device language is Spanish and "en" otherwise.
        val headers = Headers.Builder()
            .add("Authorization", Prefs.getString("token", ""))
            .add("Accept-Language", if (Locale.getDefault().language == "es") "es" else "en")
            .build()
        levelService.getLevels(headers, object : DefaultCallback<ArrayList<Level>>() {
            override fun onSuccess(response: ArrayList<Level>?) {
                // Both the matching and the list setup run on the UI thread, after the levels are
                // stored.
                runOnUiThread {
                    if (response != null) {
                        // The fetched list replaces the old one, but userLevelChallenge is not
                        // reset, so a match from an earlier load can remain.
                        levels = response
                        getUserLevelChallenge(levels)
                        setListLevels()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@ChallengeLevelActivity, error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }
}
