/*
 * Wraps ARouter navigation to app screens in one stateless singleton, where each method builds a
 * route path, adds extras and navigates at once. jumpToHome and jumpToMine turn a media type
 * string into the two tab positions that jumpToMain sends as string extras. checkShowBind reads
 * the account and channel state to decide whether to open the login screen instead.
 */
package com.dortetix.beautyface.utils

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.AppApplication
import com.dortetix.beautyface.aop.annotations.CheckLogin
import com.dortetix.beautyface.exts.showToast
import com.dortetix.common.utils.CommonUtil

object ARouterUtils {


    /**
     * 跳转操作 需要登录的url
     */
    @CheckLogin
    fun jumpToNeedLogin(url: String?) {
        // A null or empty URL returns here without building a route.
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().build(url).navigation()
    }

    /**
     * 跳转到首页
     */
    fun jumpToMain(position1: Int, position2: Int) {
        // Both positions are sent as strings, so jumpToMain(1, 0) puts "1" and "0".
        ARouter.getInstance().build("/app/MainActivity")
            .withString("selectPosition1", position1.toString())
            .withString("selectPosition2", position2.toString())
            .navigation()
    }

    /**
     * 跳转 会员中心页面
     */
    @CheckLogin
    fun jumpToMemberCenter(selectPosition: Int? = 0) {
        jumpTo("/app/MemberCenterActivity")
    }


    /**
     * 跳转 到登录页面
     */
    @CheckLogin
    fun jumpToLogin() {
        // 仅由 @CheckLogin 处理
    }

    /**
     * 跳转登陆
     * @param isBind true绑定手机号 false登录
     */
    fun jumpToBindLogin(isBind: Boolean? = false) {
        // A null isBind is sent as false because only an exact true passes the comparison.
        ARouter.getInstance().build("/app/LoginActivity")
            .withBoolean("isBind", isBind == true)
            .navigation()
    }

    fun jumpToBindOneLogin() {
        ARouter.getInstance().build("/app/OneLoginActivity")
            .withBoolean("isBind", true)
            .navigation()
    }


    /**
     * 跳转获取图片列表
     * @param type : image-图片 video-视频
     */
    @CheckLogin
    fun jumpToSelectImg(id: String, type: String) {
        ARouter.getInstance().build("/app/SelectImgListActivity")
            .withString("id", id)
            .withString("fileType", type)
            .navigation()
    }


    fun jumpTo(url: String) {
        ARouter.getInstance().build(url).navigation()
    }

    /**
     * 跳转 到首页
     * @param type image - 图片首页 video-视频
     */
    @CheckLogin
    fun jumpToHome(type: String?) {
        // Only the exact string "image" gives the second position 1, so jumpToHome("image") calls
        // jumpToMain(0, 1). Null, "video" or any other value gives jumpToMain(0, 0).
        if (type == "image") {
            jumpToMain(0, 1);
        } else {
            jumpToMain(0, 0);
        }
    }

    /**
     * 跳转 到我的页面
     */
    @CheckLogin
    fun jumpToMine(type: String?) {
        // This uses the same type mapping with the first position set to 1.
        if (type == "image") {
            jumpToMain(1, 1);
        } else {
            jumpToMain(1, 0);
        }
    }


    @CheckLogin
    fun jumpToFaceDetail(uri: Uri) {
        ARouter.getInstance().build("/app/FaceBeautyDetailActivity")
            .withParcelable("fileUri", uri)
            .navigation()
    }


    /**
     * 审核中的华为渠道未绑定手机号时，提示并跳转绑定，返回true
     */
    @CheckLogin
    fun checkShowBind():Boolean {
        // Both the examine flag and a channel name containing "huawei" must hold, or the method
        // returns false.
        if(AccountUtils.isExamine&&CommonUtil.getChannelName(AppApplication.context).contains("huawei")){
            // Missing user info or an empty mobile number shows the toast and opens LoginActivity
            // with isBind false. It then returns true so the caller can stop.
            if(AccountUtils.getUserInfo()?.mobile.isNullOrEmpty()){
                showToast("使用前请先绑定手机号")
                jumpToBindLogin()
                return true
            }
        }
        return false
    }


}
