// Stands in for the YCVideoPlayer library (com.yc.video). A replacement written for this project:
// `VideoPlayer(activity)` without a type argument (TikTok2Activity) resolves to this function, as
// Kotlin cannot infer the player's unused type parameter P from the constructor call.
package com.yc.video.player

import android.app.Activity

fun VideoPlayer(activity: Activity): VideoPlayer<Any> = VideoPlayer<Any>(activity)
