/*
 * Owns the view the player draws video into and passes that view's Surface to the PlayerOutput.
 * prepareSurface arms a one-count latch and, unless a provider already exists or playback is in
 * background, posts the creation of an aspect-ratio layout holding a texture-based or
 * SurfaceView-based provider. When the provider reports its surface, the callback waits on the
 * latch until onOutputReady counts it down, and only then passes the surface to the output.
 * prepareSurface must therefore run before onOutputReady. onVideoSizeChanged maps the configured
 * stretching mode onto the layout. Subclasses fill in the empty lifecycle hooks.
 */
package com.longtailvideo.jwplayer.player.surface;

import android.content.Context;
import android.os.Handler;
import android.view.Surface;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.core.PlayerConfig2;
import com.longtailvideo.jwplayer.player.PlayerOutput;
import com.longtailvideo.jwplayer.player.surface.provider.SurfaceProvider;
import com.longtailvideo.jwplayer.player.surface.provider.SurfaceViewSurfaceProvider;
import com.longtailvideo.jwplayer.player.surface.provider.TextureSurfaceProvider;
import com.longtailvideo.jwplayer.player.view.VideoViewListener;

import java.util.concurrent.CountDownLatch;

public class VideoSurfaceBase implements VideoViewListener {
    protected final Handler handler;
    protected final PlayerConfig2 config;
    protected final Context context;
    protected final JWPlayerView playerView;
    protected PlayerOutput videoOutput;
    protected SurfaceProvider surfaceProvider;
    /**
     * Set by subclasses while playback runs without a visible view; prepareSurface builds no view
     * while it is true.
     */
    protected boolean inBackground;
    CountDownLatch surfaceReadyLatch;
    protected AspectRatioFrameLayout aspectRatioLayout;
    /**
     * -1 means no track index is saved.
     */
    protected int savedTrackIndex = -1;
    private SurfaceReadyCallback surfaceCallback = new SurfaceReadyCallback() {
        @Override
        public final void onSurfaceCreated() {
            // The surface is handed over only after onOutputReady has released the latch. If
            // prepareSurface never armed a latch, the surface is not passed on at all.
            try {
                if (VideoSurfaceBase.this.surfaceReadyLatch != null) {
                    VideoSurfaceBase.this.surfaceReadyLatch.await();
                    if (VideoSurfaceBase.this.videoOutput != null) {
                        VideoSurfaceBase.this.videoOutput.setSurface(VideoSurfaceBase.this.surfaceProvider.getSurface());
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void onSurfaceDestroyed() {
            if (VideoSurfaceBase.this.videoOutput != null) {
                // Clears the output's surface when the provider's surface is destroyed.
                VideoSurfaceBase.this.videoOutput.setSurface((Surface) null);
            }

        }
    };

    public VideoSurfaceBase(Context context, JWPlayerView playerView, Handler handler, PlayerConfig2 config) {
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final void onOutputReady() {
        // countDown会使这个surfaceReadyLatch减1，为0时才会向下执行
        this.surfaceReadyLatch.countDown();
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public final void reattachSurface() {
        SurfaceProvider provider = this.surfaceProvider;
        if (provider != null) {
            Surface surface = provider.getSurface();
            // An invalid surface is not attached, and the call then changes nothing.
            if (surface.isValid()) {
                this.videoOutput.setSurface(surface);
            }
        }

    }

    @Override
    public final void setPlayerOutput(PlayerOutput playerOutput) {
        this.videoOutput = playerOutput;
    }

    @Override
    public void onRelease(boolean resetDrawing) {
    }

    // 创建用于渲染的视图（TextureView或SurfaceView）
    protected final void createSurfaceView(boolean textureView) {
        // All view work runs on the handler. surfaceProvider and aspectRatioLayout are assigned
        // when the posted block runs, not when this method returns.
        this.handler.post(() -> {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = 17;
            this.aspectRatioLayout = new AspectRatioFrameLayout(this.context);
            this.aspectRatioLayout.setLayoutParams(params);
            this.surfaceProvider = (SurfaceProvider) (textureView ? new TextureSurfaceProvider(this.context) : new SurfaceViewSurfaceProvider(this.context));
            this.surfaceProvider.getView().setLayoutParams(params);
            this.surfaceProvider.setSurfaceReadyListener(this.surfaceCallback);
            this.aspectRatioLayout.addView(this.surfaceProvider.getView());
            // Index 0 places the video layout beneath playerView's other children.
            this.playerView.addView(this.aspectRatioLayout, 0);
        });
    }

    @Override
    public final void prepareSurface() {
        // CountDownLatch是java并发包下的一个类，我们可以新建一个CountDownLatch对象并指定计数器次数作为参数。CountDownLatch和线程同时工作。
        // 当我们调用CountDownLatch类的await方法后，当前线程将会一直等待，直到CountDownLatch的计数器为0时，当前线程才会继续执行。
        this.surfaceReadyLatch = new CountDownLatch(1);
        if (this.surfaceProvider == null && !this.inBackground) {
            // 创建视频渲染视图
            this.createSurfaceView(this.config.playerConfig.useTextureView());
        }

    }

    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // A zero height falls back to a ratio of 1.0 rather than dividing by zero. For example,
        // 1920 by 1080 gives about 1.78.
        float aspectRatio = height != 0 ? (float) width / (float) height : 1.0F;
        String stretching = this.config.playerConfig.getStretching();
        // Stretching values other than the four listed leave the layout unchanged.
        switch (stretching) {
            case "exactfit":
                // exactfit sets only the resize mode, with no aspect ratio.
                this.handler.post(() -> {
                    this.aspectRatioLayout.setResizeMode(3);
                });
                return;
            case "fill":
                this.handler.post(() -> {
                    this.aspectRatioLayout.setAspectRatio(aspectRatio);
                    this.aspectRatioLayout.setResizeMode(4);
                });
                return;
            case "uniform":
            case "none":
                this.handler.post(() -> {
                    this.aspectRatioLayout.setAspectRatio(aspectRatio);
                    this.aspectRatioLayout.setResizeMode(0);
                });
                break;
            default:
        }

    }
}
