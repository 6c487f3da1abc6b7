// Stands in for the YCVideoPlayer library (com.yc.video / com.yc.kernel / com.yc.videocache). A plain
// stand-in written for this project from the app's callers (no decoding): a FrameLayout that keeps the
// player's settings and play state, holds the render view and the controller as child views, and
// tells the controller's components each state change. start() with no url or asset is an error.
package com.yc.video.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.video.bridge.ControlWrapper;
import com.yc.video.controller.BaseVideoController;
import com.yc.video.surface.InterSurfaceView;
import com.yc.video.surface.SurfaceFactory;
import com.yc.video.tool.PlayerUtils;

public class VideoPlayer<P> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String mUrl;
    private AssetFileDescriptor mAssetFileDescriptor;
    private boolean mLooping;
    private boolean mMirrorRotation;
    private int mScreenScaleType;
    private SurfaceFactory mRenderViewFactory;
    private InterSurfaceView mRenderView;
    private BaseVideoController mController;
    private int mPlayState = STATE_IDLE;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    /**
     * The flag is only stored in this stub; YCVideoPlayer applies mirroring to its render view.
     */
    public void setMirrorRotation(boolean mirrorRotation) {
        mMirrorRotation = mirrorRotation;
    }

    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public void setRenderViewFactory(SurfaceFactory factory) {
        mRenderViewFactory = factory;
    }

    public void setController(BaseVideoController controller) {
        PlayerUtils.removeViewFormParent(mController);
        mController = controller;
        if (controller != null) {
            PlayerUtils.removeViewFormParent(controller);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setControlWrapper(new ControlWrapper(this, controller));
        }
    }

    public void setUrl(String url) {
        mUrl = url;
        mAssetFileDescriptor = null;
    }

    public void setAssetFileDescriptor(AssetFileDescriptor descriptor) {
        mAssetFileDescriptor = descriptor;
        mUrl = null;
    }

    public void start() {
        if (mPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (mPlayState != STATE_IDLE && mPlayState != STATE_ERROR) {
            return;
        }
        if ((mUrl == null || mUrl.isEmpty()) && mAssetFileDescriptor == null) {
            setPlayState(STATE_ERROR);
            return;
        }
        if (mRenderViewFactory != null && mRenderView == null) {
            mRenderView = mRenderViewFactory.createRenderView(getContext());
            View view = mRenderView.getView();
            PlayerUtils.removeViewFormParent(view);
            addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This stub steps through PREPARING, PREPARED and PLAYING at once and decodes nothing.
        // YCVideoPlayer instead hands the url or asset to its player engine and reports PREPARED
        // and PLAYING later, from that engine's callbacks.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mRenderView != null) {
            removeView(mRenderView.getView());
            mRenderView.release();
            mRenderView = null;
        }
        if (mPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    public String getUrl() {
        return mUrl;
    }

    /** True when the player handled back (never: it has no full screen). */
    public boolean onBackPressed() {
        return false;
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
    }
}
