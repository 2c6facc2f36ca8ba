package com.ralrera.ralrera.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.interfaces.InternalBrowserView
import com.ralrera.ralrera.constants.ControllerType
import com.ralrera.ralrera.constants.Transition
import com.ralrera.ralrera.constants.Values
import com.ralrera.ralrera.controllers.InternalBrowserControllerImpl
import com.ralrera.ralrera.controllers.interfaces.InternalBrowserController
import com.ralrera.ralrera.databinding.ActivityInternalBrowserBinding
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.alerts.Alerts
import com.ralrera.ralrera.library.system.VSSystem

import java.util.ArrayDeque

/**
 * Hosts a WebView driven by the controller made in onCreate: the controller calls back through the
 * view methods (load, launch, popAndLoad, alerts), while the inner WebViewClient and
 * WebChromeClient report page and video events back to it. Child browsers are started as new
 * instances of this activity for a result, and their results come back through onActivityResult to
 * the controller.
 */
class InternalBrowserActivity : VSActivity<InternalBrowserController>(),  InternalBrowserView {

    /**
     * True while MyChrome has a full-screen custom view on screen; it is saved under
     * FULL_SCREEN_KEY so a recreated instance can lock landscape again.
     */
    private var isFullScreenVideo = false
    private lateinit var binding: ActivityInternalBrowserBinding

    /**
     * The controller is created before the WebView is set up, because both branches below read its
     * URL and headers or attach clients that call into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        doesAllowLandscape = true
        createController(ControllerType.INTERNAL_BROWSER, this)
        binding = ActivityInternalBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        binding.apply {
            internalBrowserWebView.settings.apply {
                javaScriptEnabled =  true
                domStorageEnabled =  true
                allowFileAccess =  false
                allowContentAccess = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            // A fresh start loads the controller's URL with its headers, while a recreation
            // restores the saved WebView history instead of reloading. The clients are attached in
            // both branches because the binding, and so the WebView, is new each time.
            if (savedInstanceState == null) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                internalBrowserWebView.webViewClient = InternalWebViewClient()
                internalBrowserWebView.webChromeClient = MyChrome(this@InternalBrowserActivity)
                val url = controller.url
                val headers = controller.webHeaders
                internalBrowserWebView.loadUrl(url, headers)
            } else {
                internalBrowserWebView.webViewClient = InternalWebViewClient()
                internalBrowserWebView.webChromeClient = MyChrome(this@InternalBrowserActivity)
                internalBrowserWebView.restoreState(savedInstanceState)
                isFullScreenVideo = savedInstanceState.getBoolean(FULL_SCREEN_KEY)
                // Example: rotating during full-screen video saves true, so the new instance
                // requests landscape and then locks it; otherwise the orientation is left
                // unspecified.
                if (isFullScreenVideo) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }


        }
    }

    /**
     * Every load asked for by the controller sends the same header map as the first load.
     */
    override fun load(url: String) {
        binding.internalBrowserWebView.loadUrl(url, controller.webHeaders)
    }

    /**
     * The full-screen flag and the WebView state go into the same Bundle that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(FULL_SCREEN_KEY, isFullScreenVideo)
        binding.internalBrowserWebView.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // NEW_INTERNAL_BROWSER hides the progress bar before the controller handles the result;
        // every result still reaches the controller.
        if (requestCode == InternalBrowserControllerImpl.NEW_INTERNAL_BROWSER) {
            toggleProgressBar(false)
        }
        controller.onResult(requestCode, resultCode, data)
    }

    /**
     * The child's extras are nested in one Bundle under "bundle_key", and its result returns here
     * with the same requestCode; the enter transition is applied at once, while the exit
     * transition travels in the bundle.
     */
    override fun launchInternalBrowser(programAbility: String, url: String, previousUrl: String, requestCode: Int, shouldShowRating: Boolean, enter: Transition, exit: Transition) {
        val bundle = Companion.createBundle(programAbility, url, previousUrl).apply {
            putBoolean("show_rating_key", shouldShowRating)
            putSerializable("exit_transition_key", exit)
        }

        val intent = Intent(this, InternalBrowserActivity::class.java)
        intent.putExtra("bundle_key", bundle)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(enter.enterId, enter.exitId)
    }

    /**
     * Same launch, but it passes a queue of URLs instead of a single URL and previous URL, and
     * sets no rating flag.
     */
    override fun launchInternalBrowser(programAbility: String, deque: ArrayDeque<String>, requestCode: Int, enter: Transition, exit: Transition) {
        val bundle = Companion.createBundle(programAbility, deque).apply {
            putSerializable("exit_transition_key", exit)
        }

        val intent = Intent(this, InternalBrowserActivity::class.java)
        intent.putExtra("bundle_key", bundle)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(enter.enterId, enter.exitId)
    }

    override fun launchExternalBrowser(url: String) {
        VSSystem.launchExternalBrowser(this, url)
    }

    /**
     * Sends RESULT_OK to the parent with depth lowered by one, so each level receives one fewer
     * page left to pop; for example, depth 3 sends 2 to the immediate parent, whose
     * onActivityResult passes it to its controller.
     */
    override fun popAndLoad(depth: Int, url: String, shouldDisplayRating: Boolean) {
        val intent = Intent().apply {
            putExtra("pop_count_key", depth - 1)
            putExtra("url_key", url)
            putExtra("show_rating_key", shouldDisplayRating)
        }
        setResult(Activity.RESULT_OK, intent)
        pop()
    }

    override fun displayRatingAlert(requestCode: Int) {
        Alerts.ratingReview(this, null, requestCode)
    }

    override fun launchPlayStore() {
        VSSystem.launchPlayStore(this, packageName)
    }

    override fun sendEmail(address: String, subject: String, message: String) {
        VSSystem.email(this, address, subject, message)
    }

    override fun isNetworkAvailable(): Boolean
        = VSSystem.isNetworkAvailable(this)

    /**
     * The fields hold retry state for a page that finishes without onPageStarted: countLoadAttempt
     * counts reloads, checkOnPageStartedCalled records whether a start was seen, and finished
     * counts how often the give-up path ran.
     */
    private inner class InternalWebViewClient : WebViewClient() {

        var countLoadAttempt = 0
        var checkOnPageStartedCalled = false
        var finished = 0

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            checkOnPageStartedCalled = true
            controller.onPageStarted()
        }

        // A finish that follows a start is forwarded as usual. Otherwise, after 3 s the page's
        // html element is read through JavaScript, and an incomplete-looking result reloads the
        // URL while countLoadAttempt is 0 to 5, so there are at most six reloads before giving up.
        override fun onPageFinished(view: WebView?, url: String?) {
            if (checkOnPageStartedCalled) {
                super.onPageFinished(view, url)
                controller.onPageFinished()
            } else {
                if (url != null) {
                    if (!checkOnPageStartedCalled) {

                        // Page finished without a start callback: inspect the loaded HTML and retry if it looks incomplete
                        Handler(Looper.getMainLooper()).postDelayed({

                            view?.let {
                                it.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();") { html ->

                                    val looksIncomplete = html.length == 71 || html.length < 13000
                                    if (looksIncomplete) {
                                        if ( countLoadAttempt <= 5) {
                                            countLoadAttempt++
                                            checkOnPageStartedCalled = false
                                            it.loadUrl(url)
                                            return@evaluateJavascript
                                        }
                                    }
                                    // Reached either with a complete-looking page or once the
                                    // retries are used up.
                                    toggleProgressBar(false)
                                    if (looksIncomplete) {
                                        onBackPressed(finished)
                                        finished++
                                    }
                                }
                            }

                    }, 3000)

                    }
                }
            }
        }

        // Shows the timeout alert only when no start callback was seen and this is the first
        // give-up, so repeated failures don't stack alerts.
        fun onBackPressed(finished: Int) {
            if (!checkOnPageStartedCalled && finished == 0) {
                displayInfoAlert(
                    VSSystem.getString(R.string.network_error_title),
                    VSSystem.getString(R.string.network_timeout_error_message),
                    VSSystem.getString(R.string.ok_button),
                    200
                )
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
        }

        // The result is true only when the URL's host is in WEB_VIEW_WHITE_LIST and the controller
        // allows the full URL; a null URL also yields true.
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                val uri = Uri.parse(url)
                return Values.WEB_VIEW_WHITE_LIST.contains(uri.host) && controller.isRequestAllowed(it)
            }
            return true
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
        }
    }

    /**
     * Shows full-screen video by laying the player's view over the window's decor view, and
     * reverses this on hide; the saved system UI flags let the hide step restore the bars.
     */
    private inner class MyChrome constructor(val activity: AppCompatActivity) : WebChromeClient() {

        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null
        private var mOriginalOrientation: Int = 0
        private var mOriginalSystemUiVisibility: Int = 0

        /**
         * A poster bitmap is given only while a custom view is showing; otherwise null is
         * returned.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return when (mCustomView) {
                null -> null
                else -> {
                    BitmapFactory.decodeResource(activity.resources, R.drawable.profile_img)
                }
            }
        }

        /**
         * Removes the player view, restores the saved system UI flags and frees the orientation,
         * then tells the WebView through the callback; the callback is cleared so it runs only
         * once per show.
         */
        @Suppress("DEPRECATION")
        override fun onHideCustomView() {
            activity.let {
                (it.window.decorView as FrameLayout).let { i ->
                    i.removeView(mCustomView)
                    mCustomView = null
                    i.systemUiVisibility = mOriginalSystemUiVisibility
                    isFullScreenVideo = false
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    mCustomViewCallback?.onCustomViewHidden()
                    mCustomViewCallback = null
                }
            }
        }

        @Suppress("DEPRECATION")
        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {

            // A show request while a view is already up hides the current one and does not show
            // the new one.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }

            mCustomView = paramView
            activity.let {
                (it.window.decorView as FrameLayout).let { i ->
                    mOriginalSystemUiVisibility = i.systemUiVisibility
                    mOriginalOrientation = it.requestedOrientation
                    isFullScreenVideo = true

                    mCustomViewCallback = paramCustomViewCallback
                    // Landscape is requested first and then locked, so the video stays landscape
                    // until hidden.
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    i.addView(mCustomView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    // Immersive flags hide the status and navigation bars while the video fills
                    // the decor view.
                    i.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
                }
            }

        }

        /**
         * Every confirm dialog goes to the controller, with "" for a null message; returning true
         * marks the dialog as handled here, so the page waits for the controller to confirm or
         * cancel the JsResult.
         */
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            controller.onJSConfirm(message ?: "", result)
            return true
        }
    }

    /**
     * Builds a down and an up event at the WebView's centre, with the up 10 px further along each
     * axis, and dispatches both in order on the view's queue. Example: left 0 and width 1080 give
     * x 540 for the down and 550 for the up.
     */
    private fun emulateClick(webView: WebView) {
        val now = System.currentTimeMillis()
        val x = (webView.left + webView.width / 2).toFloat()
        val y = (webView.top + webView.height / 2).toFloat()

        val customEvent = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, x, y, 0)

        val customEventUp = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 10, y + 10, 0)
        webView.post {
            webView.dispatchTouchEvent(customEvent)
            webView.dispatchTouchEvent(customEventUp)
        }
    }

    companion object {

        /**
         * Bundle key for isFullScreenVideo across recreation.
         */
        private const val FULL_SCREEN_KEY = "fullscreen_key"

        /**
         * Bundle for a single-URL launch; previousUrl defaults to the empty string when no
         * previous page is given.
         */
        fun createBundle(programAbility: String, url: String, previousUrl: String = ""): Bundle {
            return Bundle().apply {
                putString("ability_key", programAbility)
                putString("url_key", url)
                putString("previous_url_key", previousUrl)
            }
        }

        /**
         * The deque is stored through putSerializable, which works because ArrayDeque is
         * Serializable.
         */
        fun createBundle(programAbility: String, urls: ArrayDeque<String>): Bundle {
            return Bundle().apply {
                putString("ability_key", programAbility)
                putSerializable("url_deque_key", urls)
            }
        }
    }

}
