/*
 * Builds the one-tap login authorisation page config for an Activity. Drawables are loaded from
 * resources, and the button wording switches between binding and login by isBind. A custom view
 * from thirdLogin is attached with a verification-code link and a close icon. Both post 1 on the
 * ConsLiveBus.one_login channel for whoever observes it; the code link first routes to the
 * bind/login screen and posts 200 ms later.
 */
package com.dortetix.beautyface.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.R
import com.dortetix.beautyface.config.Config
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.utils.UIUtils
import com.dortetix.common.utils.livebus.LiveBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ConfigUtils {

    /**
     * Always returns a built config despite the nullable return type; only isBind == true picks
     * bind wording, so null behaves like false.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getHConfig(context: Activity, isBind: Boolean?): ShanYanUIConfig? {

        //登录按钮背景
        val logBtnDrawable = context.resources.getDrawable(R.drawable.bg_selector_button_text)

        //授权页背景
        val authBgDrawable = context.resources.getDrawable(com.dortetix.base.R.color.transparent)

        //复选框
        val checkedDrawable = context.resources.getDrawable(com.dortetix.resource.R.mipmap.res_check_box_checked)
        val uncheckedDrawable = context.resources.getDrawable(com.dortetix.resource.R.mipmap.res_check_box_unchecked)

        // Bottom offsets stack the page from top to bottom: number at 208 + 34 = 242, slogan at
        // 220, login button at 114 + 14 = 128, privacy text at 18. The button width is the value
        // from UIUtils.getScreenWidthDp minus 30 on each side, so 360 gives 300. The privacy box
        // starts unchecked, and the operator's terms are placed after the two app links.
        return ShanYanUIConfig.Builder()
            .setActivityTranslateAnim("login_demo_bottom_in_anim", "login_demo_bottom_out_anim")
            .addCustomView(thirdLogin(context, isBind), false, false, null) //自定义更多view
            .setAuthBGImgPath(authBgDrawable)
            .setNavText("")
            .setNavReturnImgHidden(true)
            .setLogoHidden(true)
            .setNumFieldOffsetBottomY(208 + 34)
            .setNumFieldWidth(168)
            .setNumberBold(true)
            .setNumberSize(28)
            .setNumberColor(Color.parseColor("#121212"))
            .setSloganOffsetBottomY(220)
            .setSloganTextSize(12)
            .setSloganTextColor(Color.parseColor("#919598"))
            .setLogBtnHeight(52)
            .setLogBtnOffsetBottomY(114 + 14)
            .setLogBtnWidth(UIUtils.getScreenWidthDp(context).toInt() - 30 - 30)
            .setLogBtnText(if (isBind == true) "本机号码一键绑定" else "本机号码一键登录")
            .setLogBtnTextSize(14)
            .setLogBtnImgPath(logBtnDrawable)
            .setLogBtnTextColor(Color.parseColor("#ffffff"))
            .setCheckedImgPath(checkedDrawable)
            .setUncheckedImgPath(uncheckedDrawable)  //隐私条款相关配置
            .setCheckBoxWH(14, 14)
            .setPrivacyOffsetX(25)
            .setcheckBoxOffsetXY(0, 6)
            .setCheckBoxMargin(0, 0, 5, 0) //设置隐私条款checkbox边距
            .setCheckBoxTipDisable(false)
            .setPrivacyOffsetBottomY(18)
            .setPrivacyOffsetGravityLeft(true)
            .setPrivacyTextSize(12)
            .setOperatorPrivacyAtLast(true)
            .setPrivacySmhHidden(false)
            .setPrivacyState(false)
            .setAppPrivacyColor(
                Color.parseColor("#919598"),
                Color.parseColor("#121212")
            )
            .setAppPrivacyOne("隐私政策", Config.URL_PRIVACY)
            .setAppPrivacyTwo("用户协议", Config.URL_AGREEMENT)
            .setPrivacyText("我已阅读并同意", "及", "及", "", "")
            .build()
    }

    /**
     * 自定义布局View
     */
    private fun thirdLogin(activity: Activity, isBind: Boolean?): View {
        // Inflated with a null parent, so layout params on the XML root are not applied; the SDK
        // places the view through addCustomView.
        val customView: View =
            LayoutInflater.from(activity).inflate(R.layout.layout_one_login_thrid_login, null)
        val tvLogin: TextView = customView.findViewById(R.id.tv_other_login)
        // The post runs in GlobalScope on the main thread after a 200 ms delay, so it follows the
        // navigation call and is not cancelled when this activity goes away.
        tvLogin.singleClick {
            ARouterUtils.jumpToBindLogin(isBind)
            GlobalScope.launch(Dispatchers.Main) {
                //延时200 毫秒 再发送
                delay(200L)
                LiveBus
                    .get(ConsLiveBus.one_login)
                    .post(1)

            }
        }
        // A null isBind shows the login wording, as in getHConfig.
        if (isBind == true) {
            tvLogin.text = "验证码绑定"
        } else {
            tvLogin.text = "验证码登录"
        }
        val ivClose: View = customView.findViewById(R.id.iv_close)
        // Posts the same value at once and skips navigation, so observers cannot tell close from
        // the code link by the value alone.
        ivClose.singleClick {
            LiveBus
                .get(ConsLiveBus.one_login)
                .post(1)
        }
        return customView
    }
}
