/*
 * Shows a JavaScript-enabled WebView in Compose that opens the last saved URL, or the offer_url
 * string if there is none, and saves every finished page through SharedPref. It also exposes
 * JSBridge to the page. A file-chooser request from the page is kept in Item.uploadMessage and
 * passed to MainActivity through startActivityForResult with REQUEST_SELECT_FILE.
 */
package com.teltatix.seven

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Opens the last saved page, or the offer URL on a first start, and saves each page it finishes.
 */
@Composable
fun WebViewScreen() {
    val context = LocalContext.current
    val offerUrl = context.getString(R.string.offer_url)

    // The factory runs only when the AndroidView is created, so recomposition does not build a new
    // WebView or reload the page.
    AndroidView(factory = {
        WebView(it).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    SharedPref(context).saveLastUrl(url)
                }
            }
            // Holds the page's callback in Item until MainActivity.onActivityResult answers it.
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    Item.uploadMessage = filePathCallback
                    (context as Activity).startActivityForResult(
                        fileChooserParams.createIntent(),
                        MainActivity.REQUEST_SELECT_FILE
                    )
                    // Returning true tells WebView that the app now owns filePathCallback and must
                    // call it once, with null on cancel.
                    return true
                }
            }
            addJavascriptInterface(JSBridge(this, offerUrl), "JSBridge")
            loadUrl(Utils().getLastUrl(context) ?: offerUrl)
        }
    })
}
