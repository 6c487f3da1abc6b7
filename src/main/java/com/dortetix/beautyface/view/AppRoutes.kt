package com.dortetix.beautyface.view

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.dortetix.beautyface.view.web.EmptyWebViewActivity
import com.dortetix.beautyface.view.web.WebViewActivity

/**
 * The "app" route group. ARouter finds route tables by scanning the dex, which finds nothing here,
 * so [register] loads this group and ARouter's own one (autowired and interceptor services).
 */
class AppRoutes : IRouteGroup {

    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Each path must start with "/app/", because ARouter takes a path's first segment as its
        // group and looks the route up only in that group. Every entry is an activity route with
        // no parameter map, and a repeated key would keep only the last class.
        mapOf(
            "/app/AboutUsActivity" to AboutUsActivity::class.java,
            "/app/CancellationActivity" to CancellationActivity::class.java,
            "/app/EmptyWebViewActivity" to EmptyWebViewActivity::class.java,
            "/app/FaceBeautyDetailActivity" to FaceBeautyDetailActivity::class.java,
            "/app/FeedBackActivity" to FeedBackActivity::class.java,
            "/app/LoginActivity" to LoginActivity::class.java,
            "/app/MainActivity" to MainActivity::class.java,
            "/app/MemberCenterActivity" to MemberCenterActivity::class.java,
            "/app/OneLoginActivity" to OneLoginActivity::class.java,
            "/app/SavePicActivity" to SavePicActivity::class.java,
            "/app/SelectImgActivity" to SelectImgActivity::class.java,
            "/app/SelectImgListActivity" to SelectImgListActivity::class.java,
            "/app/SettingActivity" to SettingActivity::class.java,
            "/app/UserReportActivity" to UserReportActivity::class.java,
            "/app/WebViewActivity" to WebViewActivity::class.java,
        ).forEach { (path, activity) ->
            atlas[path] = RouteMeta.build(RouteType.ACTIVITY, activity, path, "app", null, -1, Int.MIN_VALUE)
        }
    }

    companion object {
        /**
         * Must run before ARouter.init, whose afterInit looks up the interceptor service in
         * ARouter's own "arouter" group.
         */
        @JvmStatic
        fun register() {
            // A group's name must match the first path segment of its routes, as with "app" below.
            LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
            LogisticsCenter.addRouteGroupDynamic("app", AppRoutes())
        }
    }
}
