/*
 * Runs WebViewScreen inside a real MainActivity under Robolectric. start() builds the activity,
 * navigates straight to the web route and advances the paused main looper, then pulls the WebView
 * out of the view tree. The tests check that the page is resumed through SharedPref, that JSBridge
 * reopens the offer, and that a file-chooser request is answered only by its own result through
 * Item.uploadMessage.
 */
package com.teltatix.seven

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import androidx.core.view.children
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    private lateinit var activity: MainActivity
    private lateinit var webView: WebView
    private val offerUrl get() = activity.getString(R.string.offer_url)

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(50, MILLISECONDS)
        activity.navHostController.navigate(Screen.WebViewScreen.route)
        // Twenty 50 ms steps advance 1 s so that navigation and the AndroidView factory have run
        // before the search; if find returns null, the !! fails.
        repeat(20) { ShadowLooper.idleMainLooper(50, MILLISECONDS) }
        webView = find(activity.window.decorView)!!
    }

    /**
     * Depth-first search that checks the view itself before its children, in order, and returns
     * the first WebView it meets.
     */
    private fun find(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }

    @Test
    fun opensOfferUrlThenResumesAtLastFinishedPage() {
        assertEquals(offerUrl, shadowOf(webView).lastLoadedUrl)
        webView.webViewClient.onPageFinished(webView, "$offerUrl#next")
        assertEquals("$offerUrl#next", SharedPref(activity).getLastUrl())

        // Calling start() again builds a fresh activity while SharedPref still holds the saved
        // URL, so the new WebView must load the #next URL instead of the offer.
        start()
        assertEquals("$offerUrl#next", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun jsBridgeOpensOffer() {
        // Loading about:blank first means a later offer URL can only have come from openOffer.
        webView.loadUrl("about:blank")
        (shadowOf(webView).getJavascriptInterface("JSBridge") as JSBridge).openOffer()
        // Runs any work that openOffer posted to the main thread before the URL is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(offerUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun fileChooserAnswersThePageOnlyForItsOwnRequest() {
        val received = mutableListOf<Array<Uri>?>()
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        }
        val shadow = shadowOf(activity)
        webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { received += it }, params)
        val request = shadow.nextStartedActivityForResult
        assertEquals(MainActivity.REQUEST_SELECT_FILE, request.requestCode)

        val pending = Item.uploadMessage
        // A result for the unrelated request code 7 must leave the pending callback untouched.
        activity.startActivityForResult(Intent(Intent.ACTION_PICK), 7)
        shadow.receiveResult(Intent(Intent.ACTION_PICK), Activity.RESULT_OK, Intent())
        assertSame(pending, Item.uploadMessage)

        val file = Uri.parse("content://files/1")
        // The matching request with RESULT_OK and a data Uri must deliver exactly that one-element
        // array and clear Item.uploadMessage.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), received.single())
        assertNull(Item.uploadMessage)

        webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { received += it }, params)
        // A cancel with no data must still answer the page, with null, and clear the slot.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(received.last())
        assertNull(Item.uploadMessage)
    }
}
