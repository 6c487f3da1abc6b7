package com.dortetix.beautyface.view.tiktok

import android.view.View
import com.yc.video.surface.InterSurfaceView

/**
 * The render surface of the template pager: hands every call to the wrapped surface.
 */
class TikTokRenderView(private val renderView: InterSurfaceView) : InterSurfaceView {

    /**
     * The wrapped surface's view is the one that gets laid out.
     */
    override fun getView(): View = renderView.view

    override fun release() = renderView.release()
}
