/*
 * Hosts an activity that sets up OneSignal push messaging, shows the Compose navigation graph and
 * passes file-chooser results back to a WebView. The pending upload callback lives in the shared
 * Item object, and onActivityResult hands it the picked URIs once and then clears it.
 */
package com.teltatix.seven

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.onesignal.OneSignal

class MainActivity : ComponentActivity() {
    private var mUploadMessage: ValueCallback<Uri>? = null
    lateinit var  navHostController: NavHostController
    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)

        // promptForPushNotifications will show the native Android notification permission prompt.
        OneSignal.promptForPushNotifications()

        setContent {
            // Assigned inside setContent, so the lateinit field is set only once composition first
            // runs; rememberNavController keeps the same controller across recompositions.
            navHostController = rememberNavController()
            SetupNavGraph(navController = navHostController)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == REQUEST_SELECT_FILE) {
            Log.e("APP_CHECK",Item.uploadMessage.toString())
            if (Item.uploadMessage == null) return
            // parseResult yields the chosen URIs, or null when the result code is not RESULT_OK,
            // which the callback takes as no file chosen.
            Item.uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    intent
                )
            )
            // Cleared so each callback gets exactly one value; a later result then stops at the
            // null check.
            Item.uploadMessage = null
        }
    }

    companion object {
        private const val FILECHOOSER_RESULTCODE = 1
        const val REQUEST_SELECT_FILE = 100

    }
}
