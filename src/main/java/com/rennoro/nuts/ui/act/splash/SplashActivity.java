/*
 * Shows the launch screen, optionally an opening ad, and then moves on to the home or login
 * screen. On a first launch the content fades in, the logo animation plays and a start button
 * fades in, and the user leaves only by tapping that button, which stores the launch flag. On
 * later launches the ad data is requested first. Its reply sets data and isSHowAd through startAd,
 * and then delayed Runnables on postHandler and numbered messages on handler either show the ad
 * with a countdown or go straight on. Tapping the ad opens a detail screen chosen by the ad type,
 * and returning from it also leads to startHome, which finishes this activity.
 */
package com.rennoro.nuts.ui.act.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.live.LiveChatAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.topic.TopicDetailAct;
import com.rennoro.nuts.ui.act.web.WebAct;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;
import com.lz.easyhttp.db.EasyKvDb;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Implements Constants only so that its keys, such as START_FIRST, can be used without a prefix.
 */
public class SplashActivity extends Activity implements Constants{
    @BindView(R.id.splash_content)
    View mSplashContent;
    @BindView(R.id.splash_logo)
    ImageView mSplashLogo;
    @BindView(R.id.splash_btn)
    ImageView mSplashBtn;
    /**
     * True unless the stored launch flag is "1". It decides whether the start button is shown and
     * whether an automatic exit is scheduled.
     */
    private boolean mFirstLaunch = true;
    private int mPositionWhenPaused = -1;

    /**
     * Carries the timing Runnables, while handler below carries the countdown messages. Both are
     * created with the activity on the main thread, so they post to it.
     */
    private Handler postHandler = new Handler();
    /**
     * Null on a first launch and after a failed request. showBgAnimationRunnable and both click
     * listeners check it before using the ad.
     */
    private BannerModel data;//开屏广告返回的对象
    @BindView(R.id.open_adv)
    RelativeLayout open_adv;
    @BindView(R.id.open_time_img)
    ImageView open_time_img;
    @BindView(R.id.bg_pic)
    ImageView bg_pic;
    /**
     * Counted down once per second by openAdvRunnable, and advTime - 1 is the index of the digit
     * image in timePics.
     */
    private int advTime = 3;//初始默认为3s
    private String advUrl = "http://carnival.example";
    private long showStart = 1482163200000l;
    private long showEnd = 1483372740000l;
    private boolean showOpenAdv = false;

    /**
     * Bound to splash_btn. It marks the app as launched before leaving, so later launches take the
     * ad path.
     */
    @OnClick(R.id.splash_btn)
    void onClick() {
        EasyKvDb.save(START_FIRST, "1");
        startHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ButterKnife.bind(this);
        StatusBarUtil.systemBarFull(this);
        // Any value other than "1", including a missing one, counts as a first launch.
        mFirstLaunch = !("1".equals(EasyKvDb.read("start_first")));

        // Only later launches fetch an ad. On that path the content animation starts from startAd
        // once the reply arrives, so a slow reply delays the whole splash.
        if (!mFirstLaunch) {
            /**
             * 非第一次加载
             */
            getAdData();
        } else {
            showContentAnimation();
        }
        setTimeTopMargin();
        logoContent.setVisibility(View.VISIBLE);

        if (showOpenAdv) {
            initOpenAdv();
        }
        // Tapping the ad overlay stops the countdown and leaves at once, skipping the rest of the
        // ad.
        open_adv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(0);
                startHome();
            }
        });
        //给整个界面添加点击事件监听
        mSplashContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick is set true only when the ad is shown and is cleared here, so the whole
                // screen opens the ad detail at most once per display.
                if (isClick) {//点击跳转
                    isClick = false;
                    if (data != null) {
                        int type = data.getType();
                        checkDetail(type, data);
                    }
                }
            }
        });
        // Unlike the content listener, this button has no isClick guard, so each tap calls
        // checkDetail again.
        btnCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data != null) {
                    int type = data.getType();
                    checkDetail(type, data);
                }
            }
        });
    }

    //请求数据
    public void getAdData() {
        //获取开屏广告图片
        NutsLoading.getInstance().getOpeningAd(this, 0, null, new RequestCallback<BannerModel>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, BannerModel result, String errorMessage) {
                // Any code other than 200 clears data and goes through startAd(null), so the
                // splash still reaches its timed exit.
                if (HttpURLConnection.HTTP_OK == code) {
                    data = result;
                    startAd(result);
                } else {
                    data = null;
                    startAd(null);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume and pause of this screen to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //开屏广告的检查
    public void startAd(BannerModel result) {
        // No ad: all ad controls are hidden and the plain timed splash is used instead.
        if (result == null) {
            isSHowAd = false;
            btnCheckDetail.setVisibility(View.INVISIBLE);
            adJump.setVisibility(View.INVISIBLE);
            adTime.setVisibility(View.INVISIBLE);
            showContentAnimation();
        } else {
            // ad_screen holds the image URL fetched last and ad_local the path of its saved copy.
            // A matching URL lets the saved file be shown without loading.
            String ad_screen = PreferencesUtils.getPreferences("ad_screen", "");
            if (!ad_screen.equals("") && ad_screen.equals(result.getImage())) {//图片地址一致
                //本地
                String ad_local = PreferencesUtils.getPreferences("ad_local", "");
                File file = new File(ad_local);
                // The same URL with the file still on disk shows the ad straight from the local
                // copy.
                if (file.exists()) {
                    isSHowAd = true;
                    bg_pic.setImageURI(Uri.parse(ad_local));
                    L.e("本地加载的");
                } else {
                    // The URL matches but the saved copy is gone. The ad is not shown this time,
                    // but the image is still loaded into bg_pic and saved again for the next
                    // launch.
                    isSHowAd = false;
                    PreferencesUtils.putPreferences("ad_local", "");
                    PreferencesUtils.putPreferences("ad_screen", result.getImage());
                    ImageLoading.getInstance().loadLargeImage(SplashActivity.this, bg_pic, result.getImage());
                    ImageLoading.getInstance().getPicBitmap(SplashActivity.this, result.getImage(), new ImageLoading.BitmapCallBack() {
                        @Override
                        public void callBack(Bitmap bitmap) {
                            // savePicture writes the bitmap and records its path in ad_local,
                            // which completes the cache for the next launch.
                            savePicture(bitmap, "open.jpg");
                        }
                    });
                }
            } else {
                // A new image URL: the ad is shown from the network and the URL is stored now,
                // while ad_local is only rewritten once savePicture succeeds.
                isSHowAd = true;
                //网络
                ImageLoading.getInstance().loadLargeImage(SplashActivity.this, bg_pic, result.getImage());
                PreferencesUtils.putPreferences("ad_screen", result.getImage());
                ImageLoading.getInstance().getPicBitmap(SplashActivity.this, result.getImage(), new ImageLoading.BitmapCallBack() {
                    @Override
                    public void callBack(Bitmap bitmap) {
                        savePicture(bitmap, "open.jpg");
                    }
                });
            }
            // Runs in every non-null case after isSHowAd is settled, because the delayed steps it
            // starts read isSHowAd.
            showContentAnimation();
        }
    }

    @BindView(R.id.bg_ad)
    ImageView bgAd;
    @BindView(R.id.ad_time)
    TextView adTime;
    @BindView(R.id.ad_jump)
    TextView adJump;
    @BindView(R.id.btn_check_detail)
    Button btnCheckDetail;
    /**
     * Read in message 1 to decide whether the ad is shown, and in startRunnable to decide whether
     * the timed exit still fires.
     */
    private boolean isSHowAd = false;
    /**
     * True only while the ad is on screen and has not yet been tapped.
     */
    private boolean isClick = false;
    /**
     * Digit images for the overlay countdown, indexed by advTime - 1.
     */
    private int[] timePics = new int[]{R.drawable.left_number1,
            R.drawable.left_number2, R.drawable.left_number3};
    /**
     * Message 0 ticks the ad countdown, 1 decides whether to show the ad, and 2 leaves for the
     * next screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://显示时间倒计时
                    // num starts at 4, so the first tick shows 3s. The ticks at 3, 2 and 1 come a
                    // second apart, and the fourth tick reaches 0.
                    num--;
                    if (num == 0) {
                        // Reset to 4 so that a later countdown would start from 3s again.
                        // startHome follows 200 ms after the text is hidden, about 3.2 s after the
                        // ad appeared.
                        num = 4;
                        handler.removeMessages(0);
                        adTime.setVisibility(View.INVISIBLE);
                        handler.sendEmptyMessageDelayed(2,200);
                    } else {
                        adTime.setVisibility(View.VISIBLE);
                        adTime.setText(num + "s");
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    //判断是否需要显示广告
                    if (isSHowAd) {
                        UMengEvent.onEvent(SplashActivity.this, "Advert_OpenScreen_Show");
                        isClick = true;
                        bg_pic.setVisibility(View.VISIBLE);
                        adJump.setVisibility(View.VISIBLE);
                        open_adv.setVisibility(View.VISIBLE);
                        btnCheckDetail.setVisibility(View.VISIBLE);
                        // Starts the countdown at once. The ad then stays until the countdown ends
                        // or a tap moves on.
                        handler.sendEmptyMessage(0);
                    } else {
                        //不需要广告
                        postHandler.removeCallbacks(startRunnable);
                        // This message arrives 1260 ms after the fade. Reposting startRunnable
                        // replaces the one scheduled at 2560 ms with one at about 2520 ms, so only
                        // one exit is pending.
                        postHandler.postDelayed(startRunnable, 1260);
                    }
                    break;
                case 2:
                    startHome();
                    break;
            }
        }
    };
    /**
     * Countdown value used by message 0.
     */
    int num = 4;

    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the exit when the ad is shown, leaving the countdown to call startHome.
            if (!isSHowAd) {
                startHome();
            }

        }
    };


    private Runnable showBtnAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // Fades the start button to full opacity over 1200 ms.
            mSplashBtn.animate().setInterpolator(new LinearInterpolator()).alpha(1).setDuration(100 * 12).start();
        }
    };

    @BindView(R.id.logo_bg)
    View logoBg;
    @BindView(R.id.splash_title)
    ImageView splashTitle;
    @BindView(R.id.splash_sub_title)
    ImageView splashSubTitle;
    @BindView(R.id.splash_company)
    TextView splashCompany;
    @BindView(R.id.logo_content)
    RelativeLayout logoContent;
    private Runnable showBgAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 1260 ms after the content fade. With ad data the logo is hidden and message 1
            // chooses between the ad and the timed exit, even when isSHowAd is false.
            if (!CheckTool.isEmpty(data)) {//有广告时显示
                logoContent.setVisibility(View.INVISIBLE);
                handler.sendEmptyMessage(1);

            }


            // bg_pic fades in whether or not there is ad data. Without data, nothing has been
            // loaded into it by this class.
            bg_pic.animate().setInterpolator(new LinearInterpolator()).alpha(1).setDuration(100 * 12).start();
        }
    };

    private Runnable openAdvRunnable = new Runnable() {
        @Override
        public void run() {
            // With advTime at 3 and initOpenAdv showing timePics[2], the ticks show timePics[1]
            // and then timePics[0]. The third tick, 3 s after start, hides the overlay and starts
            // the content animation.
            advTime--;
            // Removing pending copies before reposting keeps a single chain of ticks.
            postHandler.removeCallbacks(openAdvRunnable);
            if (advTime == 0) {
                open_adv.setVisibility(View.GONE);
                showContentAnimation();
            } else {
                open_time_img.setImageResource(timePics[advTime - 1]);
                postHandler.postDelayed(openAdvRunnable, 1000);

            }
        }
    };

    public void savePicture(Bitmap bm, String fileName) {
        // A failed or empty download leaves the preferences as they were.
        if (bm == null) {
            return;
        }
        // The file lives in an openScreen folder under the app's external cache. If the cache is
        // cleared, the next launch finds no file and loads the image again.
        File foder = new File(getExternalCacheDir() + "/openScreen");
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(foder, fileName);
        BufferedOutputStream bos = null;
        try {
            // The old file is deleted and recreated so each save starts from an empty file.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            } else {
                myCaptureFile.delete();
                myCaptureFile.createNewFile();
            }

            bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            // Written as JPEG at quality 90.
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error ad_local is cleared, so the next launch with the same URL finds no
            // file and downloads again.
            PreferencesUtils.putPreferences("ad_local", "");
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        L.e(myCaptureFile.getAbsolutePath());
        // The path is recorded only after a full write, so ad_local names a finished file.
        PreferencesUtils.putPreferences("ad_local", myCaptureFile.getAbsolutePath());
    }

    //去详情对应页面
    public void checkDetail(int type, BannerModel result) {
        // The click is logged before the type is checked, so a click on an unknown type is still
        // counted.
        UMengEvent.onEvent(this, "Advert_OpenScreen_Click");
        Intent intent = new Intent();
        // Each ad type picks a detail screen and the extras it reads. The article case also reads
        // the article's free flag and the live case reads the live object, so those must be
        // present in result.
        switch (type) {
            case BannerModel.BANNER_TP_ARTICLE://文章
                intent.setClass(this, ArticleDetailAct.class);
                intent.putExtra("article_id", result.getDetailId());
                intent.putExtra("article_free_read", result.getArticle().isFree());
                break;
            case BannerModel.BANNER_TP_ACTIVITY://活动
                intent.setClass(this, CampaignDetailAct.class);
                intent.putExtra("activity_id", result.getDetailId());
                break;
            case BannerModel.BANNER_TP_TOPIC://专题
                intent.setClass(this, TopicDetailAct.class);
                intent.putExtra("topic_id", result.getDetailId());
                break;
            case BannerModel.BANNER_TP_LIVE://直播
                // An attended live opens the chat with the whole live object, and otherwise the
                // detail screen gets only its id.
                if (result.getLive().isAttended()) {
                    intent.setClass(this, LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", result.getLive());
                } else {
                    intent.setClass(this, LiveDetailAct.class);
                    intent.putExtra("live_id", result.getDetailId());
                }

                break;
            case BannerModel.BANNER_TP_AD://网址
                intent.setClass(this, WebAct.class);
                intent.putExtra("web_url", result.getUrl());
                intent.putExtra("web_title", result.getAdTitle());
                break;
            case BannerModel.BANNER_TP_COLUMN://专栏
                intent.setClass(this, ColumnDetailAct.class);
                intent.putExtra("column_id", result.getDetailId());
                break;
            default:
                // Unknown types open nothing, so the countdown keeps running and ends in
                // startHome.
                return;
        }
        // Stopping the countdown keeps the timer from leaving while the detail screen is open. The
        // return is handled in onActivityResult.
        handler.removeMessages(0);
        startActivityForResult(intent, 333);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the detail screen returns, the splash moves on to home or login.
        startHome();
    }

    //设置倒计时图片的边距
    private void setTimeTopMargin() {
        int left = 0;
        int right = NumberUtil.dip2px(12);
        int top;
        int bottom = 0;
        // Below API 21 the top margin is 12 dp alone, and from API 21 the status bar height is
        // added to it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            top = NumberUtil.dip2px(12);
        } else {
            top = StatusBarUtil.getStatusBarHeight(getApplicationContext()) + NumberUtil.dip2px(12);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) open_time_img.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        open_time_img.setLayoutParams(layoutParams);
    }

    private void initOpenAdv() {
        open_adv.setVisibility(View.VISIBLE);
        // The overlay starts at the last digit image, which matches advTime of 3.
        open_time_img.setImageResource(timePics[2]);
        postHandler.postDelayed(openAdvRunnable, 1000);

    }

    private void showContentAnimation() {
        // Every path into the splash reaches this fade, and the later steps are timed from the end
        // of its 500 ms.
        mSplashContent.animate().setInterpolator(new LinearInterpolator()).alpha(1).setDuration(500).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        doLogoAnimation();
                        // 20 * 63 is 1260 ms. The background and, on a first launch, the button
                        // appear at that point.
                        postHandler.postDelayed(showBgAnimationRunnable, 20 * 63);
                        if (mFirstLaunch) {
                            postHandler.postDelayed(showBtnAnimationRunnable, 20 * 63);
                        } else {
                            // Only later launches schedule an automatic exit, 20 * 64 * 2 = 2560
                            // ms after the fade. A first launch waits for splash_btn instead.
                            postHandler.postDelayed(startRunnable, 20 * 64 * 2);
                        }

                    }
                }).start();
    }

    private void doLogoAnimation() {
        // The drawable is cast to AnimationDrawable, so logo_anim must be a frame animation.
        mSplashLogo.setImageResource(R.drawable.logo_anim);
        AnimationDrawable drawable = (AnimationDrawable) mSplashLogo.getDrawable();
        drawable.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the first back press keeps the user from leaving the splash with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startHome() {
        Intent intent = new Intent();
        Class target;
        // Logged-in users go to home and others go to login. finish removes the splash from the
        // back stack.
        if (UserModel.isMeLogin()) {
            target = HomeAct.class;
        } else {
            target = LoginAct.class;
        }
        intent.setClass(getApplicationContext(), target);
        startActivity(intent);
        finish();
    }

}
