/*
 * Switches an ad WebView between hardware and software layers as ad events arrive from the event
 * dispatcher. When an ad with a JavaScript creative type starts playing, it stops playback and
 * moves the WebView to a hardware layer. When such an ad is skipped, or a VAST ad break ends, the
 * WebView goes back to a software layer. The constructor registers this one object for five
 * listener interfaces.
 */
package com.longtailvideo.jwplayer.webview;

import android.webkit.WebView;

import com.longtailvideo.jwplayer.core.PlayerCore;
import com.longtailvideo.jwplayer.core.events.EventDispatcher;
import com.longtailvideo.jwplayer.core.playback.PlaybackControls;
import com.longtailvideo.jwplayer.events.AdBreakEndEvent;
import com.longtailvideo.jwplayer.events.AdCompleteEvent;
import com.longtailvideo.jwplayer.events.AdPlayEvent;
import com.longtailvideo.jwplayer.events.AdSkippedEvent;
import com.longtailvideo.jwplayer.events.ReadyEvent;
import com.longtailvideo.jwplayer.events.listeners.AdvertisingEvents;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.AdSource;

public final class AdWebViewController implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdCompleteListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdSkippedListener, VideoPlayerEvents.OnReadyListener {
    private final WebView webView;
    private final PlayerCore player;
    private final PlaybackControls playback;

    public AdWebViewController(WebView webView, PlayerCore player, EventDispatcher eventDispatch, PlaybackControls playback) {
        this.player = player;
        this.playback = playback;
        this.webView = webView;
        // Each cast selects the addListener overload for one of the listener interfaces this class
        // implements.
        eventDispatch.addListener((AdvertisingEvents.OnAdBreakEndListener) this);
        eventDispatch.addListener((AdvertisingEvents.OnAdCompleteListener) this);
        eventDispatch.addListener((AdvertisingEvents.OnAdSkippedListener) this);
        eventDispatch.addListener((AdvertisingEvents.OnAdPlayListener) this);
        eventDispatch.addListener((VideoPlayerEvents.OnReadyListener) this);
    }

    private void resetAdState() {
    }

    @Override
    public final void onReady(ReadyEvent ev) {
    }

    @Override
    public final void onAdComplete(AdCompleteEvent ev) {
        this.resetAdState();
    }

    @Override
    public final void onAdSkipped(AdSkippedEvent ev) {
        this.resetAdState();
        String creativeType = ev.getCreativeType();
        // Putting the constant first makes equals return false for a null creative type instead of
        // throwing.
        if ("application/javascript".equals(creativeType) || "vpaid-js".equals(creativeType)) {
            this.applyLayerType(true);
        }

    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent ev) {
        // Breaks from other ad clients leave the layer type as it is.
        if (ev.getClient() == AdSource.VAST) {
            this.applyLayerType(true);
        }

    }

    @Override
    public final void onAdPlay(AdPlayEvent ev) {
        String creativeType = ev.getCreativeType();
        if ("application/javascript".equals(creativeType) || "vpaid-js".equals(creativeType)) {
            // Playback is stopped before the WebView switches layers for a JavaScript creative.
            this.playback.stop();
            this.applyLayerType(false);
        }

    }

    // 1 = software layer, 2 = hardware layer
    private void applyLayerType(boolean software) {
        this.webView.setLayerType(software ? 1 : 2, null);
    }
}
