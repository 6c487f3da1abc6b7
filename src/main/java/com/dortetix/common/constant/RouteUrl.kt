/*
 * Defines route path strings, grouped into nested objects by their first path segment. Each group
 * keeps a private BASE_URL and builds every path as that prefix plus a name, so all paths in a
 * group share one leading segment and callers see only full paths. Every entry is const, so it is
 * fixed at compile time and can be used wherever a constant expression is required, such as an
 * annotation argument.
 */
package com.dortetix.common.constant

/**
 * 任务跳转路由
 */
object RouteUrl {
    object Test {
        /**
         * Ends with a slash so each appended name becomes a second path segment; for example, A
         * resolves to "/test/A".
         */
        private const val BASE_URL = "/test/"
        const val A = BASE_URL + "A"
        const val B = BASE_URL + "B"
        /**
         * Unlike its neighbours, this path segment is the lowercase "net" and does not match the
         * constant's name.
         */
        const val NET = BASE_URL + "net"
        const val PhotosActivity = BASE_URL + "PhotosActivity"
    }
    object Main {
        /**
         * Prefix for activity routes; LoginActivity, for example, resolves to
         * "/app/LoginActivity".
         */
        private const val BASE_URL = "/app/"
        const val MainActivity = BASE_URL + "MainActivity"
        const val SplashActivity = BASE_URL + "SplashActivity"
        // 登录注册 相关 start
        const val EmptyWebViewActivity = BASE_URL + "EmptyWebViewActivity"
        const val LoginActivity = BASE_URL + "LoginActivity"
        const val OneLoginActivity = BASE_URL + "OneLoginActivity"
        const val ThirdLoginActivity = BASE_URL + "ThirdLoginActivity"
        const val BindPhoneActivity = BASE_URL + "BindPhoneActivity"

        // 我的 相关 start
        const val SavePicActivity = BASE_URL + "SavePicActivity"
        const val SaveImgActivity = BASE_URL + "SaveImgActivity"
        const val SaveImgSingleActivity = BASE_URL + "SaveImgSingleActivity"
        const val TikTok2Activity = BASE_URL + "TikTok2Activity"
        const val CancellationActivity = BASE_URL + "CancellationActivity"
        const val UserReportActivity = BASE_URL + "UserReportActivity"
        const val MemberCenterActivity = BASE_URL + "MemberCenterActivity"
        const val AboutUsActivity = BASE_URL + "AboutUsActivity"
        const val UseSourceActivity = BASE_URL + "UseSourceActivity"
        const val SettingActivity = BASE_URL + "SettingActivity"
        const val WebViewActivity = BASE_URL + "WebViewActivity"
        // 我的 相关 end

        // home 相关 start
        const val CropImageActivity = BASE_URL + "CropImageActivity"
        // home 相关 end
        const val SelectImgActivity = BASE_URL + "SelectImgActivity"
        const val SelectImgListActivity = BASE_URL + "SelectImgListActivity"
        const val FaceBeautyActivity = BASE_URL + "FaceBeautyActivity"
        const val FaceBeautyDetailActivity = BASE_URL + "FaceBeautyDetailActivity"
        const val FeedBackActivity = BASE_URL + "FeedBackActivity"
    }

    object Fragment {
        /**
         * Fragment routes use a separate prefix, so HomeFragment is "/fragment/HomeFragment" and
         * stays distinct from any /app/ path that ends in the same name.
         */
        private const val BASE_URL = "/fragment/"
        const val MineFragment = BASE_URL + "MineFragment"

        const val CallFragment = BASE_URL + "CallFragment"
        const val RecentCallsFragment = BASE_URL + "RecentCallsFragment"
        const val AddressBookFragment = BASE_URL + "AddressBookFragment"
        const val RecordingFilesFragment = BASE_URL + "RecordingFilesFragment"
        const val HomeFragment = BASE_URL + "HomeFragment"
        const val HomeImageFragment = BASE_URL + "HomeImageFragment"
        const val MineImageFragment = BASE_URL + "MineImageFragment"
        // 会员中心 相关
        const val MemberCenterNumberFragment = BASE_URL + "MemberCenterNumberFragment"
        const val MemberCenterNormalFragment = BASE_URL + "MemberCenterNormalFragment"

    }
}
