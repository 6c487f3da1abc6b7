/*
 * Holds fixed string values for event reports: two action kinds and eleven six-digit codes for
 * entry points and purchase-package clicks, where the leading digit groups them (1 home, 2 mine, 3
 * package clicks, 4 recharge and member).
 */
package com.dortetix.base.bean

object ReportConfig {

    /**
     * The two action kinds are plain strings, like the codes below.
     */
    val ACIONT_SHOW = "show"
    val ACIONT_CLICK = "click"

    //1. 首页加密电话 120000，
    val entry_home_encrypted_calls ="120000"
    //2. 首页短视频    130000，
    val entry_home_video ="130000"
    //3. 首页图片 140000，
    val entry_home_image ="140000"

    //4. 我的-图片入口  200000，
    val entry_mine_image ="200000"
    //5. 我的-视频入口  210000，
    val entry_mine_video ="210000"

    //6. 在线短视频-购买次数套餐 300000，
    val click_video_pay ="300000"
    //7. 私藏图片 购买次数套餐 310000，
    val click_image_pay ="310000"
    //8. 美容院 购买次数套餐 320000，
    val click_beauty_pay ="320000"

    //9. 充值入口 410000，
    val entry_mine_fragment ="410000"
    //10. banner入口 420000
    val entry_mine_member_banner ="420000"
    //11. 会员中心 430000，
    val entry_mine_member_center ="430000"
}
