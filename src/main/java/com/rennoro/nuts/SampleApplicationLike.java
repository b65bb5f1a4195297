/*
 * Runs app startup inside Tinker's ApplicationLike wrapper. It installs multidex and Bugly's
 * Tinker support when the base context attaches, then in onCreate sets up patching, crash
 * reporting, HTTP, UI, database, push, Umeng sharing, customer chat and image caching. onCreate
 * also publishes the application as the static context that the JPush alias code uses. setAlias,
 * mHandler and mAliasCallback form a retrying loop: a message carries the alias to the Handler,
 * which calls JPush, whose result may schedule another message.
 */
package com.rennoro.nuts;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.galvavio.easyui.EasyUI;
import com.galvavio.easyui.util.EasyLog;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.model.CityGroup;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.ui.util.customer.CustomerHelper;
import com.rennoro.nuts.util.ExampleUtil;
import com.rennoro.nuts.util.L;
import com.lz.easyhttp.request.Easy;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import java.util.Set;

import org.litepal.LitePal;

/**
 * Tinker 的 ApplicationLike 实现
 */

public class SampleApplicationLike extends DefaultApplicationLike {

    public static final String TAG = "Tinker.SampleApplicationLike";

    public static final String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    public static final String WEIBO_APPKEY = "YOUR_WEIBO_APPKEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

    public static final String QZONE_APPID = "YOUR_QZONE_APPID";
    public static final String QZONE_APPKEY = "YOUR_QZONE_APPKEY";

    /**
     * Assigned in onCreate; it is null until then, so static code that reads it must run after
     * onCreate.
     */
    public static Context context;

    public static final String APP_PATH_HIDE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.nuts";
    public static final String AUDIO_PATH = APP_PATH_HIDE + "/audio/";

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        // Passes every Tinker startup argument unchanged to DefaultApplicationLike.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 安装多dex支持和Tinker
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // The superclass call runs first, then MultiDex.install, so classes in secondary dex files
        // can load before Tinker is installed and before onCreate runs.
        super.onBaseContextAttached(base);
        //加入多dex支持
        MultiDex.install(base);

        // 调用初始化方法
        Beta.installTinker(this);

    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The hotfix flags let patches download and apply without asking the user to restart; they
        // are set before Bugly.init below so they are in place when it starts.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;
        // 设置补丁下载监听

        Beta.betaPatchListener = new BetaPatchListener() {


            // The listener only writes each patch event through L.e; onDownloadReceived and
            // onPatchRollback do nothing.
            @Override
            public void onPatchReceived(String patchFile) {
                L.e("补丁下载地址"+patchFile);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {

            }

            @Override
            public void onDownloadSuccess(String msg) {
                L.e("补丁下载成功");
            }

            @Override
            public void onDownloadFailure(String msg) {
                L.e("补丁下载失败");
            }

            @Override
            public void onApplySuccess(String msg) {
                L.e("补丁应用成功");
            }

            @Override
            public void onApplyFailure(String msg) {
                L.e("补丁应用失败");
            }

            @Override
            public void onPatchRollback() {

            }
        };
        // Tells Bugly this is not a development device, before Bugly.init runs.
        Bugly.setIsDevelopmentDevice(getApplication(), false);

        WalleChannelReader.getChannel(getApplication());
        // 初始化Bugly

        Bugly.init(getApplication(), "YOUR_BUGLY_APPID", false);
        // Sets scaledDensity equal to density, so sp sizes ignore the system font scale. For
        // example, with density 3.0 and font scale 1.3, 14sp renders as 42px instead of 54.6px.
        DisplayMetrics dm = getApplication().getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;


        // Assigned before the push and customer chat setup, so the static alias code has a context
        // to pass to JPush.
        context = getApplication();
        /** 初始easyHTTP框架时 */
        Easy.init(getApplication());

        EasyUI.init(getApplication());
        // 数据库初始化
        LitePal.initialize(getApplication());
        /** 开发时设为true,发布时可设为false */
        ToastUtil.setDebugMode(false);
        // Debug output of the UI, request and push helpers is turned off, and JPush's debug flag
        // is set just before JPushInterface.init.
        EasyLog.setDebugMode(false);
        NutsRequest.setDebugMode(false);
        JPushInterface.setDebugMode(false);    //极光推送日志
        JPushInterface.init(getApplication());

        // Umeng, chat and customer service are initialized after JPush and LitePal have been set
        // up.
        initUmeng();
        initChat();
        initKefu();
        // The LOW memory category makes Glide keep smaller memory caches than its default; the
        // city list is then loaded with the application context.
        Glide.get(getApplication()).setMemoryCategory(MemoryCategory.LOW);
        CityGroup.getCities(getApplication());
    }

    private void initUmeng() {
        // UMShareAPI.get is created with the application before the platform keys are registered,
        // and Log.LOG at the end turns off the social SDK's own logging.
        Config.DEBUG = true;

        UMShareAPI.get(getApplication());
        MobclickAgent.setCheckDevice(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setDebugMode(true);

        // Registers an app ID and secret pair for each of the three share platforms; the Weibo
        // entry also takes a redirect address.
        PlatformConfig.setWeixin(WECHAT_APPID, WECHAT_APP_SECRET);
        PlatformConfig.setSinaWeibo(WEIBO_APPKEY, WEIBO_APP_SECRET, "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone(QZONE_APPID, QZONE_APPKEY);
        Log.LOG = false;
    }

    private void initChat() {
    }

    private void initKefu() {
        // CustomerHelper is set up before ChatClient; the UI provider is initialized only when
        // ChatClient.init returns true, so a failed chat init leaves the UI layer uninitialized.
        CustomerHelper.getInstance().init(getApplication());
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_KEFU_APPKEY");
        options.setTenantId("YOUR_TENANT_ID");

        if (ChatClient.getInstance().init(getApplication(), options)) {
            UIProvider.getInstance().init(getApplication());
        }
    }

    //设置某一个用户的推送
    public static void setAlias(String identify) {
        // Posts the alias as the message object and returns at once; JPush is called later, when
        // mHandler handles the message.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, identify));
    }

    static TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                case 6002:
                    if (ExampleUtil.isConnected(context)) {
                        // Retries the same alias after 60000 ms, only while a connection is
                        // reported; when offline the attempt is dropped.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
                    String logs2 = "Failed with errorCode = " + code;
                    break;
            }

        }

    };

    /**
     * Created when the class loads, so it binds to the Looper of the thread that first loads
     * SampleApplicationLike and handles alias messages on that thread.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    //调用JPush API设置Alias
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        // Forwards to the wrapped Application, because ApplicationLike is not an Application
        // itself.
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

}
