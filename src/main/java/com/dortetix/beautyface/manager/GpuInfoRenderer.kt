/*
 * Records the GL renderer, vendor, version and extension strings into companion fields when a
 * GLSurfaceView surface is created; the draw and resize callbacks do nothing.
 */
package com.dortetix.beautyface.manager

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class GpuInfoRenderer : GLSurfaceView.Renderer {
    /**
     * These fields are shared by all instances and stay empty until onSurfaceCreated runs with a
     * non-null GL.
     */
    companion object {
        var glRenderer = ""
        var glVendor = ""
        var glVersion = ""
        var glExtensions = ""
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        if (gl != null) {
            glRenderer = gl.glGetString(GL10.GL_RENDERER)
            glVendor = gl.glGetString(GL10.GL_VENDOR)
            glVersion = gl.glGetString(GL10.GL_VERSION)
            glExtensions = gl.glGetString(GL10.GL_EXTENSIONS)
        }
    }

    override fun onDrawFrame(gl: GL10?) {
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    }
}
