/*
 * Signs users in through Weibo or WeChat via the UMeng share API in two steps: authorize the
 * platform, then, on success, fetch the user's profile map. The map goes to a per-platform
 * callback that picks that platform's keys and reports them through UMAuthCallback with a type
 * code, 1 for Weibo and 2 for WeChat. Errors and cancellations at either step only show a toast,
 * so the caller's callback is not invoked.
 */
package com.rennoro.nuts.util;

import android.app.Activity;

import com.galvavio.easyui.util.EasyLog;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMUtil {
	
	/**
	 * Created on first use from the application-wide context and then reused. The getter is
	 * synchronized so concurrent first calls build one instance.
	 */
	private static UMShareAPI sShareAPI;

	public static synchronized UMShareAPI getShareAPI(){
		if(sShareAPI == null){
			sShareAPI = UMShareAPI.get(Nuts.context);
		}
		return sShareAPI;
	}
	
	public interface UMAuthCallback{
		void success(String openId, String unionId, String nick, String headUrl, int type);
	}
	
	public static void loginWithWeibo(final Activity context, final UMAuthCallback callback) {
		umengOauthVerify(context, SHARE_MEDIA.SINA, new AuthVerifyCallback() {

			@Override
			public void finish(Map<String, String> map) {
				if(callback != null){
					EasyLog.d("weibo -> "+map.keySet().toString());
					String nick = map.get("screen_name");
					String openId = map.get("id");
					String headUrl = map.get("profile_image_url");
					// Weibo supplies no union id here, so an empty string is passed.
					callback.success(openId,"", nick, headUrl, 1);
				}
			}
		});
	}


	public static void loginWithWechat(final Activity context, final UMAuthCallback callback) {
		// Checks that WeChat is installed before authorizing, and stops with a toast otherwise.
		if(!getShareAPI().isInstall(context, SHARE_MEDIA.WEIXIN)){
			NutsToastUtil.toast(context, "没有安装微信");
			return ;
		}
		umengOauthVerify(context, SHARE_MEDIA.WEIXIN, new AuthVerifyCallback() {

			@Override
			public void finish(Map<String, String> map) {
				if(callback != null){
					EasyLog.d("wechat -> "+map.keySet().toString());
					String nick = map.get("screen_name");
					String openId = map.get("openid");
					String unionId = map.get("unionid");
					String headUrl = map.get("profile_image_url");
					callback.success(openId, unionId, nick, headUrl, 2);
				}
			}
		});
	}

	
	private static void umengOauthVerify(final Activity context, final SHARE_MEDIA shareMedia, final AuthVerifyCallback callback) {
		getShareAPI().doOauthVerify(context, shareMedia, new UMAuthListener() {

			@Override
			public void onError(SHARE_MEDIA platform, int action,
					Throwable t) {
				NutsToastUtil.toast(context, "授权失败");
			}

			@Override
			public void onStart(SHARE_MEDIA platform) {

			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action,
					Map<String, String> data) {
				NutsToastUtil.toast(context, "授权成功");
				// The profile is requested only after authorization completes. A null profile map
				// or a null callback ends the flow without a callback.
				getShareAPI().getPlatformInfo(context, shareMedia, new UMAuthListener() {

					@Override
					public void onStart(SHARE_MEDIA platform) {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
						if(map != null && callback != null){
							callback.finish(map);
						}
					}

					@Override
					public void onError(SHARE_MEDIA platform, int action, Throwable t) {
						NutsToastUtil.toast(context, "授权失败");
					}

					@Override
					public void onCancel(SHARE_MEDIA platform, int action) {
						NutsToastUtil.toast(context, "授权取消");
					}
				});
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				NutsToastUtil.toast(context, "授权取消");
			}
		});
	}
	
	private interface AuthVerifyCallback{
		void finish(Map<String, String> info);
	}

}
