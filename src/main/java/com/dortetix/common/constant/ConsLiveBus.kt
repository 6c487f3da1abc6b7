/*
 * Collects string keys. Each value equals its property name except IS_EXAMINE, whose value is
 * isExamine. Because the keys are vars rather than constants, any code can reassign them.
 */
package com.dortetix.common.constant

object ConsLiveBus {

    //一键登录
    var one_login = "one_login"
    var refresh_member_action = "refresh_member_action"
    var refresh_mine_list = "refresh_mine_list"
    var upload_face_success = "upload_face_success"
    var wechat_pay = "wechat_pay"
    var retry_merge_success = "retry_merge_success"
    var merge_success = "merge_success"
    var mine_merge_edit = "mine_merge_edit"
    var home_file_refresh = "home_file_refresh"
    var IS_EXAMINE = "isExamine" //是否是审核版本
}
