/*
 * Shows the signed-in user's name and their rewards list, starting from a skeleton placeholder.
 * Each onResume reloads the user through userService.me, and only a non-null user leads to filling
 * the name and then fetching rewards, so rewards are always requested after the user arrives. One
 * progress HUD, created in loadUser, is shared across the chain and dismissed by whichever
 * callback ends it. Tapping a reward opens ProductRedeemedActivity with its id, while the back and
 * redeem buttons both return to the previous screen.
 */
package com.garrano.closcawater.view.shop

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.garrano.closcawater.R
import com.garrano.closcawater.adapter.RewardListAdapter
import com.garrano.closcawater.model.Rewards
import com.garrano.closcawater.model.User
import com.garrano.closcawater.service.reward.IRewardService
import com.garrano.closcawater.service.reward.RewardService
import com.garrano.closcawater.service.user.UserService
import com.garrano.closcawater.view.help_center.HelpCenterActivity
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import kotlinx.android.synthetic.main.activity_my_rewards.*
import okhttp3.Headers

class MyRewardsActivity : ParentActivity(){

    // VARIABLES
    private var adapter : RewardListAdapter?  = null
    /**
     * Created in loadUser, dismissed by the rewards or user callbacks, and handed to ErrorUtil
     * when the rewards request fails.
     */
    private var kProgress : KProgressHUD? = null
    private var user : User? = null
    private val userService = UserService.getInstance()
    private val rewardService : IRewardService = RewardService.getInstance()
    private var rewards : ArrayList<Rewards>? = null
    /**
     * Created on the main thread with the activity, so delayed navigation runs there.
     */
    private val handler = Handler()


    //FUNCTIONS
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rewards)

        back_button.setOnClickListener(onClickListener)
        redeem_rewards_btn.setOnClickListener(onClickListener)
        learn_how_tv.setOnClickListener(onClickListener)

        // The skeleton stays until setData calls showOriginal after the user loads.
        skeletonLayout.showSkeleton()
        setSkeletonRecycler()
    }

    private fun setSkeletonRecycler() {
        // An adapter with a null list acts as the placeholder rows until real rewards arrive.
        rewards_recycler.adapter = RewardListAdapter(null,this)
    }

    private fun getRewards() {
        val headers = Headers.of("includes","productId")
        rewardService.getRewards(headers,object :DefaultCallback<ArrayList<Rewards>>(){
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error,this@MyRewardsActivity, kProgress)
            }

            override fun onSuccess(response: ArrayList<Rewards>?) {
                // View changes are wrapped in runOnUiThread so they run on the main thread
                // whichever thread the callback arrives on.
                runOnUiThread {
                    if (response != null) {
                        rewards = response
                        // most recently modified first
                        if (rewards!!.size > 1) {
                            // Entries whose instance or modifiedAt is null compare as smallest, so
                            // they end up last.
                            rewards!!.sortByDescending{ it.instance?.modifiedAt }
                        }
                        setRecyclerView()
                        if(response.isEmpty()){
                            showNoRewardsLayout()
                        }
                        else{
                            hideNoRewardsLayout()
                        }
                    } else {
                        // A null response shows the empty layout but keeps whatever adapter the
                        // recycler already had.
                        showNoRewardsLayout()
                    }
                    kProgress?.dismiss()
                }
            }
        })
    }

    private fun hideNoRewardsLayout() {
        no_rewards_layout.visibility = View.GONE
        rewards_recycler.visibility = View.VISIBLE
    }

    private fun showNoRewardsLayout() {
        no_rewards_layout.visibility = View.VISIBLE
        rewards_recycler.visibility = View.GONE
    }

    private fun setRecyclerView() {
        // Called only after rewards is assigned in onSuccess, so the !! holds there.
        adapter = RewardListAdapter(rewards!!,this)
        rewards_recycler.adapter = adapter
        adapter!!.setOnItemClicked(object : RewardListAdapter.OnItemClickListener{
            override fun onItemClickedListener(rewards: Rewards) {
                handler.postDelayed({
                    // The tapped reward's _id is passed under the "rewardId" extra.
                    startActivity(Intent(this@MyRewardsActivity,ProductRedeemedActivity::class.java).putExtra("rewardId",rewards._id))
                },50)
            }
        })

    }

    private fun loadUser() {
        // Each call makes a new HUD and replaces the stored reference.
        kProgress = KProgress.showProgressNoLabel(this)
        userService.me(object : DefaultCallback<User>(){
            override fun onSuccess(response: User?) {
                if(response!= null) {
                    runOnUiThread {
                        user = response
                        // The name is filled first to lift the skeleton; the HUD stays up until
                        // the rewards callback dismisses it.
                        setData()
                        getRewards()
                    }
                }
                else{
                    runOnUiThread {
                        // A null user leaves the skeleton visible and skips the rewards request.
                        kProgress?.dismiss()
                    }
                }
            }

            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    Toast.makeText(this@MyRewardsActivity,error,Toast.LENGTH_LONG).show()
                }
                kProgress?.dismiss()
            }
        })
    }

    private fun setData() {
        username_tv.text = user?.userName
        skeletonLayout.showOriginal()
    }

    // On click listener de la view
    private val onClickListener = View.OnClickListener { v ->
        if(v == back_button || v == redeem_rewards_btn ){
            handler.postDelayed(Runnable {
                onBackPressed()
            },50)
        }
        else if(v == learn_how_tv){
            startActivity(Intent(this@MyRewardsActivity,HelpCenterActivity::class.java))
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when returning from a redeemed product
        // screen.
        loadUser()
    }
}
