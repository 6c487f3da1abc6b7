package com.dortetix.base.bean

/**
 * Every field is nullable and defaults to null, so an empty UserInfo() is valid and any field may
 * be absent. end_time, logout_time, audit_time and test_end_time are Long, while login_time and
 * reg_time are String. Field names use snake_case, which may match the serialized keys.
 */
data class UserInfo(
   var  id:String? =null, //用户id
var  nick:String? =null, //用户昵称
var  coin:String? =null, //虚拟币
var  status:Int? =null, //状态
var  channel:String? =null, //渠道
var  os:Int? =null, //设备来源
var  login_ip:String? =null, //ip-地址
var  login_time:String? =null, //登录时间
var  reg_ip:String? =null, //ip-地址
var  reg_time:String? =null, //注册时间
var  end_time:Long? =null, //到期时间
var  vip_type:Int? =null,
var  province:String? =null,
var  city:String? =null,
var  version:String? =null,
var  appid:Int? =null,
var  mobile:String? =null, //手机-设备号
var  bind_mobile:String? =null, //绑定手机-设备号
var  reg_type:Int? =null, // 注册类型
var  vip_level:Int? =null,
var  token:String? =null, //token
var  openid:String? =null, //微信登录
var  ios_id:String? =null, //新苹果id
var  logout_time:Long? =null, // 注销时间
var  audit_time:Long? =null, // 审核时间
var  is_pay:Int? =null, // 是否支付
var  test_end_time:Long? =null, // 试用时间
var type:Int? =null, // 会员类型
)
