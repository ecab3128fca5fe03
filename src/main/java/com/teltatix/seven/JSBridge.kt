package com.teltatix.seven

import android.webkit.JavascriptInterface

internal class JSBridge{
    
    @JavascriptInterface
    fun openOffer() {
        }
}
