/*
 * Process-wide mutable holder for an intent and the pending WebView upload callback.
 */
package com.teltatix.seven

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

object Item {
    var intentData: Intent? = null
    var uploadMessage: ValueCallback<Array<Uri>>? = null
}
