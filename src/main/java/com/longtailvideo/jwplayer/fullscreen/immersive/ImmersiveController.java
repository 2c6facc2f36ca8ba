/*
 * Keeps the system bars hidden over a content view while fullscreen is on, and hides them again
 * after they reappear. setFullscreen records the mode and then sets or clears the flags. The
 * listener registered in the constructor reacts each time the bars come back: it notifies the
 * player core and posts hideRunnable on the handler four seconds later. hideRunnable hides the
 * bars again only if fullscreen is still active.
 */
package com.longtailvideo.jwplayer.fullscreen.immersive;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.longtailvideo.jwplayer.core.PlayerCore;

public final class ImmersiveController {
    PlayerCore playerCore;
    /**
     * Runs on the handler's thread after the delay. It does nothing once fullscreen has been
     * turned off, so a late run cannot hide the bars in normal mode.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            ImmersiveController.this.hideSystemUiIfActive();
        }
    };
    private boolean fullscreenActive;
    Handler handler;
    public boolean enabled = true;
    protected View contentView;
    private Activity activity;
    private View.OnSystemUiVisibilityChangeListener visibilityListener = new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public final void onSystemUiVisibilityChange(int visibility) {
            // 判断当前界面的全屏状态，通过判断是否含有View.SYSTEM_UI_FLAG_FULLSCREEN来处理
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                if (ImmersiveController.this.playerCore != null) {
                    ImmersiveController.this.playerCore.onSystemUiShown();
                }
                // postDelayed takes milliseconds, so the bars stay visible for four seconds before
                // the hide is attempted.
                ImmersiveController.this.handler.postDelayed(ImmersiveController.this.hideRunnable, 4000);
            }
        }
    };

    public ImmersiveController(Activity activity, PlayerCore playerCore, Handler handler, View contentView) {
        this.activity = activity;
        this.playerCore = playerCore;
        this.handler = handler;
        this.contentView = contentView;
        this.contentView.setOnSystemUiVisibilityChangeListener(this.visibilityListener);
    }

    public final void setFullscreen(boolean fullscreen) {
        this.fullscreenActive = fullscreen;
        this.applyUiVisibility(!fullscreen);
    }

    private void applyUiVisibility(boolean visible) {
        // 0 clears every flag, and the hidden state uses the fixed flag set 5638.
        this.contentView.setSystemUiVisibility(visible ? 0 : 5638);
    }

    public final void hideSystemUiIfActive() {
        if (this.fullscreenActive) {
            this.applyUiVisibility(false);
        }
    }
}
