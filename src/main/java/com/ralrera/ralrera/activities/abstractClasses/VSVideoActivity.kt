/*
 * An abstract activity base that owns a FallbackVideoPlayer and forwards the activity's lifecycle
 * events and back presses to it. Subclasses must assign fallbackVideoPlayer before onStart,
 * because the lifecycle overrides call into it and reading a lateinit property before it is
 * assigned throws.
 */
package com.ralrera.ralrera.activities.abstractClasses

import androidx.fragment.app.FragmentActivity
import com.ralrera.ralrera.components.FallbackVideoPlayer
import com.ralrera.ralrera.library.activities.VSActivity
import com.ralrera.ralrera.library.interfaces.VSController
import com.ralrera.ralrera.logService.LogService
import com.ralrera.ralrera.models.UrlWithFallback

abstract class VSVideoActivity<ControllerT: VSController>: VSActivity<ControllerT>() {
    protected lateinit var fallbackVideoPlayer: FallbackVideoPlayer
    private var isFullScreenVideo = false

     /**
      * Passes this activity as the player's last argument, so the caller supplies only the URL
      * pair, the log service and the size flag.
      */
     fun loadVideo(url: UrlWithFallback, logService: LogService, forceSmallMode:Boolean = false){
        fallbackVideoPlayer.loadVideo(url, logService, forceSmallMode, this)
    }

    override fun onStart() {
        super.onStart()
        fallbackVideoPlayer.onStart()
    }

    override fun onResume() {
        super.onResume()
        fallbackVideoPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        fallbackVideoPlayer.onPause()
    }

    override fun onStop() {
        super.onStop()
        fallbackVideoPlayer.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        fallbackVideoPlayer.onDestroy()
    }

    /**
     * While the player is fullscreen, back only leaves fullscreen and the activity stays open.
     */
    override fun onBackPressed() {
        if(fallbackVideoPlayer.isFullscreen){
            fallbackVideoPlayer.setFullScreen(false)
        } else{
            super.onBackPressed()
        }
    }
}
