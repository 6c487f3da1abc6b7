/*
 * Entry activity whose behaviour is inherited unchanged from WXCallbackActivity.
 */
package com.dortetix.beautyface.wxapi

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity(), IWXAPIEventHandler
