/*
 * Hosts the app's navigation and wires up hardware input: scan sounds, NFC tag reads and a
 * broadcast receiver for a built-in scanner, plus a background sync and an update check at
 * startup. onCreate stores the NFC adapter, pending intent and filters on the shared NfcHelper,
 * and onResume/onPause read them back to turn foreground dispatch on and off. Tag intents reach
 * onNewIntent, which turns each tag into a hex ID plus optional NDEF text and publishes it through
 * the helper's scanResults. The scanner receiver is owned by the shared scannerManager; it is
 * registered in onStart and unregistered in onStop.
 */
package com.fenrorel.twms.pda.ui

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.SoundPool
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.fenrorel.twms.pda.R
import com.fenrorel.twms.pda.databinding.ActivityMainBinding
import di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationCallback
import nfc.NfcHelper
import scan.ScanEvent as ScanResult
import scanner.ScanReceiver
import sound.SoundHolder
import app.update.UpdateManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Only the graph's start destination counts as top-level, so every other destination shows
        // an Up arrow.
        val appBarConfiguration = AppBarConfiguration(setOf(navController.graph.findStartDestination().id))
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(NavigationCallback(this))

        // Initialize sound pool for scan feedback
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // The pool lives in the shared SoundHolder so other code can play feedback tones, and
        // onDestroy releases it; at most two sounds play at once.
        SoundHolder.soundPool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(audioAttributes)
            .build()
            
        try {
            // getIdentifier returns 0 for a missing resource, and the guards below then leave that
            // sound ID unset; any exception is swallowed so missing audio never stops startup.
            val scanSuccessRes = resources.getIdentifier("scan_success", "raw", packageName)
            val scanErrorRes = resources.getIdentifier("scan_error", "raw", packageName)
            
            if (scanSuccessRes != 0) SoundHolder.successSoundId = SoundHolder.soundPool!!.load(this, scanSuccessRes, 1)
            if (scanErrorRes != 0) SoundHolder.errorSoundId = SoundHolder.soundPool!!.load(this, scanErrorRes, 1)
            
        } catch (e: Exception) {
        }

        // Initialize NFC
        val nfc = AppContainer.nfcHelper()
        // This is null on devices without NFC; the helper's adapter is then not assigned here, and
        // the safe calls in onResume/onPause find whatever it already holds.
        val adapter = NfcAdapter.getDefaultAdapter(this)
        
        if (adapter != null) {
            nfc.adapter = adapter
            
            // SINGLE_TOP makes tag intents go to this running instance through onNewIntent instead
            // of starting a new activity.
            val intent = Intent(this, javaClass).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            
            // From Android 12 a PendingIntent must declare its mutability, and it has to be
            // mutable so the system can add the tag extras.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            nfc.pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
            
            nfc.intentFilters = arrayOf(
                IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
            )
        }

        // Start background sync if token exists
        val token = AppContainer.getAuthStore().sharedPreferences.getString("jwt_token", null)
        // Sync runs only if a non-empty token is stored; its scope is not tied to the activity, so
        // closing the activity does not cancel it.
        if (!token.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                com.fenrorel.twms.pda.service.PeriodicSync().run()
            }
        }

        // Check for updates
        val updateManager = UpdateManager(this)
        // lifecycleScope cancels the update check when the activity is destroyed.
        updateManager.activity.lifecycleScope.launch {
            updateManager.checkForUpdate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the holder after release keeps later code from using a released pool.
        SoundHolder.soundPool?.release()
        SoundHolder.soundPool = null
    }

    /**
     * Both branches call super, so volume keys keep their default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Falls back to the default handling when the nav controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        
        val nfc = AppContainer.nfcHelper()
        // Intents with other actions are ignored, and an intent without a tag extra returns early.
        if (intent.action in NfcHelper.ACTIONS) {
            val tag: Tag = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            }) ?: return
            
            val tagId = tag.id
            // Each byte becomes two uppercase hex digits with no separator, e.g. bytes 0x04, 0xA1
            // give "04A1".
            val hexId = tagId.joinToString("") { "%02X".format(it) }
            
            // Read the NDEF content directly from the tag
            val ndef = Ndef.get(tag)
            // Any connect or read failure yields null so the intent's messages are tried next;
            // close is always attempted and its errors are ignored.
            val tagText: String? = if (ndef != null) {
                try {
                    ndef.connect()
                    val message = ndef.ndefMessage
                    if (message == null) null else NfcHelper.parseNdefMessage(message)
                } catch (e: Exception) {
                    null
                } finally {
                    try {
                        ndef.close()
                    } catch (e: Exception) {
                    }
                }
            } else {
                null
            }

            // Fall back to the NDEF messages delivered with the intent
            val payload = tagText ?: run {
                val messages: Array<NdefMessage>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, NdefMessage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
                        ?.filterIsInstance<NdefMessage>()
                        ?.toTypedArray()
                }
                // Only the first NDEF message delivered with the intent is parsed.
                messages?.firstOrNull()?.let { NfcHelper.parseNdefMessage(it) }
            }
            
            // rawValue is always the hex ID; displayValue is the tag text if either source gave
            // some, else the hex ID again, e.g. "04A1".
            nfc.scanResults.updateState(ScanResult(rawValue = hexId, displayValue = payload ?: hexId))
        }
    }
    
    override fun onPause() {
        super.onPause()
        val adapter = AppContainer.nfcHelper().adapter
        // Foreground dispatch is only allowed while the activity is resumed, so it is turned off
        // here and back on in onResume.
        adapter?.disableForegroundDispatch(this)
    }
    
    override fun onResume() {
        super.onResume()
        val nfc = AppContainer.nfcHelper()
        val adapter = nfc.adapter
        // Reuses the pending intent and filters built in onCreate; passing null tech lists adds no
        // technology filtering.
        adapter?.enableForegroundDispatch(this, nfc.pendingIntent, nfc.intentFilters, null)
    }

    override fun onStart() {
        super.onStart()
        val scannerManager = AppContainer.scannerManager
        // The null check prevents a second registration; EXPORTED lets broadcasts sent by another
        // app reach the receiver.
        if (scannerManager.receiver == null) {
            scannerManager.receiver = ScanReceiver(1, scannerManager)
            ContextCompat.registerReceiver(
                this, scannerManager.receiver, 
                IntentFilter("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"), ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        val scannerManager = AppContainer.scannerManager
        // Clearing the field lets the next onStart register a fresh receiver.
        scannerManager.receiver?.let {
            unregisterReceiver(it)
            scannerManager.receiver = null
        }
    }
}
