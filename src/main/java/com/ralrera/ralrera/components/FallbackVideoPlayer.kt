/*
 * Plays one video from a URL pair, using either a JW Player view or a WebView that share one
 * inflated layout. loadVideo stores the inputs, configures the web view and runs a GetStatusTask
 * on the default URL. That task's onSuccess callback plays the default URL and its onError
 * callback plays the fallback URL. playUrl sends JW Player CDN manifests to the native player and
 * every other URL to the web view, showing one view and hiding the other. The native player's
 * listener, setFullScreen and the inner chrome client all write the same fullscreen flag.
 */
package com.ralrera.ralrera.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.configuration.PlayerConfig
import com.longtailvideo.jwplayer.events.FullscreenEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem
import com.ralrera.ralrera.R
import com.ralrera.ralrera.constants.Values
import com.ralrera.ralrera.library.network.handlers.GetStatusHandler
import com.ralrera.ralrera.library.network.models.VSNetworkError
import com.ralrera.ralrera.library.network.tasks.GetStatusTask
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

/**
 * Listens for JW fullscreen events to mirror the player's state, and receives the status check
 * result as a GetStatusHandler.
 */
class FallbackVideoPlayer : ConstraintLayout, VideoPlayerEvents.OnFullscreenListener,
    GetStatusHandler {

    var videoPlayerView: JWPlayerView
    private val webView: WebView
    private var isUsingWebView = false
    private lateinit var activity: FragmentActivity
    private var task: GetStatusTask? = null

    /**
     * When true, playVideoFile never asks for fullscreen, whatever the URL pair requests.
     */
    private var forceSmallMode: Boolean = false

    val isFullscreen: Boolean
        get() = mIsFullScreen

    /**
     * Written by setFullScreen, by onFullscreen for native playback and by FallbackChromeClient
     * for web playback, so it tracks whichever path changed it last.
     */
    private var mIsFullScreen: Boolean = false

    private lateinit var logService: LogService

    /**
     * The status callbacks read this, so loadVideo must run before them. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var url: UrlWithFallback

    /**
     * All constructors do the same thing: inflate the layout, bind both child views and register
     * for fullscreen events so mIsFullScreen follows the native player.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.component_fallback_video_player, this)
        videoPlayerView = findViewById(R.id.fallback_player_jwplayer)
        webView = findViewById(R.id.fallback_player_web_view)
        videoPlayerView.addOnFullscreenListener(this)
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        inflate(context, R.layout.component_fallback_video_player, this)
        videoPlayerView = findViewById(R.id.fallback_player_jwplayer)
        webView = findViewById(R.id.fallback_player_web_view)
        videoPlayerView.addOnFullscreenListener(this)
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.component_fallback_video_player, this)
        videoPlayerView = findViewById(R.id.fallback_player_jwplayer)
        webView = findViewById(R.id.fallback_player_web_view)
        videoPlayerView.addOnFullscreenListener(this)
    }

    fun loadVideo(url: UrlWithFallback, logService: LogService, forceSmallMode : Boolean = false, activity: FragmentActivity) {
        this.forceSmallMode = forceSmallMode
        this.url = url
        this.logService = logService
        // activity is assigned before setupWebView because setupWebView hands it to
        // FallbackChromeClient and playWebUrl later uses it for toasts.
        this.activity = activity

        setupWebView(url.isAutoPlay)
        // The task reports back through onSuccess or onError, which decides which URL plays.
        task = GetStatusTask(url.defaultUrl, logService, this)
        task!!.execute()
    }

    override fun onSuccess() {
        playUrl(url.defaultUrl, url.shouldStartFullscreen, url.isAutoPlay)
    }

    override fun onError(error: VSNetworkError) {
        playUrl(url.fallbackUrl, url.shouldStartFullscreen, url.isAutoPlay)
    }

    /**
     * These lifecycle methods forward only to the JW player view, and the host must call them in
     * step with its own lifecycle.
     */
    fun onStart() {
        videoPlayerView.onStart()
    }

    fun onResume() {
        videoPlayerView.onResume()
    }

    fun onPause() {
        videoPlayerView.onPause()
    }

    fun onStop() {
        videoPlayerView.onStop()
    }

    fun onDestroy() {
        videoPlayerView.onDestroy()
    }

    fun setFullScreen(isFullscreen: Boolean) {
        mIsFullScreen = isFullscreen
        val jwPlayer = videoPlayerView
        // The local flag is set directly as well, rather than waiting for onFullscreen to report
        // the change.
        jwPlayer.setFullscreen(isFullscreen, true)
    }

    private fun playVideoFile(videoFile: String, isFullscreen: Boolean, isAutoStart: Boolean) {
        // Takes the media id from the manifest path by removing the CDN prefix and everything from
        // ".m3u8" on. For example, a manifest ending in "abc123.m3u8?sig=x" gives the id abc123
        // and a 640-wide poster for it.
        val mediaPosterUrl =
            "https://content.jwplatform.com/v2/media/" +
                    videoFile
                        .replace("https://cdn.jwplayer.com/manifests/", "")
                        .substringBefore(".m3u8") +
                    "/poster.jpg?width=640"

        // Drops any query string, so the example above plays the manifest without "?sig=x".
        val file = videoFile.substringBefore("?")

        val playlistItem = PlaylistItem.Builder()
            .file(file)
            .image(mediaPosterUrl)
            .build()
        val playerConfig = PlayerConfig.Builder()
            .playlist(arrayListOf(playlistItem))
            .autostart(isAutoStart)
            .build()
        videoPlayerView.setup(playerConfig)

        // Fullscreen is requested only when all three conditions hold. For example,
        // shouldStartFullscreen true with isAutoPlay false starts small.
        videoPlayerView.setFullscreen(isFullscreen && isAutoStart && !forceSmallMode, true)
    }

    // Local files are not loaded into the web view
    private fun playWebUrl(url: String) {
        // activity must already be set by loadVideo, because the toast uses it.
        if (url.startsWith("file://")) {
            Toast.makeText(activity, "This URL cannot be loaded!", Toast.LENGTH_LONG).show()
        } else {
            webView.loadUrl(url)
        }
    }

    override fun onFullscreen(event: FullscreenEvent?) {
        // A null event is ignored, so the flag keeps its last value.
        if (event == null) return
        mIsFullScreen = event.fullscreen
    }

    private fun isJWPlayerUrl(url: String) : Boolean {
        return url.startsWith("https://cdn.jwplayer.com/manifests/")
    }

    /**
     * The view switch happens before playback so that only the view that will play is visible.
     */
    private fun playUrl(url: String, isFullscreen: Boolean, isAutoStart: Boolean) {
        if (isJWPlayerUrl(url)) {
            setView(false)
            playVideoFile(url, isFullscreen, isAutoStart)
        } else {
            setView(true)
            playWebUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(isAutoPlay: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            // With autoplay, media may start without a user tap, which emulateClick relies on.
            mediaPlaybackRequiresUserGesture = !isAutoPlay
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true cancels the navigation, so a null URL never loads.
                if (url == null) return true
                val uri = Uri.parse(url)

                // Only hosts contained in Values.WEB_VIEW_WHITE_LIST load inside the web view. Any
                // other host, including a null one, is cancelled.
                return !Values.WEB_VIEW_WHITE_LIST.contains(uri.host)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished page load, so each page reached with autoplay on
                // gets a synthetic tap.
                if (isAutoPlay && view != null) {
                    emulateClick(view)
                }
            }
        }
        webView.webChromeClient = FallbackChromeClient(activity);
    }

    /**
     * The two views stay in the layout. INVISIBLE keeps their size while hiding one.
     */
    private fun setView(isUsingWebView: Boolean) {
        this.isUsingWebView = isUsingWebView
        if (isUsingWebView) {
            videoPlayerView.visibility = View.INVISIBLE
            webView.visibility = View.VISIBLE
        } else {
            videoPlayerView.visibility = View.VISIBLE
            webView.visibility = View.INVISIBLE
        }


    }

    // Simulates a tap in the centre of the web view so that the video starts playing
    private fun emulateClick(webView: WebView) {
        val currentTime = System.currentTimeMillis()
        // The tap point is the centre of the web view, from its left and top edges plus half its
        // width and height.
        val x = (webView.left + webView.width / 2).toFloat()
        val y = (webView.top + webView.height / 2).toFloat()

        val event = MotionEvent.obtain(
            currentTime,
            currentTime + 100L,
            MotionEvent.ACTION_DOWN,
            x,
            y,
            0
        )

        val x1 = x + 10
        val y1 = y + 10
        // The up event lands 10 pixels right and below the down event. Both events share the same
        // down and event times.
        val event1 = MotionEvent.obtain(
            currentTime,
            currentTime + 100L,
            MotionEvent.ACTION_UP,
            x1,
            y1,
            0
        )

        // Posting defers the dispatch to the view's message queue, after the current callback
        // returns, and keeps down before up.
        webView.post {
            webView.dispatchTouchEvent(event)
            webView.dispatchTouchEvent(event1)
        }
    }

    /**
     * This is an inner class so that it can write the outer mIsFullScreen when web video enters or
     * leaves fullscreen.
     */
    private inner class FallbackChromeClient(val activity: FragmentActivity) : WebChromeClient() {
        private var mOriginalOrientation = 0
        private var mOriginalSystemUiVisibility = 0
        private var mCustomView: View? = null
        private var mCustomViewCallback: CustomViewCallback? = null

        /**
         * No poster is supplied until a custom fullscreen view has been shown.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (mCustomView == null) {
                null
            } else BitmapFactory.decodeResource(activity.resources, 2130837573)
        }

        override fun onHideCustomView() {
            (activity.window.decorView as FrameLayout).removeView(mCustomView)
            mCustomView = null
            (activity.window.decorView as FrameLayout).systemUiVisibility =
                mOriginalSystemUiVisibility
            mIsFullScreen = false
            // Orientation is released to unspecified rather than reset to mOriginalOrientation.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            // The WebView callback is told once and then cleared, so a repeated hide does not
            // notify it again.
            if (mCustomViewCallback != null) {
                mCustomViewCallback!!.onCustomViewHidden()
                mCustomViewCallback = null
            }
        }

        @SuppressLint("SourceLockedOrientationActivity", "SwitchIntDef")
        override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
            // A show request while a custom view is attached hides the current one and does not
            // attach the new view.
            if (mCustomView != null) {
                onHideCustomView()
                return
            }
            mCustomView = paramView
            val decorView = activity.window.decorView
            mOriginalSystemUiVisibility = decorView.systemUiVisibility
            mOriginalOrientation = activity.requestedOrientation
            mIsFullScreen = true
            mCustomViewCallback = paramCustomViewCallback
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // The sensor landscape request is the one left in effect. The view is then added with
            // -1, MATCH_PARENT, sizes over the whole decor view, and immersive flags hide the
            // status and navigation bars.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            (activity.window.decorView as FrameLayout).addView(mCustomView, FrameLayout.LayoutParams(-1, -1));
            (activity.window.decorView as FrameLayout).systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        }
    }
}
