/*
 * Creates the player's render view by wrapping a new RenderTextureView in TikTokRenderView for
 * each request.
 */
package com.dortetix.beautyface.view.tiktok

import android.content.Context
import com.yc.video.surface.InterSurfaceView
import com.yc.video.surface.RenderTextureView
import com.yc.video.surface.SurfaceFactory

class TikTokRenderViewFactory : SurfaceFactory() {

    override fun createRenderView( context: Context): InterSurfaceView {//自定义RenderView
        return TikTokRenderView(RenderTextureView(context))
    }

    companion object {
        /**
         * Returns a new factory on every call, with no shared instance.
         */
        fun create(): TikTokRenderViewFactory {
            return TikTokRenderViewFactory()
        }
    }
}
