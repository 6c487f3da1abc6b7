package com.dortetix.beautyface.net

import android.app.Application
import com.hjq.http.config.IRequestHandler

/**
 * EasyHttp's request policy; no request is sent through EasyHttp, so it adds nothing.
 */
class RequestHandler(private val application: Application) : IRequestHandler
