/*
 * Shows the user ranking for one challenge. onCreate takes the challenge id from the "challengeId"
 * extra and calls getRanking, which shows a progress HUD and requests the ranking from
 * ChallengeService. On success the HUD is dismissed on the UI thread and the list is filled. On
 * failure the error text and the HUD go to ErrorUtil.showError. Without the extra, no request is
 * made.
 */
package com.garrano.closcawater.view.challenge

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.RankingListAdapter
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.UserRank
import com.garrano.closcawater.service.challenge.ChallengeService
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD

class ChallengeRankingActivity : ParentActivity() {

    private var challengeId : String? = null

    private var kProgress : KProgressHUD? = null
    
    private var challengeService : ChallengeService = ChallengeService.getInstance()

    private val onClickListener = View.OnClickListener {
        when(it) {
            // Identity comparison with the looked-up view, so only the toolbar back button goes
            // back.
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge_ranking)

        findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.ranking)
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        if(intent.hasExtra("challengeId")) {
            // A null extra becomes an empty id, so the non-null assertion in getRanking does not
            // throw and the empty id is sent.
            challengeId = intent?.getStringExtra("challengeId") ?: ""
            getRanking()
        }
    }

    private fun getRanking() {
        // The HUD is kept in a field so both callbacks can reach it.
        kProgress = KProgress.showProgressNoLabel(this)
        challengeService.getRanking(challengeId!!, object : DefaultCallback<ArrayList<UserRank>?>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@ChallengeRankingActivity, kProgress)
            }

            override fun onSuccess(response: ArrayList<UserRank>?) {
                runOnUiThread {
                    kProgress?.dismiss()
                    // The HUD is dismissed before the list is set, and a null response goes to the
                    // adapter unchanged.
                    setRanking(response)
                }
            }
        })
    }

    private fun setRanking(ranking : ArrayList<UserRank>?) {
        val rankingAdapter = RankingListAdapter(ranking, this)
        findViewById<RecyclerView>(R.id.ranking_list).adapter = rankingAdapter
    }
}
