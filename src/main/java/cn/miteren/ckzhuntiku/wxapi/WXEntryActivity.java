/*
 * Declares an empty subclass of Umeng's WeChat callback activity, so all handling is inherited.
 */
package cn.miteren.ckzhuntiku.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {// 微信分享回调类名称固定为WXEntryActivity

}
