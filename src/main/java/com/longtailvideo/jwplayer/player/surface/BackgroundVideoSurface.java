/*
 * Keeps playback running without a visible view. Going to background hands the video output an
 * offscreen ExoPlayer DummySurface, saves the selected track and removes the on-screen views.
 * Returning to foreground restores the track and rebuilds the view. The inherited inBackground
 * flag and savedTrackIndex carry the state from one call to the other.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.video.DummySurface;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerConfig2;

public final class BackgroundVideoSurface extends VideoSurfaceBase {
    private DummySurface dummySurface;

    public BackgroundVideoSurface(Context context, JWPlayerView playerView, Handler handler, PlayerConfig2 config) {
        super(context, playerView, handler, config);
    }

    @Override
    public final void onRelease(boolean resetDrawing) {
        // Views are removed only when resetDrawing is true; otherwise the surface view stays
        // attached.
        if (resetDrawing) {
            this.releaseSurface();
        }

    }

    @Override
    public final void onForeground() {
        // A foreground call with no earlier background call changes nothing.
        if (this.inBackground) {
            if (this.videoOutput != null) {
                // Puts back the track index that onBackground saved for slot 0.
                this.videoOutput.setSelectedTrack(0, this.savedTrackIndex);
            }

            if (this.surfaceProvider == null) {
                this.createSurfaceView(this.config.playerConfig.useTextureView());
            }

            this.savedTrackIndex = -1;
            this.inBackground = false;
        }

    }

    @Override
    public final void onBackground() {
        // With no output attached, nothing is saved and inBackground stays false, so a later
        // onForeground does nothing.
        if (this.videoOutput != null) {
            this.inBackground = true;
            this.savedTrackIndex = this.videoOutput.getSelectedTrack(0);
            DummySurface surface = DummySurface.newInstanceV17(this.context, false);
            // The output is switched to the new surface before the previous DummySurface is
            // released.
            this.videoOutput.setSurface(surface);
            if (this.dummySurface != null) {
                this.dummySurface.release();
            }
            this.dummySurface = surface;
            this.releaseSurface();
        }

    }

    private void releaseSurface() {
        if (this.surfaceProvider != null) {
            this.surfaceProvider.setSurfaceReadyListener(null);
            this.aspectRatioLayout.removeView(this.surfaceProvider.getView());
            this.surfaceProvider = null;
        }

        // The provider is dropped at once, but removing the layout from playerView is posted to
        // the handler.
        this.handler.post(() -> {
            if (this.aspectRatioLayout != null) {
                this.playerView.removeView(this.aspectRatioLayout);
            }

        });
    }
}
