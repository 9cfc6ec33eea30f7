package com.garrano.closcawater.view.bottle

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.AsyncTask
import java.nio.charset.Charset

/**
 * Reads the text of the first NDEF well-known TEXT record from an NFC tag intent: the bottle's
 * serial number. The result is "" when the intent holds no readable text record.
 */
open class NdefReaderTask : AsyncTask<Intent, Void, String>() {

    override fun doInBackground(vararg params: Intent?): String {
        val intent = params.firstOrNull() ?: return ""
        val message = getMessageFromExtras(intent) ?: getMessageFromTag(intent) ?: return ""

        for (record in message.records) {
            if (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT)) {
                return readText(record) ?: continue
            }
        }
        return ""
    }

    /**
     * The messages Android already read from the tag when it dispatched the intent.
     */
    private fun getMessageFromExtras(intent: Intent): NdefMessage? {
        val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES) ?: return null
        return messages.firstOrNull() as? NdefMessage
    }

    /**
     * Reads the tag itself: the message cached at discovery, or a fresh read over a connection.
     */
    private fun getMessageFromTag(intent: Intent): NdefMessage? {
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return null
        val ndef = Ndef.get(tag) ?: return null
        ndef.cachedNdefMessage?.let { return it }
        return try {
            ndef.connect()
            ndef.ndefMessage
        } catch (e: Exception) {
            null
        } finally {
            try {
                ndef.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Payload: one status byte (bit 7 set means UTF-16, else UTF-8; the low 6 bits give the
     * length of the language code), the language code, then the text.
     */
    private fun readText(record: NdefRecord): String? {
        val payload = record.payload ?: return null
        if (payload.isEmpty()) return null
        val status = payload[0].toInt()
        val encoding = if (status and 0x80 == 0) Charsets.UTF_8 else Charset.forName("UTF-16")
        val languageLength = status and 0x3F
        val textStart = 1 + languageLength
        if (textStart > payload.size) return null
        return String(payload, textStart, payload.size - textStart, encoding)
    }
}
