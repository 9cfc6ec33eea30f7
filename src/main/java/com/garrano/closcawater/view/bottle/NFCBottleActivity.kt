/*
 * Registers a bottle for the current user, with or without an NFC tag serial. The bottle name and
 * type id come from the launch intent. The skip button saves at once with no serial. The connect
 * button, when the NFC adapter is on, shows a detecting dialog, routes tag intents back to this
 * screen through foreground dispatch and arms a 30-second timeout. A tag arriving in onNewIntent
 * supplies the serial for createGarranoBottle, which saves through the bottle service and opens
 * the registered screen on success or shows the error text on failure.
 */
package com.garrano.closcawater.view.bottle

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.garrano.closcawater.R
import com.garrano.closcawater.component.TextViewMontserratMedium
import com.garrano.closcawater.model.Bottle
import com.garrano.closcawater.service.product.BottleService
import com.garrano.closcawater.service.product.IBottleService
import com.garrano.closcawater.util.Constants
import com.garrano.closcawater.util.DialogUtil
import com.garrano.closcawater.util.FirebaseAnalyticsUtil
import com.garrano.closcawater.view.NFCDetectingDialog
import com.garrano.closcawater.view.NFCNotDetectedDialog
import com.garrano.closcawater.view.home.ParentActivity
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback
import com.torradex.baseandroidlibrary.utils.KProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.pixplicity.easyprefs.library.Prefs

import java.util.Timer
import java.util.TimerTask

class NFCBottleActivity : ParentActivity() {

    /**
     * Progress dialog shown while a save is in flight; each createGarranoBottle call replaces it,
     * and either callback dismisses it.
     */
    private var kProgress: KProgressHUD? = null
    private var bottleService: IBottleService = BottleService.getInstance()

    private var nfcAdapter: NfcAdapter? = null
    var dialogNFCDetecting: NFCDetectingDialog? = null
    var dialogNFCNotDetected: NFCNotDetectedDialog? = null
    /**
     * Holds the pending timeout task so that onPause can cancel it; readTimer below is the Timer
     * that runs it.
     */
    var timer: TimerTask? = null
    private var readTimer: Timer? = null
    private var nfcPendingIntent: PendingIntent? = null

    /**
     * Both come from the launch intent extras and may be null, in which case createGarranoBottle
     * uses an empty string instead.
     */
    private var nameBottle: String? = null
    private var bottleTypeId: String? = null

    // Listener del click en pantalla
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            // Skipping saves the bottle with a null serial number.
            findViewById<CardView>(R.id.skip_button) -> {
                FirebaseAnalyticsUtil.logEvent("NFC_SKIP", null)
                createGarranoBottle(null)
            }
            findViewById<CardView>(R.id.connect_button) -> {

                // The adapter is checked at click time, so NFC switched off after launch leads to
                // the not-detected dialog rather than a read attempt.
                val manager = getSystemService(Context.NFC_SERVICE) as NfcManager
                val adapter = manager.defaultAdapter
                if (adapter != null && adapter.isEnabled) {
                    startReadNFC()
                } else {
                    runOnUiThread {
                        dialogNFCDetecting?.dismiss()
                        dialogNFCNotDetected = DialogUtil.showNFCNotDetectedDialog(supportFragmentManager, true,
                            object : NFCNotDetectedDialog.OnDialogListener {
                                override fun onButtonClicked() {
                                    dialogNFCNotDetected?.dismiss()
                                }
                            })
                    }
                }
            }
            findViewById<ImageView>(R.id.toolbar_left_button) -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_bottle)

        setToolbar()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        nameBottle = intent.getStringExtra("nameBottle")
        bottleTypeId = intent.getStringExtra("bottleTypeId")

        findViewById<CardView>(R.id.skip_button).setOnClickListener(onClickListener)
        findViewById<CardView>(R.id.connect_button).setOnClickListener(onClickListener)

        // Null on devices without NFC; every later use is a safe call, so the foreground dispatch
        // calls then do nothing.
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // SINGLE_TOP sends the tag intent back to this same instance through onNewIntent instead
        // of opening a new copy of the screen. Android fills the tag into this intent, so it must
        // be mutable.
        this.nfcPendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )

    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalyticsUtil.setCurrentScreen(this, "ReadNFCBottle")
    }

    override fun onPause() {
        super.onPause()
        // Cancels only the timeout task, not readTimer, and stops tag delivery while the screen is
        // not in front.
        timer?.cancel()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onDestroy() {
        readTimer?.cancel()
        super.onDestroy()
    }

    private fun startReadNFC() {
        runOnUiThread {
            dialogNFCDetecting = DialogUtil.showNFCDetectingDialog(supportFragmentManager, false)
        }

        // With null filters and tech lists, any tag discovered while this screen is in front is
        // delivered through nfcPendingIntent.
        this.nfcAdapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
        // Any earlier Timer is cancelled before a new one is made, so pressing connect twice
        // leaves only one timeout pending.
        this.readTimer?.cancel()
        // This Timer runs the task on its own thread, which is why the dialog work below is posted
        // with runOnUiThread.
        val readTimer = Timer(false)
        this.readTimer = readTimer
        // Si no se detecta ninguna etiqueta a tiempo, se avisa al usuario
        val task = object : TimerTask() {
            override fun run() {
                // Cancelling its own Timer ends that thread once this single run finishes.
                readTimer.cancel()
                FirebaseAnalyticsUtil.logEvent("NFC_TIMEOUT", null)
                nfcAdapter?.disableForegroundDispatch(this@NFCBottleActivity)

                runOnUiThread {
                    dialogNFCDetecting?.dismiss()
                    dialogNFCNotDetected = DialogUtil.showNFCNotDetectedDialog(supportFragmentManager, true,
                        object : NFCNotDetectedDialog.OnDialogListener {
                            override fun onButtonClicked() {
                                dialogNFCNotDetected?.dismiss()
                            }
                        })
                }
            }
        }

        // Runs once after 30000 ms, i.e. 30 seconds after connect is pressed.
        readTimer.schedule(task, 30000)
        this.timer = task
    }

    // Configuración del AppBar/Toolbar
    private fun setToolbar() {
        findViewById<ImageView>(R.id.toolbar_left_button).setOnClickListener(onClickListener)

        // Si tenemos un branding, ponemos el título correspondiente
        val corporateCode = Prefs.getString("corporateCode", Constants.DEFAULT_CORPORATE_CODE)
        // Only a stored corporate code other than the default switches the title to the branded
        // string; otherwise the layout's title stays.
        if (corporateCode != Constants.DEFAULT_CORPORATE_CODE) {
            findViewById<TextViewMontserratMedium>(R.id.title_tv).text =
                getString(R.string.garrano_x_corporate, Prefs.getString("corporateName", ""))
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The text read from the tag is passed to createGarranoBottle on the UI thread, because
            // that method opens a progress dialog.
            object : NdefReaderTask() {
                /**
                 * The parent's doInBackground is called twice, once for the value handed to the
                 * save and once for this task's return value.
                 */
                override fun doInBackground(vararg params: Intent?): String {
                    runOnUiThread {
                        createGarranoBottle(super.doInBackground(*params))
                    }
                    return super.doInBackground(*params)
                }
            }.execute(intent)
        }
    }

    fun createGarranoBottle(serialNumber: String?) {
        kProgress = KProgress.showProgressNoLabel(this)

        // The first argument is null and the user id comes from the stored uid preference, or is
        // empty if there is none. For example, skipping with a nameBottle extra of "Gym" and no
        // bottleTypeId gives a bottle named Gym with a null serial and an empty type id.
        val bottle = Bottle(null, nameBottle ?: "", serialNumber, Prefs.getString("uid", ""), bottleTypeId ?: "")

        // Both callbacks post their work with runOnUiThread before touching dialogs or starting an
        // activity.
        bottleService.save(bottle, object : DefaultCallback<Bottle>() {
            override fun onSuccess(response: Bottle?) {
                runOnUiThread {
                    FirebaseAnalyticsUtil.logEvent("BOTTLE_CREATE", null)
                    kProgress?.dismiss()
                    // This screen is not finished here, so going back returns to it.
                    startActivity(Intent(this@NFCBottleActivity, BottleRegisteredActivity::class.java))
                }
            }

            // The service's error text becomes the dialog message; the code argument is not used.
            override fun onFailure(error: String, code: Int) {
                runOnUiThread {
                    kProgress?.dismiss()
                    DialogUtil.showCustomDialog(supportFragmentManager, getString(R.string.warning), error, false, getString(R.string.accept), false, null)
                }
            }
        })
    }
}
