/*
 * Configures the Umeng analytics and sharing SDKs with platform keys, and sends JPush alias
 * registration through a static Handler. setAlias posts a message to mHandler. Its handleMessage
 * passes the alias to JPushInterface.setAliasAndTags along with mAliasCallback, and that callback
 * may post the same message again later as a retry. The Handler, the callback and context are
 * static, so every caller shares them.
 */
package com.rennoro.nuts;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rennoro.nuts.util.ExampleUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.utils.Log;

import java.util.Set;

public class Nuts {

    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String WEIBO_APPKEY = "YOUR_WEIBO_APPKEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

    public static final String QZONE_APPID = "YOUR_QZONE_APPID";
    public static final String QZONE_APPKEY = "YOUR_QZONE_APPKEY";

    public static final String APP_PATH_HIDE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.nuts";
    public static final String AUDIO_PATH = APP_PATH_HIDE + "/audio/";

    /**
     * Read once when Nuts is first initialized, so it keeps whatever SampleApplicationLike.context
     * held at that moment and does not follow later assignments.
     */
    public static Context context = SampleApplicationLike.context;

    private void initUmeng() {
        Config.DEBUG = true;
        MobclickAgent.setCheckDevice(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setDebugMode(true);

        PlatformConfig.setWeixin(WECHAT_APPID, WECHAT_APP_SECRET);
        PlatformConfig.setSinaWeibo(WEIBO_APPKEY, WEIBO_APP_SECRET, "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone(QZONE_APPID, QZONE_APPKEY);
        Log.LOG = false;
    }

    private void initKefu() {
    }

    private void initChat() {
    }

    //设置某一个用户的推送
    public static void setAlias(String identify) {
        // Returns at once; the alias is set later, when mHandler handles the message, with the
        // alias carried as the message object.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, identify));
    }

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    static TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (ExampleUtil.isConnected(context)) {
                        // Queues the same alias again after 1000 * 60 = 60000 ms, but only while
                        // ExampleUtil reports a connection; when offline this attempt is simply
                        // dropped.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    String logs2 = "Failed with errorCode = " + code;
                    break;
            }

        }

    };

    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only MSG_SET_ALIAS triggers work; any other what value falls through and is ignored.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
            }
        }
    };


}
