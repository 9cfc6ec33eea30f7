/*
 * Shows the signed-in user's refills from the last seven days as a count and a bar chart of daily
 * amounts, with a button to register a new refill. Each onResume runs two requests in order.
 * getCountLastWeekHydration fetches the refill list filtered by user and start date. Only if that
 * returns a list does getLastWeekHydration fetch the per-day series that setWeekHydrationChart
 * turns into bars. The shared kProgress dialog is opened by the first request and dismissed by
 * whichever step ends the chain, while chart styling is set once in onCreate and data and labels
 * are replaced on each load.
 */
package com.garrano.closcawater.view.hydration_refill

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.component.TextViewMontserratRegular
import com.garrano.closcawater.dao.model.LastWeekHydrationResponse
import com.garrano.closcawater.model.HydrationRefill
import com.garrano.closcawater.service.hydrationRefill.HydrationRefillService
import com.garrano.closcawater.service.hydrationRefill.IHydrationRefillService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.home.ParentActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.ErrorUtil
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import okhttp3.Headers

class CheckHydrationActivity : ParentActivity(){
    /**
     * Progress dialog shared by both chained requests; reassigned at the start of every load.
     */
    private var kProgress: KProgressHUD? = null
    private var hydrationRefillService: IHydrationRefillService = HydrationRefillService.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_hydration)

        // The title changes to the corporate variant only when a stored corporate code differs
        // from the default; otherwise the layout's own title stays.
        if(Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE) != Constants.DEFAULT_CORPORATE_CODE){
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text = getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }

        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.register_hydration_btn).setOnClickListener(onClickListener)
        setButtonAnimation()

        this.findViewById<BarChart>(R.id.hydration_chart).setDrawGridBackground(false)
        this.findViewById<BarChart>(R.id.hydration_chart).setDrawValueAboveBar(false)

        val xAxis = this.findViewById<BarChart>(R.id.hydration_chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Provisional labels mapping x value 0 to Sunday through 6 to Saturday;
        // setWeekHydrationChart replaces this formatter once data arrives, and any other value
        // gets an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {

            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val monday = getString(R.string.monday_initials)
                val tuesday = getString(R.string.tuesday_initials)
                val wednesday = getString(R.string.wednesday_initials)
                val thursday = getString(R.string.thursday_initials)
                val friday = getString(R.string.friday_initials)
                val saturday = getString(R.string.saturday_initials)
                val sunday = getString(R.string.sunday_initials)

                return when (value) {
                    1f -> monday
                    2f -> tuesday
                    3f -> wednesday
                    4f -> thursday
                    5f -> friday
                    6f -> saturday
                    0f -> sunday

                    else -> ""
                }
            }
        }
        xAxis.setDrawGridLines(false)

        val axisLeft = this.findViewById<BarChart>(R.id.hydration_chart).axisLeft
        axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Pinning the minimum at zero keeps the axis from starting at the smallest bar, so a day
        // with no refills shows no bar.
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawGridLines(false)

        val axisRight = this.findViewById<BarChart>(R.id.hydration_chart).axisRight
        axisRight.isEnabled = false
        this.findViewById<BarChart>(R.id.hydration_chart).description.isEnabled = false
        this.findViewById<BarChart>(R.id.hydration_chart).legend.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "hydra_control")

        // Reloads on every resume, so a refill registered in the opened HydrationRefillActivity
        // appears when the user comes back.
        getCountLastWeekHydration()
    }

    private fun setButtonAnimation() {
        findViewById<CardView>(R.id.register_hydration_btn).stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                this,
                R.animator.button_click_animation_cardview
            )
    }

    /**
     * Identifies the clicked view by comparing it with the views looked up by id; clicks from any
     * other view do nothing.
     */
    private val onClickListener = View.OnClickListener {view ->
        when(view){
            findViewById<ImageView>(R.id.toolbar_left_button) -> {
                onBackPressed()
            }

            findViewById<CardView>(R.id.register_hydration_btn) -> {
                // Assigns the activity's intent property to the new Intent, which carries
                // fromCheckHydration = true to HydrationRefillActivity.
                intent = Intent(this, HydrationRefillActivity::class.java)
                intent.putExtra("fromCheckHydration", true)
                startActivity(intent)
            }
        }

    }

    private fun getCountLastWeekHydration(){
        kProgress = KProgress.showProgressNoLabel(this)
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/M/yyyy")

        val calendar : Calendar = Calendar.getInstance()
        calendar.time = Date()
        // Going back six days plus today gives a seven-day window.
        calendar.add(Calendar.DATE, -6)

        val startDt = calendar.time
        val startDateStr: String = dateFormat.format(startDt)

        var lastWeekDate: Long = 0

        try {
            // Formatting and then parsing with a pattern that has no time fields drops the time of
            // day, so lastWeekDate is local midnight six days ago; e.g. Thursday 15:30 becomes the
            // previous Friday at 00:00. If parsing fails, lastWeekDate stays 0 and the filter
            // reaches back to the epoch.
            val date = dateFormat.parse(startDateStr)
            lastWeekDate = date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Query sent as a JSON string in a filter header: it matches the stored uid and an
        // instance.createdAt at or after lastWeekDate, in epoch milliseconds.
        val filter = "{\"userId\":\""+ Prefs.getString("uid", "")+"\",\"instance.createdAt\": {\"\$gte\": "+lastWeekDate+"}}"
        val headersParameter = Headers.Builder()
            .add("filter", filter)
            .build()

        hydrationRefillService.getAll(headersParameter, object: DefaultCallback<ArrayList<HydrationRefill>>() {
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@CheckHydrationActivity, kProgress)
            }

            override fun onSuccess(response: ArrayList<HydrationRefill>?) {
                // Views are only touched on the UI thread, so the callback hands its work to
                // runOnUiThread.
                runOnUiThread {
                    if(response != null){
                        // The singular text is used only for exactly one refill; zero and larger
                        // counts use the plural string.
                        if(response.size == 1)
                            findViewById<TextViewMontserratRegular>(R.id.bottle_saves_tv).text = getString(R.string.check_hydration_text2_s, response.size)
                        else
                            findViewById<TextViewMontserratRegular>(R.id.bottle_saves_tv).text = getString(R.string.check_hydration_text2_p, response.size)
                        // The chart request starts only after the count succeeds, so the progress
                        // dialog stays open until the chart request finishes.
                        getLastWeekHydration()
                    }else{
                        findViewById<TextViewMontserratRegular>(R.id.description_tv).text = getString(R.string.empty_hydration_registered)
                        kProgress?.dismiss()
                    }
                }
            }

        })
    }

    private fun getLastWeekHydration(){

        hydrationRefillService.getHydrationRefills(object: DefaultCallback<LastWeekHydrationResponse>(){
            override fun onFailure(error: String, code: Int) {
                ErrorUtil.showError(error, this@CheckHydrationActivity, kProgress)
            }

            override fun onSuccess(response: LastWeekHydrationResponse?) {
                runOnUiThread{
                    // Dismissed before the null check so the dialog closes even when no series
                    // arrives; in that case the chart layout and empty image keep their current
                    // visibility.
                    kProgress?.dismiss()

                    if(response != null){
                        findViewById<LinearLayout>(R.id.chart_layout).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.empty_hydration_img).visibility = View.GONE
                        setWeekHydrationChart(response)
                        // invalidate forces a redraw so the new entries and label formatter show
                        // at once.
                        findViewById<BarChart>(R.id.hydration_chart).invalidate()
                    }
                }
            }

        })
    }

    /**
     * Builds one bar per element of lastWeekUserHydratedRefill at x = 0, 1, 2 and so on; e.g. [2,
     * 0, 1] gives bars at x 0, 1 and 2 with heights 2, 0 and 1. A null list throws.
     */
    private fun setWeekHydrationChart(response: LastWeekHydrationResponse){
        val values = ArrayList<BarEntry>()

        var counter = 0
        for (hydrationCount in response.lastWeekUserHydratedRefill!!) {
            values.add(BarEntry(counter.toFloat(), hydrationCount.toFloat()))
            counter++
        }

        val xAxis = this.findViewById<BarChart>(R.id.hydration_chart).xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Labels come from response.weekDays: the element at each bar index is a day number passed
        // to getWeekDay. E.g. weekDays [3,4,5,6,0,1,2] labels bar 0 with the Wednesday initials.
        // Other x values map to -1 and so to an empty label.
        xAxis.valueFormatter = object : ValueFormatter() {

            override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                val weekDays = response.weekDays
                val weekDay = when (value) {
                    0f -> weekDays!![0]
                    1f -> weekDays!![1]
                    2f -> weekDays!![2]
                    3f -> weekDays!![3]
                    4f -> weekDays!![4]
                    5f -> weekDays!![5]
                    6f -> weekDays!![6]

                    else -> -1
                }

                return getWeekDay(weekDay)
            }
        }

        // On later loads the existing data set is updated in place, and both the data and the
        // chart are told to recompute; only the first load builds a new BarData.
        if (this.findViewById<BarChart>(R.id.hydration_chart).data != null && this.findViewById<BarChart>(R.id.hydration_chart).data.dataSetCount > 0) {
            val dataSet = this.findViewById<BarChart>(R.id.hydration_chart).data.getDataSetByIndex(0) as BarDataSet
            dataSet.values = values
            this.findViewById<BarChart>(R.id.hydration_chart).data.notifyDataChanged()
            this.findViewById<BarChart>(R.id.hydration_chart).notifyDataSetChanged()
        } else {
            val dataSet: BarDataSet
            dataSet = BarDataSet(values, "Days")

            // The colors are resource ids resolved through the context; the three entries are the
            // same color, cycled over the bars.
            dataSet.setColors(intArrayOf(R.color.garranoBlue, R.color.garranoBlue, R.color.garranoBlue), applicationContext)
            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(false)

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(dataSet)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            data.barWidth = 0.6f

            this.findViewById<BarChart>(R.id.hydration_chart).data = data
        }
    }

    /**
     * Maps a day number to initials, with 0 as Sunday through 6 as Saturday; any other number
     * gives an empty string.
     */
    fun getWeekDay(numberDay: Int): String{
        val sunday = getString(R.string.sunday_initials)
        val monday = getString(R.string.monday_initials)
        val tuesday = getString(R.string.tuesday_initials)
        val wednesday = getString(R.string.wednesday_initials)
        val thursday = getString(R.string.thursday_initials)
        val friday = getString(R.string.friday_initials)
        val saturday = getString(R.string.saturday_initials)

        return when (numberDay) {
            0 -> sunday
            1 -> monday
            2 -> tuesday
            3 -> wednesday
            4 -> thursday
            5 -> friday
            6 -> saturday
            else -> ""
        }
    }
}
