package com.teltatix.seven

import android.webkit.JavascriptInterface
import android.webkit.WebView

internal class JSBridge(private val webView: WebView, private val offerUrl: String){
    
    @JavascriptInterface
    fun openOffer() {
        // Called on a background thread, so the load is posted to the WebView's thread.
        webView.post { webView.loadUrl(offerUrl) }
        }
}
