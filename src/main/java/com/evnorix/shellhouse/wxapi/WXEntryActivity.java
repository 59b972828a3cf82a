package com.evnorix.shellhouse.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Package com.evnorix.shellhouse.wxapi
 * Responsible for 专门用于微信用户授权、登录回调
 */

public class WXEntryActivity extends WXCallbackActivity {
}
