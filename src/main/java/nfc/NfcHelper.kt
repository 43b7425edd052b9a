package nfc

import android.app.PendingIntent
import android.content.IntentFilter
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import app.flow.StateFlowImpl

/** NFC: the adapter (null without NFC hardware) and the tags read, kept until a screen takes them. */
class NfcHelper {
    var adapter: NfcAdapter? = null
    var pendingIntent: PendingIntent? = null
    var intentFilters: Array<IntentFilter>? = null

    val scanResults = StateFlowImpl(null)

    companion object {
        val ACTIONS = setOf(NfcAdapter.ACTION_NDEF_DISCOVERED, NfcAdapter.ACTION_TAG_DISCOVERED)

        /** The first record's text: a well-known text record without its language prefix, else the bytes as UTF-8. */
        fun parseNdefMessage(message: NdefMessage): String? {
            val record = message.records.firstOrNull() ?: return null
            val payload = record.payload ?: return null
            if (payload.isEmpty()) return null
            val isText = record.tnf == android.nfc.NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(android.nfc.NdefRecord.RTD_TEXT)
            return if (isText) {
                val langLength = payload[0].toInt() and 0x3F
                String(payload, 1 + langLength, payload.size - 1 - langLength, Charsets.UTF_8)
            } else String(payload, Charsets.UTF_8)
        }
    }
}
